package com.lanvelor.fn.common.realname.b;

import android.util.Log;

/**
 * 实名模块日志
 */
public class b {

    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
