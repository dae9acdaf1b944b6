/*
 * Error-level logging that is silent until init is called. A null message prints as "null", and
 * the one-argument form tags with mem.
 */
package com.torvavio.wisdomnf.mem.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "mem";
    private static boolean enabled;

    public static void init() {
        enabled = true;
    }

    public static void e(String tag, String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
