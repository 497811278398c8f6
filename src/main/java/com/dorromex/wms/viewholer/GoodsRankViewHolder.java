/*
 * Binds one goods-ranking entry into a row: the goods name goes to the title, and the ratio and
 * net weight sum go to a HorRatioView, whose animation starts shortly after the bind.
 */
package com.dorromex.wms.viewholer;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.wms.R;
import com.dorromex.wms.model.common.GoodsAnalyseModel;
import com.dorromex.wms.weight.HorRatioView;

public class GoodsRankViewHolder extends BaseViewHolder<GoodsAnalyseModel.RankPutBean> {

    TextView tvTitle;
    HorRatioView horRatioView;

    public GoodsRankViewHolder(ViewGroup parent) {
        super(parent, R.layout.goods_rank_item_layout);
        tvTitle = $(R.id.tvTitle);
        horRatioView = $(R.id.horRatioView);
    }

    @Override
    public void setData(GoodsAnalyseModel.RankPutBean data) {
        super.setData(data);
        horRatioView.setRatio(data.getRatio());
        tvTitle.setText(data.getGoods_name());
        horRatioView.setTextNum(data.getNet_weight_sum());
        // startAni(1000) is posted to run 100 ms later rather than inside the bind call, after the
        // ratio and text above have been set.
        horRatioView.postDelayed(new Runnable() {
            @Override
            public void run() {
                horRatioView.startAni(1000);
            }
        }, 100);

    }
}
