/*
 * Fills DataFragment's two view fields from the inflated layout in the constructor and sets them
 * to null again in unbind. target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.dorromex.wms.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.wms.R;

/**
 * Puts the views of DataFragment's layout into its fields and clears them again on unbind.
 */
public class DataFragment_ViewBinding implements Unbinder {
    private DataFragment target;

    @UiThread
    public DataFragment_ViewBinding(DataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // and its error names the field given in the description text.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.easyRecycleViewData = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewData, "field 'easyRecycleViewData'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the fields are cleared, so a repeated unbind fails the null
        // check above instead of running again.
        this.target = null;

        target.tvTitle = null;
        target.easyRecycleViewData = null;
    }
}
