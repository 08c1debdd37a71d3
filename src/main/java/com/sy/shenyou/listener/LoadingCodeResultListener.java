/*
 * Sorts a parsed JSON reply into callbacks by its "code" field: 1 calls normal, 0 calls
 * needCodeLogin if "errorCode" is 3 and error otherwise, and any other code calls nothing.
 * Subclasses must supply error and normal.
 */
package com.sy.shenyou.listener;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class LoadingCodeResultListener extends LoadingResultListener
{
    public LoadingCodeResultListener(Context context)
    {
        super(context);
    }

    @Override
    public void success(int flag, Call call, Response response, JSONObject json, Object[] params)
    {

        // optInt yields 0 when "code" is missing or not numeric, so such replies take the error
        // path. json itself must be non-null.
        int code = json.optInt("code");
        if (code == 0)
        {
            int errorCode = json.optInt("errorCode");
            if (errorCode == 3)
            {
                needCodeLogin(flag, json, params);
            }
            else
            {
                error(flag, json, params);
            }
        }
        else if (code == 1)
        {
            normal(flag, json, params);
        }
    }

    public void needCodeLogin(int flag, JSONObject json, Object[] params){};

    public abstract void error(int flag, JSONObject json, Object[] params);

    public abstract void normal(int flag, JSONObject json, Object[] params);
}
