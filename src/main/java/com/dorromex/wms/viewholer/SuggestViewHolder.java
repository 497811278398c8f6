/*
 * Binds an image source string into a thumbnail that has a close button. Tapping close posts a
 * SuggestEvent with the row's adapter position for a subscriber to handle.
 */
package com.dorromex.wms.viewholer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.wms.R;
import com.dorromex.wms.receiver.SuggestEvent;

import de.greenrobot.event.EventBus;

public class SuggestViewHolder extends BaseViewHolder<String> {

    ImageView image;
    ImageView close;

    public SuggestViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_suggest_item);
        image = $(R.id.suggest_item_image);
        close = $(R.id.suggest_item_close);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        // Glide uses the bound string as its load source, with no placeholder set. Any pending
        // load on this recycled view is replaced.
        Glide.with(getContext()).load(data).into(image);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SuggestEvent(getAdapterPosition()));
            }
        });
    }
}
