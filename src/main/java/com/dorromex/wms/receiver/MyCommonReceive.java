/*
 * Subclass of JPush's JCommonService that adds nothing and keeps all inherited behavior unchanged.
 */
package com.dorromex.wms.receiver;

import cn.jpush.android.service.JCommonService;

public class MyCommonReceive extends JCommonService {
}
