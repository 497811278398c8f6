/*
 * Lists goods entries, searchable by keyword, and lets the user add, rename or delete them through
 * one reused dialog. getData loads the whole list with type "1" and no paging, filling both the
 * adapter and modelList. Edit and delete events carry a row position that is looked up in
 * modelList. currentSelectPosition decides what the dialog does: -1 means a new item, and a row
 * index means that row's id is sent with the submit. Successful submits and deletes post
 * UpdateGoodsTypeEvent and reload the list, and EventBus registration runs from initData to
 * onDestroy.
 */
package com.dorromex.wms.view.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.dorromex.wms.model.common.CommonModel;
import com.dorromex.wms.model.common.GoodsDeleteEvent;
import com.dorromex.wms.model.common.GoodsEditEvent;
import com.dorromex.wms.receiver.UpdateGoodsTypeEvent;
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.utils.CommonUtils;
import com.dorromex.wms.utils.DialogUtils;
import com.dorromex.wms.viewholer.GoodsListViewHolder;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GoodsListActivity extends BaseActivity {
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
    RecyclerArrayAdapter<CommonModel> adapter; //适配器
    public static final int REQUEST_ADD_CLIENT = 1000;
    /**
     * Holds the adapter's items in the same order, so event positions and currentSelectPosition
     * index the same rows here.
     */
    private List<CommonModel> modelList=new ArrayList<>();
    private int page=1;
    private int pageSize=10;
    /**
     * Read both when the dialog opens and again when it is submitted. tvAdd resets it to -1, and
     * the edit event sets it to a row.
     */
    private int currentSelectPosition=-1;  //当前选中的位置

    //Dialog
    private AlertDialog.Builder alertDialogBuilder;
    /**
     * Built once in initAddGoodsDialog and reused for every add and edit; only its text and title
     * change between uses.
     */
    private AlertDialog alertDialog;
    EditText etDialogContent;
    TextView tvDialogTitle;
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_layout);
        ButterKnife.bind(this);
        setStatusBar();
        initData();
        // The dialog views are created here, after the list setup. showAddGoods and requestSubmit
        // rely on these fields being set.
        initAddGoodsDialog();
    }

    /**
     * Inflates add_goods_dialog once and keeps its input, title and submit views in fields, so
     * each open reuses the same dialog.
     */
    private void initAddGoodsDialog(){
        alertDialogBuilder = AlertDialog.newBuilder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.add_goods_dialog, null, false);
        etDialogContent=view.findViewById(R.id.etDialogContent);
        tvDialogTitle=view.findViewById(R.id.tvDialogTitle);
        tvSubmit=view.findViewById(R.id.tvSubmit);

        alertDialogBuilder.setView(view);
        alertDialogBuilder.setCancelable(true);
        alertDialog = alertDialogBuilder.create();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before validation, so an empty name shows its toast after the
                // dialog is already gone.
                alertDialog.dismiss();
                requestSubmit();
            }
        });
    }


    /**
     * With a selected row the map carries that row's id (the edit case). With -1 no id is sent
     * (the add case). The name is checked only after the id is read.
     */
    private void requestSubmit(){
        Map<String, String> map = MapUtils.createMap();
        if(currentSelectPosition>-1){
            CommonModel commonModel=modelList.get(currentSelectPosition);
            map.put("id",commonModel.getId());
        }
        // An empty name returns before any request is made, and the selection stays unchanged.
        if(isEmpty(etDialogContent.getText().toString())){
            showToast("请输入商品名称");
            return;
        }
        map.put("title",etDialogContent.getText().toString());
        map.put("type","1");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().param_edit(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objectModel) {
                String msg=Hawk.get("msg");
                EventBus.getDefault().post(new UpdateGoodsTypeEvent()); //更新商品类型
                CommonUtils.setSuccessNoFinish(GoodsListActivity.this,msg);
                // Reloads the whole list so it shows the added or renamed entry, and so positions
                // match the server again.
                getData();
            }
        }, "param_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true,true);

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        etSearchContent.setHint("请输入商品名称");
        tvAdd.setText("新增商品");
        initInputListener();
        initSwipToRefresh(easyRecycleView, this);//刷新控件
        //创建recycleView布局管理器
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<CommonModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GoodsListViewHolder(parent);
            }
        });

        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the whole list 1000 ms after the swipe, posted on the recycler view so
                // it runs on the UI thread.
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1000);
            }
        });
        // No load-more listener is set here, because getData returns the full list in one call.
        adapter.setNoMore(R.layout.view_nomore);
        getData();
    }

    /**
     * Always replaces the whole list; no page parameters are sent, only the optional keyword and
     * type "1".
     */
    private void getData(){
        Map<String, String> map = MapUtils.createMap();
        if(!isEmpty(etSearchContent.getText().toString())){
            map.put("keyword",etSearchContent.getText().toString());
        }
        map.put("type","1");
        Observable<HttpResult<List<CommonModel>>> observable = Api.getDefault().param_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CommonModel>>(this) {
            @Override
            protected void _onNext(List<CommonModel> commonModels) {
                // Clearing happens only in the success callback, so a failed load keeps the old
                // items and modelList still matches them.
                adapter.clear();
                adapter.addAll(commonModels);
                modelList.clear();
                modelList.addAll(commonModels);
            }
        }, "edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true,false);
    }


    @OnClick({R.id.rlBack, R.id.tvAdd,R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvAdd:  //新增商品
                // Resetting to -1 makes the dialog open empty and submit without an id, instead of
                // reusing the last edited row.
                currentSelectPosition=-1;
                showAddGoods();
                break;
            case R.id.tvSearch: //搜索
                CommonUtils.hideSoft(this,etSearchContent);
                getData();
                break;
        }

    }

    /**
     * Fills the input from the selected row's title or clears it. The title text depends on
     * whether the input ends up non-empty, so a selected row with an empty title shows "新增商品", yet
     * still submits that row's id.
     */
    private void showAddGoods(){
        if(currentSelectPosition>-1){
            etDialogContent.setText(modelList.get(currentSelectPosition).getTitle());
        }else{
            etDialogContent.setText("");
        }
        if(!isEmpty(etDialogContent.getText().toString())){
            tvDialogTitle.setText("编辑商品");
        }else{
            tvDialogTitle.setText("新增商品");
        }
        // Calls show only when the dialog exists and is not already open, so a repeated edit event
        // does not show it twice.
        if(null!=alertDialog && !alertDialog.isShowing()){
            alertDialog.show();
        }
    }

    /**
     * Same two reload triggers as the search button: the box becoming empty, or the keyboard's
     * search action, which is consumed by returning true.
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
                    CommonUtils.hideSoft(GoodsListActivity.this,etSearchContent);
                    getData();
                }
            }
        });

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionID, KeyEvent event) {
                if(actionID == EditorInfo.IME_ACTION_SEARCH){
                    CommonUtils.hideSoft(GoodsListActivity.this,etSearchContent);
                    getData();
                    return true;
                }
                return false;
            }

        });

    }

    /**
     * Sets the selection before opening the dialog, so the title, the prefilled text and the id
     * sent on submit all come from this row.
     */
    @Subscribe
    public void event(GoodsEditEvent goodsEditEvent){
        currentSelectPosition=goodsEditEvent.getPosition();
        showAddGoods();
    }

    /**
     * Asks for confirmation first. Cancel does nothing, and confirm deletes the entry at the
     * event's position.
     */
    @Subscribe
    public void event(final GoodsDeleteEvent goodsDeleteEvent){
        DialogUtils.getInstance().showTipDialog(this, "是否删除该商品？", new DialogUtils.CancelClick() {
            @Override
            public void cancel() {

            }
        }, new DialogUtils.ConfirmClick() {
            @Override
            public void confirm() {
                deleteGoods(goodsDeleteEvent.getPosition());
            }
        });

    }

    /**
     * Sends the entry's id from modelList along with type "1". On success it posts
     * UpdateGoodsTypeEvent, shows the message stored in Hawk under "msg", and reloads the list.
     * currentSelectPosition is left as it was.
     */
    private void deleteGoods(int position){
        Map<String, String> map = MapUtils.createMap();
        map.put("id",modelList.get(position).getId());
        map.put("type","1");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().param_del(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objectModel) {
                String msg=Hawk.get("msg");
                EventBus.getDefault().post(new UpdateGoodsTypeEvent());
                CommonUtils.setSuccessNoFinish(GoodsListActivity.this,msg);
                getData();
            }
        }, "del", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true,true);
    }

    /**
     * Ends the EventBus registration made in initData, so the edit and delete handlers stop
     * receiving events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
