/*
 * Binds each view of ClientAnalyseActivity's layout to a field on that activity, wires two click
 * handlers, and undoes all of it on unbind. The one-argument constructor passes the window's decor
 * view as the search root to the two-argument constructor. That constructor looks each view up by
 * resource id, casts it to the field's declared type and assigns it into target. The rlBack and
 * llShowFilter views are also kept in fields here so unbind can detach their listeners after the
 * activity's own fields are nulled. unbind may run only once after binding, and it leaves every
 * bound field on the activity null.
 */
package com.dorromex.wms.view.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.wms.R;
import com.dorromex.wms.weight.DoubleLineChatView;

public class ClientAnalyseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and cleared by unbind, and its being
   * null is how a second unbind is detected.
   */
  private ClientAnalyseActivity target;

  /**
   * Holds the rlBack view so unbind can still remove its click listener after target.rlBack has
   * been set to null.
   */
  private View view2131231142;

  /**
   * Holds the llShowFilter view for the same reason as the rlBack holder above.
   */
  private View view2131231023;

  @UiThread
  public ClientAnalyseActivity_ViewBinding(ClientAnalyseActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the activity
    // has set its content view. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientAnalyseActivity_ViewBinding(final ClientAnalyseActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used here because the raw View is needed both for the cast and for
    // attaching the listener. The description string names the field and the method so a
    // missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131231142 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on back does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked, so that method has to tell them apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // given class. None of these assignments depends on another, so their order does not matter.
    target.tvIncreaseStockInNum = Utils.findRequiredViewAsType(source, R.id.tvIncreaseStockInNum, "field 'tvIncreaseStockInNum'", TextView.class);
    target.tvIncreaseStockOutNum = Utils.findRequiredViewAsType(source, R.id.tvIncreaseStockOutNum, "field 'tvIncreaseStockOutNum'", TextView.class);
    target.commonTabLayoutClient = Utils.findRequiredViewAsType(source, R.id.commonTabLayoutClient, "field 'commonTabLayoutClient'", CommonTabLayout.class);
    target.pieChartViewClient = Utils.findRequiredViewAsType(source, R.id.pieChartViewClient, "field 'pieChartViewClient'", PieChart.class);
    target.easyRecycleViewClinet = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewClinet, "field 'easyRecycleViewClinet'", EasyRecyclerView.class);
    target.llEnterClientCon = Utils.findRequiredViewAsType(source, R.id.llEnterClientCon, "field 'llEnterClientCon'", LinearLayout.class);
    target.commonTabLayoutClientRank = Utils.findRequiredViewAsType(source, R.id.commonTabLayoutClientRank, "field 'commonTabLayoutClientRank'", CommonTabLayout.class);
    target.easyRecycleViewClientRank = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewClientRank, "field 'easyRecycleViewClientRank'", EasyRecyclerView.class);
    target.doubleline = Utils.findRequiredViewAsType(source, R.id.doubleline, "field 'doubleline'", DoubleLineChatView.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.ivTopImg, "field 'ivTopImg'", ImageView.class);
    target.ivIncreaseStockInNumPlace = Utils.findRequiredViewAsType(source, R.id.ivIncreaseStockInNumPlace, "field 'ivIncreaseStockInNumPlace'", ImageView.class);
    target.ivIncreaseStockOutNumPlace = Utils.findRequiredViewAsType(source, R.id.ivIncreaseStockOutNumPlace, "field 'ivIncreaseStockOutNumPlace'", ImageView.class);
    target.tvSupplyNum = Utils.findRequiredViewAsType(source, R.id.tvSupplyNum, "field 'tvSupplyNum'", TextView.class);
    target.ivSupplyNumPlace = Utils.findRequiredViewAsType(source, R.id.ivSupplyNumPlace, "field 'ivSupplyNumPlace'", ImageView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tvSaleNum, "field 'tvSaleNum'", TextView.class);
    target.ivSaleNumPlace = Utils.findRequiredViewAsType(source, R.id.ivSaleNumPlace, "field 'ivSaleNumPlace'", ImageView.class);
    target.tvSignSupplyNum = Utils.findRequiredViewAsType(source, R.id.tvSignSupplyNum, "field 'tvSignSupplyNum'", TextView.class);
    target.ivSignSupplyNumPlace = Utils.findRequiredViewAsType(source, R.id.ivSignSupplyNumPlace, "field 'ivSignSupplyNumPlace'", ImageView.class);
    target.tvSignSaleNum = Utils.findRequiredViewAsType(source, R.id.tvSignSaleNum, "field 'tvSignSaleNum'", TextView.class);
    target.ivSignSaleNumPlace = Utils.findRequiredViewAsType(source, R.id.ivSignSaleNumPlace, "field 'ivSignSaleNumPlace'", ImageView.class);
    target.ivPiePlace = Utils.findRequiredViewAsType(source, R.id.ivPiePlace, "field 'ivPiePlace'", ImageView.class);
    target.ivRankPlace = Utils.findRequiredViewAsType(source, R.id.ivRankPlace, "field 'ivRankPlace'", ImageView.class);
    target.ivDoubleLinePlace = Utils.findRequiredViewAsType(source, R.id.ivDoubleLinePlace, "field 'ivDoubleLinePlace'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvFilterText = Utils.findRequiredViewAsType(source, R.id.tvFilterText, "field 'tvFilterText'", TextView.class);
    // llShowFilter follows the same pattern as rlBack: an untyped lookup, then a cast, then the
    // view is kept for unbind, then a debounced listener is attached.
    view = Utils.findRequiredView(source, R.id.llShowFilter, "field 'llShowFilter' and method 'onViewClicked'");
    target.llShowFilter = Utils.castView(view, R.id.llShowFilter, "field 'llShowFilter'", LinearLayout.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopContainer = Utils.findRequiredViewAsType(source, R.id.rlTopContainer, "field 'rlTopContainer'", RelativeLayout.class);
    target.ivDefPie = Utils.findRequiredViewAsType(source, R.id.ivDefPie, "field 'ivDefPie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the nulling below can
    // still reach it.
    ClientAnalyseActivity target = this.target;
    // A null target means bindings were already cleared, so a second call fails fast instead of
    // calling setOnClickListener on the already-nulled view holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. Any later use of these
    // fields will hit a null.
    target.rlBack = null;
    target.tvIncreaseStockInNum = null;
    target.tvIncreaseStockOutNum = null;
    target.commonTabLayoutClient = null;
    target.pieChartViewClient = null;
    target.easyRecycleViewClinet = null;
    target.llEnterClientCon = null;
    target.commonTabLayoutClientRank = null;
    target.easyRecycleViewClientRank = null;
    target.doubleline = null;
    target.ivTopImg = null;
    target.ivIncreaseStockInNumPlace = null;
    target.ivIncreaseStockOutNumPlace = null;
    target.tvSupplyNum = null;
    target.ivSupplyNumPlace = null;
    target.tvSaleNum = null;
    target.ivSaleNumPlace = null;
    target.tvSignSupplyNum = null;
    target.ivSignSupplyNumPlace = null;
    target.tvSignSaleNum = null;
    target.ivSignSaleNumPlace = null;
    target.ivPiePlace = null;
    target.ivRankPlace = null;
    target.ivDoubleLinePlace = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.tvFilterText = null;
    target.llShowFilter = null;
    target.rlTopContainer = null;
    target.ivDefPie = null;

    // The listeners are removed because each anonymous listener captures the activity, and the
    // views would otherwise keep it reachable.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
  }
}
