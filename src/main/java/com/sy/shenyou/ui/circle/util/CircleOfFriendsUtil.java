/*
 * Wraps the topic endpoints of the shared HTTP center for the friends-circle screens: topic pages,
 * wall images, deleting and liking topics, following, fan and follow lists, and counts. Each
 * method sends its request and passes an anonymous listener that turns the server response into a
 * RequestCallBack call. All requests except the wall-image lookup by account id include the
 * session id from the base util. The four paged topic requests forward normal, error and failure
 * results. Most of the others override only normal, so their errors and failures never reach the
 * caller's callback. Only the fan and follow lists parse the payload into beans; the rest return
 * the raw JSONObject or a string.
 */
package com.sy.shenyou.ui.circle.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleCodeResultListener;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.MyFansAndMyFollowBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance takes its context, activity and session id from XPBaseUtil and declares no fields,
 * so one instance can issue any number of requests.
 */
public class CircleOfFriendsUtil extends XPBaseUtil {
    public CircleOfFriendsUtil(Context context) {
        super(context);
    }

    /**
     * Requests one page of the general topic list, passing page and pageSize to the server
     * unchanged. Unlike the other requests in this class, its listener is built with getActivity()
     * rather than getContext().
     */
    public void requestTopicList(int page, int pageSize, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicPage(getSessionId(), page, pageSize, new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                // The callback may be null; the request still runs and the result is dropped.
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }

            @Override
            public void error(int tag, JSONObject object, Object[] args) {
                // The base listener's own error handling runs first, and then the raw error body
                // is forwarded, so the caller sees the same JSONObject the server returned.
                super.error(tag, object, args);
                if (requestCallBack != null) {
                    requestCallBack.error(object);
                }
            }

            @Override
            public void fail(int tag, Call call, Exception e, Object[] args) {
                // A transport failure has no response body, so an Exception is forwarded instead
                // of a JSONObject; error(Object) callers must handle both types.
                super.fail(tag, call, e, args);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     * Same three-way forwarding as requestTopicList, but for the hot-topic page.
     */
    public void requestHotTopicList(int page, int pageSize, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpHotTopicPage(getSessionId(), page, pageSize, new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }

            @Override
            public void error(int tag, JSONObject object, Object[] args) {
                super.error(tag, object, args);
                if (requestCallBack != null) {
                    requestCallBack.error(object);
                }
            }

            @Override
            public void fail(int tag, Call call, Exception e, Object[] args) {
                super.fail(tag, call, e, args);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     * Pages through the session user's own topics and forwards results in the same way as the
     * other paged requests.
     */
    public void requestMyTopicList(int page, int pageSize, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpPageMy(getSessionId(), page, pageSize, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }

            @Override
            public void error(int tag, JSONObject object, Object[] args) {
                super.error(tag, object, args);
                if (requestCallBack != null) {
                    requestCallBack.error(object);
                }
            }

            @Override
            public void fail(int tag, Call call, Exception e, Object[] args) {
                super.fail(tag, call, e, args);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     * Pages through the topics of the account userAccId, still authenticated with the session id.
     */
    public void requestTopicPageOnes(int page, int pageSize, String userAccId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicPageOnes(getSessionId(), page, pageSize, userAccId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }

            @Override
            public void error(int tag, JSONObject object, Object[] args) {
                super.error(tag, object, args);
                if (requestCallBack != null) {
                    requestCallBack.error(object);
                }
            }

            @Override
            public void fail(int tag, Call call, Exception e, Object[] args) {
                super.fail(tag, call, e, args);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     * Fetches the session user's wall image; only a successful response reaches the callback.
     */
    public void requestWallImg(RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpGetWallImg(getSessionId(), new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    // success receives the data field as a String, and org.json's optString gives
                    // an empty string rather than null when the field is absent.
                    requestCallBack.success(object.optString("data"));
                }
            }
        });
    }

    /**
     * Looks up another account's wall image by its id alone, without sending the session id.
     */
    public void requestWallImgByUserAccid(String userAccId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpGetWallImgByUserAccid(userAccId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(object.optString("data"));
                }
            }
        });
    }

    /**
     * Deletes the topic and passes the raw response on success; errors are left with the base
     * listener.
     */
    public void requestTopicDelete(long topicId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicDelete(getSessionId(), topicId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }
        });
    }

    /**
     * Follows focusAccid; httpDelFollow below takes the same arguments and removes the follow.
     */
    public void httpAddFollow(String focusAccid, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpAddFollow(getSessionId(), focusAccid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }
        });
    }

    public void httpDelFollow(String focusAccid, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpDelFollow(getSessionId(), focusAccid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }
        });
    }

    /**
     * Fetches a page of the accounts that userAccid follows and delivers them as a
     * List<MyFansAndMyFollowBean> instead of raw JSON.
     */
    public void httpMyFollow(String userAccid, int page, int pageSize, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpMyFollow(getSessionId(), userAccid, page, pageSize, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    // Reads data.list from the response. If list is absent, the method returns
                    // without any callback, so the caller receives neither success nor error.
                    JSONArray optJSONArray = object.optJSONObject("data").optJSONArray("list");
                    if (optJSONArray == null) return;
                    List<MyFansAndMyFollowBean> list = GsonUtil.gsonToList(optJSONArray, MyFansAndMyFollowBean.class);
                    // A null result from the Gson conversion is also dropped without a callback.
                    if (list != null) {
                        requestCallBack.success(list);
                    }
                }
            }
        });
    }

    /**
     * Mirrors httpMyFollow for the accounts that follow userAccid and parses the same bean type
     * from data.list.
     */
    public void httpMyFans(String userAccid, int page, int pageSize, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpMyFans(getSessionId(), userAccid, page, pageSize, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    JSONArray optJSONArray = object.optJSONObject("data").optJSONArray("list");
                    if (optJSONArray == null) return;
                    List<MyFansAndMyFollowBean> list = GsonUtil.gsonToList(optJSONArray, MyFansAndMyFollowBean.class);
                    if (list != null) {
                        requestCallBack.success(list);
                    }
                }
            }
        });
    }

    /**
     * Fetches the follow counts for the session user and passes the raw response.
     */
    public void httpFollowCount(RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpFollowCount(getSessionId(), new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }
        });
    }

    /**
     * Sends a like for topicId and returns the raw response on success.
     */
    public void requestTopicZan(long topicId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicZan(getSessionId(), topicId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }
        });
    }

    /**
     * Uses a SimpleCodeResultListener, which takes no context, and calls callBack with no null
     * check, so a non-null callback is required. There is no fail override, so a transport failure
     * never reaches callBack.
     */
    public void httpTopicReadNum(final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicReadNum(getSessionId(), new SimpleCodeResultListener() {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                callBack.success(object);
            }

            @Override
            public void error(int tag, JSONObject object, Object[] args) {
                callBack.error(object);
            }
        });
    }
}
