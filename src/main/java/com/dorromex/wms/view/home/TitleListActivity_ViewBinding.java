/*
 * Binds TitleListActivity's views by id and routes clicks on rlBack, tvSearch and tvAdd to
 * onViewClicked, matching the @BindView and @OnClick annotations on the activity. The clickable
 * views are also kept in fields so that unbind can remove their listeners. unbind clears every
 * bound field and throws if it is called a second time.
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

public class TitleListActivity_ViewBinding implements Unbinder {
    private TitleListActivity target;

    private View rlBackView;
    private View tvSearchView;
    private View tvAddView;

    @UiThread
    public TitleListActivity_ViewBinding(TitleListActivity target) {
        // Binds against the window's decor view, which contains the layout set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TitleListActivity_ViewBinding(final TitleListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // ButterKnife's debouncing listener drops repeated clicks that come in quick succession
        // before passing the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etSearchContent and easyRecycleView have no click method, so each is looked up directly
        // as its type, with no listener kept.
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'etSearchContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleListActivity target = this.target;
        // target is checked and then set to null, so a second unbind call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.etSearchContent = null;
        target.tvSearch = null;
        target.tvAdd = null;
        target.easyRecycleView = null;

        // Removes the click listeners, which hold target, and drops the kept view references.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
