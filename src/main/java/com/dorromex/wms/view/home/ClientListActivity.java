/*
 * Shows a paged, searchable list of clients and lets the user open the add screen, open an
 * existing client, or delete one. getData builds a request map from the search box and the page
 * counter, sends it through the HTTP helper, and feeds each result to both the adapter and
 * modelList. Those two are kept in step, so a row position carried by an edit or delete event
 * points at the same client in modelList. Pull-to-refresh, search, clearing the box, deletion and
 * a RESULT_OK return from AddClientActivity all reload page 1, while reaching the list end loads
 * the next page. EventBus registration starts in initData and ends in onDestroy.
 */
package com.dorromex.wms.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.wms.R;
import com.dorromex.wms.base.BaseActivity;
import com.dorromex.wms.model.common.ClientModel;
import com.dorromex.wms.receiver.ClientDeleteEvent;
import com.dorromex.wms.receiver.ClientEditEvent;
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.utils.CommonUtils;
import com.dorromex.wms.utils.DialogUtils;
import com.dorromex.wms.viewholer.ClientListViewHolder;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ClientListActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    RecyclerArrayAdapter<ClientModel> adapter; //适配器
    /**
     * One request code serves both the new-client button and the edit event, so onActivityResult
     * reloads after either one returns RESULT_OK.
     */
    public static final int REQUEST_ADD_CLIENT = 1000;
    /**
     * Holds the adapter's items in the same order. Edit and delete look clients up here by the
     * event's position, so it must be cleared and filled together with the adapter.
     */
    private List<ClientModel> modelList=new ArrayList<>();
    /**
     * Page number of the latest request. It starts at 1 and is changed only inside getData,
     * including the step back on a failed load-more.
     */
    private int page=1;
    private int pageSize=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_layout);
        ButterKnife.bind(this);
        setStatusBar();
        // initData runs after ButterKnife.bind because it reads the bound views; called earlier,
        // those fields would still be null.
        initData();
    }
    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; without it the @Subscribe edit and delete
        // handlers below never receive events.
        EventBus.getDefault().register(this);
        etSearchContent.setHint("请输入客户名称");
        tvAdd.setText("新建客户");
        initInputListener();
        initSwipToRefresh(easyRecycleView, this);//刷新控件
        //创建recycleView布局管理器
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter returns a ClientListViewHolder for every view type.
        easyRecycleView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ClientModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ClientListViewHolder(parent);
            }
        });

        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page-1 reload runs 1000 ms after the swipe, posted on the recycler view so
                // it runs on the UI thread.
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 1000);
            }
        });
        // When the list end is reached, the next page is fetched after the same 1000 ms delay and
        // appended rather than replacing the list.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 1000);
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        // First load, always page 1, using whatever the search box holds at this point.
        getData(true);
    }

    /**
     * Refresh resets to page 1 and replaces the list. Load-more advances the page before the
     * request and appends the results; a failed one steps back, so the next asks for the same
     * page. With pageSize 10, the first load-more asks for page 2, items 11 to 20.
     */
    private void getData(boolean isRefresh){
        if(isRefresh){
            page=1;
        }else{
            page++;
        }
        Map<String, String> map = MapUtils.createMap();
        // The keyword is added only when the box has text, so an empty box sends no keyword filter
        // at all.
        if(!isEmpty(etSearchContent.getText().toString())){
            map.put("keyword",etSearchContent.getText().toString());
        }
        map.put("page_index",page+"");
        map.put("page_size",pageSize+"");
        Observable<HttpResult<List<ClientModel>>> observable = Api.getDefault().index(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClientModel>>(this) {
            @Override
            protected void _onNext(List<ClientModel> clientModels) {
                // Old items are dropped only once the new page has arrived, so a failed refresh
                // leaves the current list on screen.
                if(isRefresh){
                    adapter.clear();
                    modelList.clear();
                }
                // Both lists receive the same items in the same order, which keeps event positions
                // valid for modelList.
                modelList.addAll(clientModels);
                adapter.addAll(clientModels);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed refresh already left page at 1, so only a load-more needs stepping
                // back.
                if(!isRefresh){
                    page--;
                }
            }
        }, "edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true,false);
    }


    /**
     * The generated binding routes clicks on the back, add and search views here. Add opens
     * AddClientActivity without a customer_id, unlike the edit event.
     */
    @OnClick({R.id.rlBack, R.id.tvAdd,R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvAdd:
                startActivityForResult(new Intent(this,AddClientActivity.class),REQUEST_ADD_CLIENT);
                break;
            case R.id.tvSearch: //搜索
                CommonUtils.hideSoft(this,etSearchContent);
                getData(true);
                break;
        }


    }

    /**
     * Two triggers reload page 1 from the search box: the text becoming empty, which drops the
     * keyword, and the keyboard's search action.
     */
    private void initInputListener(){

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().length()==0){
                    CommonUtils.hideSoft(ClientListActivity.this,etSearchContent);
                    getData(true);
                }
            }
        });

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionID, KeyEvent event) {
                if(actionID == EditorInfo.IME_ACTION_SEARCH){
                    CommonUtils.hideSoft(ClientListActivity.this,etSearchContent);
                    getData(true);
                    // Returning true consumes the search action; any other action returns false
                    // and gets the default handling.
                    return true;
                }
                return false;
            }

        });

    }

    /**
     * The event's position indexes modelList, so it must match the currently loaded list. The
     * client's customer_id is passed under the shared request code, so a RESULT_OK return also
     * reloads the list.
     */
    @Subscribe
    public void event(ClientEditEvent clientEditEvent){
        ClientModel clientModel=modelList.get(clientEditEvent.getPosition());
        Intent intent=new Intent(this,AddClientActivity.class);
        intent.putExtra("customer_id",clientModel.getCustomer_id());
        startActivityForResult(intent,REQUEST_ADD_CLIENT);

    }

    /**
     * Asks for confirmation first. Cancel does nothing, and confirm deletes the client at the
     * event's position.
     */
    @Subscribe
    public void event(final ClientDeleteEvent clientDeleteEvent){
        DialogUtils.getInstance().showTipDialog(this, "是否删除该用户？", new DialogUtils.CancelClick() {
            @Override
            public void cancel() {

            }
        }, new DialogUtils.ConfirmClick() {
            @Override
            public void confirm() {
                deleteClient(clientDeleteEvent.getPosition());
            }
        });

    }

    /**
     * Sends the customer_id of modelList's item at this position to the del endpoint. On success
     * it shows the message stored in Hawk under "msg" and reloads page 1, so positions match the
     * fresh list again.
     */
    private void deleteClient(int position){
        Map<String, String> map = MapUtils.createMap();
        map.put("customer_id",modelList.get(position).getCustomer_id());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().del(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objectModel) {
                String msg=Hawk.get("msg");
                CommonUtils.setSuccessNoFinish(ClientListActivity.this,msg);
                getData(true);
            }
        }, "del", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true,true);
    }

    /**
     * Ends the EventBus registration made in initData, so events are no longer delivered to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads only for this screen's request code and a RESULT_OK; a cancelled add or edit leaves
     * the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_ADD_CLIENT && resultCode==RESULT_OK){
            getData(true); //重新获取列表
        }
    }
}
