/*
 * Maps the generic SsjjFNAdapter calls onto the JYGLogicImp singleton, running most of them on the
 * UI thread. Login results become SsjjFNUser objects passed to mUserListener. Pay first asks
 * SsjjFNLogManager for an order id and then builds a JYPayParam from it. Role and server details
 * are cached across the log* calls and packed by getRoleParam. Logout, role logging, the exit
 * dialog and lifecycle forwarding use mActivity, which stays null until init, login or pay has
 * run.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.jiyou.general.callback.JYGCallback;
import com.jiyou.general.model.JYPayParam;
import com.jiyou.general.model.JYRoleParam;
import com.jiyou.jygeneralimp.api.JYGLogicImp;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNException;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSplashManager;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListenerImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class FNAdapterCMM extends SsjjFNAdapter {

	/**
	 * Holds the activity from the most recent init, login or pay run, not from the Activity passed
	 * to logout.
	 */
	private Activity mActivity;

    /**
     * Set from a successful login uid and from a non-blank logLoginFinish argument, then sent
     * along with the server and role logs.
     */
    private String user_id    = "";
    
    /**
     * Starts as a default listener, so login and logout events that arrive before setUserListener
     * still have a target.
     */
    private SsjjFNUserListener mUserListener = new SsjjFNUserListenerImpl(null);

    /**
     * Holds the last order id with "_" and the product uid appended. It is rebuilt on every
     * completed order.
     */
    private String mFNSDKOrderId = "";
    private String mRoleId = "";
    public String mRoleName = "";
    /**
     * Kept as a string and parsed only in getRoleParam, where a value that is not a number becomes
     * level 0.
     */
    private String mRoleLevel = "1";
    private String mServerId = "";
    private String mServerName = "";

    /**
     * Overwrites the shared FNConfig ids with the FNConfigCMM values, so toUser and other FNConfig
     * readers see this channel's ids.
     */
    FNAdapterCMM(){
        FNConfig.fn_gameId = FNConfigCMM.fn_gameId;
        FNConfig.fn_platformId = FNConfigCMM.fn_platformId;
        FNConfig.fn_platformTag = FNConfigCMM.fn_platformTag;
    }

    @Override
    public boolean isSurportFunc(String tag) {
        // Supports logout, the platform exit dialog, and the two function names that invoke
        // handles.
        return isIn(tag, SsjjFNTag.FUNC_logout, SsjjFNTag.FUNC_showPlatformExitDialog, "onRequestPermissionsResult", "onConfigurationChanged");
    }

    @Override
    public void init(final Activity activity, final SsjjFNInitListener initListener) {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                mActivity = activity;

                // The steps run in order: app-open log, splash, platform onCreate, then platform
                // init. The result of init arrives through the callback below.
                SsjjFNLogManager.getInstance().logAppOpen(mActivity);

                SsjjFNSplashManager.showSplash(mActivity);

                JYGLogicImp.getInstance().onCreate(mActivity, null);
                //init
                JYGLogicImp.getInstance().init(mActivity, new JYGCallback<String>() {
                    @Override
                    public void callback(int code, String data) {
                        // Code 0 means success and 1 means failure. Any other code is dropped, so
                        // initListener gets neither call.
                        switch (code) {
                            case 0:
                                initListener.onSucceed();
                                break;
                            case 1:
                                initListener.onFailed("int err:" + data);
                                break;
                            default:
                                break;
                        }
                    }
                });

                //logout
                JYGLogicImp.getInstance().setLogoutCallback(new JYGCallback() {
                    @Override
                    public void callback(int code, Object data) {
                        switch(code) {
                            case 0:
                                if (mUserListener != null) {
                                    mUserListener.onLogout();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });

            }
        });

    }
    
    @Override
	public void setUserListener(SsjjFNUserListener userListener) {
    	this.mUserListener = userListener;
	}

	@Override
	public void login(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                SsjjFNLogManager.getInstance().logBeforeLogin();

                mActivity = activity;
				JYGLogicImp.getInstance().login(mActivity,new JYGCallback<Bundle>() {
					@Override
					public void callback(int code, Bundle data) {
                        // All three bundle values are read before the code is checked, so the
                        // failure branch can use message.
                        String oauth_token = data.getString("oauth_token");
                        String uid = data.getString("uid");
                        String message = data.getString("message");
                        switch (code){
                            case 0:
                                SsjjFNUser user = toUser(uid, oauth_token);

                                // The uid is cached so the later server and role logs can include
                                // it.
                                user_id = user.uid;

                                mUserListener.onLoginSucceed(user);
                                break;
                            case 1:
                                if (mUserListener != null) {
                                    mUserListener.onLoginFailed(message);
                                }
                                break;
                            default:
                                break;
                        }
					}
				});

			}
		});
	}

    /**
     * Builds the user's ext as JSON holding the uid, the token, the current FNConfig ids and a
     * fixed sdkVersion. A JSONException is only printed, so ext may hold fewer keys. The name is
     * always empty.
     */
    private SsjjFNUser toUser(String uid, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("name", "");
            json.put("sdkVersion", "1.0.0");
            json.put("fnpid", FNConfig.fn_platformId);
            json.put("fngid", FNConfig.fn_gameId);
            json.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SsjjFNUser user = new SsjjFNUser();
        user.uid = uid;
        user.name = "";
        user.ext = json.toString();
        return user;
    }

    @Override
    public void logout(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The platform logout uses mActivity rather than the activity argument. Only code
                // 0 leads to onLogout.
                JYGLogicImp.getInstance().logout(mActivity, new JYGCallback<String>() {
                    @Override
                    public void callback(int code, String user_id) {
                        switch (code){
                            case 0:
                                if(mUserListener != null) {
                                    mUserListener.onLogout();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

	@Override
	public void switchUser(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	@Override
	public void pay(final Activity activity, final SsjjFNProduct product, final SsjjFNPayListener payListener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				mActivity = activity;

                // Packs callbackInfo, serverId and uid behind fixed markers. For example, "abc",
                // "s1" and "u9" give "c__abcs__s1u__u9". This string becomes the "callback" field
                // sent with the order request.
                String ext = "c__" + product.callbackInfo + "s__" + product.serverId + "u__" + product.uid;

                final JSONObject obj = new JSONObject();
                try {
                    obj.put("callback", ext);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SsjjFNLogManager.getInstance().getOrderId(product, obj.toString(), new SsjjFNOrderListener() {

                    @Override
                    public void onException(final SsjjFNException e) {

                        Log.d("fnsdk", "order fail: " + e.getMessage());

                        // Both order callbacks switch back to the UI thread before they touch
                        // payListener or JYGLogicImp.
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                if(payListener!=null) {
                                    payListener.onFailed("下单失败！\n" + e.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onCompleted(final Bundle values) {

                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                // For example, orderId "1001" and uid "u9" give "1001_u9".
                                mFNSDKOrderId = values.getString("orderId") + "_" + product.uid;

                                // Takes the text before the first underscore, so "1001_u9" gives
                                // "1001". An order id that itself contains "_" is cut at that
                                // point.
                                String order = mFNSDKOrderId.split("_")[0];

                                // With the values above, this gives "1001c__abcs__s1u__u9". The
                                // same string is used as both cp_order_sn and extension.
                                String extension = order + "c__" + product.callbackInfo + "s__" + product.serverId + "u__" + product.uid;
                                int price;
                                try {
                                    // The price must be a whole number. A value such as "6.00"
                                    // fails here, reports onFailed and returns before any platform
                                    // pay call.
                                    price = Integer.valueOf(product.price);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    payListener.onFailed("金额格式不正确，price=" + product.price);
                                    return;
                                }

                                JYPayParam payParam = new JYPayParam();

                                payParam.setCp_order_sn(extension);

                                payParam.setProduct_id(product.productId);
                                payParam.setProduct_name(product.productName);
                                payParam.setProduct_desc(product.productDesc);
                                payParam.setExtension(extension);

                                // The price is sent multiplied by 100, so a price of "6" becomes
                                // "600".
                                payParam.setProduct_price("" + price * 100);

                                payParam.setRole_server_id(product.serverId);
                                // The server name comes from the cached role logging, not from the
                                // product.
                                payParam.setRole_server_name(mServerName);
                                payParam.setRole_id(product.roleId);
                                payParam.setRole_name(product.roleName);
                                payParam.setRole_level(product.level);

                                JYGLogicImp.getInstance().pay(mActivity, payParam);
                            }
                        });


                    }
                });

            }
		});
	}

    @Override
    public void logLoginFinish(String userid) {
        // A null or blank userid leaves the cached user_id unchanged, but it is still passed to
        // the log manager.
        if(userid != null){
            if(userid.trim().length() > 0){
                user_id = userid;
            }
        }

        SsjjFNLogManager.getInstance().logLoginFinish(userid);
    }

    @Override
    public void logSelectServer(String roleLevel, String serverTag, String serverName) {
        mRoleLevel = roleLevel;
        mServerId = serverName;

        SsjjFNLogManager.getInstance().logSelectServer(roleLevel, user_id, serverTag, serverName);
    }

    @Override
    public void logCreateRole(String roleId, String roleName, String serverTag, String serverName) {
        mRoleId = roleId;
        mRoleName = roleName;
        mServerId = serverTag;
        mServerName = serverName;

        SsjjFNLogManager.getInstance().logCreateRole(roleName, user_id, serverTag);

        // Resets the cached level to "0" right after a role is created, so createRole and later
        // role params report level 0 until the next level update.
        mRoleLevel = "0";
        JYGLogicImp.getInstance().createRole(mActivity, getRoleParam());
    }

    @Override
    public void logRoleLevel(String roleLevel, String serverName) {
        mRoleLevel = roleLevel;
        mServerId = serverName;

        SsjjFNLogManager.getInstance().logRoleLevel(roleLevel, user_id, serverName);

        // Sends the cached role id, name and server together with the new level.
        JYGLogicImp.getInstance().roleUpLevel(mActivity, getRoleParam());
    }

    @Override
    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        mRoleId = roleId;
        mRoleName = roleName;
        mRoleLevel = roleLevel;
        mServerId = serverId;
        mServerName = serverName;

        // Refreshes all five cached fields before building the params, so later createRole or
        // roleUpLevel calls reuse them.
        JYGLogicImp.getInstance().enterGame(mActivity, getRoleParam());
    }

    /**
     * Packs the cached role fields into a JYRoleParam. A level of "12" becomes 12. Any value that
     * fails to parse, including null or "abc", stays 0.
     */
    private JYRoleParam getRoleParam() {
        int level = 0;

        try {
            level = Integer.valueOf(mRoleLevel);
        } catch (Exception e) {

        }

        JYRoleParam param = new JYRoleParam();
        param.setRole_id(mRoleId);
        param.setRole_name(mRoleName);
        param.setRole_level(level);
        param.setRole_server_id(mServerId);
        param.setRole_server_name(mServerName);

        return param;
    }

    @Override
    public void exit(SsjjFNExitListener exitListener) {
        // Finishes at once, without calling the platform.
        exitListener.onCompleted();
    }

    @Override
    public void showPlatformExitDialog(final SsjjFNExitDialogListener listener) {
        // Only code 0 leads to onExit. For any other code, the listener gets no call.
        JYGLogicImp.getInstance().exitGame(mActivity, new JYGCallback() {
            @Override
            public void callback(int code, Object data) {
                switch (code){
                    case 0:
                        listener.onExit();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle hook calls super first and then forwards the event to the platform with
        // mActivity.
        JYGLogicImp.getInstance().onStart(mActivity);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        JYGLogicImp.getInstance().onRestart(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        JYGLogicImp.getInstance().onResume(mActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        JYGLogicImp.getInstance().onPause(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        JYGLogicImp.getInstance().onStop(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JYGLogicImp.getInstance().onDestroy(mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JYGLogicImp.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JYGLogicImp.getInstance().onNewIntent(mActivity, intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        JYGLogicImp.getInstance().onSaveInstanceState(mActivity, outState);
    }

    @Override
    public boolean invoke(Activity activity, String function, SsjjFNParams params, SsjjFNListener listener) {
        boolean ret = false;
        // onRequestPermissionsResult is matched ignoring case and is only acknowledged with true,
        // not forwarded. onConfigurationChanged must match case exactly and forwards the
        // "configuration" param. Any other name returns false.
        if (function.equalsIgnoreCase("onRequestPermissionsResult")) {
            ret = true;
        }
        if (function.equals("onConfigurationChanged")) {
            JYGLogicImp.getInstance().onConfigurationChanged(mActivity, (Configuration) params.getObj("configuration"));
            return true;
        }
        return ret;
    }
}
