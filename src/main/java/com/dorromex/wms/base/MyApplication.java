package com.dorromex.wms.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.dorromex.wms.greendao.gen.DaoMaster;
import com.dorromex.wms.greendao.gen.DaoSession;
import com.dorromex.wms.utils.SPUtils;
import com.orhanobut.hawk.Hawk;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application. It sets up Hawk, the push service and the app's database (the City
 * table), and reads back what sign-in (SPUtils) and common/config (Hawk) stored.
 */
public class MyApplication extends Application {

    private static MyApplication instances;
    private DaoSession daoSession;

    public static MyApplication getInstances() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        // Hawk is used by the request chain and the cache, so it is ready before any screen starts.
        Hawk.init(this).build();
        // The push service is started before LoginActivity sets an alias.
        JPushInterface.init(this);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "wms-db").getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The signed-in user's token, "" when nobody is signed in.
     */
    public String getToken() {
        return SPUtils.get(this, "token", "");
    }

    public String getCompanyName() {
        return SPUtils.get(this, "company_name", "");
    }

    public String getProfilePhotos() {
        return SPUtils.get(this, "profile_photos", "");
    }

    /**
     * The hotline from common/config, null until the config has been loaded.
     */
    public String getServerMobile() {
        return Hawk.get("server_mobile");
    }

    /**
     * True when the installed app is debuggable (a debug build).
     */
    public static boolean isApkInDebug() {
        ApplicationInfo info = getInstances().getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
