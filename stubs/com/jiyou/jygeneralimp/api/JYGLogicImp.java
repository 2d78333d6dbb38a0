/* Stand-in for the JY channel SDK (sign-in and billing service); it logs what it receives. */
package com.jiyou.jygeneralimp.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.jiyou.general.callback.JYGCallback;
import com.jiyou.general.model.JYPayParam;
import com.jiyou.general.model.JYRoleParam;

import java.util.Arrays;
import java.util.UUID;

public class JYGLogicImp {

    private static final String TAG = "JYGLogicImp";
    private static final JYGLogicImp INSTANCE = new JYGLogicImp();

    /** The account the player signs in with; the host's side gives it. */
    public String account;

    private String signedIn;
    private JYGCallback logoutCallback;

    public static JYGLogicImp getInstance() {
        return INSTANCE;
    }

    private void log(String call, Activity activity, Object... values) {
        Log.i(TAG, call + " " + activity + " " + Arrays.toString(values));
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) { log("onCreate", activity, savedInstanceState); }
    public void onStart(Activity activity) { log("onStart", activity); }
    public void onRestart(Activity activity) { log("onRestart", activity); }
    public void onResume(Activity activity) { log("onResume", activity); }
    public void onPause(Activity activity) { log("onPause", activity); }
    public void onStop(Activity activity) { log("onStop", activity); }
    public void onDestroy(Activity activity) { log("onDestroy", activity); }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { log("onActivityResult", activity, requestCode, resultCode, data); }
    public void onNewIntent(Activity activity, Intent intent) { log("onNewIntent", activity, intent); }
    public void onSaveInstanceState(Activity activity, Bundle outState) { log("onSaveInstanceState", activity, outState); }
    public void onConfigurationChanged(Activity activity, Configuration newConfig) { log("onConfigurationChanged", activity, newConfig); }

    public void init(Activity activity, JYGCallback<String> callback) {
        log("init", activity);
        callback.callback(0, "init ok");
    }

    public void login(Activity activity, JYGCallback<Bundle> callback) {
        log("login", activity, account);
        Bundle data = new Bundle();
        if (account == null) {
            data.putString("message", "no account given");
            callback.callback(1, data);
            return;
        }
        signedIn = account;
        data.putString("uid", account);
        data.putString("oauth_token", UUID.randomUUID().toString());
        callback.callback(0, data);
    }

    public void logout(Activity activity, JYGCallback<String> callback) {
        log("logout", activity, signedIn);
        String uid = signedIn;
        signedIn = null;
        callback.callback(uid == null ? 1 : 0, uid);
    }

    public void setLogoutCallback(JYGCallback callback) {
        logoutCallback = callback;
    }

    /** The player logs out from the channel's own account menu. */
    public void logoutFromMenu() {
        Log.i(TAG, "logout from menu " + signedIn);
        String uid = signedIn;
        signedIn = null;
        logoutCallback.callback(0, uid);
    }

    /** Unpaid: the order is logged and no payment is reported. */
    public void pay(Activity activity, JYPayParam param) { log("pay", activity, param); }

    public void createRole(Activity activity, JYRoleParam param) { log("createRole", activity, param); }
    public void roleUpLevel(Activity activity, JYRoleParam param) { log("roleUpLevel", activity, param); }
    public void enterGame(Activity activity, JYRoleParam param) { log("enterGame", activity, param); }

    public void exitGame(Activity activity, JYGCallback callback) {
        log("exitGame", activity);
        callback.callback(0, null);
    }
}
