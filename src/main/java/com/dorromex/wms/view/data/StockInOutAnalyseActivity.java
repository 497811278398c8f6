/*
 * Shows stock-in and stock-out statistics. One request, keyed by a month or year data type, fills
 * the summary numbers, the storage-bin ranking lists, and the monthly in/out line chart; the
 * placeholder images are hidden only after a successful response. Pull-to-refresh and the
 * month/year filter both resend the request. Switching tabs only redraws the pie chart and its
 * list from the rank lists kept by the last response. Scrolling fades the top bar from transparent
 * to opaque.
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
import com.dorromex.wms.model.common.PieChartModel;
import com.dorromex.wms.model.common.StorageAnalyseModel;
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
import com.dorromex.wms.weight.DoubleLineChatView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class StockInOutAnalyseActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.pieChartViewStock)
    PieChart pieChartViewStock;
    @BindView(R.id.easyRecycleViewStock)
    EasyRecyclerView easyRecycleViewStock;
    @BindView(R.id.llEnterContractCon)
    LinearLayout llEnterContractCon;
    @BindView(R.id.tvIncreaseStockInNum)
    TextView tvIncreaseStockInNum;
    @BindView(R.id.tvIncreaseStockOutNum)
    TextView tvIncreaseStockOutNum;
    @BindView(R.id.tvEnterNum)
    TextView tvEnterNum;
    @BindView(R.id.tvOutNum)
    TextView tvOutNum;
    @BindView(R.id.tvNoEnterNum)
    TextView tvNoEnterNum;
    @BindView(R.id.tvNoOutNum)
    TextView tvNoOutNum;
    @BindView(R.id.doubleline)
    DoubleLineChatView doubleline;
    @BindView(R.id.tvFilterText)
    TextView tvFilterText;
    @BindView(R.id.llShowFilter)
    LinearLayout llShowFilter;
    @BindView(R.id.ivTopImg)
    ImageView ivTopImg;
    @BindView(R.id.ivIncreaseStockInNumPlace)
    ImageView ivIncreaseStockInNumPlace;
    @BindView(R.id.ivIncreaseStockOutNumPlace)
    ImageView ivIncreaseStockOutNumPlace;
    @BindView(R.id.ivEnterNumPlace)
    ImageView ivEnterNumPlace;
    @BindView(R.id.ivOutNumPlace)
    ImageView ivOutNumPlace;
    @BindView(R.id.ivNoEnterNumPlace)
    ImageView ivNoEnterNumPlace;
    @BindView(R.id.ivNoOutNumPlace)
    ImageView ivNoOutNumPlace;
    @BindView(R.id.ivPiePlace)
    ImageView ivPiePlace;
    /**
     * Shown in place of the pie when the ratios of the current list sum to zero.
     */
    @BindView(R.id.ivDefPie)
    ImageView ivDefPie;
    @BindView(R.id.ivDoubleLinePlace)
    ImageView ivDoubleLinePlace;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.commonTabLayoutStock)
    CommonTabLayout commonTabLayoutStock;
    @BindView(R.id.rlTopContainer)
    RelativeLayout rlTopContainer;

    /**
     * Created in initData; setPieData refills it with the same list that feeds the pie.
     */
    RecyclerArrayAdapter<PieChartModel> adapterPie;
    /**
     * The next three arrays are parallel and have one slot per month: stock-in sums, stock-out
     * sums and month labels. They are rebuilt on each response that has months.
     */
    float[] mDataTeamLeft;
    float[] mDataTeamRight;
    String[] mDataTeam;
    ArrayList<CustomTabEntity> customTabEntityList = new ArrayList<>();
    private List<Integer> colorPieContract = new ArrayList<>();
    private int[] colorArray = {Color.parseColor("#2291f0"), Color.parseColor("#43cfbe"), Color.parseColor("#f05a5a")};
    /**
     * The rank lists start empty so that setPieData can run before any response has arrived;
     * getData replaces them with the lists from the response.
     */
    private List<PieChartModel> rankPutStorageBin = new ArrayList<>();
    private List<PieChartModel> rankOutStorageBin = new ArrayList<>();
    private List<PieChartModel> rankSurplusStorageBin = new ArrayList<>();
    private List<Integer> hasLoadPosition = new ArrayList<>();
    /**
     * Stays 0 until the first layout. Until then the scroll formula computes 0/0, which is NaN,
     * and the int cast turns that into alpha 0, so the header stays transparent.
     */
    private int ivHeight;
    CommonSortPopWindow sortPopWindow;
    /**
     * Tab index that chooses the rank list: 0 stock-in, 1 stock-out, 2 surplus. initIndicator
     * creates only tabs 0 and 1.
     */
    int currentSelectPiePosition = 0;
    /**
     * Sent as data_type: "1" for this month, "2" for this year. The filter callbacks set it before
     * they reload.
     */
    String currentDataType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_analyse_layout);
        ButterKnife.bind(this);
        // The flags let the content draw under the status bar, which is made transparent so the
        // top image shows through it.
        if (Build.VERSION.SDK_INT >= 21) {//大于5.0使用层叠效果
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initData();
    }

    @Override
    protected void initData() {
        // The refresh spinner appears 40 dp from the top and fires after a 60 dp pull.
        refreshLayout.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
                R.color.color_red_light);
        refreshLayout.setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        refreshLayout.setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 200 ms after the pull, on the refresh layout's message queue.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 200);
            }
        });
        // Turning off vertical scrolling makes the list lay out all its rows inside the outer
        // ScrollView, which does all the scrolling.
        easyRecycleViewStock.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleViewStock.setAdapter(adapterPie = new RecyclerArrayAdapter<PieChartModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PieViewHolder(parent);
            }
        });
        // Each choice updates the filter label and the data type before it reloads, so the request
        // always matches the label.
        sortPopWindow = new CommonSortPopWindow(this, new CommonSortPopWindow.ISelectMonth() {
            @Override
            public void selectMonth() {
                tvFilterText.setText("本月");
                currentDataType = "1";
                getData();
            }
        }, new CommonSortPopWindow.ISelectYear() {
            @Override
            public void selectYear() {
                tvFilterText.setText("本年");
                currentDataType = "2";
                getData();
            }
        });
        // A one-shot listener: it reads the image height after the first layout and removes
        // itself, so later layouts do not run it again.
        ivTopImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                ivTopImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ivHeight = ivTopImg.getHeight();
            }
        });
        // setOnScrollChangeListener on a View exists only from API 23; below it the header keeps
        // the layout's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The header goes from transparent to opaque across the image height. Example:
                    // ivHeight 400, scrollY 100 gives scale 0.25 and alpha 63. Past ivHeight it
                    // stays opaque, also when one fling jumps past it.
                    //滑动的距离/顶部图片高度 与255相乘获取透明通道设置给toolbar作为背景
                    float scale = (float) Math.min(scrollY, ivHeight) / ivHeight;
                    float alpha = (255 * scale);
                    rlTopContainer.setBackgroundColor(Color.argb((int) alpha, 21, 119, 223));
                }
            });
        }
        // Order matters: the tabs and the pie style must be set up before getData, whose response
        // calls setPieData on them and on adapterPie created above.
        initIndicator();
        setPieChartStatus(pieChartViewStock);
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("data_type", currentDataType);
        Observable<HttpResult<List<StorageAnalyseModel>>> observable = Api.getDefault().out_put(map);
        // The subscription takes lifecycleSubject and the DESTROY event, and it passes this
        // activity to the ProgressSubscriber.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<StorageAnalyseModel>>(this) {
            @Override
            protected void _onNext(List<StorageAnalyseModel> storageModelList) {
                // The spinner is stopped on both success and error; otherwise a pull-to-refresh
                // would keep spinning.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // Expects at least one element in the response and uses only the first.
                StorageAnalyseModel storageAnalyseModel = storageModelList.get(0);
                tvIncreaseStockInNum.setText(storageAnalyseModel.getPut_number());
                tvIncreaseStockOutNum.setText(storageAnalyseModel.getOut_number());
                tvEnterNum.setText(storageAnalyseModel.getPut_number_sum());
                tvOutNum.setText(storageAnalyseModel.getOut_number_sum());
                tvNoEnterNum.setText(storageAnalyseModel.getPut_surplus_sum());
                tvNoOutNum.setText(storageAnalyseModel.getOut_surplus_sum());
                // The lists from the response replace the cached ones, so later tab switches draw
                // from this response without a new request.
                rankPutStorageBin = storageAnalyseModel.getRank_put_storage_bin();
                rankOutStorageBin = storageAnalyseModel.getRank_out_storage_bin();
                rankSurplusStorageBin = storageAnalyseModel.getRank_surplus_storage_bin();
                setPieData();
                // With an empty month list the line chart is not updated and keeps its previous
                // data.
                if (storageAnalyseModel.getMonth_list().size() > 0) {
                    // The arrays are sized by month_list, but the loop runs over month_put_sum.
                    // month_put_sum must not be longer than month_list, and month_out_sum must be
                    // at least as long as month_put_sum. For 12 months, all three lists hold 12
                    // items.
                    mDataTeamLeft = new float[storageAnalyseModel.getMonth_list().size()];
                    mDataTeamRight = new float[storageAnalyseModel.getMonth_list().size()];
                    mDataTeam = new String[storageAnalyseModel.getMonth_list().size()];
                    for (int i = 0; i < storageAnalyseModel.getMonth_put_sum().size(); i++) {
                        mDataTeamLeft[i] = storageAnalyseModel.getMonth_put_sum().get(i);
                        mDataTeamRight[i] = storageAnalyseModel.getMonth_out_sum().get(i);
                        mDataTeam[i] = storageAnalyseModel.getMonth_list().get(i);
                    }
                    // Both lines share one scale taken from the larger maximum: in-maximum 80 and
                    // out-maximum 120 give 120.
                    doubleline.setmMaxData(Math.max(ArithUtils.getMax(mDataTeamLeft), ArithUtils.getMax(mDataTeamRight)));
                    doubleline.setData(mDataTeamLeft, mDataTeamRight, mDataTeam);
                    doubleline.start();
                }
                // Reached only on success; after an error the placeholder images stay visible.
                hidePlaceViews();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }, "out_put", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    /**
     * ivDefPie is not hidden here, because setPieData sets its visibility from the data.
     */
    private void hidePlaceViews() {
        ivIncreaseStockInNumPlace.setVisibility(View.GONE);
        ivIncreaseStockOutNumPlace.setVisibility(View.GONE);
        ivEnterNumPlace.setVisibility(View.GONE);
        ivNoEnterNumPlace.setVisibility(View.GONE);
        ivOutNumPlace.setVisibility(View.GONE);
        ivNoOutNumPlace.setVisibility(View.GONE);
        ivPiePlace.setVisibility(View.GONE);
        ivDoubleLinePlace.setVisibility(View.GONE);
    }


    /**
     * Clears the list first so that a repeated call does not add duplicate tabs. The two tabs are
     * stock-in bins and stock-out bins.
     */
    private void initIndicator() {
        customTabEntityList.clear();
        customTabEntityList.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "入库仓位";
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
                return "出库仓位";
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
        commonTabLayoutStock.setTabData(customTabEntityList);
        commonTabLayoutStock.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Redraws from the cached list for the chosen tab and sends no request.
                currentSelectPiePosition = position;
                setPieData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Redraws the pie and list from the rank list for currentSelectPiePosition. The lists are set
     * by getData and are empty until a response has come.
     */
    private void setPieData() {
        List<PieChartModel> list = null;
        switch (currentSelectPiePosition) {
            case 0:
                list = rankPutStorageBin;
                break;
            case 1:
                list = rankOutStorageBin;
                break;
            case 2:
                list = rankSurplusStorageBin;
                break;
        }
        // The pie animates again on each redraw, both after a response and on a tab switch.
        pieChartViewStock.animateY(1000);
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();
        // Sums the ratios so that an empty list, or one with all ratios at zero (e.g. 0 and 0),
        // shows the default pie image.
        float progress = 0;
        for (int i = 0; i < list.size(); i++) {
            values.add(new PieEntry(list.get(i).getRatio()));
            progress += list.get(i).getRatio();
        }
        ivDefPie.setVisibility(progress == 0 ? View.VISIBLE : View.GONE);
        PieDataSet dataSet = new PieDataSet(values, "");
        // The chart cycles through these three colours by entry index, so a fourth slice reuses
        // blue.
        List<Integer> color = new ArrayList<>();
        color.add(Constant.PIE_BLUE_COLOR);
        color.add(Constant.PIE_GREEN_COLOR);
        color.add(Constant.PIE_YELLOW_COLOR);
        dataSet.setColors(color);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        PieData data = new PieData();
        data.setDataSet(dataSet);
        // Slice labels show each entry's ratio formatted with a percent sign, in white 10-point
        // text.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        pieChartViewStock.setData(data);
        // Clears any slice selected on the previous data, so a highlight does not land on a new
        // entry.
        pieChartViewStock.highlightValues(null);// 撤销自定义高亮
        pieChartViewStock.invalidate();
        // The list below the pie shows the same entries in the same order, so row colours match
        // slice colours by position.
        adapterPie.clear();
        adapterPie.addAll(list);
    }

    /**
     * Styles the chart once, before any data is set: a white hole at 50 %, with no rotation,
     * legend, labels or description.
     */
    private void setPieChartStatus(PieChart pie) {
        pie.setDescription("");
        pie.setDrawCenterText(false);
        pie.setDrawHoleEnabled(true);
        pie.setHoleColor(Color.WHITE);
        pie.setHoleRadius(50f);
        pie.setTransparentCircleColor(Color.BLACK);
        pie.setTransparentCircleAlpha(100);
        pie.setTransparentCircleRadius(40f);
        pie.setRotationEnabled(false);
        pie.setDrawEntryLabels(false);
        pie.setDrawSlicesUnderHole(false);
        pie.getLegend().setEnabled(false);
    }

    @OnClick({R.id.rlBack, R.id.llShowFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llShowFilter:
                sortPopWindow.showFilter(llShowFilter);
                break;
            case R.id.rlBack:
                finish();
                break;
        }
    }
}
