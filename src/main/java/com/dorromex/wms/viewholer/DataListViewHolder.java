/*
 * Binds a data-board entry into a cell: Glide loads the entry's image path into the icon, showing
 * a fixed placeholder until the load finishes, and the title text is set beside it.
 */
package com.dorromex.wms.viewholer;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.wms.R;
import com.dorromex.wms.model.common.DataBoardModel;

public class DataListViewHolder extends BaseViewHolder<DataBoardModel> {

    ImageView ivIcon;
    TextView tvTitle;

    public DataListViewHolder(ViewGroup parent) {
        super(parent, R.layout.data_item_layout);
        ivIcon = $(R.id.ivIcon);
        tvTitle = $(R.id.tvTitle);
    }

    @Override
    public void setData(DataBoardModel data) {
        super.setData(data);
        // Glide's into() replaces any earlier request on this view, and the placeholder covers the
        // gap, so a recycled cell does not keep the previous entry's image while the new one
        // loads.
        Glide.with(getContext())
                .load(data.getImage_path())
                .placeholder(R.mipmap.icon_home_top_place)
                .into(ivIcon);
        tvTitle.setText(data.getTitle());
    }
}
