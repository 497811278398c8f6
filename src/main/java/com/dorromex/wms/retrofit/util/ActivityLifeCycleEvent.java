package com.dorromex.wms.retrofit.util;

/**
 * Lifecycle steps a BaseActivity reports; a request ends when its bound step arrives.
 */
public enum ActivityLifeCycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
