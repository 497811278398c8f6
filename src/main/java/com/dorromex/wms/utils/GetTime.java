package com.dorromex.wms.utils;

import android.os.SystemClock;

/**
 * Tells quick repeated taps apart, e.g. the double back press that exits the app.
 */
public class GetTime {

    /**
     * Time of the previous call, -1 before the first one.
     */
    private long lastClickTime = -1;

    private GetTime() {
    }

    public static GetTime getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final GetTime INSTANCE = new GetTime();
    }

    /**
     * True when the previous call came less than ms milliseconds ago. Every call is recorded, so
     * the first call, and any call after a longer pause, returns false.
     */
    public synchronized boolean isFastDoubleClick(long ms) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime >= 0 && now - lastClickTime < ms;
        lastClickTime = now;
        return fast;
    }
}
