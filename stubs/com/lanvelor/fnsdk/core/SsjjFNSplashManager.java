/* Stand-in for the FN SDK core (the host program that loads platform adapters). */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.util.Log;

public class SsjjFNSplashManager {

    public static void showSplash(Activity activity) {
        Log.i("SsjjFNSplash", "showSplash " + activity);
    }
}
