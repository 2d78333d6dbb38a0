/* Stand-in for the FN SDK core (the host program that loads platform adapters). */
package com.lanvelor.fnsdk.core;

import android.app.Activity;

public abstract class SsjjFNSpecialAdapter {

    public abstract boolean isSurportApi(String apiName);

    public abstract void init(Activity activity, SsjjFNAdapter adapter);

    public abstract void invoke(Activity activity, String apiName, SsjjFNParams params, SsjjFNListener listener);
}
