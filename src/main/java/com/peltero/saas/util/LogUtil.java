/*
 * Writes a debug log line under the mt_sdk tag.
 */
package com.peltero.saas.util;

import android.util.Log;

public class LogUtil {
    public static void log(String msg) {
        Log.d("mt_sdk", msg);
    }
}
