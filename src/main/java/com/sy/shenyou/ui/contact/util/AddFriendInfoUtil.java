/*
 * Wraps three fans-tool requests, each sent with the session id from XPBaseUtil. Each gets its
 * listener from listener(), whose normal() passes the whole reply object to the caller's
 * RequestCallBack. Error replies are left to SimpleErrorResultListener, and the callback is not
 * told of them.
 */
package com.sy.shenyou.ui.contact.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 好友申请: sends a friend request, accepts or refuses one sent to me. Success gets the reply.
 */
public class AddFriendInfoUtil extends XPBaseUtil {
    public AddFriendInfoUtil(Context context) {
        super(context);
    }

    public void agreeFriendApply(long applyId, RequestCallBack requestCallBack) {
        // applyId names the request being answered.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpExamineNews(getSessionId(), applyId, listener(requestCallBack));
    }

    public void httpDeleteNews(long applyId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpDeleteNews(getSessionId(), applyId, listener(requestCallBack));
    }

    /** A request to the user with this number or mobile, with its greeting, my remark and inviter. */
    public void addFans(String no, String content, String remark, String inviteId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpAddByUid(getSessionId(), no, content, remark, inviteId, listener(requestCallBack));
    }

    public void addFansByMoble(String mobile, String content, RequestCallBack requestCallBack) {
        // Reuses addFans with the mobile in the number slot and no remark or inviter.
        addFans(mobile, content, null, null, requestCallBack);
    }

    private SimpleErrorResultListener listener(final RequestCallBack requestCallBack) {
        // The listener is built on getActivity(), while the requests take getContext().
        return new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject json, Object[] data) {
                // json is the full reply, not its data field, so callers unwrap it themselves.
                requestCallBack.success(json);
            }
        };
    }
}
