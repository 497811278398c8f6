/*
 * Chooses server base addresses by build mode using MyApplication.isApkInDebug(): getUrl returns
 * the test address in debug builds and the release address otherwise.
 */
package com.dorromex.wms.retrofit.http;

import com.dorromex.wms.base.MyApplication;

/**
 * @Description: API地址
 */
public class Url {

    /**
     * Empty until getAlctBase runs; each call overwrites it to match the current build mode.
     */
    public static String ALCT_BASE = "";
    public static final String BASE_RELEASE_URL = "https://api.example/";
    /**
     * test 环境地址
     */
    public static final String BASE_TEST_URL = "http://api-test.example/";


    public static String getUrl() {
        String inter_url = BASE_RELEASE_URL;
        if (MyApplication.isApkInDebug()) {
            inter_url = BASE_TEST_URL;
        } else {
            inter_url = BASE_RELEASE_URL;
        }
        return inter_url;
    }

    public static String getAlctBase() {
        if (MyApplication.isApkInDebug()) {
            ALCT_BASE  = "https://oapi-staging.alct56.com";
        } else {
            ALCT_BASE  = "https://oapi.alct56.com";
        }
        return ALCT_BASE ;
    }
}
