/*
 * Connects a GoodsAnalyseActivity to its layout by looking up each view by id, casting it to the
 * field's type and storing it in the activity's field. The back button and the filter row are
 * wired to the activity's single onViewClicked handler, which tells them apart by view id. Each
 * reference to a view with a listener is kept in a field so that unbind can remove that listener.
 * unbind then nulls every bound field and may be called only once per binding.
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

import com.github.mikephil.charting.charts.PieChart;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.wms.R;
import com.dorromex.wms.weight.ThreeLineChatView;

public class GoodsAnalyseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a second unbind call is
   * detected.
   */
  private GoodsAnalyseActivity target;

  /**
   * Holds the rlBack view so unbind can detach the click listener attached to it.
   */
  private View view2131231142;

  /**
   * Holds the llShowFilter view so unbind can detach the click listener attached to it.
   */
  private View view2131231023;

  @UiThread
  public GoodsAnalyseActivity_ViewBinding(GoodsAnalyseActivity target) {
    // Uses the window's decor view as the search root, so every view of the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAnalyseActivity_ViewBinding(final GoodsAnalyseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing from the layout it throws, and the message names the
    // field and method given here.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131231142 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up the view and casts it in one step; a view whose class does not match PieChart makes
    // the binding fail right away instead of at first use.
    target.pieChartViewGoods = Utils.findRequiredViewAsType(source, R.id.pieChartViewGoods, "field 'pieChartViewGoods'", PieChart.class);
    target.easyRecycleViewGoods = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewGoods, "field 'easyRecycleViewGoods'", EasyRecyclerView.class);
    target.llEnterContractCon = Utils.findRequiredViewAsType(source, R.id.llEnterContractCon, "field 'llEnterContractCon'", LinearLayout.class);
    target.easyRecycleViewCateRank = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewCateRank, "field 'easyRecycleViewCateRank'", EasyRecyclerView.class);
    target.easyRecycleViewGoodsTitle = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewGoodsTitle, "field 'easyRecycleViewGoodsTitle'", EasyRecyclerView.class);
    target.doubleline = Utils.findRequiredViewAsType(source, R.id.doubleline, "field 'doubleline'", ThreeLineChatView.class);
    target.tvFilterText = Utils.findRequiredViewAsType(source, R.id.tvFilterText, "field 'tvFilterText'", TextView.class);
    // Shares the same onViewClicked handler as rlBack; the activity switches on the view id to
    // choose an action.
    view = Utils.findRequiredView(source, R.id.llShowFilter, "field 'llShowFilter' and method 'onViewClicked'");
    target.llShowFilter = Utils.castView(view, R.id.llShowFilter, "field 'llShowFilter'", LinearLayout.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tvGoodsTotal, "field 'tvGoodsTotal'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tvBuyNum, "field 'tvBuyNum'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tvSaleNum, "field 'tvSaleNum'", TextView.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.ivTopImg, "field 'ivTopImg'", ImageView.class);
    target.ivCategoryPlace = Utils.findRequiredViewAsType(source, R.id.ivCategoryPlace, "field 'ivCategoryPlace'", ImageView.class);
    target.ivGoodsTotalPlace = Utils.findRequiredViewAsType(source, R.id.ivGoodsTotalPlace, "field 'ivGoodsTotalPlace'", ImageView.class);
    target.ivBuyNumPlace = Utils.findRequiredViewAsType(source, R.id.ivBuyNumPlace, "field 'ivBuyNumPlace'", ImageView.class);
    target.ivSaleNumPlace = Utils.findRequiredViewAsType(source, R.id.ivSaleNumPlace, "field 'ivSaleNumPlace'", ImageView.class);
    target.ivPiePlace = Utils.findRequiredViewAsType(source, R.id.ivPiePlace, "field 'ivPiePlace'", ImageView.class);
    target.ivRankPlace = Utils.findRequiredViewAsType(source, R.id.ivRankPlace, "field 'ivRankPlace'", ImageView.class);
    target.ivDoubleLinePlace = Utils.findRequiredViewAsType(source, R.id.ivDoubleLinePlace, "field 'ivDoubleLinePlace'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rlTopContainer = Utils.findRequiredViewAsType(source, R.id.rlTopContainer, "field 'rlTopContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAnalyseActivity target = this.target;
    // Guards against a second unbind, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity, even though the
    // fields are still being reset below.
    this.target = null;

    // Nulling each bound field stops the activity from keeping views after unbind; any later use
    // of these fields fails with a NullPointerException.
    target.rlBack = null;
    target.pieChartViewGoods = null;
    target.easyRecycleViewGoods = null;
    target.llEnterContractCon = null;
    target.easyRecycleViewCateRank = null;
    target.easyRecycleViewGoodsTitle = null;
    target.doubleline = null;
    target.tvFilterText = null;
    target.llShowFilter = null;
    target.tvCategory = null;
    target.tvGoodsTotal = null;
    target.tvBuyNum = null;
    target.tvSaleNum = null;
    target.ivTopImg = null;
    target.ivCategoryPlace = null;
    target.ivGoodsTotalPlace = null;
    target.ivBuyNumPlace = null;
    target.ivSaleNumPlace = null;
    target.ivPiePlace = null;
    target.ivRankPlace = null;
    target.ivDoubleLinePlace = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.rlTopContainer = null;

    // The anonymous listeners capture target, so removing them also drops that last reference to
    // the activity from the views.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
  }
}
