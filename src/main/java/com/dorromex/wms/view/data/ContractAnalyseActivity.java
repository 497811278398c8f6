/*
 * Shows a contract analysis screen with header totals, inbound and outbound ranking lists, two pie
 * charts and a two-line monthly chart, all filled from one contract request. onCreate binds the
 * views and calls initData, which sets up pull-to-refresh, the four non-scrolling lists, the
 * month/year filter popup, the header fade on scroll, the tabs and the empty pie charts, and then
 * calls getData. getData sends mCurrentType as data_type and, on success, writes the first model's
 * figures into the header, replaces both ranking lists, redraws the line chart when months are
 * present and hides the placeholder images. Pull-to-refresh and the filter popup both rerun
 * getData. The isLoadEnterRank and isLoadOutRank flags decide whether each section shows its
 * ranking list or its pie container.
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
import com.dorromex.wms.model.common.ContractAnalyseModel;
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

/**
 * @name 合同分析
 */

public class ContractAnalyseActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.ivTopImg)
    ImageView ivTopImg;
    @BindView(R.id.rlTopContainer)
    RelativeLayout rlTopContainer;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.llShowFilter)
    LinearLayout llShowFilter;
    @BindView(R.id.tvFilterText)
    TextView tvFilterText;
    @BindView(R.id.pieChartViewContract)
    PieChart pieChartEnterContract;
    @BindView(R.id.commonTabLayoutContract)
    CommonTabLayout commonTabLayoutContract;
    @BindView(R.id.easyRecycleViewContract)
    EasyRecyclerView easyRecycleViewContract;
    @BindView(R.id.easyRecycleViewEnterRank)
    EasyRecyclerView easyRecycleViewEnterRank;
    @BindView(R.id.llEnterContractCon)
    LinearLayout llEnterContractCon;
    @BindView(R.id.pieChartOutContract)
    PieChart pieChartOutContract;
    @BindView(R.id.commonTabLayoutOutContract)
    CommonTabLayout commonTabLayoutOutContract;
    @BindView(R.id.easyRecycleViewOutContract)
    EasyRecyclerView easyRecycleViewOutContract;
    @BindView(R.id.easyRecycleViewOutRank)
    EasyRecyclerView easyRecycleViewOutRank;
    @BindView(R.id.llOutContractCon)
    LinearLayout llOutContractCon;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created in initData, each in the same expression that attaches it to its list;
     * adapterEnterRank and adapterOutRank are refilled on each successful getData.
     */
    RecyclerArrayAdapter<PieChartModel> adapterPieContract;
    RecyclerArrayAdapter<PieChartModel> adapterPieOutContract;
    RecyclerArrayAdapter<RankChartModel> adapterEnterRank;
    RecyclerArrayAdapter<RankChartModel> adapterOutRank;
    /**
     * Shared tab list that initIndicater clears and refills once for each of the two tab layouts.
     */
    ArrayList<CustomTabEntity> customTabEntityList = new ArrayList<>();

    private int[] colorArray = {Color.parseColor("#2291f0"), Color.parseColor("#43cfbe"), Color.parseColor("#f05a5a")};
    private List<Integer> colorPieContract = new ArrayList<>();
    /**
     * Only its length is read: it sets the number of zero-valued slices each pie chart starts
     * with, three here.
     */
    private float[] rateArray = {20, 40, 40};

    /**
     * isLoadEnterRank and isLoadOutRank pick what each section shows: true shows the ranking list
     * and hides the pie container, false does the reverse; both start true, so the lists show
     * first.
     */
    boolean isLoadEnterContract = true;
    boolean isLoadOutContract = true;
    boolean isLoadEnterRank = true;
    boolean isLoadOutRank = true;

    /**
     * Replaced, not appended to, by the response's rank list in getData, then copied into the
     * matching rank adapter.
     */
    private List<RankChartModel> rankEnterList = new ArrayList<>();
    private List<Float> rankEnterNumberList = new ArrayList<>();

    private List<RankChartModel> rankOutList = new ArrayList<>();
    private List<Float> rankOutNumberList = new ArrayList<>();

    private String mCurrentType = "1"; // 1-本月，2-本年

    @BindView(R.id.ivIncreaseContractNumPlace)
    ImageView ivIncreaseContractNumPlace;
    @BindView(R.id.ivCkPlace)
    ImageView ivCkPlace;
    @BindView(R.id.ivRkPlace)
    ImageView ivRkPlace;
    @BindView(R.id.ivEnterNumPlace)
    ImageView ivEnterNumPlace;
    @BindView(R.id.ivEnterWeightPlace)
    ImageView ivEnterWeightPlace;
    @BindView(R.id.ivOutNumPlace)
    ImageView ivOutNumPlace;
    @BindView(R.id.ivOutWeightPlace)
    ImageView ivOutWeightPlace;
    @BindView(R.id.ivDoubleLinePlace)
    ImageView ivDoubleLinePlace;

    /**
     * Height of the top image in pixels, read once after the first layout pass; it is 0 until
     * then.
     */
    private int ivHeight;

    /**
     * Built in initData with a month callback and a year callback; opened from the filter row in
     * onViewClicked.
     */
    CommonSortPopWindow sortPopWindow;

    @BindView(R.id.tvIncreaseContractNum)
    TextView tvIncreaseContractNum;
    @BindView(R.id.tvEnterNum)
    TextView tvEnterNum;
    @BindView(R.id.tvEnterWeight)
    TextView tvEnterWeight;
    @BindView(R.id.tvOutNum)
    TextView tvOutNum;
    @BindView(R.id.tvOutWeight)
    TextView tvOutWeight;
    @BindView(R.id.doubleline)
    DoubleLineChatView doubleline;

    /**
     * Parallel arrays for the line chart, rebuilt in getData: index i holds the inbound sum, the
     * outbound sum and the month label for the same month.
     */
    float[] mDataTeamLeft;
    float[] mDataTeamRight;
    String[] mDataTeam;

    float mMaxNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before initData, since every @BindView field stays
        // null until ButterKnife.bind runs. On API 21 and up the content is laid out under the
        // status bar and the bar is made transparent, so the top image reaches the screen edge.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_analyse_layout);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initData();
    }

    @Override
    protected void initData() {

        //下拉刷新的样式设置
        refreshLayout.setColorSchemeResources(R.color.color_green_light,R.color.color_blue_bright,R.color.color_red_light);
        refreshLayout.setDistanceToTriggerSync(PxDp.dip2px(this,60));// 设置手指在屏幕下拉多少距离会触发下拉刷新
        refreshLayout.setProgressViewOffset(false, 0, PxDp.dip2px(this,40));// 设定下拉圆圈的位置
        // getData runs 200 ms after a pull is released; the spinner keeps turning until getData's
        // _onNext or onError turns it off.
        refreshLayout.setOnRefreshListener(() -> refreshLayout.postDelayed(() -> getData(),200));

        // Vertical scrolling is turned off in the layout manager, so the list does not scroll on
        // its own inside the outer ScrollView and moves with the page instead. The other three
        // lists are set up the same way.
        easyRecycleViewContract.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleViewContract.setAdapter(adapterPieContract = new RecyclerArrayAdapter<PieChartModel>(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PieViewHolder(parent);
            }
        });

        easyRecycleViewEnterRank.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleViewEnterRank.setAdapter(adapterEnterRank = new RecyclerArrayAdapter<RankChartModel>(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RankViewHolder(parent);
            }
        });

        easyRecycleViewOutContract.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleViewOutContract.setAdapter(adapterPieOutContract = new RecyclerArrayAdapter<PieChartModel>(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PieViewHolder(parent);
            }
        });

        easyRecycleViewOutRank.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleViewOutRank.setAdapter(adapterOutRank = new RecyclerArrayAdapter<RankChartModel>(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RankViewHolder(parent);
            }
        });

        // Each choice sets the filter label and mCurrentType before calling getData, so the
        // request carries the new period; picking the same period again still refetches.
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

        // The listener removes itself on its first call, so the height is read once, after layout
        // has sized the image; calling getHeight directly in initData would still give 0.
        ivTopImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivTopImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ivHeight = ivTopImg.getHeight();
            }
        });

        // View.setOnScrollChangeListener exists only from API 23; below it the header keeps the
        // layout's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The header fades from transparent to opaque over the height of the top image
                    // and stays opaque past it, also when one fling jumps past it.
                    // Before the first layout pass ivHeight is 0, so 0/0 = NaN, and (int) NaN is 0,
                    // which leaves the bar transparent. With ivHeight 400 and scrollY 100, scale is
                    // 0.25 and alpha is 63.75, cut to 63.
                    float scale = (float) Math.min(scrollY, ivHeight) / ivHeight;
                    float alpha = (255 * scale);
                    rlTopContainer.setBackgroundColor(Color.argb((int) alpha, 0x15, 0x77, 0xdf));

                }
            });
        }
        // Tabs are set up before the first getData, and both pie charts get their style from
        // setPieChartStatus before their data is set.
        initIndicater();

        setPieChartStatus(pieChartEnterContract);
        setPieChartStatus(pieChartOutContract);

        setEnterContractData();
        setOutContractData();
        getData();
    }

    /**
     * Puts data_type = mCurrentType into the request map and subscribes through HttpUtil with a
     * ProgressSubscriber; results come back to _onNext or onError below.
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("data_type", mCurrentType);
        Observable<HttpResult<List<ContractAnalyseModel>>> observable = Api.getDefault().contract(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ContractAnalyseModel>>(this) {
            @Override
            protected void _onNext(List<ContractAnalyseModel> list) {
                // Stops the spinner only when this load came from a pull; loads started by
                // initData or the filter leave it untouched.
                if(refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
                //1、数据处理
                ContractAnalyseModel model = list.get(0);
                //2、头部数据赋值
                tvIncreaseContractNum.setText(model.getContract_count());
                // Only the first element of the response is read, and its counts and weights are
                // set as text exactly as the model returns them.
                tvEnterNum.setText(model.getPut_contract_count());
                tvEnterWeight.setText(model.getPut_contract_number());
                tvOutNum.setText(model.getOut_contract_count());
                tvOutWeight.setText(model.getOut_contract_number());

                //3、入库合同排名
                rankEnterList.clear();
                // The field is replaced by the response's rank list, and setEnterContractRank then
                // copies it into the adapter; the outbound steps below work the same way.
                rankEnterList = model.getRank_put();
                setEnterContractRank();

                //4、出库合同排名
                rankOutList.clear();
                rankOutList = model.getRank_out();
                setOutContractRank();

                //5、双折线数据
                if (model.getMonth_list().size() > 0) {
                    // Runs only when the response has at least one month, so an empty month list
                    // leaves the previous line chart as it was. The three arrays are sized by the
                    // month count and filled index by index from the inbound sums, outbound sums
                    // and month labels.
                    mDataTeamLeft = new float[model.getMonth_list().size()];
                    mDataTeamRight = new float[model.getMonth_list().size()];
                    mDataTeam = new String[model.getMonth_list().size()];
                    for (int i = 0; i < model.getMonth_put_sum().size(); i++) {
                        mDataTeamLeft[i] = model.getMonth_put_sum().get(i);
                        mDataTeamRight[i] = model.getMonth_out_sum().get(i);
                        mDataTeam[i] = model.getMonth_list().get(i);
                    }
                    // The chart's top value is the larger of the two getMax results, for example 7
                    // when inbound gives 7 and outbound gives 5, so both lines share one scale; it
                    // is set before setData and start.
                    doubleline.setmMaxData(Math.max(ArithUtils.getMax(mDataTeamLeft), ArithUtils.getMax(mDataTeamRight)));
                    doubleline.setData(mDataTeamLeft, mDataTeamRight, mDataTeam);
                    doubleline.start();
                }
                // Placeholder images are hidden only after a successful response; after an error
                // they stay visible.
                hidePlaceViews();
            }

            @Override
            public void onError(Throwable e) {
                // Runs the ProgressSubscriber error handling first, then stops the spinner so a
                // failed pull does not leave it turning.
                super.onError(e);
                if(refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
            }
        }, "out_put", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false ,true ,false);
    }

    /**
     * Hides the eight placeholder images; nothing in this code shows them again, so later reloads
     * keep them hidden.
     */
    private void hidePlaceViews() {
        ivIncreaseContractNumPlace.setVisibility(View.GONE);
        ivCkPlace.setVisibility(View.GONE);
        ivRkPlace.setVisibility(View.GONE);
        ivEnterNumPlace.setVisibility(View.GONE);
        ivEnterWeightPlace.setVisibility(View.GONE);
        ivOutNumPlace.setVisibility(View.GONE);
        ivOutWeightPlace.setVisibility(View.GONE);
        ivDoubleLinePlace.setVisibility(View.GONE);
    }

    /**
     * 设置饼状图数据
     */
    private void setEnterContractData() {
        // Shows either the inbound ranking list or the pie container, based on isLoadEnterRank,
        // using the same switch as setEnterContractRank.
        if (isLoadEnterRank) {
            easyRecycleViewEnterRank.setVisibility(View.VISIBLE);
            llEnterContractCon.setVisibility(View.GONE);
        } else {
            easyRecycleViewEnterRank.setVisibility(View.GONE);
            llEnterContractCon.setVisibility(View.VISIBLE);
        }

        // One zero-valued entry per rateArray element, so the pie starts with three empty slices.
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < rateArray.length; i++) {
            entries.add(new PieEntry(0));
        }
        PieDataSet set = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Constant.PIE_BLUE_COLOR);
        colors.add(Constant.PIE_GREEN_COLOR);
        colors.add(Constant.PIE_YELLOW_COLOR);
        // Colours are matched to slices in order, so the three colours line up with the three
        // entries.
        set.setColors(colors);
        set.setSliceSpace(0f);
        // No gap between slices; a selected slice is pushed 5 outward from the centre.
        set.setSelectionShift(5);

        PieData data = new PieData();
        data.setDataSet(set);
        // PercentFormatter adds a percent sign to each slice value; values are drawn in white at
        // size 10.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10);
        data.setValueTextColor(Color.WHITE);

        pieChartEnterContract.setData(data);
        // Clears any highlighted slice, then redraws the chart with the new data.
        pieChartEnterContract.highlightValues(null);
        pieChartEnterContract.invalidate();
        isLoadEnterContract = true;
    }

    /**
     * 设置入库合同排名数据
     */
    private void setEnterContractRank() {
        if (isLoadEnterRank) {
            easyRecycleViewEnterRank.setVisibility(View.VISIBLE);
            llEnterContractCon.setVisibility(View.GONE);
        } else {
            easyRecycleViewEnterRank.setVisibility(View.GONE);
            llEnterContractCon.setVisibility(View.VISIBLE);
        }
        // Clearing before addAll replaces the rows instead of appending them; an empty rank list
        // leaves the list with no rows.
        adapterEnterRank.clear();
        adapterEnterRank.addAll(rankEnterList);
        isLoadEnterRank = true;
    }



    /**
     * 设置出库合同数据
     */
    private void setOutContractData() {
        // The same visibility switch as setEnterContractData, applied to the outbound section and
        // keyed on isLoadOutRank.
        if (isLoadOutRank) {
            llOutContractCon.setVisibility(View.GONE);
            easyRecycleViewOutRank.setVisibility(View.VISIBLE);
        } else {
            llOutContractCon.setVisibility(View.VISIBLE);
            easyRecycleViewOutRank.setVisibility(View.GONE);
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < rateArray.length; i++) {
            entries.add(new PieEntry(0));
        }
        PieDataSet set = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // The outbound pie uses literal colours, while the inbound pie takes its colours from
        // Constant.
        colors.add(Color.parseColor("#2291f0"));
        colors.add(Color.parseColor("#43cfbe"));
        colors.add(Color.parseColor("#f05a5a"));
        set.setColors(colors);
        set.setSliceSpace(0f);
        set.setSelectionShift(5);

        PieData data = new PieData();
        data.setDataSet(set);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10);
        data.setValueTextColor(Color.WHITE);

        pieChartOutContract.setData(data);
        pieChartOutContract.highlightValues(null);
        pieChartOutContract.invalidate();
        isLoadOutContract = true;
    }

    /**
     * 设置出库合同排名数据
     */
    private void setOutContractRank() {
        // Replaces the outbound rows with rankOutList, choosing visibility from isLoadOutRank in
        // the same way as setOutContractData.
        if (isLoadOutRank) {
            llOutContractCon.setVisibility(View.GONE);
            easyRecycleViewOutRank.setVisibility(View.VISIBLE);
        } else {
            llOutContractCon.setVisibility(View.VISIBLE);
            easyRecycleViewOutRank.setVisibility(View.GONE);
        }
        adapterOutRank.clear();
        adapterOutRank.addAll(rankOutList);
    }

    /**
     * Gives each tab layout one titled tab with icon ids of 0 and wires selection to the
     * visibility flags: position 0 sets the flag false and shows the pie container, while any
     * other position sets it true and shows the ranking list.
     */
    private void initIndicater() {
        customTabEntityList.clear();
        customTabEntityList.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "入库合同排名";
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
        commonTabLayoutContract.setTabData(customTabEntityList);
        commonTabLayoutContract.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    isLoadEnterRank = false;
                    setEnterContractData();
                } else {
                    isLoadEnterRank = true;
                    setEnterContractRank();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The shared list is emptied and refilled here, so the second layout gets only the
        // outbound title.
        customTabEntityList.clear();
        customTabEntityList.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "出库合同排名";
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
        commonTabLayoutOutContract.setTabData(customTabEntityList);
        commonTabLayoutOutContract.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    isLoadOutRank = false;
                    setOutContractData();
                } else {
                    isLoadOutRank = true;
                    setOutContractRank();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 设置饼状图属性
     *
     * @param pieChart
     */
    private void setPieChartStatus(PieChart pieChart) {
        // Gives both pie charts the same fixed style: a white hole at 50% of the radius, no centre
        // text, entry labels or legend, no rotation, and a 1000 ms Y animation.
        pieChart.setDescription("");    //隐藏饼状图右下角默认的描述label
        pieChart.setDrawCenterText(false);  //隐藏饼状图中间的文本
        pieChart.setDrawHoleEnabled(true);  //将饼状图内部挖空
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(50f);
        // The translucent black circle is set to 40% of the radius with an alpha of 100 out of
        // 255.
        pieChart.setTransparentCircleColor(Color.BLACK);
        pieChart.setTransparentCircleAlpha(100);
        pieChart.setTransparentCircleRadius(40f);
        pieChart.setRotationEnabled(false); //饼状图是否可以旋转
        pieChart.setDrawEntryLabels(false); //是否显示饼块所属type的名称

        pieChart.setDrawSlicesUnderHole(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.animateY(1000);
    }

    @OnClick({R.id.rlBack, R.id.llShowFilter})
    public void onViewClicked(View view) {
        // The back button closes the activity; the filter row opens the month/year popup through
        // showFilter with llShowFilter as its argument, and the popup's callbacks rerun getData.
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
