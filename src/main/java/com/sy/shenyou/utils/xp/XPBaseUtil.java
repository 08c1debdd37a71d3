package com.sy.shenyou.utils.xp;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Base of the screens' request helpers (XP*Util, *Util): the context they were made with (an
 * Activity for the screens), the session, toasts and events.
 */
public class XPBaseUtil {
    private final Context context;

    public XPBaseUtil(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The context as an Activity; null when the util was made with another context. */
    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public String getSessionId() {
        return UserData.getInstance().getSessionId();
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** The reply's "desc" text. */
    public String getDesc(JSONObject json) {
        return json == null ? "" : json.optString("desc");
    }

    /** Toasts the reply's "desc" text. */
    public void showDesc(JSONObject json) {
        showToast(getDesc(json));
    }

    /** Closes the screen the util belongs to. */
    public void finish() {
        if (getActivity() != null) getActivity().finish();
    }

    public void hideSoftKeyboard() {
        Activity a = getActivity();
        View v = a == null ? null : a.getCurrentFocus();
        if (v != null) ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void postEvent(int type, Object... args) {
        EventBus.getDefault().post(new MessageEvent(type, args));
    }
}
