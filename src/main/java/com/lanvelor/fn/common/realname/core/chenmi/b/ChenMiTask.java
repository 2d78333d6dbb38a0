/*
 * Holds one player's state for one day: the uid, the day key, the Android context, the game
 * callback, and the latest online and remaining seconds. Code in this package sets the fields
 * directly.
 */
package com.lanvelor.fn.common.realname.core.chenmi.b;

import android.content.Context;

import com.lanvelor.fn.common.realname.IRealResultCallback;

/**
 * 一个玩家的防沉迷计时
 */
public class ChenMiTask {

    String uid;
    String day;
    Context context;
    IRealResultCallback callback;
    long onlineTime;
    int remainTime;

    /**
     * 保存该玩家当天的在线秒数
     */
    void saveOnlineTime(String uid, String day, long seconds, Context context) {
        // Each uid gets its own preferences file, chenmi_<uid>, keyed by day. Saving the same day
        // again overwrites the old value. apply() writes to disk in the background.
        context.getSharedPreferences("chenmi_" + uid, Context.MODE_PRIVATE).edit().putLong(day, seconds).apply();
    }

    void setOnlineTime(long seconds) {
        onlineTime = seconds;
    }

    /**
     * 剩余时间用完时通知游戏
     */
    void setRemainTime(int left, IRealResultCallback listener) {
        remainTime = left;
        // Any zero or negative value notifies the game on every call, not just the first time it
        // crosses zero. The listener must not be null in that case.
        if (left <= 0) {
            listener.onFail(left, "今日游戏时间已用完");
        }
    }
}
