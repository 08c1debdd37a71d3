/*
 * Reads the app label, the ANDROID_ID setting, the SIM line number and the telephony device id.
 * The two telephony reads go through TelephonyManager, and a runtime exception from either, such
 * as a SecurityException for a permission the app lacks, becomes an empty string.
 */
package com.peltero.face.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device facts sent with the SDK's device auth; what the app may not read is "".
 */
public final class DeviceUtil {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The lint warnings are suppressed because a missing permission ends in the catch below.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSimPhoneNum(Context context) {
        try {
            return tm(context).getLine1Number();
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            return tm(context).getDeviceId();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Looks up the system telephony service on each call.
     */
    private static TelephonyManager tm(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
