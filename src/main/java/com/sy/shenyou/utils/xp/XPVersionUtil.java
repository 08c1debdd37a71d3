package com.sy.shenyou.utils.xp;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.utils.VersionUtil;
import com.sy.shenyou.http.HttpCenter;

import org.json.JSONObject;

/**
 * Asks the server for the newest app version ("data": {"version": "x.y.z", ...}) and tells
 * whether it is newer than the one installed.
 */
public class XPVersionUtil extends XPBaseUtil {
    private final String appName;

    public XPVersionUtil(Context context, String appName) {
        super(context);
        this.appName = appName;
    }

    /** success(Boolean): true when the server has a newer version of appName. */
    public void httpCheckVersion(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpCheckVersion(new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject json, Object[] objects) {
                JSONObject data = json.optJSONObject("data");
                boolean newer = data != null && compare(data.optString("version"), VersionUtil.getAppVersionName(getContext())) > 0;
                if (newer) showToast(appName + "有新版本：" + data.optString("version"));
                if (requestCallBack != null) requestCallBack.success(newer);
            }
        });
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9"). */
    static int compare(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(x, i), num(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String[] s, int i) {
        try {
            return i < s.length ? Integer.parseInt(s[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
