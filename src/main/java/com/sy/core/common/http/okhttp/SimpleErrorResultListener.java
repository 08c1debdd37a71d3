/*
 * Completes the code-splitting listener so that a reply with code 0 shows its "desc" as a toast,
 * leaving normal to subclasses. A null context skips the toast.
 */
package com.sy.core.common.http.okhttp;

import android.content.Context;

import com.sy.core.common.widget.toast.MyToast;

import org.json.JSONObject;

/**
 * A SimpleCodeResultListener whose error shows the server's "desc" as a toast.
 */
public abstract class SimpleErrorResultListener extends SimpleCodeResultListener {
    protected Context context;

    public SimpleErrorResultListener(Context context) {
        this.context = context;
    }

    @Override
    public void error(int id, JSONObject json, Object[] data) {
        if (context != null) {
            MyToast.showToast(context, json.optString("desc"));
        }
    }
}
