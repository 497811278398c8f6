/*
 * Binds a section title string into a row and colours the dot beside it according to the row's
 * adapter position.
 */
package com.dorromex.wms.viewholer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.wms.R;

public class GoodsTitleViewHolder extends BaseViewHolder<String> {

    View viewPoint;
    TextView tvTitle;

    public GoodsTitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.goods_title_item_layout);
        viewPoint = $(R.id.viewPoint);
        tvTitle = $(R.id.tvTitle);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        tvTitle.setText(data);

        // Positions 0, 1 and 2 get the blue, green and yellow dot drawables. Any later position
        // matches no case, so a recycled view keeps whatever dot background it had before.
        switch (getAdapterPosition()) {
            case 0:
                viewPoint.setBackgroundResource(R.drawable.blue_point);
                break;
            case 1:
                viewPoint.setBackgroundResource(R.drawable.green_point);
                break;
            case 2:
                viewPoint.setBackgroundResource(R.drawable.yellow_point);
                break;
        }
    }
}
