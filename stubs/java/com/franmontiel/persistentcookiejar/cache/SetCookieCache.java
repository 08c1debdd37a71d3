/* Stand-in for PersistentCookieJar's SetCookieCache: the cookies in memory, a newer cookie with
 * the same name, domain and path replacing the older one (stubs/). */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements CookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public static String key(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name();
    }

    @Override
    public synchronized void addAll(Collection<Cookie> list) {
        for (Cookie c : list) cookies.put(key(c), c);
    }

    @Override
    public synchronized Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
