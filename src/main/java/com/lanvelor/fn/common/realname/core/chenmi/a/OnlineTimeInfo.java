/*
 * Reads the server's JSON reply into the day's online and remaining seconds. parse fills this same
 * instance and returns it. It returns null if the text is not JSON or if either key is missing or
 * not a number.
 */
package com.lanvelor.fn.common.realname.core.chenmi.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报在线时间的服务端返回
 */
public class OnlineTimeInfo {

    private long onlineTime;
    private int remainTime;

    /**
     * 解析 {"online_time":秒,"remain_time":秒}，不是这样的 JSON 时返回 null
     */
    public OnlineTimeInfo parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // The fields are set one at a time. If remain_time then fails, this object keeps a new
            // onlineTime beside an old remainTime, so only a non-null return means both values
            // were read.
            onlineTime = obj.getLong("online_time");
            remainTime = obj.getInt("remain_time");
            return this;
        } catch (JSONException e) {
            return null;
        }
    }

    /** 当天在线秒数 */
    public long getOnlineTime() {
        return onlineTime;
    }

    /** 当天剩余秒数 */
    public int getRemainTime() {
        return remainTime;
    }
}
