/*
 * Looks up the back, search and add views plus the search field and list in a GoodsListActivity
 * layout, stores them in the activity's fields, and sends clicks on the three clickable views to
 * the activity's single onViewClicked handler. The raw clickable views are also kept here, so
 * unbind can detach their listeners after the activity's fields are cleared. unbind works once per
 * instance and throws if called again.
 */
package com.dorromex.wms.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.wms.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
    private GoodsListActivity target;

    private View viewRlBack;
    private View viewTvSearch;
    private View viewTvAdd;

    @UiThread
    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        // The one-argument form searches the activity's whole window, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if rlBack is missing from source, and the description string
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        // The view is kept so unbind can still reach it to remove the listener after target.rlBack
        // has been nulled.
        viewRlBack = view;
        // ButterKnife's debouncing listener drops a rapid repeat click, so a double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search field has no click binding, so it is found and cast in one call and no raw
        // reference is kept.
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'etSearchContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is bound last and also has no listener.
        target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsListActivity target = this.target;
        // target is nulled just below, so a second unbind finds null here and fails instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.etSearchContent = null;
        target.tvSearch = null;
        target.tvAdd = null;
        target.easyRecycleView = null;

        // Each listener is removed because the anonymous listener holds the activity, and leaving
        // it attached would keep the activity reachable from the view.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
    }
}
