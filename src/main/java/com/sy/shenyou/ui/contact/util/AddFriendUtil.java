/*
 * Looks a user up through the fans HTTP tool with the session id and hands the parsed result to a
 * RequestCallBack. Both a failed parse and the server's error path end in requestCallBack.error
 * with the raw JSON.
 */
package com.sy.shenyou.ui.contact.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.AddFriendInfoBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 添加好友: looks a user up by number or mobile.
 */
public class AddFriendUtil extends XPBaseUtil {
    public AddFriendUtil(Context context) {
        super(context);
    }

    /** Success with the user found as an AddFriendInfoBean; error when there is none. */
    public void requestUserByNo(String no, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetByNo(getSessionId(), no, new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject json, Object[] data) {
                // optJSONObject gives null when "data" is missing or is not an object. Any null
                // bean goes to error, so success never receives null.
                AddFriendInfoBean bean = GsonUtil.gsonToBean(json.optJSONObject("data"), AddFriendInfoBean.class);
                if (bean != null) {
                    requestCallBack.success(bean);
                } else {
                    requestCallBack.error(json);
                }
            }

            @Override
            public void error(int code, JSONObject json, Object[] data) {
                // Overrides error without calling super, unlike NewFriendUtil's page request, so
                // the listener's own error handling is skipped here.
                requestCallBack.error(json);
            }
        });
    }
}
