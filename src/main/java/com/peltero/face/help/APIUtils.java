/*
 * Tells whether the running platform is at least the Gingerbread API level.
 */
package com.peltero.face.help;

import android.os.Build;

/**
 * Platform level checks.
 */
public final class APIUtils {
    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
