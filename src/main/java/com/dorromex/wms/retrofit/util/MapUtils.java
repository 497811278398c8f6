package com.dorromex.wms.retrofit.util;

import com.dorromex.wms.base.MyApplication;

import java.util.HashMap;

/**
 * Builds request parameter maps.
 */
public class MapUtils {

    /**
     * A new map holding "token" -> the signed-in user's token ("" when signed out).
     */
    public static HashMap<String, String> createMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", MyApplication.getInstances().getToken());
        return map;
    }
}
