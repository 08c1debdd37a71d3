package com.sy.core.common.tools.base;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** Day of the current month, 1 to 31. */
    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String getYyyyMMddHHmmssStr(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** A millisecond string is formatted; any other text is returned as it is. */
    public static String getYyyyMMddHHmmssStr(String time) {
        if (time == null || !time.matches("\\d+")) return time == null ? "" : time;
        return getYyyyMMddHHmmssStr(Long.parseLong(time));
    }

    /** Milliseconds as "MM-dd HH:mm:ss". */
    public static String getMMddHHmmssStr(long millis) {
        return format("MM-dd HH:mm:ss", millis);
    }

    /** The time from start to end in its largest unit: "45秒", "3分钟", "2小时", "1天". */
    public static String requestTimeBetween(long start, long end) throws java.text.ParseException {
        long s = Math.max(0, (end - start) / 1000);
        if (s < 60) return s + "秒";
        if (s < 3600) return s / 60 + "分钟";
        if (s < 86400) return s / 3600 + "小时";
        return s / 86400 + "天";
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
