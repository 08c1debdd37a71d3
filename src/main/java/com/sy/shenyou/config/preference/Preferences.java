/*
 * Static helpers that keep the login strings in one private SharedPreferences file named "Demo",
 * reached through DemoCache's context. Each save writes one string under its key with apply, which
 * returns at once and writes to disk later; each get returns null when the key has never been
 * saved. clear removes every key in that file, not only those named here.
 */
package com.sy.shenyou.config.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.sy.shenyou.DemoCache;

/**
 * The saved login: IM account and token, the app's session token, customer service and wallet
 * ids, OSS url. clear(tag) forgets all of it (tag names the caller in the log).
 */
public class Preferences {
    /**
     * These are the names the values are stored under; changing one makes values saved under the
     * old name unreachable.
     */
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";
    private static final String KEY_MY_TOKEN = "myToken";
    private static final String KEY_CUSTOMER_SERVICE_ID = "customerServiceId";
    private static final String KEY_WALLET_ID = "walletId";
    private static final String KEY_OSS_URL = "ossUrl";

    public static void saveUserAccount(String account) { save(KEY_USER_ACCOUNT, account); }
    public static String getUserAccount() { return get(KEY_USER_ACCOUNT); }
    public static void saveUserToken(String token) { save(KEY_USER_TOKEN, token); }
    public static String getUserToken() { return get(KEY_USER_TOKEN); }
    public static void saveMyToken(String token) { save(KEY_MY_TOKEN, token); }
    public static String getMyToken() { return get(KEY_MY_TOKEN); }
    public static void saveCustomerServiceId(String id) { save(KEY_CUSTOMER_SERVICE_ID, id); }
    public static String getCustomerServiceId() { return get(KEY_CUSTOMER_SERVICE_ID); }
    public static void saveWalletId(String id) { save(KEY_WALLET_ID, id); }
    public static String getWalletId() { return get(KEY_WALLET_ID); }
    public static void saveOssUrl(String url) { save(KEY_OSS_URL, url); }
    public static String getOssUrl() { return get(KEY_OSS_URL); }

    public static void clear(String tag) {
        Log.i("Preferences", "clear by " + tag);
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after clear already sees the empty file.
        sp().edit().clear().apply();
    }

    private static void save(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private static String get(String key) {
        return sp().getString(key, null);
    }

    private static SharedPreferences sp() {
        // DemoCache must already hold a context before any method here is called.
        return DemoCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
