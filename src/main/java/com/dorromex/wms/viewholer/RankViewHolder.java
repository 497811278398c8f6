/*
 * Binds a ranking entry into a row, with the customer name as the title and a HorRatioView showing
 * the ratio and a sum. The useAni flag decides whether the view animates after a short delay or is
 * started at once.
 */
package com.dorromex.wms.viewholer;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.wms.R;
import com.dorromex.wms.model.common.RankChartModel;
import com.dorromex.wms.weight.HorRatioView;

public class RankViewHolder extends BaseViewHolder<RankChartModel> {

    TextView tvTitle;
    HorRatioView horRatioView;
    /**
     * Defaults to true, and it is read only inside setData. A call to setUseAni therefore affects
     * only binds that happen after it.
     */
    private boolean useAni = true;

    public RankViewHolder(ViewGroup parent) {
        super(parent, R.layout.enter_rank_item_layout);
        tvTitle = $(R.id.tvTitle);
        horRatioView = $(R.id.horRatioView);
    }

    public void setUseAni(boolean useAni) {
        this.useAni = useAni;
    }

    @Override
    public void setData(RankChartModel data) {
        super.setData(data);
        horRatioView.setRatio(data.getRatio());
        tvTitle.setText(data.getCustomer_name());

        // The net weight sum is shown when it is non-empty. Otherwise the number sum is turned
        // into text, so an entry with no weight still shows a figure.
        if (!TextUtils.isEmpty(data.getNet_weight_sum())) {
            horRatioView.setTextNum(data.getNet_weight_sum() + "");
        } else {
            horRatioView.setTextNum(data.getNumber_sum() + "");
        }


        // When animation is on, startAni(1000) is posted 100 ms after the bind. When it is off,
        // startAni(0) is called right away instead.
        if (useAni) {
            horRatioView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    horRatioView.startAni(1000);
                }
            }, 100);
        } else {
            horRatioView.startAni(0);
        }
    }
}
