/*
 * The base class for every screen. Each lifecycle callback pushes a matching
 * ActivityLifeCycleEvent into lifecycleSubject, and requests bound to DESTROY end when that event
 * arrives. The activity registers with ActivityManager in onCreate and leaves it in onDestroy. It
 * also offers shared helpers for the status bar, toasts and starting screens. checkVersion starts
 * the version request and then getConfig, which stores the config values in Hawk.
 */
package com.dorromex.wms.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorromex.wms.R;
import com.dorromex.wms.model.common.ConfigModel;
import com.dorromex.wms.model.common.VersionModel;
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;
import com.dorromex.wms.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.wms.retrofit.util.MapUtils;
import com.dorromex.wms.utils.DialogUtils;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base of every screen: reports its lifecycle to lifecycleSubject (requests end with it),
 * registers with ActivityManager and offers the shared helpers.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * A PublishSubject only delivers events emitted after a subscriber joins, so a request sees
     * just the lifecycle steps that follow its own start.
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();

    /**
     * Set by checkVersion when the server marks a newer version as forced.
     */
    public boolean forceUpDate;

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted after super.onCreate, so the activity is fully created before any
        // observer reacts.
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are emitted before the super call, so bound requests end while
        // the activity is still in its current state.
        lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        // Leaving ActivityManager here stops removeAllActivity from calling finish on an activity
        // that is already destroyed.
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Blue status bar.
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue_1577fd), 0);
    }

    /**
     * White status bar; from Android 6.0 its icons turn dark so they stay visible.
     */
    protected void setStatusBarWhite() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set rather than adding to it, so any
            // other system UI flags on the decor view are cleared.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Height of the system status bar in pixels.
     */
    protected int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, and the method then returns 0
        // instead of failing.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    protected boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Gives a list's pull-to-refresh spinner the app colour.
     */
    protected void initSwipToRefresh(EasyRecyclerView recyclerView, Context context) {
        recyclerView.setRefreshingColorResources(R.color.blue_1577fd);
    }

    /**
     * Asks common/version_info and, for a version newer than this app, offers the download
     * (a forced one sets forceUpDate); then loads common/config into Hawk ("server_mobile",
     * "privacy_url").
     */
    protected void checkVersion() {
        Observable<HttpResult<List<VersionModel>>> observable = Api.getDefault().version_info(MapUtils.createMap());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<VersionModel>>(this) {
            @Override
            protected void _onNext(List<VersionModel> versionModels) {
                // An empty list means the server sent no version record, so no dialog is shown.
                if (versionModels.isEmpty()) {
                    return;
                }
                VersionModel model = versionModels.get(0);
                // Example: server version_code "12" against installed versionCode 11 shows the
                // dialog, while "11" against 11 shows nothing.
                if (Integer.parseInt(model.getVersion_code()) > getVersionCode()) {
                    // Any is_force value other than "1", including null, gives false. forceUpDate
                    // changes only when a newer version is found.
                    forceUpDate = "1".equals(model.getIs_force());
                    showUpdateDialog(model);
                }
            }
        }, "version_info", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
        // getConfig is called here rather than from _onNext, so the config loads whether the
        // version reply is empty, older or newer.
        getConfig();
    }

    private void showUpdateDialog(final VersionModel model) {
        // The message is the version name, then the update content on the next line. The cancel
        // callback is empty.
        DialogUtils.getInstance().showTipDialog(this, "发现新版本" + model.getVersion_name() + "\n" + model.getContent(), new DialogUtils.CancelClick() {
            @Override
            public void cancel() {
            }
        }, new DialogUtils.ConfirmClick() {
            @Override
            public void confirm() {
                // ACTION_VIEW hands the download URL to whichever installed app handles it, such
                // as a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getDownload_url())));
            }
        });
    }

    private int getVersionCode() {
        try {
            // This versionCode is the number compared with the server's parsed version_code.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Loads common/config and keeps its hotline and privacy page URL in Hawk.
     */
    private void getConfig() {
        Observable<HttpResult<List<ConfigModel>>> observable = Api.getDefault().config(MapUtils.createMap());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConfigModel>>(this) {
            @Override
            protected void _onNext(List<ConfigModel> configModels) {
                if (configModels.isEmpty()) {
                    return;
                }
                // Only the first config entry is used.
                ConfigModel model = configModels.get(0);
                // MyApplication.getServerMobile reads this "server_mobile" key and returns null
                // until the key is stored.
                Hawk.put("server_mobile", model.getServer_mobile());
                Hawk.put("privacy_url", model.getPrivacy_url());
            }
        }, "config", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }
}
