/*
 * Shows a list of storage locations loaded from the server with type "2". It supports keyword
 * search, delayed pull-to-refresh, and one reusable dialog for adding a location or renaming an
 * existing one. Edit and delete requests arrive as EventBus events that carry a list position.
 * That position is resolved against modelList, which getData keeps in step with the adapter.
 * currentSelectPosition switches the dialog and requestSubmit between add mode (-1) and edit mode.
 * Every successful edit or delete reloads the whole list through getData. The EventBus
 * registration in initData is paired with the unregister in onDestroy.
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
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.utils.CommonUtils;
import com.dorromex.wms.utils.DialogUtils;
import com.dorromex.wms.viewholer.StorageListViewHolder;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class StorageListActivity extends BaseActivity {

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

    /**
     * Holds the rows shown on screen; getData refills it together with modelList.
     */
    RecyclerArrayAdapter<CommonModel> adapter;
    private AlertDialog.Builder alertDialogBuilder;
    private AlertDialog alertDialog;
    EditText etDialogContent;
    TextView tvDialogTitle;
    TextView tvSubmit;
    /**
     * A copy of the last loaded list, used to turn an event or selection position into an item's
     * id and title.
     */
    private List<CommonModel> modelList = new ArrayList<>();
    /**
     * -1 means add mode, and any other value is an index into modelList. It is reset to -1 by the
     * add button and set by GoodsEditEvent.
     */
    private int currentSelectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_layout);
        // Binding must come before initData, which reads the bound search field, add button and
        // list.
        ButterKnife.bind(this);
        setStatusBar();
        initData();
        initAddStorageDialog();
    }

    /**
     * The dialog is built once and reused; showAddStorage refills its text and title each time
     * before showing it.
     */
    private void initAddStorageDialog() {
        alertDialogBuilder = AlertDialog.newBuilder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.add_storage_dialog, null, false);
        etDialogContent = dialogView.findViewById(R.id.etDialogContent);
        tvDialogTitle = dialogView.findViewById(R.id.tvDialogTitle);
        tvSubmit = dialogView.findViewById(R.id.tvSubmit);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(true);
        alertDialog = alertDialogBuilder.create();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before requestSubmit checks the input, so an empty name shows
                // the toast with the dialog already closed.
                alertDialog.dismiss();
                requestSubmit();
            }
        });
    }

    /**
     * Builds the add or edit request. An id is included only in edit mode, so with
     * currentSelectPosition 3 the id of modelList.get(3) is sent, and with -1 no id is sent.
     */
    private void requestSubmit() {
        Map<String, String> map = MapUtils.createMap();
        if (currentSelectPosition > -1) {
            map.put("id", modelList.get(currentSelectPosition).getId());
        }
        if (isEmpty(etDialogContent.getText().toString())) {
            showToast("请输入库位名称");
            return;
        }
        map.put("title", etDialogContent.getText().toString());
        map.put("type", "2");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().param_edit(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objectModel) {
                // Shows whatever message is stored under the Hawk key "msg", then reloads so the
                // list shows the saved name.
                String msg = Hawk.get("msg");
                CommonUtils.setSuccessNoFinish(StorageListActivity.this, msg);
                getData();
            }
        }, "param_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    @Override
    protected void initData() {
        // Registration is needed for the two @Subscribe handlers below; onDestroy undoes it.
        EventBus.getDefault().register(this);
        etSearchContent.setHint("请输入库位名称");
        tvAdd.setText("新增库位");
        initInputListener();
        initSwipToRefresh(easyRecycleView, this);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<CommonModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new StorageListViewHolder(parent);
            }
        });
        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh waits 1000 ms before calling getData.
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1000);
            }
        });
        // Sets the footer layout the adapter shows when there are no more items.
        adapter.setNoMore(R.layout.view_nomore);
        // The first load runs with an empty search field, so no keyword is sent.
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        // With an empty search field the keyword is left out, so the unfiltered list for type "2"
        // is requested.
        if (!isEmpty(etSearchContent.getText().toString())) {
            map.put("keyword", etSearchContent.getText().toString());
        }
        map.put("type", "2");
        Observable<HttpResult<List<CommonModel>>> observable = Api.getDefault().param_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CommonModel>>(this) {
            @Override
            protected void _onNext(List<CommonModel> commonModels) {
                // The adapter and modelList are replaced with the same response, so a row position
                // and a modelList index refer to the same item.
                adapter.clear();
                adapter.addAll(commonModels);
                modelList.clear();
                modelList.addAll(commonModels);
            }
        }, "edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    private void showAddStorage() {
        // Edit mode fills in the selected item's current title; add mode clears whatever was typed
        // last time.
        if (currentSelectPosition > -1) {
            etDialogContent.setText(modelList.get(currentSelectPosition).getTitle());
        } else {
            etDialogContent.setText("");
        }
        // The heading depends on the text, not on the mode. A selected item with an empty title
        // therefore shows the add heading, but requestSubmit still sends its id.
        if (!isEmpty(etDialogContent.getText().toString())) {
            tvDialogTitle.setText("编辑库位");
        } else {
            tvDialogTitle.setText("新增库位");
        }
        // The show call is skipped while the dialog is already open, which avoids a second show
        // request.
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @OnClick({R.id.rlBack, R.id.tvSearch, R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvSearch:
                CommonUtils.hideSoft(this, etSearchContent);
                getData();
                break;
            case R.id.tvAdd:
                // Clearing the selection stops an earlier edit from turning a new add into an edit
                // of the old item.
                currentSelectPosition = -1;
                showAddStorage();
                break;
        }
    }

    private void initInputListener() {
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the field triggers a reload, which brings back the full list.
                // Typing text does not search until the search button or IME search action is
                // used.
                if (s.toString().length() == 0) {
                    CommonUtils.hideSoft(StorageListActivity.this, etSearchContent);
                    getData();
                }
            }
        });
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search action is consumed by returning true; other actions return false so
                // the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoft(StorageListActivity.this, etSearchContent);
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    @Subscribe
    public void event(GoodsEditEvent event) {
        // The event's position is stored so that showAddStorage and then requestSubmit treat it as
        // the item being edited.
        currentSelectPosition = event.getPosition();
        showAddStorage();
    }

    @Subscribe
    public void event(final GoodsDeleteEvent deleteEvent) {
        // Asks for confirmation first; cancel does nothing, and only confirm sends the delete.
        DialogUtils.getInstance().showTipDialog(this, "是否删除该库位？", new DialogUtils.CancelClick() {
            @Override
            public void cancel() {

            }
        }, new DialogUtils.ConfirmClick() {
            @Override
            public void confirm() {
                deleteStorage(deleteEvent.getPosition());
            }
        });
    }

    private void deleteStorage(int position) {
        Map<String, String> map = MapUtils.createMap();
        // position indexes modelList, so it is only correct while modelList still matches the rows
        // the event came from.
        map.put("id", modelList.get(position).getId());
        map.put("type", "2");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().param_del(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objectModel) {
                String msg = Hawk.get("msg");
                CommonUtils.setSuccessNoFinish(StorageListActivity.this, msg);
                // On success, shows the stored message and reloads the list to drop the deleted
                // row.
                getData();
            }
        }, "del", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery after the activity is destroyed, so handlers no longer touch its
        // views.
        EventBus.getDefault().unregister(this);
    }
}
