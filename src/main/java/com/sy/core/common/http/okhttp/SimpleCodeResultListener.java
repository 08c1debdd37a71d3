package com.sy.core.common.http.okhttp;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Splits the reply on its "code": 1 goes to normal, 0 to error, any other code to neither.
 */
public abstract class SimpleCodeResultListener implements ResultListener {
    @Override
    public void success(int id, Call call, Response response, JSONObject json, Object[] data) {
        int code = json.optInt("code");
        if (code == 1) {
            normal(id, json, data);
        } else if (code == 0) {
            error(id, json, data);
        }
    }

    public abstract void normal(int id, JSONObject json, Object[] data);

    public abstract void error(int id, JSONObject json, Object[] data);
}
