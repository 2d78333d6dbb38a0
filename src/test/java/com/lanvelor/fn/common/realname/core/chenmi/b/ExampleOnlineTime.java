package com.lanvelor.fn.common.realname.core.chenmi.b;

import com.lanvelor.fn.common.realname.IRealResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The realname server's reply to an online-time report, handed to OnlineTimeCallback.
 * Run: mvn -q test -Dtest='Example*'
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleOnlineTime {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        a owner = new a();
        owner.k = "10086";
        owner.o = "2026-12-16";
        owner.j = RuntimeEnvironment.getApplication();
        owner.m = new IRealResultCallback() {
            public void onSuccess(int code, String message, String extra, Object obj) { System.out.println("> game onSuccess " + message); }
            public void onFail(int code, String message) { System.out.println("> game onFail " + code + " " + message); }
        };

        new OnlineTimeCallback(owner).onSuccess(0, "ok", "record_online_time", "{\"online_time\":10800,\"remain_time\":0}");

        System.out.println("> online time " + owner.onlineTime + ", time left " + owner.remainTime + ", saved record "
                + owner.j.getSharedPreferences("chenmi_10086", 0).getLong("2026-12-16", -1));
    }
}
