/*
 * Binds one client record into a list row and turns taps on its edit and delete labels into
 * EventBus events that carry the row's adapter position. The constructor inflates the row layout
 * and looks up its views once. setData then fills the name, type and creation-time text on every
 * bind and replaces both click listeners. Whichever subscriber receives the edit or delete event
 * maps the position back to the adapter's data.
 */
package com.dorromex.wms.viewholer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.wms.R;
import com.dorromex.wms.model.common.ClientModel;
import com.dorromex.wms.receiver.ClientDeleteEvent;
import com.dorromex.wms.receiver.ClientEditEvent;

import de.greenrobot.event.EventBus;

public class ClientListViewHolder extends BaseViewHolder<ClientModel> {

    TextView tvCompanyName;
    TextView tvClientType;
    TextView tvDate;
    TextView tvEdit;
    TextView tvDelete;
    TextView tvSort;

    public ClientListViewHolder(ViewGroup parent) {
        super(parent, R.layout.client_item_layout);
        tvCompanyName = $(R.id.tvCompanyName);
        tvClientType = $(R.id.tvClientType);
        tvDate = $(R.id.tvDate);
        tvEdit = $(R.id.tvEdit);
        tvDelete = $(R.id.tvDelete);
        tvSort = $(R.id.tvSort);
    }

    @Override
    public void setData(ClientModel data) {
        super.setData(data);
        tvCompanyName.setText(data.getCustomer_name());
        tvClientType.setText(data.getCustomer_type_text());
        tvDate.setText(data.getCreate_time_text());

        // The position is read when the tap happens, not at bind time, so a row that has moved
        // since binding still reports its current index.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClientEditEvent(getAdapterPosition()));
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClientDeleteEvent(getAdapterPosition()));
            }
        });
    }
}
