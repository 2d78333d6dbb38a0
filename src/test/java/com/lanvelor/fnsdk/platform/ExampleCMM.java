/*
 * Drives the CMM adapters through a whole session in order: init, login, server and role reports,
 * a user-info update, two payments, invokes and lifecycle calls, then exit and two kinds of
 * logout. The order matters. Login needs the account set first, and logCreateRole supplies the
 * role and server name that the later pay and level reports reuse. Android logs print to stdout,
 * so each call's log lines sit beside the listener output marked with >.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.content.res.Configuration;

import com.jiyou.jygeneralimp.api.JYGLogicImp;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The FN SDK core's part: creates the CMM adapters and calls each of their jobs, printing what the
 * stand-ins received and what the listeners hear. Run: mvn -q test -Dtest='Example*'
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleCMM {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, so the adapters get a live
        // Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        FNAdapterCMM adapter = new FNAdapterCMM();
        adapter.setUserListener(new SsjjFNUserListener() {
            public void onLoginSucceed(SsjjFNUser user) { System.out.println("> onLoginSucceed uid=" + user.uid + " ext=" + user.ext); }
            public void onLoginFailed(String msg) { System.out.println("> onLoginFailed " + msg); }
            public void onLogout() { System.out.println("> onLogout"); }
        });
        adapter.init(activity, new SsjjFNInitListener() {
            public void onSucceed() { System.out.println("> init onSucceed"); }
            public void onFailed(String msg) { System.out.println("> init onFailed " + msg); }
        });

        // This must be set before login, because JYGLogicImp.login answers code 1 with the message
        // "no account given" when account is null.
        JYGLogicImp.getInstance().account = "10086";
        adapter.login(activity);
        adapter.logLoginFinish("10086");
        adapter.logSelectServer("1", "s1", "Server One");
        adapter.logCreateRole("r1", "Hero", "s1", "Server One");

        // FNSecialAdapterCMM is initialised with the adapter, so the roleName set here appears in
        // the following logRoleLevel report.
        FNSecialAdapterCMM special = new FNSecialAdapterCMM();
        special.init(activity, adapter);
        System.out.println("> isSurportApi setGameUserInfo: " + special.isSurportApi(FNSecialAdapterCMM.SET_USER_INFO));
        SsjjFNParams userInfo = new SsjjFNParams();
        userInfo.put("roleName", "Hero the Second");
        special.invoke(activity, FNSecialAdapterCMM.SET_USER_INFO, userInfo, null);
        adapter.logRoleLevel("2", "s1");
        adapter.logEnterGame("r1", "Hero", "2", "s1", "Server One");

        SsjjFNPayListener payListener = msg -> System.out.println("> pay onFailed " + msg);
        // The price 6 reaches the channel pay call as 600. The price 6.00 is refused through
        // onFailed with a price-format message, as FNAdapterCMMTest asserts.
        adapter.pay(activity, product("6"), payListener);
        adapter.pay(activity, product("6.00"), payListener);

        SsjjFNParams config = new SsjjFNParams();
        // A copy of the activity's configuration, passed under the configuration key that invoke
        // reads.
        config.put("configuration", new Configuration(activity.getResources().getConfiguration()));
        System.out.println("> invoke onConfigurationChanged: " + adapter.invoke(activity, "onConfigurationChanged", config, null));
        // Empty params are passed. The printed result shows whether the name is handled.
        System.out.println("> invoke onRequestPermissionsResult: " + adapter.invoke(activity, "onRequestPermissionsResult", new SsjjFNParams(), null));
        System.out.println("> isSurportFunc logout: " + adapter.isSurportFunc("logout") + ", switchUser: " + adapter.isSurportFunc("switchUser"));
        adapter.onResume();
        adapter.onPause();

        adapter.showPlatformExitDialog(() -> System.out.println("> exit dialog onExit"));
        adapter.exit(() -> System.out.println("> exit onCompleted"));
        adapter.logout(activity);
        // Logging in again gives logoutFromMenu a signed-in uid, and its logout callback ends in
        // onLogout.
        adapter.login(activity);
        JYGLogicImp.getInstance().logoutFromMenu();
    }

    /**
     * A fixed product for role r1 of uid 10086 on server s1. Only the price varies, and
     * FNAdapterCMMTest reuses it.
     */
    static SsjjFNProduct product(String price) {
        SsjjFNProduct product = new SsjjFNProduct();
        product.productId = "gem60";
        product.productName = "60 gems";
        product.productDesc = "a pouch of gems";
        product.price = price;
        product.callbackInfo = "cb";
        product.serverId = "s1";
        product.uid = "10086";
        product.roleId = "r1";
        product.roleName = "Hero";
        product.level = "2";
        return product;
    }
}
