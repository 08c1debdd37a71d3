/*
 * Singleton over a private SharedPreferences file named shared_account, built from the application
 * context. Each save writes one key in the background with apply, and delete clears every key in
 * the file.
 */
package com.sy.api.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account's own details kept on the device (name, avatar, profile JSON); delete
 * forgets them at logout.
 */
public class SharedAccount {
    private static SharedAccount instance;
    private final SharedPreferences sp;

    private SharedAccount(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("shared_account", Context.MODE_PRIVATE);
    }

    public static synchronized SharedAccount getInstance(Context context) {
        if (instance == null) {
            instance = new SharedAccount(context);
        }
        return instance;
    }

    public void saveUserName(String name) {
        sp.edit().putString("userName", name).apply();
    }

    public void saveUserAvatar(String avatar) {
        sp.edit().putString("userAvatar", avatar).apply();
    }

    public void saveUserInfo(String json) {
        sp.edit().putString("userInfo", json).apply();
    }

    public void delete() {
        // apply returns at once; reads through this instance see the cleared file immediately,
        // while the write to disk finishes in the background.
        sp.edit().clear().apply();
    }
}
