/* Stand-in for the NetEase IM UIKit's TimeUtil (stubs/) */
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** Today "HH:mm"; yesterday "昨天"; this year "M月d日"; earlier "yyyy年M月d日"; without abbreviate the
     * day is followed by the time. */
    public static String getTimeShowString(long millis, boolean abbreviate) {
        Calendar now = Calendar.getInstance(), t = Calendar.getInstance();
        t.setTimeInMillis(millis);
        String time = format("HH:mm", millis);
        Calendar day = (Calendar) now.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        if (millis >= day.getTimeInMillis()) return time;
        String d;
        if (millis >= day.getTimeInMillis() - 86400000L) d = "昨天";
        else if (t.get(Calendar.YEAR) == now.get(Calendar.YEAR)) d = format("M月d日", millis);
        else d = format("yyyy年M月d日", millis);
        return abbreviate ? d : d + " " + time;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
