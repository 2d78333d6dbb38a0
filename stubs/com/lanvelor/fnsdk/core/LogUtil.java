/* Stand-in for the FN SDK core (the host program that loads platform adapters). */
package com.lanvelor.fnsdk.core;

import android.util.Log;

public class LogUtil {

    public static void i(String msg) {
        Log.i("fnsdk", msg);
    }
}
