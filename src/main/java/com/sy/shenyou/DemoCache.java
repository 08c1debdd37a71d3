package com.sy.shenyou;

import android.content.Context;

/**
 * App-wide context (set at start) and the IM account logged in.
 */
public class DemoCache {
    private static Context context;
    private static String account;

    public static Context getContext() { return context; }

    public static void setContext(Context context) { DemoCache.context = context.getApplicationContext(); }

    public static String getAccount() { return account; }

    public static void setAccount(String account) { DemoCache.account = account; }
}
