/*
 * Reads the app's versionName from the package manager, turning a missing name or any lookup
 * failure into "".
 */
package com.sy.core.common.tools.utils;

import android.content.Context;

public class VersionUtil {
    /** The app's versionName, "" when unknown. */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
