/*
 * Process-wide singleton over one private SharedPreferences file, app_updater, built from the
 * application context so that no screen is held. putString saves in the background with apply, and
 * getString returns null for a missing key.
 */
package com.sy.api.appupdater.updater;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the updater and of small app settings.
 */
public class SpUtils {
    private static SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("app_updater", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SpUtils(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        // Putting null removes the key; ApkInstallUtil does this to forget the downloaded APK
        // path.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }
}
