/*
 * Wraps two fans HTTP calls keyed by the session id: one for the count of unread friend requests
 * and one for a page of the requests. Both results come back through RequestCallBack, the count as
 * the "data" int and the page as the "data" object.
 */
package com.sy.shenyou.ui.contact.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 新朋友: the friend requests sent to me and how many are unread.
 */
public class NewFriendUtil extends XPBaseUtil {
    public NewFriendUtil(Context context) {
        super(context);
    }

    /** Success with the number of unread requests (an Integer). */
    public void getNewFansNum(final RequestCallBack requestCallBack) {
        // Unlike the paged request, which passes getActivity(), this listener is built with null.
        // Only normal is overridden, so a failed count request never reaches requestCallBack.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpNewFansNum(getSessionId(), new SimpleErrorResultListener(null) {
            @Override
            public void normal(int code, JSONObject json, Object[] data) {
                // optInt gives 0 when "data" is absent or not numeric, so a malformed reply reads
                // as no unread requests.
                requestCallBack.success(json.optInt("data"));
            }
        });
    }

    /** Success with one page ("list", "totalPage") for XPRefreshLoadUtil. */
    public void requestNewFriendApplyList(int pageNo, int pageSize, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpPageNews(getSessionId(), pageNo, pageSize, new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject json, Object[] data) {
                // success can receive null when "data" is missing, because optJSONObject returns
                // null in that case.
                requestCallBack.success(json.optJSONObject("data"));
            }

            @Override
            public void error(int code, JSONObject json, Object[] data) {
                // super.error runs first to keep the listener's default error handling, and only
                // then does the caller get the raw JSON.
                super.error(code, json, data);
                requestCallBack.error(json);
            }
        });
    }
}
