/*
 * Connects the views of a ContractAnalyseActivity to its fields, wires two click handlers, and
 * undoes all of it on unbind. The constructor looks up each required view by id in the source
 * view, casts it to the field's type and stores it on the target. The back and filter views also
 * get debounced click listeners that forward to target.onViewClicked. Those two views are kept in
 * fields of their own so that unbind can detach their listeners after it clears every target
 * field. Binding must happen on the UI thread after the layout exists, and unbind can succeed only
 * once.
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

public class ContractAnalyseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ContractAnalyseActivity target;

  /**
   * Holds the rlBack view so unbind can remove its click listener; the field name is used as it
   * stands.
   */
  private View view2131231142;

  /**
   * Holds the llShowFilter view for the same reason as the field above.
   */
  private View view2131231023;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public ContractAnalyseActivity_ViewBinding(ContractAnalyseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractAnalyseActivity_ViewBinding(final ContractAnalyseActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and reused for both the field and the listener, because rlBack is
    // both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131231142 = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so onViewClicked has to tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.llEnterContractCon = Utils.findRequiredViewAsType(source, R.id.llEnterContractCon, "field 'llEnterContractCon'", LinearLayout.class);
    target.tvIncreaseContractNum = Utils.findRequiredViewAsType(source, R.id.tvIncreaseContractNum, "field 'tvIncreaseContractNum'", TextView.class);
    target.commonTabLayoutContract = Utils.findRequiredViewAsType(source, R.id.commonTabLayoutContract, "field 'commonTabLayoutContract'", CommonTabLayout.class);
    // The field pieChartEnterContract is bound to the id pieChartViewContract, so a rename on
    // either side must keep this pairing.
    target.pieChartEnterContract = Utils.findRequiredViewAsType(source, R.id.pieChartViewContract, "field 'pieChartEnterContract'", PieChart.class);
    target.pieChartOutContract = Utils.findRequiredViewAsType(source, R.id.pieChartOutContract, "field 'pieChartOutContract'", PieChart.class);
    target.easyRecycleViewContract = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewContract, "field 'easyRecycleViewContract'", EasyRecyclerView.class);
    target.easyRecycleViewEnterRank = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewEnterRank, "field 'easyRecycleViewEnterRank'", EasyRecyclerView.class);
    target.commonTabLayoutOutContract = Utils.findRequiredViewAsType(source, R.id.commonTabLayoutOutContract, "field 'commonTabLayoutOutContract'", CommonTabLayout.class);
    target.easyRecycleViewOutContract = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewOutContract, "field 'easyRecycleViewOutContract'", EasyRecyclerView.class);
    target.llOutContractCon = Utils.findRequiredViewAsType(source, R.id.llOutContractCon, "field 'llOutContractCon'", LinearLayout.class);
    target.easyRecycleViewOutRank = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewOutRank, "field 'easyRecycleViewOutRank'", EasyRecyclerView.class);
    target.doubleline = Utils.findRequiredViewAsType(source, R.id.doubleline, "field 'doubleline'", DoubleLineChatView.class);
    // Same lookup, cast, store and listener steps as rlBack, here for the filter trigger.
    view = Utils.findRequiredView(source, R.id.llShowFilter, "field 'llShowFilter' and method 'onViewClicked'");
    target.llShowFilter = Utils.castView(view, R.id.llShowFilter, "field 'llShowFilter'", LinearLayout.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are plain field lookups with no listeners, so unbind only needs to
    // null them.
    target.tvFilterText = Utils.findRequiredViewAsType(source, R.id.tvFilterText, "field 'tvFilterText'", TextView.class);
    target.tvEnterNum = Utils.findRequiredViewAsType(source, R.id.tvEnterNum, "field 'tvEnterNum'", TextView.class);
    target.tvOutNum = Utils.findRequiredViewAsType(source, R.id.tvOutNum, "field 'tvOutNum'", TextView.class);
    target.tvEnterWeight = Utils.findRequiredViewAsType(source, R.id.tvEnterWeight, "field 'tvEnterWeight'", TextView.class);
    target.tvOutWeight = Utils.findRequiredViewAsType(source, R.id.tvOutWeight, "field 'tvOutWeight'", TextView.class);
    target.rlTopContainer = Utils.findRequiredViewAsType(source, R.id.rlTopContainer, "field 'rlTopContainer'", RelativeLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.ivTopImg, "field 'ivTopImg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The image views ending in Place are bound like any other required view, so each must exist
    // in the layout even if the activity later hides it.
    target.ivIncreaseContractNumPlace = Utils.findRequiredViewAsType(source, R.id.ivIncreaseContractNumPlace, "field 'ivIncreaseContractNumPlace'", ImageView.class);
    target.ivEnterNumPlace = Utils.findRequiredViewAsType(source, R.id.ivEnterNumPlace, "field 'ivEnterNumPlace'", ImageView.class);
    target.ivOutNumPlace = Utils.findRequiredViewAsType(source, R.id.ivOutNumPlace, "field 'ivOutNumPlace'", ImageView.class);
    target.ivEnterWeightPlace = Utils.findRequiredViewAsType(source, R.id.ivEnterWeightPlace, "field 'ivEnterWeightPlace'", ImageView.class);
    target.ivOutWeightPlace = Utils.findRequiredViewAsType(source, R.id.ivOutWeightPlace, "field 'ivOutWeightPlace'", ImageView.class);
    target.ivRkPlace = Utils.findRequiredViewAsType(source, R.id.ivRkPlace, "field 'ivRkPlace'", ImageView.class);
    target.ivCkPlace = Utils.findRequiredViewAsType(source, R.id.ivCkPlace, "field 'ivCkPlace'", ImageView.class);
    target.ivDoubleLinePlace = Utils.findRequiredViewAsType(source, R.id.ivDoubleLinePlace, "field 'ivDoubleLinePlace'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractAnalyseActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to the view tree, so the views
    // are not held through the activity.
    target.rlBack = null;
    target.llEnterContractCon = null;
    target.tvIncreaseContractNum = null;
    target.commonTabLayoutContract = null;
    target.pieChartEnterContract = null;
    target.pieChartOutContract = null;
    target.easyRecycleViewContract = null;
    target.easyRecycleViewEnterRank = null;
    target.commonTabLayoutOutContract = null;
    target.easyRecycleViewOutContract = null;
    target.llOutContractCon = null;
    target.easyRecycleViewOutRank = null;
    target.doubleline = null;
    target.llShowFilter = null;
    target.tvFilterText = null;
    target.tvEnterNum = null;
    target.tvOutNum = null;
    target.tvEnterWeight = null;
    target.tvOutWeight = null;
    target.rlTopContainer = null;
    target.scroll = null;
    target.ivTopImg = null;
    target.refreshLayout = null;
    target.ivIncreaseContractNumPlace = null;
    target.ivEnterNumPlace = null;
    target.ivOutNumPlace = null;
    target.ivEnterWeightPlace = null;
    target.ivOutWeightPlace = null;
    target.ivRkPlace = null;
    target.ivCkPlace = null;
    target.ivDoubleLinePlace = null;

    // Listeners are detached before the references are dropped, so the views no longer keep
    // anonymous listeners that capture the target.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
  }
}
