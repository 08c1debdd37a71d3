package com.sy.core.common.tools.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of strings with the time each was put.
 */
public class CacheMapUtil {
    private static final Map<String, String> values = new ConcurrentHashMap<>();
    private static final Map<String, Long> times = new ConcurrentHashMap<>();

    public static void putValue(String key, String value) {
        values.put(key, value);
        times.put(key, System.currentTimeMillis());
    }

    public static String getValue(String key) {
        return values.get(key);
    }

    /** The value if it was put less than effectiveSeconds ago, else null. */
    public static String getValue(String key, int effectiveSeconds) {
        Long t = times.get(key);
        if (t == null || System.currentTimeMillis() - t >= effectiveSeconds * 1000L) return null;
        return values.get(key);
    }
}
