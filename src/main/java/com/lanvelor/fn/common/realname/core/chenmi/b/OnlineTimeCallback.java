/*
 * Handles the result of reporting the player's online time for the day. When the result tag is
 * record_online_time, it parses the payload into OnlineTimeInfo and pushes the online and
 * remaining times back into the owning ChenMiTask. Failures are only logged.
 */
package com.lanvelor.fn.common.realname.core.chenmi.b;

import com.lanvelor.fn.common.realname.IRealResultCallback;
import com.lanvelor.fn.common.realname.b.LogUtil;
import com.lanvelor.fn.common.realname.b.TimeUtil;
import com.lanvelor.fn.common.realname.core.chenmi.a.OnlineTimeInfo;

/**
 * 玩家在线时间上报口子
 */
class OnlineTimeCallback implements IRealResultCallback {

    final ChenMiTask owner;

    OnlineTimeCallback(ChenMiTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, String message, String extra, Object obj) {
        // The payload is cast to String, so any other payload type throws ClassCastException here.
        handleResult(code, message, extra, (String) obj);
    }

    @Override
    public void onFail(int code, String message) {
        LogUtil.e("chenMiTask", "上报玩家当天在线时间失败：code" + code + ",msg:" + message);

    }

    public void handleResult(int code, String message, String extra,
                             String obj) {


        // Any other extra value, including null, is ignored without logging.
        if ("record_online_time".equals(extra)) {

            OnlineTimeInfo info = new OnlineTimeInfo().parse(obj);
            // If parse returns null, nothing is saved and the owner's times stay as they were.
            if (info != null) {


                LogUtil.i("chenMiTask",
                        "上报玩家当天在线时间，刷新时间，" + TimeUtil.formatSeconds(info.getOnlineTime()) +
                                "," + info.getRemainTime());

                // This runs before owner.setOnlineTime below, so it gets the new value alongside the
                // owner's uid, day and context as they stand now.
                owner.saveOnlineTime(owner.uid, owner.day, info.getOnlineTime(), owner.context);


                owner.setOnlineTime(info.getOnlineTime());


                // The remaining time goes to the owner together with its own callback, so the
                // owner decides how to act on it.
                owner.setRemainTime(info.getRemainTime(), owner.callback);
            }
        }

    }

}
