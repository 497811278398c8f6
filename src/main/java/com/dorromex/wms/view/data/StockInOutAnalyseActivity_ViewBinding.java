/*
 * Binds the stock in/out analysis screen's views to the activity's fields through ButterKnife. The
 * constructor looks up each view by id inside a source view, casts it to the field's type and
 * assigns it. It also attaches click listeners to the back and filter views. Those two views are
 * kept in this object so unbind can later detach their listeners. unbind may run only once; it
 * clears the activity's view fields and both listeners.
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

public class StockInOutAnalyseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private StockInOutAnalyseActivity target;

  /**
   * The back view, kept only so unbind can remove its click listener.
   */
  private View view2131231142;

  /**
   * The filter view, kept for the same reason as the back view.
   */
  private View view2131231023;

  @UiThread
  public StockInOutAnalyseActivity_ViewBinding(StockInOutAnalyseActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockInOutAnalyseActivity_ViewBinding(final StockInOutAnalyseActivity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is found untyped, cast into the field,
    // stored here, then given a listener.
    View view;
    // findRequiredView throws if no view with this id exists, and the quoted description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131231142 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view to the
    // activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one call; a view of another type makes the cast
    // fail with an error naming the field.
    target.tvIncreaseStockInNum = Utils.findRequiredViewAsType(source, R.id.tvIncreaseStockInNum, "field 'tvIncreaseStockInNum'", TextView.class);
    target.tvIncreaseStockOutNum = Utils.findRequiredViewAsType(source, R.id.tvIncreaseStockOutNum, "field 'tvIncreaseStockOutNum'", TextView.class);
    target.commonTabLayoutStock = Utils.findRequiredViewAsType(source, R.id.commonTabLayoutStock, "field 'commonTabLayoutStock'", CommonTabLayout.class);
    target.pieChartViewStock = Utils.findRequiredViewAsType(source, R.id.pieChartViewStock, "field 'pieChartViewStock'", PieChart.class);
    target.easyRecycleViewStock = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewStock, "field 'easyRecycleViewStock'", EasyRecyclerView.class);
    target.llEnterContractCon = Utils.findRequiredViewAsType(source, R.id.llEnterContractCon, "field 'llEnterContractCon'", LinearLayout.class);
    target.doubleline = Utils.findRequiredViewAsType(source, R.id.doubleline, "field 'doubleline'", DoubleLineChatView.class);
    target.tvEnterNum = Utils.findRequiredViewAsType(source, R.id.tvEnterNum, "field 'tvEnterNum'", TextView.class);
    target.tvOutNum = Utils.findRequiredViewAsType(source, R.id.tvOutNum, "field 'tvOutNum'", TextView.class);
    target.tvNoEnterNum = Utils.findRequiredViewAsType(source, R.id.tvNoEnterNum, "field 'tvNoEnterNum'", TextView.class);
    target.tvNoOutNum = Utils.findRequiredViewAsType(source, R.id.tvNoOutNum, "field 'tvNoOutNum'", TextView.class);
    target.tvFilterText = Utils.findRequiredViewAsType(source, R.id.tvFilterText, "field 'tvFilterText'", TextView.class);
    // The filter view goes through the same find, cast, store and listen steps as the back view,
    // and its listener calls the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.llShowFilter, "field 'llShowFilter' and method 'onViewClicked'");
    target.llShowFilter = Utils.castView(view, R.id.llShowFilter, "field 'llShowFilter'", LinearLayout.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining image, scroll, refresh and container views need no listener, so only their
    // fields are assigned.
    target.ivIncreaseStockInNumPlace = Utils.findRequiredViewAsType(source, R.id.ivIncreaseStockInNumPlace, "field 'ivIncreaseStockInNumPlace'", ImageView.class);
    target.ivIncreaseStockOutNumPlace = Utils.findRequiredViewAsType(source, R.id.ivIncreaseStockOutNumPlace, "field 'ivIncreaseStockOutNumPlace'", ImageView.class);
    target.ivEnterNumPlace = Utils.findRequiredViewAsType(source, R.id.ivEnterNumPlace, "field 'ivEnterNumPlace'", ImageView.class);
    target.ivOutNumPlace = Utils.findRequiredViewAsType(source, R.id.ivOutNumPlace, "field 'ivOutNumPlace'", ImageView.class);
    target.ivNoEnterNumPlace = Utils.findRequiredViewAsType(source, R.id.ivNoEnterNumPlace, "field 'ivNoEnterNumPlace'", ImageView.class);
    target.ivNoOutNumPlace = Utils.findRequiredViewAsType(source, R.id.ivNoOutNumPlace, "field 'ivNoOutNumPlace'", ImageView.class);
    target.ivPiePlace = Utils.findRequiredViewAsType(source, R.id.ivPiePlace, "field 'ivPiePlace'", ImageView.class);
    target.ivDoubleLinePlace = Utils.findRequiredViewAsType(source, R.id.ivDoubleLinePlace, "field 'ivDoubleLinePlace'", ImageView.class);
    target.ivDefPie = Utils.findRequiredViewAsType(source, R.id.ivDefPie, "field 'ivDefPie'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rlTopContainer = Utils.findRequiredViewAsType(source, R.id.rlTopContainer, "field 'rlTopContainer'", RelativeLayout.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.ivTopImg, "field 'ivTopImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a repeat call fails the
    // check and throws instead of clearing twice.
    StockInOutAnalyseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.rlBack = null;
    target.tvIncreaseStockInNum = null;
    target.tvIncreaseStockOutNum = null;
    target.commonTabLayoutStock = null;
    target.pieChartViewStock = null;
    target.easyRecycleViewStock = null;
    target.llEnterContractCon = null;
    target.doubleline = null;
    target.tvEnterNum = null;
    target.tvOutNum = null;
    target.tvNoEnterNum = null;
    target.tvNoOutNum = null;
    target.tvFilterText = null;
    target.llShowFilter = null;
    target.ivIncreaseStockInNumPlace = null;
    target.ivIncreaseStockOutNumPlace = null;
    target.ivEnterNumPlace = null;
    target.ivOutNumPlace = null;
    target.ivNoEnterNumPlace = null;
    target.ivNoOutNumPlace = null;
    target.ivPiePlace = null;
    target.ivDoubleLinePlace = null;
    target.ivDefPie = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.rlTopContainer = null;
    target.ivTopImg = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the activity reachable after unbind.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
  }
}
