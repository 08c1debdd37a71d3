package com.sy.core.common.http.okhttp;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callbacks of one request: state(true) when it starts and state(false) when it ends, fail on a
 * connection or parse error, success with the server's reply ({"code", "desc", "data"}).
 */
public interface ResultListener {
    default void state(int id, boolean start, Object[] data) {
    }

    default void fail(int id, Call call, Exception e, Object[] data) {
    }

    void success(int id, Call call, Response response, JSONObject json, Object[] data);

    default void onOtherLogin() {
    }
}
