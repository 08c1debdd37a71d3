package com.sy.shenyou.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps as text.
 */
public class MyTimeUtil {

    /** A time stamp (ms, or s when under 10^12) as "yyyy-MM-dd HH:mm:ss"; other text is kept. */
    public static String timeStampToFormatyMdHmsStr(String timeStamp) {
        try {
            long t = Long.parseLong(timeStamp.trim());
            if (t < 1000000000000L) t *= 1000;
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(t));
        } catch (Exception e) {
            return timeStamp;
        }
    }
}
