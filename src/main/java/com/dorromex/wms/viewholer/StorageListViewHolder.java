/*
 * Fills a CommonModel record into the goods row layout with the same fields and rules as the goods
 * list: name, creation time, labelled sort value, and edit and delete labels shown only when the
 * edit status is "1". Taps post GoodsEditEvent and GoodsDeleteEvent, the same event types the
 * goods list posts, each carrying the row's adapter position.
 */
package com.dorromex.wms.viewholer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.wms.R;
import com.dorromex.wms.model.common.CommonModel;
import com.dorromex.wms.model.common.GoodsDeleteEvent;
import com.dorromex.wms.model.common.GoodsEditEvent;

import de.greenrobot.event.EventBus;

public class StorageListViewHolder extends BaseViewHolder<CommonModel> {

    TextView tvName;
    TextView tvDate;
    TextView tvEdit;
    TextView tvDelete;
    TextView tvSort;

    public StorageListViewHolder(ViewGroup parent) {
        super(parent, R.layout.goods_item_layout);
        tvName = $(R.id.tvName);
        tvDate = $(R.id.tvDate);
        tvEdit = $(R.id.tvEdit);
        tvDelete = $(R.id.tvDelete);
        tvSort = $(R.id.tvSort);
    }

    @Override
    public void setData(CommonModel data) {
        super.setData(data);
        tvName.setText(data.getTitle());
        tvDate.setText(data.getCreate_time_text());
        tvSort.setText("序号：" + data.getSort());

        // Status "1" makes both labels VISIBLE. Every other value makes them GONE, which frees
        // their space in the row.
        tvEdit.setVisibility(data.getEdit_status().equals("1") ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(data.getEdit_status().equals("1") ? View.VISIBLE : View.GONE);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at tap time, so a row shifted by an earlier delete
                // reports its current index.
                EventBus.getDefault().post(new GoodsEditEvent(getAdapterPosition()));
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GoodsDeleteEvent(getAdapterPosition()));
            }
        });
    }
}
