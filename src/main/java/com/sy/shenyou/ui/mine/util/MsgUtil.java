/*
 * Sends topic-message requests through the topic HTTP tool and reports each result to a
 * RequestCallBack. requestTopicMsgs forwards errors and failures after the base listener's
 * handling, and requestDelmsgs reports success only. httpSetBgtNo uses a LoadingCodeResultListener
 * and forwards error replies without calling its base error handling. In the last two methods, the
 * success handler passes the reply to showDesc before notifying the caller.
 */
package com.sy.shenyou.ui.mine.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingCodeResultListener;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class MsgUtil extends XPBaseUtil {
    public MsgUtil(Context context) {
        super(context);
    }

    /**
     * pageNum and pageSize are passed on unchanged, and success receives the whole reply, which
     * may be null.
     */
    public void requestTopicMsgs(int pageNum, int pageSize, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicMsgs(getSessionId(), pageNum,
                pageSize, new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject response, Object[] extras) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }

            @Override
            public void error(int code, JSONObject response, Object[] extras) {
                super.error(code, response, extras);
                if (requestCallBack != null) {
                    requestCallBack.error(response);
                }
            }

            @Override
            public void fail(int code, Call call, Exception e, Object[] extras) {
                super.fail(code, call, e, extras);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    public void requestDelmsgs(RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpDelMsgs(getSessionId(),
                new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject response, Object[] extras) {
                // showDesc gets the reply before the callback runs, and it runs even when
                // requestCallBack is null.
                showDesc(response);
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }
    
    /**
     * bgNo is sent with the current session. Results come back through a LoadingCodeResultListener
     * rather than the SimpleErrorResultListener used elsewhere.
     */
    public void httpSetBgtNo(String bgNo, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpSetBgtNo(getSessionId(), bgNo,
                new LoadingCodeResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        showDesc(response);
                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
                    }
                    // super.error is not called, so the listener's own error handling is skipped
                    // and only the caller gets the reply. Failures have no override here and stay
                    // with LoadingCodeResultListener.
                    @Override
                    public void error(int code, JSONObject response, Object[] extras) {
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                });
    }
}
