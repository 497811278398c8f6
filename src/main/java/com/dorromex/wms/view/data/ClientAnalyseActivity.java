/*
 * Shows a customer analysis screen with six headline counts, a buyer/seller ratio pie chart with a
 * matching row list, buyer and sale customer rankings, and a two-line monthly chart. onCreate
 * binds the views, and initData then wires pull-to-refresh, the two lists, the month/year filter
 * popup and a header that fades in on scroll before calling getData. getData requests data for the
 * current period and writes the result into the cached lists and arrays. setPieData and
 * setRankData then push those caches into the widgets. Switching tabs redraws from the caches
 * without a new request, and the placeholder images are hidden only after a successful response.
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

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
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
import com.dorromex.wms.model.common.ClientAnalyseModel;
import com.dorromex.wms.model.common.PieChartModel;
import com.dorromex.wms.model.common.RankChartModel;
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.utils.ArithUtils;
import com.dorromex.wms.utils.Constant;
import com.dorromex.wms.utils.PxDp;
import com.dorromex.wms.viewholer.PieViewHolder;
import com.dorromex.wms.viewholer.RankViewHolder;
import com.dorromex.wms.weight.DoubleLineChatView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ClientAnalyseActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvFilterText)
    TextView tvFilterText;
    @BindView(R.id.llShowFilter)
    LinearLayout llShowFilter;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tvIncreaseStockInNum)
    TextView tvIncreaseStockInNum;
    @BindView(R.id.tvIncreaseStockOutNum)
    TextView tvIncreaseStockOutNum;
    @BindView(R.id.tvSupplyNum)
    TextView tvSupplyNum;
    @BindView(R.id.tvSignSupplyNum)
    TextView tvSignSupplyNum;
    @BindView(R.id.tvSaleNum)
    TextView tvSaleNum;
    @BindView(R.id.tvSignSaleNum)
    TextView tvSignSaleNum;
    @BindView(R.id.commonTabLayoutClient)
    CommonTabLayout commonTabLayoutClient;
    /**
     * One list object is cleared and refilled in initIndicater, first with the pie tab and then
     * with the two ranking tabs, and is handed to each tab layout in turn.
     */
    ArrayList<CustomTabEntity> customTabEntityList = new ArrayList<CustomTabEntity>();
    @BindView(R.id.llEnterClientCon)
    LinearLayout llEnterClientCon;
    @BindView(R.id.pieChartViewClient)
    PieChart pieChartViewClient;
    @BindView(R.id.easyRecycleViewClinet)
    EasyRecyclerView easyRecycleViewClinet;
    @BindView(R.id.ivDefPie)
    ImageView ivDefPie;
    @BindView(R.id.commonTabLayoutClientRank)
    CommonTabLayout commonTabLayoutClientRank;
    @BindView(R.id.easyRecycleViewClientRank)
    EasyRecyclerView easyRecycleViewClientRank;
    @BindView(R.id.doubleline)
    DoubleLineChatView doubleline;
    @BindView(R.id.ivTopImg)
    ImageView ivTopImg;
    @BindView(R.id.rlTopContainer)
    RelativeLayout rlTopContainer;
    /**
     * Holds only the holder most recently created by the ranking adapter; earlier holders are
     * overwritten.
     */
    private RankViewHolder rankViewHolder;

    RecyclerArrayAdapter<PieChartModel> adapterPie;
    RecyclerArrayAdapter<RankChartModel> adapterRank;
    private int[] colorArray = new int[]{Color.parseColor("#2291f0"), Color.parseColor("#43cfbe"), Color.parseColor("#f05a5a")};
    @BindView(R.id.ivPiePlace)
    ImageView ivPiePlace;
    @BindView(R.id.ivRankPlace)
    ImageView ivRankPlace;
    @BindView(R.id.ivDoubleLinePlace)
    ImageView ivDoubleLinePlace;
    @BindView(R.id.ivIncreaseStockInNumPlace)
    ImageView ivIncreaseStockInNumPlace;
    @BindView(R.id.ivIncreaseStockOutNumPlace)
    ImageView ivIncreaseStockOutNumPlace;
    @BindView(R.id.ivSupplyNumPlace)
    ImageView ivSupplyNumPlace;
    @BindView(R.id.ivSignSupplyNumPlace)
    ImageView ivSignSupplyNumPlace;
    @BindView(R.id.ivSaleNumPlace)
    ImageView ivSaleNumPlace;
    @BindView(R.id.ivSignSaleNumPlace)
    ImageView ivSignSaleNumPlace;
    /**
     * Height of the top image in pixels, measured once after the first layout; it stays 0 until
     * that layout pass has run.
     */
    private int ivHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_analyse_layout);
        ButterKnife.bind(this);
        // From API 21 the layout is drawn beneath a transparent status bar, so the top image shows
        // behind it.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // initData creates the adapters and starts the first request, so the adapters exist before
        // any response can reach setPieData or setRankData.
        initData();
        initIndicater();
        setPieChartStatus(pieChartViewClient);
    }

    @Override
    protected void initData() {
        refreshLayout.setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright, R.color.color_red_light);
        // The user must pull 60dp to trigger a refresh, and the spinner rests at most 40dp from
        // the top.
        refreshLayout.setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        refreshLayout.setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 200 ms after the pull; getData's callbacks stop the spinner on
                // success and on error.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 200);
            }
        });
        // Vertical scrolling is turned off so the list takes its full height inside the
        // ScrollView, and the outer ScrollView handles every scroll gesture.
        easyRecycleViewClinet.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapterPie = new RecyclerArrayAdapter<PieChartModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PieViewHolder(parent);
            }
        };
        easyRecycleViewClinet.setAdapter(adapterPie);
        easyRecycleViewClientRank.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapterRank = new RecyclerArrayAdapter<RankChartModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each created holder is also kept in rankViewHolder, replacing the previous one.
                rankViewHolder = new RankViewHolder(parent);
                return rankViewHolder;
            }
        };
        easyRecycleViewClientRank.setAdapter(adapterRank);
        // Each popup choice sets the filter label and the period code, then reloads. Choosing
        // month gives data_type "1" and choosing year gives "2".
        sortPopWindow = new CommonSortPopWindow(this, new CommonSortPopWindow.ISelectMonth() {
            @Override
            public void selectMonth() {
                tvFilterText.setText("本月");
                mCurrentType = "1";
                getData();
            }
        }, new CommonSortPopWindow.ISelectYear() {
            @Override
            public void selectYear() {
                tvFilterText.setText("本年");
                mCurrentType = "2";
                getData();
            }
        });
        ivTopImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the height is read only once.
                ivTopImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ivHeight = ivTopImg.getHeight();
            }
        });
        // setOnScrollChangeListener exists only from API 23; below it the header keeps the
        // layout's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The header fades in as the page scrolls over the top image. With a height of
                    // 400 and scrollY 100, alpha is 255 * 0.25, about 63. Past the image height it
                    // is opaque, also when one fling jumps past it.
                    float mPer = (float) Math.min(scrollY, ivHeight) / ivHeight;
                    float alpha = 255 * mPer;
                    rlTopContainer.setBackgroundColor(Color.argb((int) alpha, 21, 119, 223));
                }
            });
        }
        getData();
    }

    /**
     * Period code sent as data_type: "1" for the current month, which is the default, and "2" for
     * the current year, as set by the filter popup.
     */
    String mCurrentType = "1";

    private void getData() {
        // The request carries only the period code on top of whatever MapUtils.createMap puts in
        // the map.
        Map<String, String> map = MapUtils.createMap();
        map.put("data_type", mCurrentType);
        Observable<HttpResult<List<ClientAnalyseModel>>> observable = Api.getDefault().customer(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClientAnalyseModel>>(ClientAnalyseActivity.this) {
            @Override
            protected void _onNext(List<ClientAnalyseModel> clientAnalyseModel) {
                // The spinner is stopped whether the request came from a pull, the filter or the
                // first load.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // Only the first element of the response list is read, and it carries every
                // section of the screen.
                ClientAnalyseModel bean = clientAnalyseModel.get(0);
                // The six headline views show, in order, all customers, used customers, buyer
                // customers, used buyer customers, sale customers and used sale customers.
                tvIncreaseStockInNum.setText(bean.getCustomer_count());
                tvIncreaseStockOutNum.setText(bean.getUse_customer_count());
                tvSupplyNum.setText(bean.getBuyer_customer_count());
                tvSignSupplyNum.setText(bean.getBuyer_use_customer_count());
                tvSaleNum.setText(bean.getSale_customer_count());
                tvSignSaleNum.setText(bean.getSale_use_customer_count());
                // The cached lists are replaced, not appended to, so a later tab switch redraws
                // the latest period without another request.
                pieChartModelList.clear();
                pieChartModelList.addAll(bean.getBuyer_sale_ratio());
                setPieData();

                buyRankModelList.clear();
                buyRankModelList.addAll(bean.getRank_buyer());
                saleRankModelList.clear();
                saleRankModelList.addAll(bean.getRank_sale());
                setRankData();
                // The monthly chart is rebuilt only when the month list is non-empty; otherwise
                // the previous arrays and chart stay as they were.
                if (bean.getMonth_list().size() > 0) {
                    mDataTeamLeft = new float[bean.getMonth_list().size()];
                    mDataTeamRight = new float[bean.getMonth_list().size()];
                    mDataTeam = new String[bean.getMonth_list().size()];
                    // Put sums, out sums and month labels are read by the same index, so the three
                    // server lists are expected to be the same length.
                    for (int i = 0; i < bean.getMonth_put_sum().size(); i++) {
                        mDataTeamLeft[i] = bean.getMonth_put_sum().get(i);
                        mDataTeamRight[i] = bean.getMonth_out_sum().get(i);
                        mDataTeam[i] = bean.getMonth_list().get(i);
                    }
                    // Both lines share one scale. For example, if the put maximum is 120 and the
                    // out maximum is 90, the chart maximum is 120.
                    float leftMax = ArithUtils.getMax(mDataTeamLeft);
                    float rightMax = ArithUtils.getMax(mDataTeamRight);
                    doubleline.setmMaxData(Math.max(leftMax, rightMax));
                    doubleline.setData(mDataTeamLeft, mDataTeamRight, mDataTeam);
                    doubleline.start();
                }
                // The placeholder images disappear only after a successful response; on error they
                // remain visible.
                hidePlaceViews();
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first, and then the refresh spinner is
                // stopped.
                super.onError(e);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }, "out_put", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    private void hidePlaceViews() {
        ivIncreaseStockInNumPlace.setVisibility(View.GONE);
        ivIncreaseStockOutNumPlace.setVisibility(View.GONE);
        ivSupplyNumPlace.setVisibility(View.GONE);
        ivSignSupplyNumPlace.setVisibility(View.GONE);
        ivSaleNumPlace.setVisibility(View.GONE);
        ivSignSaleNumPlace.setVisibility(View.GONE);
        ivPiePlace.setVisibility(View.GONE);
        ivRankPlace.setVisibility(View.GONE);
        ivDoubleLinePlace.setVisibility(View.GONE);
    }

    /**
     * Builds two tab layouts: a single-tab pie header and a two-tab ranking header whose position
     * chooses the buyer or sale list.
     */
    private void initIndicater() {
        customTabEntityList.clear();
        customTabEntityList.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "采销客户比例";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        commonTabLayoutClient.setTabData(customTabEntityList);
        commonTabLayoutClient.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pie header has one tab, so selecting it only redraws the pie from the cached
                // ratios.
                setPieData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        customTabEntityList.clear();
        customTabEntityList.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "采购客户排行";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        customTabEntityList.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "销售客户排行";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        commonTabLayoutClientRank.setTabData(customTabEntityList);
        commonTabLayoutClientRank.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 is the buyer ranking and 1 is the sale ranking. The position is
                // stored so that a later refresh keeps showing the chosen ranking.
                selectRankPosition = position;
                setRankData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Starts at 0, so the buyer ranking is shown until the sale tab is picked.
     */
    int selectRankPosition;

    /**
     * Replaces the adapter contents with one cached list. Position 0 gives the buyer ranking, and
     * any other value gives the sale ranking.
     */
    private void setRankData() {
        if (selectRankPosition == 0) {
            adapterRank.clear();
            adapterRank.addAll(buyRankModelList);
        } else {
            adapterRank.clear();
            adapterRank.addAll(saleRankModelList);
        }
    }


    private List<Integer> colorPieContract = new ArrayList<>();
    private List<Integer> hasLoadPiePosition = new ArrayList<>();
    private List<Integer> hasLoadRankPosition = new ArrayList<>();

    /**
     * These caches are filled by getData and read by setPieData and setRankData.
     */
    private List<PieChartModel> pieChartModelList = new ArrayList<>();
    private List<RankChartModel> buyRankModelList = new ArrayList<>();
    private List<RankChartModel> saleRankModelList = new ArrayList<>();

    private void setPieData() {
        // The Y animation replays on every call, including pie tab selection, not only on new
        // data.
        pieChartViewClient.animateY(1000);
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        for (int i = 0; i < pieChartModelList.size(); i++) {
            // One slice is made per model, from its ratio and in list order, so slice i and row i
            // of the list below match.
            PieEntry entry = new PieEntry(pieChartModelList.get(i).getRatio());
            entries.add(entry);
        }
        // The default image covers the chart only when there are no ratios.
        ivDefPie.setVisibility(pieChartModelList.size() > 0 ? View.GONE : View.VISIBLE);
        // 创建数据集
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colorList = new ArrayList<Integer>();
        colorList.add(Constant.PIE_BLUE_COLOR);
        colorList.add(Constant.PIE_GREEN_COLOR);
        colorList.add(Constant.PIE_YELLOW_COLOR);
        // The three colours are reused in turn when there are more slices than colours; the fourth
        // slice is blue again.
        dataSet.setColors(colorList);
        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(5f);
        // 创建pieData 设置数据
        PieData data = new PieData();
        data.setDataSet(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        pieChartViewClient.setData(data);
        // Any earlier highlighted slice is cleared so a redraw does not keep a selection from the
        // previous data.
        pieChartViewClient.highlightValues(null);
        pieChartViewClient.invalidate();

        // The row list is refilled from the same cached list as the pie, so each row lines up with
        // its slice.
        adapterPie.clear();
        adapterPie.addAll(pieChartModelList);
    }

    /**
     * Sets the chart's fixed look once in onCreate. setPieData sets only the data, colours and
     * value text, so these settings stay for every redraw.
     */
    private void setPieChartStatus(PieChart mPieChart) {
        mPieChart.setDescription("");
        mPieChart.setDrawCenterText(false);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE); //设置饼图中间空心圆的背景颜色
        mPieChart.setHoleRadius(50f); //设置空心圆半径占饼图半径百分比
        mPieChart.setTransparentCircleColor(Color.BLACK);//空心圆与饼状图之间的圆环颜色
        mPieChart.setTransparentCircleAlpha(100);   //设置圆环的透明度
        mPieChart.setTransparentCircleRadius(40f); //设置透明圆半径
        mPieChart.setRotationEnabled(false);       //设置饼状图是否可以旋转
        mPieChart.setDrawEntryLabels(false);  // 设置饼图是否显示标签文字

        mPieChart.setDrawSlicesUnderHole(false);  //设置是否在空心圆下方显示被填充的薄片

        // The built-in legend is turned off; the row list below the chart takes its place.
        mPieChart.getLegend().setEnabled(false);
    }

    CommonSortPopWindow sortPopWindow;
    /**
     * Monthly put sums, out sums and month labels passed to the two-line chart, each sized from
     * the month list of the latest non-empty response.
     */
    float[] mDataTeamLeft;
    float[] mDataTeamRight;
    String[] mDataTeam;

    @OnClick({R.id.rlBack, R.id.llShowFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llShowFilter:
                // The period popup opens anchored to the filter row; its choice comes back through
                // the callbacks set in initData.
                sortPopWindow.showFilter(llShowFilter);
                break;

        }
    }

}
