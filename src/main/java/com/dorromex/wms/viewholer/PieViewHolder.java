/*
 * Binds one pie-chart slice into a legend row: the title followed by a full-width colon, a number,
 * and a swatch coloured by row position.
 */
package com.dorromex.wms.viewholer;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.wms.R;
import com.dorromex.wms.model.common.PieChartModel;
import com.dorromex.wms.utils.Constant;

import mehdi.sakout.fancybuttons.FancyButton;

public class PieViewHolder extends BaseViewHolder<PieChartModel> {

    FancyButton fbView;
    TextView tvTitle;
    TextView tvNum;

    public PieViewHolder(ViewGroup parent) {
        super(parent, R.layout.pie_contract_item_layout);
        fbView = $(R.id.fbView);
        tvTitle = $(R.id.tvTitle);
        tvNum = $(R.id.tvNum);
    }

    @Override
    public void setData(PieChartModel data) {
        super.setData(data);
        tvTitle.setText(data.getTitle() + "：");
        // A non-empty count string takes precedence. If the count is null or "", the number is
        // shown instead, so a slice with count "" and number "12" displays 12.
        if (!TextUtils.isEmpty(data.getCount())) {
            tvNum.setText(data.getCount());
        } else {
            tvNum.setText(data.getNumber());
        }


        // Only rows 0 to 2 take a colour from Constant. A fourth or later row leaves its swatch
        // with whatever background it had before.
        switch (getAdapterPosition()) {
            case 0:
                fbView.setBackgroundColor(Constant.PIE_BLUE_COLOR);
                break;
            case 1:
                fbView.setBackgroundColor(Constant.PIE_GREEN_COLOR);
                break;
            case 2:
                fbView.setBackgroundColor(Constant.PIE_YELLOW_COLOR);
                break;
        }
    }
}
