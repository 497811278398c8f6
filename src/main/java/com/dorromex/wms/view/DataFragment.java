/*
 * Shows the data tab's menu as a two-column grid filled from a menu request that carries the
 * stored token. initFragmentData builds the grid and its click handling, then sends the request.
 * The answer replaces both the adapter's items and menuList, and the click handler reads menuList
 * to pick a screen by mark. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView, and initFragmentData uses those views, so it must run after the binding.
 */
package com.dorromex.wms.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.view.data.ClientAnalyseActivity;
import com.dorromex.wms.view.data.ContractAnalyseActivity;
import com.dorromex.wms.view.data.GoodsAnalyseActivity;
import com.dorromex.wms.view.data.StockInOutAnalyseActivity;
import com.dorromex.wms.viewholer.DataListViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The data tab: a grid of the entries from data/menu. A tap opens the analysis screen named by the
 * entry's mark.
 */
public class DataFragment extends BaseFragment {
    /**
     * The bound fields are package-private because the binding class assigns them directly.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyRecycleViewData)
    EasyRecyclerView easyRecycleViewData;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    RecyclerArrayAdapter<DataBoardModel> adapter;
    /**
     * Mirrors the adapter's items so a click position can be turned back into its entry.
     */
    private List<DataBoardModel> menuList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_data;
    }

    @Override
    protected void initFragmentData() {
        tvTitle.setText("数据");
        // Two columns: five entries, for example, fill three rows, and the last row holds one
        // cell.
        easyRecycleViewData.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The assignment inside setAdapter keeps the adapter for the click listener and for
        // getMenu to refill.
        easyRecycleViewData.setAdapter(adapter = new RecyclerArrayAdapter<DataBoardModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DataListViewHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            // getMark must not return null here, because a switch on a null String throws
            // NullPointerException.
            @Override
            public void onItemClick(int position) {
                // menuList is filled together with the adapter, so the position indexes the same
                // entry. Marks other than "1"–"4" do nothing.
                switch (menuList.get(position).getMark()) {
                    case "1"://客户分析
                        openActivity(getContext(), ClientAnalyseActivity.class);
                        break;
                    case "2"://合同分析
                        openActivity(getContext(), ContractAnalyseActivity.class);
                        break;
                    case "3"://商品分析
                        openActivity(getContext(), GoodsAnalyseActivity.class);
                        break;
                    case "4"://出入库分析
                        openActivity(getContext(), StockInOutAnalyseActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        getMenu();
    }

    /**
     * 获取数据菜单
     */
    private void getMenu() {
        // The map carries only the token entry.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<DataBoardModel>>> observable = Api.getDefault().menu(map);
        // The cast requires the fragment to be attached to a BaseActivity; any other host throws
        // ClassCastException.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DataBoardModel>>(getContext()) {
            @Override
            protected void _onNext(List<DataBoardModel> dataBoardModels) {
                // Both lists are cleared before adding, so a repeated request replaces the entries
                // instead of appending them. Position 0 then still means the same entry in both
                // lists.
                adapter.clear();
                menuList.clear();
                adapter.addAll(dataBoardModels);
                menuList.addAll(dataBoardModels);
            }

        }, "menu", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, true, false);
    }

    /**
     * Left empty because the menu is requested from initFragmentData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by super is the one whose children fill tvTitle and
        // easyRecycleViewData.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null so the fragment keeps no destroyed views. A
        // second unbind on the same binder throws IllegalStateException.
        unbinder.unbind();
    }
}
