/*
 * Shows a searchable, swipe-to-refresh list of titles fetched from the server with type "3", and
 * lets the user add, edit or delete a title through one reusable dialog. getData sends the search
 * text as an optional keyword, then replaces both the adapter rows and modelList with the result,
 * so a row position also indexes modelList. Edit and delete requests arrive as EventBus events
 * that carry a row position. currentSelectPosition passes that position to the dialog and to the
 * submit request, and -1 means a new title. After a successful submit or delete, getData reloads
 * the list.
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
import com.dorromex.wms.viewholer.TitleListViewHolder;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class TitleListActivity extends BaseActivity {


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
    RecyclerArrayAdapter<CommonModel> adapter;
    /**
     * Copy of the rows shown by the adapter, in the same order, so that positions from events and
     * from currentSelectPosition can look up the id and title.
     */
    private List<CommonModel> modelList = new ArrayList<>();

    /**
     * -1 is add mode; otherwise it is the modelList index of the title being edited. It is set by
     * the tvAdd click or by a GoodsEditEvent before showAddTitle runs.
     */
    private int currentSelectPosition = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_layout);
        ButterKnife.bind(this);
        setStatusBar();
        initData();
        // The dialog is built once here and reused; showAddTitle only refills its fields and shows
        // it.
        initAddTitleDialog();
    }

    private AlertDialog alertDialog;
    private AlertDialog.Builder alertDialogBuilder;
    EditText etDialogContent;
    TextView tvDialogTitle;
    TextView tvSubmit;

    /**
     * Keeps references to the inflated dialog views in fields, so showAddTitle and requestSubmit
     * can read and write them later.
     */
    private void initAddTitleDialog() {
        alertDialogBuilder = AlertDialog.newBuilder(this);
        View convertView = LayoutInflater.from(this).inflate(R.layout.add_title_dialog, null, false);

        etDialogContent = convertView.findViewById(R.id.etDialogContent);
        tvDialogTitle = convertView.findViewById(R.id.tvDialogTitle);
        tvSubmit = convertView.findViewById(R.id.tvSubmit);


        alertDialogBuilder.setView(convertView);
        alertDialogBuilder.setCancelable(true);
        alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //修改后边黑色加深部分


        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before validation, so an empty title closes the dialog
                // and then shows the toast.
                alertDialog.dismiss();
                requestSubmit();
            }
        });
    }

    private void requestSubmit() {
        Map<String, String> map = MapUtils.createMap();
        // The id is sent only when editing; a new title goes without an id.
        if (currentSelectPosition > -1)
            map.put("id", modelList.get(currentSelectPosition).getId());
        if (isEmpty(etDialogContent.getText().toString())) {
            showToast("请输入标题名称");
            return;
        }
        map.put("title", etDialogContent.getText().toString());
        map.put("type", "3");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault()
                .param_edit(map);
        // On success it reads the message stored in Hawk under "msg", shows it without finishing
        // the activity, and reloads the list.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                String msg = Hawk.get("msg");
                CommonUtils.setSuccessNoFinish(TitleListActivity.this, msg);
                getData();
            }
        }, "param_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        etSearchContent.setHint("请输入标题名称");
        tvAdd.setText("新增标题");
        initInputListener();
        initSwipToRefresh(easyRecycleView, this);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Every row uses a TitleListViewHolder; the adapter has a single view type.
        easyRecycleView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<CommonModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TitleListViewHolder(parent);
            }
        });
        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh waits 1000 ms before reloading.
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1000);
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        // The keyword is added only when the search box has text; otherwise the full list of type
        // "3" is requested.
        if (!isEmpty(etSearchContent.getText().toString()))
            map.put("keyword", etSearchContent.getText().toString());
        map.put("type", "3");
        Observable<HttpResult<List<CommonModel>>> observable = Api.getDefault()
                .param_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CommonModel>>(this) {
            @Override
            protected void _onNext(List<CommonModel> list) {
                // The adapter and modelList are both cleared, then filled, so the result replaces
                // the old rows and both stay in the same order.
                adapter.clear();
                adapter.addAll(list);
                modelList.clear();
                modelList.addAll(list);
            }
        }, "edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    private void showAddTitle() {
        // Prefills the title being edited, or clears the field in add mode.
        if (currentSelectPosition > -1)
            etDialogContent.setText(modelList.get(currentSelectPosition).getTitle());
        else
            etDialogContent.setText("");
        // The heading depends on the text, not the mode. An edited entry whose stored title is
        // empty gets the add heading, but its id is still sent.
        if (!isEmpty(etDialogContent.getText().toString()))
            tvDialogTitle.setText("编辑标题");
        else
            tvDialogTitle.setText("新增标题");
        // Avoids calling show on a dialog that is already visible.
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
            case R.id.tvAdd:
                // Resets to -1 so that an add made after an edit does not send the previous
                // title's id.
                currentSelectPosition = -1;
                showAddTitle();
                break;
            case R.id.tvSearch:
                CommonUtils.hideSoft(this, etSearchContent);
                getData();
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
                // Clearing the search box hides the keyboard and reloads the unfiltered list.
                if (s.toString().length() == 0) {
                    CommonUtils.hideSoft(TitleListActivity.this, etSearchContent);
                    getData();
                }
            }
        });
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search and consumes the event; other
                // actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoft(TitleListActivity.this, etSearchContent);
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    @Subscribe
    public void event(GoodsEditEvent event) {
        // The event position must be a valid index into modelList, since showAddTitle reads it.
        currentSelectPosition = event.getPosition();
        showAddTitle();
    }

    @Subscribe
    public void event(final GoodsDeleteEvent deleteEvent) {
        // The title is deleted only on confirm; cancel does nothing.
        DialogUtils.getInstance().showTipDialog(this, "是否删除该标题？", new DialogUtils.CancelClick() {
            @Override
            public void cancel() {
            }
        }, new DialogUtils.ConfirmClick() {
            @Override
            public void confirm() {
                deleteTitle(deleteEvent.getPosition());
            }
        });
    }

    /**
     * The position indexes modelList as it is when the user confirms, and a reload between event
     * and confirm can change which title that is.
     */
    private void deleteTitle(int position) {
        Map<String, String> map = MapUtils.createMap();

        map.put("id", modelList.get(position).getId());
        map.put("type", "3");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault()
                .param_del(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                String msg = Hawk.get("msg");
                CommonUtils.setSuccessNoFinish(TitleListActivity.this, msg);
                getData();
            }
        }, "del", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the destroyed activity no longer receives edit
        // and delete events.
        EventBus.getDefault().unregister(this);
    }
}
