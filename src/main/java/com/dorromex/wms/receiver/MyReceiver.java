/*
 * Handles JPush broadcasts by matching the intent's action string. Every broadcast first has its
 * extras logged by printBundle. The matching branch then logs details, or loads the stored
 * notifyId into id and hands a custom message to show, or opens MainActivity when a notification
 * is tapped. printBundle also fills type and modelId from the JSON extra as a side effect, so both
 * are set before any branch runs. Unknown actions are only logged.
 */
package com.dorromex.wms.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dorromex.wms.retrofit.util.LogUtils;
import com.dorromex.wms.view.MainActivity;
import com.orhanobut.hawk.Hawk;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    private Intent intent;
    /**
     * Taken from the jpush_type key of the JSON extra in printBundle; an extra without that key
     * leaves the earlier value in place.
     */
    private String type;
    /**
     * Taken from the model_id key in the same way as type.
     */
    private String modelId;
    /**
     * Starts at 0 and changes only on a custom message, when Hawk holds a notifyId value.
     */
    int id = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every exception below ends in the catch, so a failure in any branch stops handling of
        // that broadcast and is logged.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs here, before the action is checked, which is why type and modelId
            // are already parsed inside each branch. With no extras, bundle is null and this call
            // throws into the catch.
            LogUtils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                if (Hawk.get("notifyId") != null) {
                    // The two-argument get falls back to 0, which matches the field's starting
                    // value.
                    id = Hawk.get("notifyId", 0);
                }
                Log.d("flag", "onReceive: " + bundle.getString("cn.jpush.android.MESSAGE"));
                show(context, bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                Intent i = new Intent(context, MainActivity.class);
                i.putExtras(bundle);
                // NEW_TASK is needed because a receiver's Context is not an Activity. CLEAR_TOP
                // reuses a MainActivity already in the task and closes the activities above it, so
                // repeated taps do not stack copies.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "[MyReceiver] onReceive failed - " + intent.getAction() + ": " + e);
        }

    }

    public void show(Context context, String message) {
    }


    // 打印所有的 intent extra 数据
    private String printBundle(Bundle bundle) {
        // Builds one line per extra key. The notification id is read as an int and the connection
        // change as a boolean with typed getters. The JSON extra is expanded into one line per
        // JSON key, and every other key goes through Bundle.get and string concatenation.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra is logged at info level and adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Only this constructor can throw here, because optString returns a default
                    // instead of throwing. A malformed extra is therefore logged, adds no lines,
                    // and leaves type and modelId unchanged. Example: the extra
                    // {"jpush_type":"1","model_id":"7"} appends lines such as
                    // key:cn.jpush.android.EXTRA, value: [jpush_type - 1] and sets type to 1 and
                    // modelId to 7.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                        if (myKey.equals("jpush_type")) {
                            type = json.optString(myKey);
                        }
                        if (myKey.equals("model_id")) {
                            modelId = json.optString(myKey);
                        }

                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}
