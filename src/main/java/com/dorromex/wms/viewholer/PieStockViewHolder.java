/*
 * Binds a colour integer into a legend swatch. The bound Integer is unboxed and passed directly to
 * the FancyButton as its background colour, so the adapter's data must be colour values, not
 * resource ids.
 */
package com.dorromex.wms.viewholer;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.wms.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class PieStockViewHolder extends BaseViewHolder<Integer> {

    FancyButton fbView;

    public PieStockViewHolder(ViewGroup parent) {
        super(parent, R.layout.pie_stock_item_layout);
        fbView = $(R.id.fbView);
    }

    @Override
    public void setData(Integer data) {
        super.setData(data);
        fbView.setBackgroundColor(data);
    }
}
