/*
 * Subclass of JPush's JPushMessageReceiver that overrides nothing, so every callback keeps the
 * base behavior.
 */
package com.dorromex.wms.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyPushMsgReceive extends JPushMessageReceiver {
}
