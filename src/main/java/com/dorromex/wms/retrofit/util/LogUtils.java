/*
 * Passes each message unchanged to android.util.Log at debug, info, warning or error level under
 * the caller's tag, with no filtering or reformatting.
 */
package com.dorromex.wms.retrofit.util;

import android.util.Log;

/**
 * Thin wrapper around android.util.Log.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
