/*
 * Passes a tag and a message straight to android.util.Log at info or error level.
 */
package com.lanvelor.fn.common.realname.b;

import android.util.Log;

/**
 * 实名模块日志
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
