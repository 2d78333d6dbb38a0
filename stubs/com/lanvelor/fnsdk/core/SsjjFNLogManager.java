/* Stand-in for the FN SDK core (the host program that loads platform adapters). */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;

import java.util.concurrent.atomic.AtomicLong;

/** The FN data-log server and order server: events are written to the log, order numbers made here. */
public class SsjjFNLogManager {

    private static final String TAG = "SsjjFNLog";
    private static final SsjjFNLogManager INSTANCE = new SsjjFNLogManager();

    private final AtomicLong lastOrderId = new AtomicLong(System.currentTimeMillis());

    public static SsjjFNLogManager getInstance() {
        return INSTANCE;
    }

    public void logAppOpen(Activity activity) {
        Log.i(TAG, "appOpen " + activity);
    }

    public void logBeforeLogin() {
        Log.i(TAG, "beforeLogin");
    }

    public void logLoginFinish(String uid) {
        Log.i(TAG, "loginFinish uid=" + uid);
    }

    public void logSelectServer(String roleLevel, String uid, String serverTag, String serverName) {
        Log.i(TAG, "selectServer level=" + roleLevel + " uid=" + uid + " server=" + serverTag + " name=" + serverName);
    }

    public void logCreateRole(String roleName, String uid, String serverTag) {
        Log.i(TAG, "createRole name=" + roleName + " uid=" + uid + " server=" + serverTag);
    }

    public void logRoleLevel(String roleLevel, String uid, String serverName) {
        Log.i(TAG, "roleLevel level=" + roleLevel + " uid=" + uid + " server=" + serverName);
    }

    public void getOrderId(SsjjFNProduct product, String ext, SsjjFNOrderListener listener) {
        if (TextUtils.isEmpty(product.productId)) {
            listener.onException(new SsjjFNException("product has no productId"));
            return;
        }
        Bundle values = new Bundle();
        values.putString("orderId", String.valueOf(lastOrderId.incrementAndGet()));
        Log.i(TAG, "order " + values.getString("orderId") + " product=" + product.productId + " ext=" + ext);
        listener.onCompleted(values);
    }
}
