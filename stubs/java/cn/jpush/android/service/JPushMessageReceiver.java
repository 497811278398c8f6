/*
 * Small stand-in for the JPush SDK's JPushMessageReceiver, written for this project; it is not the
 * SDK itself. A BroadcastReceiver that does nothing with what it receives.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
