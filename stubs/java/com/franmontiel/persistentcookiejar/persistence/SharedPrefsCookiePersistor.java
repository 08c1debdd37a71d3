/* Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: each cookie kept in
 * SharedPreferences as its Set-Cookie text, parsed back against its own domain (stubs/). */
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor implements CookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> list = new ArrayList<>();
        for (String key : prefs.getAll().keySet()) {
            HttpUrl url = HttpUrl.parse(key.substring(0, key.lastIndexOf('|')));
            Cookie c = url == null ? null : Cookie.parse(url, prefs.getString(key, ""));
            if (c != null) list.add(c);
        }
        return list;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor e = prefs.edit();
        // Values are Set-Cookie text here, read back with Cookie.parse; the library stores each
        // cookie serialized and hex-encoded.
        for (Cookie c : cookies) e.putString(SetCookieCache.key(c), c.toString());
        e.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor e = prefs.edit();
        for (Cookie c : cookies) e.remove(SetCookieCache.key(c));
        e.apply();
    }
}
