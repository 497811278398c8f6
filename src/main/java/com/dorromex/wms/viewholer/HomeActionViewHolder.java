/*
 * Fills a home-screen action cell from a data-board entry: the title text is set, and Glide loads
 * the entry's image path into the icon.
 */
package com.dorromex.wms.viewholer;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.wms.R;
import com.dorromex.wms.model.common.DataBoardModel;

public class HomeActionViewHolder extends BaseViewHolder<DataBoardModel> {

    ImageView ivIcon;
    TextView tvTitle;

    public HomeActionViewHolder(ViewGroup parent) {
        super(parent, R.layout.home_action_item_layout);
        ivIcon = $(R.id.ivIcon);
        tvTitle = $(R.id.tvTitle);
    }

    @Override
    public void setData(DataBoardModel data) {
        super.setData(data);
        // The placeholder mipmap shows until Glide's load completes. Because into() supersedes any
        // earlier load on this view, a reused cell shows the placeholder rather than the previous
        // entry's image.
        Glide.with(getContext())
                .load(data.getImage_path())
                .placeholder(R.mipmap.icon_home_top_place)
                .into(ivIcon);
        tvTitle.setText(data.getTitle());
    }
}
