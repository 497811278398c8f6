/*
 * Shows a four-column grid of menu tiles and a panel of daily counts with a two-line chart, both
 * loaded through Api. initFragmentData sets up the title, EventBus, pull-to-refresh and the grid,
 * then calls getMenu and getIndexData. The figures reload on a pull and on each
 * UpdateGoodsTypeEvent. A tile tap looks up its mark in menuList, which getMenu keeps in step with
 * the adapter. Views bound in onCreateView are released in onDestroyView, and later callbacks
 * check refreshLayout for null before using them.
 */
package com.dorromex.wms.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.wms.R;
import com.dorromex.wms.base.BaseActivity;
import com.dorromex.wms.base.BaseFragment;
import com.dorromex.wms.model.common.DataBoardModel;
import com.dorromex.wms.model.common.HomeDataModel;
import com.dorromex.wms.receiver.UpdateGoodsTypeEvent;
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.utils.ArithUtils;
import com.dorromex.wms.utils.PxDp;
import com.dorromex.wms.view.home.ClientListActivity;
import com.dorromex.wms.view.home.GoodsListActivity;
import com.dorromex.wms.view.home.StorageListActivity;
import com.dorromex.wms.view.home.TitleListActivity;
import com.dorromex.wms.viewholer.HomeActionViewHolder;
import com.dorromex.wms.weight.DoubleLineChatView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyRecycleViewAction)
    EasyRecyclerView easyRecycleViewAction;
    @BindView(R.id.doubleline)
    DoubleLineChatView doubleline;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls
     * the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tvTodayEnterContract)
    TextView tvTodayEnterContract;
    @BindView(R.id.tvTodayEnterNum)
    TextView tvTodayEnterNum;
    @BindView(R.id.tvTodayOutContract)
    TextView tvTodayOutContract;
    @BindView(R.id.tvTodayOutNum)
    TextView tvTodayOutNum;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvPrintNum)
    TextView tvPrintNum;
    @BindView(R.id.ivTodayEnterContractPlace)
    ImageView ivTodayEnterContractPlace;
    @BindView(R.id.ivTodayEnterNumPlace)
    ImageView ivTodayEnterNumPlace;
    @BindView(R.id.ivTodayOutContractPlace)
    ImageView ivTodayOutContractPlace;
    @BindView(R.id.ivTodayOutNumPlace)
    ImageView ivTodayOutNumPlace;
    @BindView(R.id.ivOrderNumPlace)
    ImageView ivOrderNumPlace;
    @BindView(R.id.ivPrintNumPlace)
    ImageView ivPrintNumPlace;
    @BindView(R.id.ivPlaceLineChat)
    ImageView ivPlaceLineChat;
    /**
     * Holds the first entry of the last successful data answer.
     */
    private HomeDataModel model;
    RecyclerArrayAdapter<DataBoardModel> adapter;
    /**
     * Same items in the same order as the adapter, so a click position indexes this list.
     */
    private List<DataBoardModel> menuList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initFragmentData() {
        rlBack.setVisibility(View.GONE);
        tvTitle.setText("首页");

        // Needed for event(UpdateGoodsTypeEvent) to be called; onDestroyView unregisters.
        EventBus.getDefault().register(this);

        refreshLayout.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        refreshLayout.setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60f));   //触发下拉刷新显示Layout的急需
        refreshLayout.setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40f));//设置滑动稳定，设置刷新View展示位置 参数1 是否从缩放动画，参数2 起点位置， 参数3 结束时起点位置
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 200 ms after the pull gesture rather than immediately, unless
                // the page's views are gone by then (unbind clears them).
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshLayout != null) {
                            getIndexData();
                        }
                    }
                }, 200);
            }
        });
        // Four tiles per row; vertical scrolling is turned off so the grid itself does not scroll.
        easyRecycleViewAction.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleViewAction.setAdapter(adapter = new RecyclerArrayAdapter<DataBoardModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeActionViewHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Marks "1" to "4" each open a list activity; any other mark does nothing.
                switch (menuList.get(position).getMark()) {
                    case "1"://客户管理
                        openActivity(getContext(), ClientListActivity.class);
                        break;
                    case "2"://商品管理
                        openActivity(getContext(), GoodsListActivity.class);
                        break;
                    case "3"://区域库位
                        openActivity(getContext(), StorageListActivity.class);
                        break;
                    case "4":
                        openActivity(getContext(), TitleListActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        // Both requests start together. menuList stays empty until getMenu answers, so there are
        // no tiles to tap before then.
        getMenu();//获取菜单
        getIndexData();//获取首页数据
    }

    /**
     * 获取首页菜单
     */
    private void getMenu() {
        Map<String, String> map = MapUtils.createMap();
        // The map from MapUtils.createMap is sent with no extra parameters.
        Observable<HttpResult<List<DataBoardModel>>> observable = Api.getDefault().indexMenu(map);
        // The cast requires the host activity to be a BaseActivity, whose lifecycleSubject is
        // passed with the DESTROY event.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DataBoardModel>>(getContext()) {
            @Override
            protected void _onNext(List<DataBoardModel> dataBoardModels) {
                // The adapter and menuList are both cleared and refilled from the same answer so
                // their positions line up.
                adapter.clear();
                menuList.clear();
                adapter.addAll(dataBoardModels);
                menuList.addAll(dataBoardModels);
            }

        }, "indexMenu", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, true, false);

    }

    /**
     * 获取首页数据
     */
    private void getIndexData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<HomeDataModel>>> observable = Api.getDefault().data(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HomeDataModel>>(getContext()) {
            @Override
            protected void _onNext(List<HomeDataModel> homeDataModels) {
                // An answer that comes after the page's views are gone has nothing to fill.
                if (refreshLayout == null) {
                    return;
                }
                // Stops the spinner only when one is showing, as after a pull; loads started by
                // initFragmentData or an event leave it alone.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // Only the first element of the answer is read.
                model = homeDataModels.get(0);
                tvTodayEnterNum.setText(model.getToday_put_number());
                tvTodayOutNum.setText(model.getToday_out_number());
                tvTodayEnterContract.setText(model.getPut_surplus_sum());
                tvTodayOutContract.setText(model.getOut_surplus_sum());
                tvOrderNum.setText(model.getToday_pl_count());
                tvPrintNum.setText(model.getToday_print_count());
                // The three rank lists are read at the same index, and rank_put_goods sets the
                // length, so the other two must hold at least as many entries. For example, put
                // ["3","5"] and out ["4","2"] over categories ["A","B"] give mainLine {3,5},
                // childLine {4,2} and xAxis {"A","B"}.
                if (model.getRank_put_goods().size() > 0) {
                    float[] mainLine = new float[model.getRank_put_goods().size()];
                    float[] childLine = new float[model.getRank_put_goods().size()];
                    String[] xAxis = new String[model.getRank_put_goods().size()];
                    for (int i = 0; i < model.getRank_put_goods().size(); i++) {
                        mainLine[i] = Float.parseFloat(model.getRank_put_goods().get(i));
                        childLine[i] = Float.parseFloat(model.getRank_out_goods().get(i));
                        xAxis[i] = model.getRank_category_list().get(i);
                    }
                    // The chart's top value is the larger of ArithUtils.getMax over the two
                    // series, so both lines share one scale.
                    float max = Math.max(ArithUtils.getMax(mainLine), ArithUtils.getMax(childLine));
                    doubleline.setmMaxData(max);
                    doubleline.setData(mainLine, childLine, xAxis);
                }
                // Placeholders are hidden after any successful answer. If it has no rank data, the
                // chart is left as it was.
                hidePlaceViews();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load also ends the pull spinner; the null check covers an error that
                // arrives after the views are released.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }, "data", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, true, false);
    }

    /**
     * 隐藏占位图
     */
    private void hidePlaceViews() {
        // Each figure and the chart has a placeholder image shown until data arrives; all seven
        // are hidden together.
        ivTodayEnterContractPlace.setVisibility(View.GONE);
        ivTodayEnterNumPlace.setVisibility(View.GONE);
        ivTodayOutContractPlace.setVisibility(View.GONE);
        ivTodayOutNumPlace.setVisibility(View.GONE);
        ivOrderNumPlace.setVisibility(View.GONE);
        ivPrintNumPlace.setVisibility(View.GONE);
        ivPlaceLineChat.setVisibility(View.GONE);

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Reloads only the figures, not the menu, whenever an UpdateGoodsTypeEvent is posted while
     * registered.
     */
    @Subscribe
    public void event(UpdateGoodsTypeEvent event) {
        getIndexData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding uses the view the base class returned; every @BindView field is null until this
        // runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released before unregistering. Events that arrive after this point are no
        // longer delivered; a pending reload or answer finds the views cleared and skips them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
