/*
 * Login screen that either skips straight to MainActivity when the application already holds a
 * token, or collects an account and password and sends them to the login endpoint. Views are bound
 * in onCreate before initData runs. A successful response stores the returned user list, registers
 * the account as the push alias, opens MainActivity and finishes this screen.
 */
package com.dorromex.wms.view;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dorromex.wms.R;
import com.dorromex.wms.base.BaseActivity;
import com.dorromex.wms.base.MyApplication;
import com.dorromex.wms.model.common.UserModel;
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.utils.UserInfoUtils;

import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.fbLogin)
    FancyButton fbLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // A non-empty stored token counts as logged in. finish removes this screen, so Back from
        // MainActivity does not land on the login form.
        if (!isEmpty(MyApplication.getInstances().getToken())) {
            openActivity(MainActivity.class);
            finish();
        }
    }

    @OnClick(R.id.fbLogin)
    public void onViewClicked() {
        // Both fields must be non-empty. Each check shows its own toast and returns before any
        // request is built.
        if (isEmpty(etAccount.getText().toString())) {
            showToast("请输入账号");
            return;
        }
        if (isEmpty(etPwd.getText().toString())) {
            showToast("请输入密码");
            return;
        }
        // The request map carries the raw text of both fields under the keys "username" and "pwd";
        // the password is sent as typed.
        Map<String, String> param = MapUtils.createMap();
        param.put("username", etAccount.getText().toString());
        param.put("pwd", etPwd.getText().toString());

        Observable<HttpResult<List<UserModel>>> observable = Api.getDefault().login(param);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UserModel>>(LoginActivity.this) {
            @Override
            protected void _onNext(List<UserModel> user) {
                UserInfoUtils.saveInfo(LoginActivity.this, user);
                // The alias is read from the account field again when the reply arrives, so it is
                // whatever the field holds at that moment. 1 is passed as the call's sequence
                // number.
                JPushInterface.setAlias(LoginActivity.this, 1, etAccount.getText().toString());
                openActivity(MainActivity.class);
                finish();
            }
        }, "login", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }
}
