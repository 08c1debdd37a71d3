/*
 * Static getters for device, system and app details, read from Build, system settings, the
 * telephony and connectivity services and the network interfaces. Methods that may find nothing
 * fall back to text ("", "NONE" or "null"), except getIMEI, which returns null.
 */
package com.sy.core.common.tools.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device and app facts sent with requests.
 */
public class SystemUtil {
    public static String appVersion(Context context) {
        // Same versionName as VersionUtil, so "" when the package cannot be read.
        return VersionUtil.getAppVersionName(context);
    }

    public static String deviceModel() {
        return Build.MODEL;
    }

    public static String deviceName() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String platformString() {
        return "Android";
    }

    public static String systemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId(Context context) {
        // String.valueOf turns a missing id into the text "null", never a null reference.
        return String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }

    /** The device id, or null without the phone-state permission or a phone. */
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        // The catch covers the SecurityException thrown without the phone-state permission,
        // returning null as for a device without telephony.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    /** "WIFI", "MOBILE", another connection's type name, or "NONE". */
    @SuppressWarnings("deprecation")
    public static String networkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected also reports "NONE".
        return info == null || !info.isConnected() ? "NONE" : String.valueOf(info.getTypeName());
    }

    /** The mobile network operator's name, "" without one. */
    public static String phoneName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** The wlan0 hardware address as "aa:bb:..", or "" when it cannot be read. */
    public static String localMacAddress() {
        // Any failure while listing interfaces, such as a SocketException, yields "".
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is read; if there is none, the loop ends and ""
                // is returned.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) continue;
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two lowercase hex digits; %02x prints a negative byte
                // unsigned, so -1 gives "ff".
                for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
