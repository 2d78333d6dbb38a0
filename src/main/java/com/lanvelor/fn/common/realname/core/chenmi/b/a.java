package com.lanvelor.fn.common.realname.core.chenmi.b;

import android.content.Context;

import com.lanvelor.fn.common.realname.IRealResultCallback;

/**
 * 一个玩家的防沉迷计时
 */
public class a {

    String k;
    String o;
    Context j;
    IRealResultCallback m;
    long onlineTime;
    int remainTime;

    /**
     * 保存该玩家当天的在线秒数
     */
    void a(String uid, String day, Long seconds, Context context) {
        context.getSharedPreferences("chenmi_" + uid, Context.MODE_PRIVATE).edit().putLong(day, seconds).apply();
    }

    void a(long seconds) {
        onlineTime = seconds;
    }

    /**
     * 剩余时间用完时通知游戏
     */
    void a(int left, IRealResultCallback listener) {
        remainTime = left;
        if (left <= 0) {
            listener.onFail(left, "今日游戏时间已用完");
        }
    }
}
