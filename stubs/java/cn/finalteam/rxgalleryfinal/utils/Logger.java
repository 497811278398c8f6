/*
 * Small stand-in for RxGalleryFinal's Logger, written for this project; it is not the library
 * itself. It writes to android.util.Log.
 */
package cn.finalteam.rxgalleryfinal.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "RxGalleryFinal";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
