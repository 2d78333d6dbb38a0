/*
 * Turns a count of seconds into hours, minutes and seconds for log text.
 */
package com.lanvelor.fn.common.realname.b;

import java.util.Locale;

/**
 * 时间格式工具
 */
public class TimeUtil {

    /**
     * 秒数转为 H:mm:ss
     */
    public static String formatSeconds(long seconds) {
        // Hours do not wrap at 24. For example, 5400 gives 1:30:00 and 90061 gives 25:01:01.
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
