/*
 * Keeps two settings in a private SharedPreferences file named "UserPreferences": the notification
 * config stored as a Gson JSON string, and an on/off toggle.
 */
package com.sy.shenyou.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.sy.shenyou.DemoCache;

/**
 * Per-user settings: the notification bar config (kept as JSON) and whether notices are on.
 */
public class UserPreferences {
    private static final String KEY_STATUS_BAR_CONFIG = "statusBarConfig";
    private static final String KEY_NOTIFICATION_TOGGLE = "notificationToggle";

    /**
     * Returns a new default config when nothing is saved or the JSON parses to null, so callers
     * get a config object rather than null.
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = sp().getString(KEY_STATUS_BAR_CONFIG, null);
        // Each call builds a fresh object from the saved JSON, so changes to it are only kept
        // after setStatusConfig.
        StatusBarNotificationConfig config = json == null ? null : new Gson().fromJson(json, StatusBarNotificationConfig.class);
        return config != null ? config : new StatusBarNotificationConfig();
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        sp().edit().putString(KEY_STATUS_BAR_CONFIG, new Gson().toJson(config)).apply();
    }

    public static boolean getNotificationToggle() {
        // The toggle reads as true until it is first set.
        return sp().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static void setNotificationToggle(boolean on) {
        sp().edit().putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
    }

    private static SharedPreferences sp() {
        return DemoCache.getContext().getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
    }
}
