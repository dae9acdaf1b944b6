/*
 * Subclass of the JPush common service that adds no behaviour.
 */
package com.torvavio.wisdomnf.mem.JPush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
