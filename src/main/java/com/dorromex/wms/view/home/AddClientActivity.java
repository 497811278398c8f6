/*
 * Lets the user create a new client or edit an existing one, and submits the form to the server's
 * edit endpoint. The customer_id intent extra selects the mode: when it is present, initData sets
 * the edit title and getClientData loads the record into the form; when it is absent, the form
 * starts blank. The client type is picked in ChooseClientTypeActivity and comes back through
 * onActivityResult as display text. Submitting checks four required inputs, and requestSubmit then
 * builds the request map and reports RESULT_OK to the caller on success.
 */
package com.dorromex.wms.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.wms.R;
import com.dorromex.wms.base.BaseActivity;
import com.dorromex.wms.model.common.ClientDetailModel;
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.utils.CommonUtils;
import com.dorromex.wms.view.ChooseClientTypeActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class AddClientActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etClientName)
    EditText etClientName;
    @BindView(R.id.llClientTypeClick)
    LinearLayout llClientTypeClick;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etDetailAddress)
    EditText etDetailAddress;
    @BindView(R.id.etConnectName)
    EditText etConnectName;
    @BindView(R.id.etConnectPhone)
    EditText etConnectPhone;
    @BindView(R.id.etConnectId)
    EditText etConnectId;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvClientType)
    TextView tvClientType;

    /**
     * Request code passed when opening the client type picker.
     */
    public static final int CHOOSE_TYPE=2000;
    /**
     * Read from the launching intent; when isEmpty reports it as empty, the screen works in create
     * mode.
     */
    private String customer_id;
    /**
     * Holds the first record returned by the detail request; stays null in create mode.
     */
    private ClientDetailModel detailModel;//详情的对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.add_client_layout);
        // Views must be bound before initData runs, because initData writes to tvTitle.
        ButterKnife.bind(this);
        setStatusBar();
        initData();
    }

    @Override
    protected void initData() {
        customer_id=getIntent().getStringExtra("customer_id");
        if(!isEmpty(customer_id)){
            tvTitle.setText("编辑客户信息");
            getClientData();
        }else{
            tvTitle.setText("新建客户");
        }
    }

    private void getClientData() {
        // The detail request carries only customer_id in the map from MapUtils.createMap.
        Map<String,String> map= MapUtils.createMap();
        map.put("customer_id",customer_id);
        Observable<HttpResult<List<ClientDetailModel>>> observable=Api.getDefault().detail(map);
        // _onNext receives the response list. HttpUtil also gets the DESTROY event and
        // lifecycleSubject, which tie the request to the activity's lifecycle as HttpUtil
        // implements it.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClientDetailModel>>(AddClientActivity.this) {
            @Override
            protected void _onNext(List<ClientDetailModel> clientDetailModels) {
                // Only the first element is used, so the response must hold at least one record;
                // an empty list makes get(0) throw.
                detailModel=clientDetailModels.get(0);
                etClientName.setText(detailModel.getCustomer_name());
                etConnectName.setText(detailModel.getContact_realname());
                etConnectPhone.setText(detailModel.getContact_phone());
                tvClientType.setText(detailModel.getCustomer_type_text());
                // For the three optional fields, a value that isEmpty reports as empty is shown as
                // an empty string.
                etCode.setText(isEmpty(detailModel.getBusiness_license_number())?"":detailModel.getBusiness_license_number());
                etDetailAddress.setText(isEmpty(detailModel.getAddress())?"":detailModel.getAddress());
                etConnectId.setText(isEmpty(detailModel.getId_number())?"":detailModel.getId_number());
            }
        },"detail",ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,true,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the chosen label under the "ClientType" extra.
        if(resultCode==RESULT_OK){
            String clientTypeStr = data.getStringExtra("ClientType");
            tvClientType.setText(clientTypeStr);
        }
    }

    /**
     * All three clickable views route here and are told apart by their id.
     */
    @OnClick({R.id.rlBack, R.id.llClientTypeClick, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llClientTypeClick:
                startActivityForResult(new Intent(AddClientActivity.this, ChooseClientTypeActivity.class), CHOOSE_TYPE);
                break;
            case R.id.tvSubmit:
                // Checks run in the order name, type, contact, phone. The first empty one shows a
                // toast and returns, so no request is sent and later fields are not checked.
                if (isEmpty(etClientName.getText().toString())) {
                    showToast("请输入客户名称");
                    return;
                }
                if (isEmpty(tvClientType.getText().toString())) {
                    showToast("请选择客户类型");
                    return;
                }
                if (isEmpty(etConnectName.getText().toString())) {
                    showToast("请输入联系人");
                    return;
                }
                if (isEmpty(etConnectPhone.getText().toString())) {
                    showToast("请输入联系电话");
                    return;
                }
                requestSubmit();
                break;
        }
    }

    private void requestSubmit() {
        Map<String,String> maps=MapUtils.createMap();
        // customer_id is sent only when editing, so the same edit endpoint serves both create and
        // update.
        if(!isEmpty(customer_id)){
            maps.put("customer_id",customer_id);
        }
        maps.put("customer_name",etClientName.getText().toString());
        maps.put("contact_realname",etConnectName.getText().toString());
        maps.put("contact_phone",etConnectPhone.getText().toString());
        // The displayed type text maps to a code: "上游" gives 1 and "下游" gives 2. Any other text
        // leaves customer_type out of the map.
        if(tvClientType.getText().equals("上游")){
            maps.put("customer_type","1");
        }
        if(tvClientType.getText().equals("下游")){
            maps.put("customer_type","2");
        }
        // Optional fields are added only when non-empty, so blank ones are left out of the request
        // rather than sent as empty strings.
        if(!isEmpty(etConnectId.getText().toString())){
            maps.put("id_number",etConnectId.getText().toString());
        }
        if(!isEmpty(etCode.getText().toString())){
            maps.put("business_license_number",etCode.getText().toString());
        }
        if(!isEmpty(etDetailAddress.getText().toString())){
            maps.put("address",etDetailAddress.getText().toString());
        }
        Observable<HttpResult<List<Object>>> observable=
                Api.getDefault().edit(maps);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(AddClientActivity.this) {
            @Override
            protected void _onNext(List<Object> objects) {
                // The success message is read from Hawk under the key msg, and RESULT_OK is set
                // before showSuccess is called with it.
                String msg = Hawk.get("msg");
                setResult(RESULT_OK);
                CommonUtils.showSuccess(AddClientActivity.this,msg);
            }
        },"edit",ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,true,true);
    }
}
