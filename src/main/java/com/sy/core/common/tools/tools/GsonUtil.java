/*
 * Turns JSON text or org.json objects into beans with one shared Gson instance; the org.json
 * overloads go through their toString text.
 */
package com.sy.core.common.tools.tools;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to beans; null input gives null.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return json == null ? null : gson.fromJson(json, cls);
    }

    public static <T> T gsonToBean(JSONObject json, Class<T> cls) {
        return json == null ? null : gsonToBean(json.toString(), cls);
    }

    public static <T> List<T> gsonToList(String json, Class<T> cls) {
        // Each array element is converted with cls on its own, so the element type is known
        // despite erasure; text whose top level is not an array throws from getAsJsonArray.
        if (json == null) return null;
        List<T> list = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) list.add(gson.fromJson(e, cls));
        return list;
    }

    public static <T> List<T> gsonToList(JSONArray json, Class<T> cls) {
        return json == null ? null : gsonToList(json.toString(), cls);
    }
}
