package com.lanvelor.fn.common.realname.core.chenmi.b;

import com.lanvelor.fn.common.realname.IRealResultCallback;

/**
 * 玩家在线时间上报口子
 */
class OnlineTimeCallback implements IRealResultCallback {

    final a owner;

    OnlineTimeCallback(a owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, String message, String extra, Object obj) {
        // obj is cast to String, so a result object of any other type throws ClassCastException
        // here.
        handleResult(code, message, extra, (String) obj);
    }

    @Override
    public void onFail(int code, String message) {
        com.lanvelor.fn.common.realname.b.b.b("chenMiTask", "上报玩家当天在线时间失败：code" + code + ",msg:" + message);

    }

    /**
     * Only results tagged "record_online_time" are handled. Any other extra tag, or a parse that
     * returns null, leaves the owner unchanged.
     */
    public void handleResult(int code, String message, String extra,
                             String obj) {


        if ("record_online_time".equals(extra)) {

            com.lanvelor.fn.common.realname.core.chenmi.a.a info =
                    new com.lanvelor.fn.common.realname.core.chenmi.a.a().a(obj);
            if (info != null) {


                com.lanvelor.fn.common.realname.b.b.a("chenMiTask",
                        "上报玩家当天在线时间，刷新时间，" + com.lanvelor.fn.common.realname.b.f.c(Long.valueOf(info.a())) +
                                "," + info.b());

                // This runs before owner.a(info.a()) below, so it gets the new value alongside the
                // owner's k, o and j as they stand now.
                owner.a(owner.k, owner.o, Long.valueOf(info.a()), owner.j);


                owner.a(info.a());


                owner.a(info.b(), owner.m);
            }
        }

    }

}
