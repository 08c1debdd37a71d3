/*
 * Completes the code-based listener's failure handling by showing the reply's "desc" text as a
 * toast on error. This leaves only normal for subclasses to implement.
 */
package com.sy.shenyou.listener;

import android.content.Context;

import com.sy.core.common.widget.toast.MyToast;

import org.json.JSONObject;

public abstract class LoadingErrorResultListener extends LoadingCodeResultListener
{
    public LoadingErrorResultListener(Context context)
    {
        super(context);
    }

    @Override
    public void error(int flag, JSONObject json, Object[] params)
    {
        MyToast.showToast(context, json.optString("desc"));
    }

    @Override
    public void needCodeLogin(int flag, JSONObject json, Object[] params)
    {
    }
}
