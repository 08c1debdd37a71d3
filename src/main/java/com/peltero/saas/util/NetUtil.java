/*
 * Names the active network's type in upper case, or NONE when no network is active or the active
 * one is not connected.
 */
package com.peltero.saas.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    /** WIFI, MOBILE, ... or NONE when not connected. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // String.valueOf turns a null type name into "null", which becomes NULL.
        return info == null || !info.isConnected() ? "NONE" : String.valueOf(info.getTypeName()).toUpperCase();
    }
}
