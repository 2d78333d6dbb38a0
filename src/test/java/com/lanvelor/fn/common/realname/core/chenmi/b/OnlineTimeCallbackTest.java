/*
 * Checks how OnlineTimeCallback applies a reply to its ChenMiTask. A record_online_time reply with
 * both keys updates the owner, saves the day's seconds and logs under chenMiTask. Any other tag,
 * or a reply that cannot be parsed, changes nothing. A failed report is logged at error level.
 */
package com.lanvelor.fn.common.realname.core.chenmi.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.lanvelor.fn.common.realname.IRealResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnlineTimeCallbackTest {

    /**
     * Every message the game callback received, in order, so its size counts notifications.
     */
    final List<String> told = new ArrayList<>();
    ChenMiTask owner;
    OnlineTimeCallback callback;

    @Before
    public void setUp() {
        owner = new ChenMiTask();
        owner.uid = "u1";
        owner.day = "2026-12-16";
        owner.context = RuntimeEnvironment.getApplication();
        owner.callback = new IRealResultCallback() {
            public void onSuccess(int code, String message, String extra, Object obj) { told.add(message); }
            public void onFail(int code, String message) { told.add(message); }
        };
        // The owner starts at 60 and 600. Since 600 is positive, setRemainTime notifies nothing
        // and told starts empty.
        owner.setOnlineTime(60L);
        owner.setRemainTime(600, owner.callback);
        callback = new OnlineTimeCallback(owner);
    }

    /**
     * Reads the day's saved seconds, where -1 means no record exists.
     */
    long saved() {
        return owner.context.getSharedPreferences("chenmi_u1", Context.MODE_PRIVATE).getLong("2026-12-16", -1);
    }

    @Test
    public void recordOnlineTimeRefreshesOwner() {
        callback.onSuccess(0, "ok", "record_online_time", "{\"online_time\":5400,\"remain_time\":1800}");
        assertEquals(5400, owner.onlineTime);
        assertEquals(1800, owner.remainTime);
        assertEquals(5400, saved());
        assertTrue(told.isEmpty());
        // 5400 seconds prints as 1:30:00 in H:mm:ss, followed by the 1800 remaining seconds.
        assertEquals("上报玩家当天在线时间，刷新时间，1:30:00,1800", ShadowLog.getLogsForTag("chenMiTask").get(0).msg);

        // A remaining time of 0 must reach the game exactly once, through onFail.
        callback.onSuccess(0, "ok", "record_online_time", "{\"online_time\":7200,\"remain_time\":0}");
        assertEquals(0, owner.remainTime);
        assertEquals(1, told.size());
    }

    @Test
    public void otherTagOrBadReplyLeavesOwner() {
        callback.onSuccess(0, "ok", "other", "{\"online_time\":5400,\"remain_time\":1800}");
        callback.onSuccess(0, "ok", "record_online_time", "not json");
        // Without remain_time, getInt throws and parse returns null. The owner therefore keeps 60
        // and 600, and nothing is saved.
        callback.onSuccess(0, "ok", "record_online_time", "{\"online_time\":5400}");
        assertEquals(60, owner.onlineTime);
        assertEquals(600, owner.remainTime);
        assertEquals(-1, saved());
    }

    @Test
    public void failureIsLogged() {
        callback.onFail(500, "busy");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("chenMiTask").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("上报玩家当天在线时间失败：code500,msg:busy", item.msg);
    }
}
