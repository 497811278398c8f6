/*
 * Wires the home screen's views into a HomeFragment and later clears them again. The constructor
 * finds each view by id inside the given root view and assigns it directly to the fragment's
 * package-visible fields. unbind reverses this by nulling the same fields, so the fragment must
 * not use them after unbind. A binding can be unbound only once, because unbind drops its own
 * target reference and a second call finds it null.
 */
package com.dorromex.wms.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.wms.R;
import com.dorromex.wms.weight.DoubleLineChatView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; null marks the binding as already
     * cleared, which is what unbind tests.
     */
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.easyRecycleViewAction = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewAction, "field 'easyRecycleViewAction'", EasyRecyclerView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTodayEnterNum = Utils.findRequiredViewAsType(source, R.id.tvTodayEnterNum, "field 'tvTodayEnterNum'", TextView.class);
        target.tvTodayOutNum = Utils.findRequiredViewAsType(source, R.id.tvTodayOutNum, "field 'tvTodayOutNum'", TextView.class);
        target.tvTodayEnterContract = Utils.findRequiredViewAsType(source, R.id.tvTodayEnterContract, "field 'tvTodayEnterContract'", TextView.class);
        target.tvTodayOutContract = Utils.findRequiredViewAsType(source, R.id.tvTodayOutContract, "field 'tvTodayOutContract'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
        target.tvPrintNum = Utils.findRequiredViewAsType(source, R.id.tvPrintNum, "field 'tvPrintNum'", TextView.class);
        // doubleline is bound as the app's own DoubleLineChatView, so the element with this id in
        // the layout must be that class or a subclass of it.
        target.doubleline = Utils.findRequiredViewAsType(source, R.id.doubleline, "field 'doubleline'", DoubleLineChatView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.ivPlaceLineChat = Utils.findRequiredViewAsType(source, R.id.ivPlaceLineChat, "field 'ivPlaceLineChat'", ImageView.class);
        target.ivTodayEnterNumPlace = Utils.findRequiredViewAsType(source, R.id.ivTodayEnterNumPlace, "field 'ivTodayEnterNumPlace'", ImageView.class);
        target.ivTodayOutNumPlace = Utils.findRequiredViewAsType(source, R.id.ivTodayOutNumPlace, "field 'ivTodayOutNumPlace'", ImageView.class);
        target.ivTodayEnterContractPlace = Utils.findRequiredViewAsType(source, R.id.ivTodayEnterContractPlace, "field 'ivTodayEnterContractPlace'", ImageView.class);
        target.ivTodayOutContractPlace = Utils.findRequiredViewAsType(source, R.id.ivTodayOutContractPlace, "field 'ivTodayOutContractPlace'", ImageView.class);
        target.ivOrderNumPlace = Utils.findRequiredViewAsType(source, R.id.ivOrderNumPlace, "field 'ivOrderNumPlace'", ImageView.class);
        target.ivPrintNumPlace = Utils.findRequiredViewAsType(source, R.id.ivPrintNumPlace, "field 'ivPrintNumPlace'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the views can still be
        // released below. A repeated call then sees null and throws instead of running a second
        // time.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The constructor attached no listeners, so nulling the fields is the whole release. The
        // views themselves stay in their hierarchy.
        target.easyRecycleViewAction = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvTodayEnterNum = null;
        target.tvTodayOutNum = null;
        target.tvTodayEnterContract = null;
        target.tvTodayOutContract = null;
        target.tvOrderNum = null;
        target.tvPrintNum = null;
        target.doubleline = null;
        target.refreshLayout = null;
        target.ivPlaceLineChat = null;
        target.ivTodayEnterNumPlace = null;
        target.ivTodayOutNumPlace = null;
        target.ivTodayEnterContractPlace = null;
        target.ivTodayOutContractPlace = null;
        target.ivOrderNumPlace = null;
        target.ivPrintNumPlace = null;
    }
}
