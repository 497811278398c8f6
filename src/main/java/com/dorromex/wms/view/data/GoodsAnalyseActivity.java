/*
 * Shows goods statistics loaded from the server for either the current month or the current year:
 * summary counts, a horizontal title strip, a rank list, a pie chart and a three-series trend
 * chart. onCreate binds the views and makes the status bar transparent. initData then sets up
 * pull-to-refresh, three list adapters, the header fade on scroll and the month/year popup, and
 * starts the first request. getData is the single loading path, used by the first load, by
 * pull-to-refresh and by both popup choices, and it reads currentDataType as the shared period
 * selector. On success it fills the text fields, adapters and chart series from the response's
 * first element, then hides the placeholder images.
 */
package com.dorromex.wms.view.data;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.wms.R;
import com.dorromex.wms.base.BaseActivity;
import com.dorromex.wms.model.common.GoodsAnalyseModel;
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.utils.ArithUtils;
import com.dorromex.wms.utils.Constant;
import com.dorromex.wms.utils.PxDp;
import com.dorromex.wms.viewholer.GoodsRankViewHolder;
import com.dorromex.wms.viewholer.GoodsTitleViewHolder;
import com.dorromex.wms.viewholer.PieStockViewHolder;
import com.dorromex.wms.weight.ThreeLineChatView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GoodsAnalyseActivity extends BaseActivity {

  /**
   * Series for the trend chart, reallocated on each load that has month entries; mDataTeam holds
   * the x-axis labels that match the three value arrays by index.
   */
  float mDataTeamLeft[];
  float mDataMiddle[];
  float mDataTeamRight[];
  String mDataTeam[];

  @BindView(R.id.rlBack) RelativeLayout rlBack;
  @BindView(R.id.llEnterContractCon) LinearLayout llEnterContractCon;
  @BindView(R.id.doubleline) ThreeLineChatView doubleline;
  @BindView(R.id.llShowFilter) LinearLayout llShowFilter;
  @BindView(R.id.tvFilterText) TextView tvFilterText;
  @BindView(R.id.rlTopContainer) RelativeLayout rlTopContainer;
  @BindView(R.id.scroll) ScrollView scroll;
  @BindView(R.id.ivTopImg) ImageView ivTopImg;

  @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;

  /**
   * Created in initData; onViewClicked relies on it already existing when the filter is tapped.
   */
  CommonSortPopWindow sortPopWindow;
  /**
   * Header image height in pixels, recorded once after the first layout; the scroll listener uses
   * it as the distance over which the header becomes fully opaque.
   */
  private int ivHeight;

  @BindView(R.id.tvCategory) TextView tvCategory;
  @BindView(R.id.tvGoodsTotal) TextView tvGoodsTotal;
  @BindView(R.id.tvBuyNum) TextView tvBuyNum;
  @BindView(R.id.tvSaleNum) TextView tvSaleNum;

  @BindView(R.id.easyRecycleViewGoodsTitle) EasyRecyclerView easyRecycleViewGoodsTitle;
  @BindView(R.id.easyRecycleViewGoods) EasyRecyclerView easyRecycleViewGoods;
  @BindView(R.id.pieChartViewGoods) PieChart pieChartViewGoods;
  @BindView(R.id.easyRecycleViewCateRank) EasyRecyclerView easyRecycleViewCateRank;

  /**
   * Placeholder images stay visible until the first successful load hides them, and nothing in
   * this class shows them again.
   */
  @BindView(R.id.ivCategoryPlace) ImageView ivCategoryPlace;
  @BindView(R.id.ivGoodsTotalPlace) ImageView ivGoodsTotalPlace;
  @BindView(R.id.ivBuyNumPlace) ImageView ivBuyNumPlace;
  @BindView(R.id.ivSaleNumPlace) ImageView ivSaleNumPlace;
  @BindView(R.id.ivPiePlace) ImageView ivPiePlace;
  @BindView(R.id.ivRankPlace) ImageView ivRankPlace;
  @BindView(R.id.ivDoubleLinePlace) ImageView ivDoubleLinePlace;

  private List<Integer> colorPieContract = new ArrayList<>();

  ArrayList<CustomTabEntity> customTabEntityList = new ArrayList<>();
  /**
   * Sent as data_type: "1" selects the month and "2" the year, as set by the popup callbacks
   * below.
   */
  String currentDataType = "1";

  RecyclerArrayAdapter<String> adapterGoodsTitle;
  RecyclerArrayAdapter<Integer> adapterPie;
  RecyclerArrayAdapter<GoodsAnalyseModel.RankPutBean> adapterGoodsRank;

  private int colorArray[] =
      { Color.parseColor("#2291f0"), Color.parseColor("#43cfbe"), Color.parseColor("#f05a5a") };

  /**
   * ButterKnife.bind must come before initData, because initData uses the bound views at once.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_goods_analyse_layout);
    ButterKnife.bind(this);
    // setStatusBarColor needs API 21; on older devices the layout flags are skipped and the
    // default status bar stays.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      getWindow().getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    initData();
    setPieChartStatus(pieChartViewGoods);
    setPieData();
  }

  @Override protected void initData() {
    // The refresh gesture triggers after 60dp of pull and its spinner can travel from 0 to 40dp,
    // both converted to pixels by PxDp.dip2px.
    refreshLayout.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
        R.color.color_red_light);
    refreshLayout.setDistanceToTriggerSync(PxDp.dip2px(this, 60));
    refreshLayout.setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // The reload starts 200 ms after the gesture; the spinner keeps running until _onNext or
        // onError stops it.
        refreshLayout.postDelayed(new Runnable() {
          @Override public void run() {
            getData();
          }
        }, 200);
      }
    });

    // A horizontal, non-reversed strip showing the month goods titles.
    easyRecycleViewGoodsTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    easyRecycleViewGoodsTitle.setAdapter(adapterGoodsTitle = new RecyclerArrayAdapter<String>(this) {
      @Override public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsTitleViewHolder(parent);
      }
    });

    // Vertical scrolling is turned off in both inner lists, so they lay out fully and the outer
    // ScrollView does all the scrolling.
    easyRecycleViewGoods.setLayoutManager(new LinearLayoutManager(this) {
      @Override public boolean canScrollVertically() {
        return false;
      }
    });
    easyRecycleViewGoods.setAdapter(adapterPie = new RecyclerArrayAdapter<Integer>(this) {
      @Override public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PieStockViewHolder(parent);
      }
    });

    easyRecycleViewCateRank.setLayoutManager(new LinearLayoutManager(this) {
      @Override public boolean canScrollVertically() {
        return false;
      }
    });
    easyRecycleViewCateRank.setAdapter(adapterGoodsRank = new RecyclerArrayAdapter<GoodsAnalyseModel.RankPutBean>(this) {
      @Override public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsRankViewHolder(parent);
      }
    });

    // The image height is only known after layout; the listener removes itself on its first call,
    // so ivHeight is recorded only once.
    ivTopImg.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

          @Override public void onGlobalLayout() {
            ivTopImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            ivHeight = ivTopImg.getHeight();  // 记录图片高度
          }
        });

    // View.setOnScrollChangeListener exists only from API 23; below it the header keeps the
    // layout's colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
        @Override public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
          // The alpha ramps from 0 to 255 over the image height. For example, with ivHeight 400
          // and scrollY 100, the scale is 0.25 and the alpha is 63. Beyond the image height it
          // stays 255, also when one fling jumps past it.
          float scale = (float) Math.min(scrollY, ivHeight) / ivHeight;
          float alpha = (255 * scale);
          rlTopContainer.setBackgroundColor(Color.argb((int) alpha, 21, 119, 223));
        }
      });
    }

    // Each callback sets the label and currentDataType before calling getData, because getData
    // reads currentDataType when it builds the request.
    sortPopWindow = new CommonSortPopWindow(this, new CommonSortPopWindow.ISelectMonth() {
      @Override public void selectMonth() {
        tvFilterText.setText("本月");
        currentDataType = "1";
        getData();
      }
    }, new CommonSortPopWindow.ISelectYear() {
      @Override public void selectYear() {
        tvFilterText.setText("本年");
        currentDataType = "2";
        getData();
      }
    });
    // First load, using the initial data type "1".
    getData();
  }

  private void getData() {
    Map<String, String> map = MapUtils.createMap();
    map.put("data_type", currentDataType);
    Observable<HttpResult<List<GoodsAnalyseModel>>> observable = Api.getDefault().goods(map);
    HttpUtil.getInstance()
        .toSubscribe(observable, new ProgressSubscriber<List<GoodsAnalyseModel>>(this) {

          @Override protected void _onNext(List<GoodsAnalyseModel> goodsAnalyseModels) {
            // Loads started from the popup or at startup find no running spinner, so the spinner
            // is only touched when pull-to-refresh started it.
            if (refreshLayout.isRefreshing()) {
              refreshLayout.setRefreshing(false);
            }
            // Only the first element of the list is used; every summary field, rank entry and
            // series value comes from it.
            GoodsAnalyseModel st = goodsAnalyseModels.get(0);
            tvCategory.setText(st.getCategory_count());
            tvGoodsTotal.setText(st.getNumber_sum());
            tvBuyNum.setText(st.getPut_number_sum());
            tvSaleNum.setText(st.getOut_number_sum());

            // Calling clear before addAll makes each reload replace the list contents instead of
            // appending to them.
            adapterGoodsRank.clear();
            adapterGoodsRank.addAll(st.getRank_put());

            adapterGoodsTitle.clear();
            adapterGoodsTitle.addAll(st.getMonth_goods_title());

            // The chart is rebuilt only when month_list has entries; otherwise the series from the
            // previous load stay in place.
            if (st.getMonth_list().size() > 0) {
              mDataTeamLeft = new float[st.getMonth_list().size()];
              mDataMiddle = new float[st.getMonth_list().size()];
              mDataTeamRight = new float[st.getMonth_list().size()];
              mDataTeam = new String[st.getMonth_list().size()];

              for (int k = 0; k < st.getMonth_left_sum().size(); k++) {
                mDataTeamLeft[k] = st.getMonth_left_sum().get(k);
                mDataMiddle[k] = st.getMonth_middle_sum().get(k);
                mDataTeamRight[k] = st.getMonth_right_sum().get(k);
                mDataTeam[k] = st.getMonth_list().get(k);
              }
              // The chart gets one shared maximum for all three series. For example, maxima of 30,
              // 45 and 12 give setmMaxData(45), so all three lines use the same vertical scale.
              float max1 = ArithUtils.getMax(mDataTeamLeft);
              float max2 = ArithUtils.getMax(mDataMiddle);
              float max3 = ArithUtils.getMax(mDataTeamRight);
              doubleline.setmMaxData(Math.max(max1, Math.max(max2, max3)));
              // setData must come before start so that start works on the new series.
              doubleline.setData(mDataTeamLeft, mDataMiddle, mDataTeamRight, mDataTeam);
              doubleline.start();
            }

            // Runs even when month_list was empty, so the placeholders disappear after any
            // successful response.
            hidePlaceViews();
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            // The spinner is stopped after the base error handling, so a failed refresh does not
            // leave it spinning.
            if (refreshLayout.isRefreshing()) {
              refreshLayout.setRefreshing(false);
            }
          }
        }, "out_put", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
  }

  private void hidePlaceViews() {
    ivCategoryPlace.setVisibility(View.GONE);
    ivGoodsTotalPlace.setVisibility(View.GONE);
    ivBuyNumPlace.setVisibility(View.GONE);
    ivSaleNumPlace.setVisibility(View.GONE);
    ivPiePlace.setVisibility(View.GONE);
    ivRankPlace.setVisibility(View.GONE);
    ivDoubleLinePlace.setVisibility(View.GONE);
  }

  /**
   * Sets the pie to three zero-valued entries coloured blue, green and yellow in that order, drawn
   * with no gap between slices and a 5-unit shift for a selected slice; nothing in this class
   * replaces this data later.
   */
  private void setPieData() {
    ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
    yVals1.add(new PieEntry(0));
    yVals1.add(new PieEntry(0));
    yVals1.add(new PieEntry(0));

    PieDataSet dataSet = new PieDataSet(yVals1, "");
    ArrayList<Integer> colors = new ArrayList<Integer>();
    colors.add(Constant.PIE_BLUE_COLOR);
    colors.add(Constant.PIE_GREEN_COLOR);
    colors.add(Constant.PIE_YELLOW_COLOR);
    dataSet.setColors(colors);
    dataSet.setSliceSpace(0f);
    dataSet.setSelectionShift(5f);

    PieData data = new PieData();
    data.setDataSet(dataSet);
    // Values are shown as percentages in white 10-size text.
    data.setValueFormatter(new PercentFormatter());
    data.setValueTextSize(10f);
    data.setValueTextColor(Color.WHITE);
    pieChartViewGoods.setData(data);
    // Passing null clears any highlighted slice, and invalidate forces the chart to redraw with
    // the new data.
    pieChartViewGoods.highlightValues(null);
    pieChartViewGoods.invalidate();
  }

  /**
   * Styles the chart with a white hole at 50 percent radius, no rotation, no entry labels and no
   * legend; it runs before setPieData, so the one-second Y animation is already set when the data
   * is applied.
   */
  private void setPieChartStatus(PieChart pieChart) {
    pieChart.setDescription("");
    pieChart.setDrawCenterText(false);
    pieChart.setDrawHoleEnabled(true);
    pieChart.setHoleColor(Color.WHITE);
    pieChart.setHoleRadius(50f);
    pieChart.setTransparentCircleColor(Color.BLACK);
    pieChart.setTransparentCircleAlpha(100);
    pieChart.setTransparentCircleRadius(40f);
    pieChart.setRotationEnabled(false);
    pieChart.setDrawEntryLabels(false);
    pieChart.setDrawSlicesUnderHole(false);
    pieChart.getLegend().setEnabled(false);
    pieChart.animateY(1000);
  }

  /**
   * Handles the two clickable views by id: the back view closes the activity, and the filter view
   * opens the month/year popup anchored to llShowFilter.
   */
  @OnClick({ R.id.rlBack, R.id.llShowFilter }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rlBack:
        finish();
        break;
      case R.id.llShowFilter:
        sortPopWindow.showFilter(llShowFilter);
        break;
    }
  }
}
