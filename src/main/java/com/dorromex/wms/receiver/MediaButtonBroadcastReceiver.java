/*
 * Receives a broadcast and only writes a debug log line under the tag "flag"; it reads nothing
 * from the intent and starts no work.
 */
package com.dorromex.wms.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MediaButtonBroadcastReceiver extends BroadcastReceiver {
    public MediaButtonBroadcastReceiver() {
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("flag", "onReceive:bluetooth ");
    }
}
