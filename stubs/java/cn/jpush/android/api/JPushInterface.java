/*
 * Small stand-in for the JPush SDK's JPushInterface, written for this project; it is not the SDK
 * itself and talks to no push service. Once started by init, it keeps the alias it is given.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** The alias of the last setAlias call, or null. */
    public static String lastAlias;

    private static boolean started;

    /**
     * Starts the push service; the real SDK would connect to it.
     */
    public static void init(Context context) {
        started = true;
    }

    /**
     * Keeps the alias once the service is started; the real SDK would register it with the push
     * service.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        if (started) {
            lastAlias = alias;
        }
    }
}
