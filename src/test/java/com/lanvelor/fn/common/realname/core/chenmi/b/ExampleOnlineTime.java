/*
 * Sends one reply with no time left through OnlineTimeCallback for a prepared ChenMiTask. It then
 * prints the task's new state and the saved record, with Android logs echoed to stdout.
 */
package com.lanvelor.fn.common.realname.core.chenmi.b;

import android.content.Context;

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
        // Routes android.util.Log output to stdout, so the callback's log lines print between the
        // lines marked with >.
        ShadowLog.stream = System.out;
        ChenMiTask owner = new ChenMiTask();
        owner.uid = "10086";
        owner.day = "2026-12-16";
        // Robolectric's application context backs getSharedPreferences, so the record is written
        // to the chenmi_10086 file read back below.
        owner.context = RuntimeEnvironment.getApplication();
        owner.callback = new IRealResultCallback() {
            public void onSuccess(int code, String message, String extra, Object obj) { System.out.println("> game onSuccess " + message); }
            public void onFail(int code, String message) { System.out.println("> game onFail " + code + " " + message); }
        };

        // Because remain_time is 0, setRemainTime calls onFail, so "game onFail 0" with the
        // time-used-up message should print first.
        new OnlineTimeCallback(owner).onSuccess(0, "ok", "record_online_time", "{\"online_time\":10800,\"remain_time\":0}");

        // The expected values are 10800 (3:00:00), 0 and 10800. A saved record of -1 would mean
        // nothing was stored.
        System.out.println("> online time " + owner.onlineTime + ", time left " + owner.remainTime + ", saved record "
                + owner.context.getSharedPreferences("chenmi_10086", Context.MODE_PRIVATE).getLong("2026-12-16", -1));
    }
}
