/*
 * Checks FNAdapterCMM and FNSecialAdapterCMM through what they write to android.util.Log under the
 * SsjjFNLog, SsjjFNSplash and JYGLogicImp tags, and through what the listeners record. Every test
 * starts from an adapter that has been initialised with account 42, so heard always begins with
 * init. The expected strings follow the output formats of JYGLogicImp, JYPayParam, JYRoleParam and
 * SsjjFNLogManager, so changing any of those formats changes these assertions.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.jiyou.jygeneralimp.api.JYGLogicImp;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class FNAdapterCMMTest {

    /**
     * Listener events in arrival order. Index 0 is always init from setUp, so the indices each
     * test checks start at 1.
     */
    final List<String> heard = new ArrayList<>();
    Activity activity;
    FNAdapterCMM adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new FNAdapterCMM();
        adapter.setUserListener(new SsjjFNUserListener() {
            public void onLoginSucceed(SsjjFNUser user) { heard.add("login " + user.uid + " " + user.ext); }
            public void onLoginFailed(String msg) { heard.add("loginFailed " + msg); }
            public void onLogout() { heard.add("logout"); }
        });
        adapter.init(activity, new SsjjFNInitListener() {
            public void onSucceed() { heard.add("init"); }
            public void onFailed(String msg) { heard.add("initFailed " + msg); }
        });
        // JYGLogicImp is one shared instance, so account is reset before each test. login reads
        // it.
        JYGLogicImp.getInstance().account = "42";
    }

    /**
     * Joins every message under one tag with newlines, so contains and regex searches cover the
     * whole run.
     */
    String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void initLogsOpensSplashAndStartsJY() {
        assertEquals("[init]", heard.toString());
        // init also records the app open, shows the splash and starts the channel, all with the
        // same activity.
        assertTrue(log("SsjjFNLog").contains("appOpen " + activity));
        assertTrue(log("SsjjFNSplash").contains("showSplash " + activity));
        assertTrue(log("JYGLogicImp").contains("init " + activity));
    }

    @Test
    public void loginGivesUserWithExt() throws Exception {
        adapter.login(activity);
        // The ext JSON follows the uid. The channel issues a fresh random oauth_token on every
        // login, so the token is only checked for being non-empty.
        assertTrue(heard.get(1).startsWith("login 42 "));
        JSONObject ext = new JSONObject(heard.get(1).substring("login 42 ".length()));
        assertEquals("42", ext.getString("uid"));
        assertFalse(ext.getString("token").isEmpty());
        assertEquals("1268", ext.getString("fnpid"));
        assertEquals(FNConfigCMM.fn_gameId, ext.getString("fngid"));

        // With no account, the channel answers code 1, and its message reaches onLoginFailed
        // unchanged.
        JYGLogicImp.getInstance().account = null;
        adapter.login(activity);
        assertEquals("loginFailed no account given", heard.get(2));
    }

    @Test
    public void logoutThroughAdapterAndChannelMenu() {
        adapter.login(activity);
        adapter.logout(activity);
        adapter.login(activity);
        JYGLogicImp.getInstance().logoutFromMenu();
        // heard runs init, login, logout, login, logout. So both paths, the adapter's logout and
        // the channel's menu, end in onLogout.
        assertEquals("logout", heard.get(2));
        assertEquals("logout", heard.get(4));
    }

    @Test
    public void payReachesJYWithOrderAndPriceInHundredths() {
        adapter.logCreateRole("r1", "Hero", "s7", "Seven");
        adapter.pay(activity, ExampleCMM.product("6"), heard::add);
        // SsjjFNLogManager takes order ids from a counter seeded with the current time, so the id
        // is read back from its log line instead of being predicted.
        Matcher order = Pattern.compile("order (\\d+) product=gem60").matcher(log("SsjjFNLog"));
        assertTrue(order.find());
        // This is the order id, then c__ with callbackInfo cb, s__ with serverId s1, and u__ with
        // uid 10086.
        String extension = order.group(1) + "c__cbs__s1u__10086";
        String pay = log("JYGLogicImp");
        // The same string is sent as cp_order_sn and as extension. The trailing space stops it
        // from matching a longer id.
        assertTrue(pay, pay.contains("cp_order_sn=" + extension + " "));
        // The price 6 becomes 600 hundredths. role_server_name Seven comes from the earlier
        // logCreateRole, not from the product.
        assertTrue(pay.contains("extension=" + extension + " product_price=600 role_server_id=s1 role_server_name=Seven"));
        // JYGLogicImp.pay only logs, so the pay listener hears nothing.
        assertEquals("[init]", heard.toString());
    }

    @Test
    public void payFailsOnBadPriceOrFailedOrder() {
        // The price 6.00 is refused, and the message quotes the price back.
        adapter.pay(activity, ExampleCMM.product("6.00"), heard::add);
        SsjjFNProduct noId = ExampleCMM.product("6");
        noId.productId = null;
        // A null productId makes getOrderId call onException. This reaches the listener as 下单失败！
        // followed by a newline.
        adapter.pay(activity, noId, heard::add);
        assertEquals("金额格式不正确，price=6.00", heard.get(1));
        assertTrue(heard.get(2).startsWith("下单失败！\n"));
        // Neither failure may reach the channel pay call.
        assertFalse(log("JYGLogicImp").contains("pay "));
    }

    @Test
    public void roleReportsReachFNLogAndJY() {
        adapter.logLoginFinish("42");
        adapter.logSelectServer("3", "s7", "Seven");
        adapter.logCreateRole("r1", "Hero", "s7", "Seven");
        // The second argument is logged as the server in the FN log and sent as role_server_id.
        // role_server_name stays Seven from logCreateRole.
        adapter.logRoleLevel("5", "s8");
        // The non-numeric level x arrives as role_level 0. createRole, which takes no level, also
        // sends 0.
        adapter.logEnterGame("r1", "Hero", "x", "s9", "Nine");
        String fn = log("SsjjFNLog");
        assertTrue(fn.contains("loginFinish uid=42"));
        assertTrue(fn.contains("selectServer level=3 uid=42 server=s7 name=Seven"));
        assertTrue(fn.contains("createRole name=Hero uid=42 server=s7"));
        assertTrue(fn.contains("roleLevel level=5 uid=42 server=s8"));
        String jy = log("JYGLogicImp");
        assertTrue(jy.contains("createRole " + activity + " [role_id=r1 role_name=Hero role_level=0 role_server_id=s7 role_server_name=Seven]"));
        assertTrue(jy.contains("roleUpLevel " + activity + " [role_id=r1 role_name=Hero role_level=5 role_server_id=s8 role_server_name=Seven]"));
        assertTrue(jy.contains("enterGame " + activity + " [role_id=r1 role_name=Hero role_level=0 role_server_id=s9 role_server_name=Nine]"));
    }

    @Test
    public void exitCompletesAndExitDialogHearsOnExit() {
        adapter.exit(() -> heard.add("exit"));
        adapter.showPlatformExitDialog(() -> heard.add("onExit"));
        // Each exit listener fires once, in call order.
        assertEquals("[init, exit, onExit]", heard.toString());
        assertTrue(log("JYGLogicImp").contains("exitGame " + activity));
    }

    @Test
    public void lifecycleIsPassedOnWithActivity() {
        Intent intent = new Intent("fn.test");
        Bundle state = new Bundle();
        adapter.onStart();
        adapter.onRestart();
        adapter.onResume();
        adapter.onPause();
        adapter.onStop();
        adapter.onDestroy();
        adapter.onActivityResult(1, 2, intent);
        adapter.onNewIntent(intent);
        adapter.onSaveInstanceState(state);
        String jy = log("JYGLogicImp");
        // Lifecycle calls without arguments are passed on with the activity from init and no extra
        // values, which gives the empty [].
        for (String call : new String[] {"onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy"}) {
            assertTrue(call, jy.contains(call + " " + activity + " []"));
        }
        // Calls with arguments keep them, in order, after the activity.
        assertTrue(jy.contains("onActivityResult " + activity + " [1, 2, " + intent + "]"));
        assertTrue(jy.contains("onNewIntent " + activity + " [" + intent + "]"));
        assertTrue(jy.contains("onSaveInstanceState " + activity + " [" + state + "]"));
    }

    @Test
    public void invokeAndSupportedFunctions() {
        Configuration configuration = new Configuration();
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        SsjjFNParams params = new SsjjFNParams();
        params.put("configuration", configuration);
        // invoke returns true for a name it handles and passes the configuration param to the
        // channel.
        assertTrue(adapter.invoke(activity, "onConfigurationChanged", params, null));
        assertTrue(log("JYGLogicImp").contains("onConfigurationChanged " + activity + " [" + configuration + "]"));
        // The lower-case spelling is still handled, so name matching ignores case. switchUser is
        // not handled, so invoke returns false.
        assertTrue(adapter.invoke(activity, "onrequestpermissionsresult", params, null));
        assertFalse(adapter.invoke(activity, "switchUser", params, null));

        assertTrue(adapter.isSurportFunc("logout"));
        assertFalse(adapter.isSurportFunc("switchUser"));
    }

    @Test
    public void setGameUserInfoRenamesTheNextRoleReport() {
        adapter.logCreateRole("r1", "Hero", "s7", "Seven");
        FNSecialAdapterCMM special = new FNSecialAdapterCMM();
        special.init(activity, adapter);
        // The all-caps name SETGAMEUSERINFO is reported as supported, but WZ_LOGFINISHMAINTASK is
        // not.
        assertTrue(special.isSurportApi("SETGAMEUSERINFO"));
        assertFalse(special.isSurportApi(FNSecialAdapterCMM.WZ_LOGFINISHMAINTASK));

        SsjjFNParams params = new SsjjFNParams();
        params.put("roleName", "Hero II");
        // Invoking the unsupported API with the same roleName must not rename the role, so level 5
        // still reports Hero.
        special.invoke(activity, FNSecialAdapterCMM.WZ_LOGFINISHMAINTASK, params, null);
        adapter.logRoleLevel("5", "s7");
        // After SET_USER_INFO, the next report (level 6) carries Hero II under the same role id.
        special.invoke(activity, FNSecialAdapterCMM.SET_USER_INFO, params, null);
        adapter.logRoleLevel("6", "s7");
        String jy = log("JYGLogicImp");
        assertTrue(jy.contains("roleUpLevel " + activity + " [role_id=r1 role_name=Hero role_level=5"));
        assertTrue(jy.contains("roleUpLevel " + activity + " [role_id=r1 role_name=Hero II role_level=6"));
    }
}
