/*
 * Error-level logging under one fixed tag, switched off for the whole app by a static flag that
 * each call reads.
 */
package com.sy.core.common.tools.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";
    private static boolean isCloseLog;

    /** true silences the log (release builds). */
    public static void setIsCloseLog(boolean close) {
        isCloseLog = close;
    }

    public static void e(String msg) {
        if (!isCloseLog) Log.e(TAG, String.valueOf(msg));
    }
}
