/*
 * Wraps one private SharedPreferences file. setParam chooses the typed setter from the value's
 * runtime class, and getParam chooses the typed getter from the default's class.
 */
package com.sy.core.common.tools.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file; values are read and written with the type of the default or value.
 */
public class SharedPreferencesTool {
    private final SharedPreferences sp;

    public SharedPreferencesTool(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setParam(String key, Object value) {
        SharedPreferences.Editor e = sp.edit();
        // Types other than these four are stored as their toString text: a Double of 1.5 is saved
        // as the string "1.5".
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value == null ? null : value.toString());
        // apply updates memory at once and writes to disk in the background.
        e.apply();
    }

    public Object getParam(String key, Object def) {
        // Reading a key that was stored under another type throws a ClassCastException from
        // SharedPreferences.
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        if (def instanceof Float) return sp.getFloat(key, (Float) def);
        // A null or non-primitive default reads the value as a string.
        return sp.getString(key, def == null ? null : def.toString());
    }
}
