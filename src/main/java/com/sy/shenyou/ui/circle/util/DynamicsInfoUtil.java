/*
 * Loads a single topic's detail and posts comments on it, either directly on the topic or as a
 * reply under a parent comment. Each request uses the session id and parses the response's data
 * object with Gson into a bean. It calls success only when both the bean and the callback are
 * non-null. Errors are left to the base listener and never reach the callback.
 */
package com.sy.shenyou.ui.circle.util;

import android.content.Context;
import android.text.TextUtils;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.SendCommentBean;
import com.sy.shenyou.bean.TopicInfoBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class DynamicsInfoUtil extends XPBaseUtil {
    public DynamicsInfoUtil(Context context) {
        super(context);
    }

    public void requestTopicInfo(long topicId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicDetail(getSessionId(), topicId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                // If data is absent or cannot be parsed, bean is null and the callback is not
                // called.
                TopicInfoBean bean = GsonUtil.gsonToBean(object.optJSONObject("data"), TopicInfoBean.class);
                if (bean != null) {
                    if (requestCallBack != null) {
                        requestCallBack.success(bean);
                    }
                }
            }
        });
    }

    public void requestTopicTalk(long topicId, String message, RequestCallBack requestCallBack) {
        // An empty or null message returns before any request is sent and without calling the
        // callback, so the caller gets no signal at all.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicTalk(getSessionId(), topicId, message, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                SendCommentBean bean = GsonUtil.gsonToBean(object.optJSONObject("data"), SendCommentBean.class);
                if (bean != null) {
                    if (requestCallBack != null) {
                        requestCallBack.success(bean);
                    }
                }
            }
        });
    }

    /**
     * parentId identifies the comment being replied to and is passed through unchecked. The
     * response is parsed into the same SendCommentBean as a top-level comment.
     */
    public void requestTalkByComment(long topicId, String message, String parentId, RequestCallBack requestCallBack) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTalkByComment(getSessionId(), topicId, message, parentId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                SendCommentBean bean = GsonUtil.gsonToBean(object.optJSONObject("data"), SendCommentBean.class);
                if (bean != null) {
                    if (requestCallBack != null) {
                        requestCallBack.success(bean);
                    }
                }
            }
        });
    }
}
