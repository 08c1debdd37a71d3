/*
 * Wraps the server requests behind the chat, customer-service and group screens. Each method takes
 * the shared HttpCenter from getContext(), picks its fans or group tool, and passes it a
 * SimpleErrorResultListener bound to getActivity(). When a reply reaches that listener's normal()
 * callback, the method reads the reply's "data" entry, converts it with GsonUtil to a bean or a
 * list, and hands it to requestCallBack.success. The class keeps no fields of its own, so the
 * methods can be called in any order and do not affect one another.
 */
package com.sy.shenyou.utils.xp;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.bean.GroupListBean;
import com.sy.shenyou.bean.GroupUsersBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.http.HttpCenter;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends XPBaseUtil, which supplies the getContext() and getActivity() that every request below
 * relies on.
 */
public class XPRongIMUtil extends XPBaseUtil {
    public XPRongIMUtil(Context mContext) {
        super(mContext);
    }

    /**
     * Loads the signed-in user's own profile: the id sent is NimUIKit.getAccount(), the current
     * NIM account, rather than an id chosen by the caller.
     */
    public void httpMyData(String token, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetById(token, NimUIKit.getAccount(),
                new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                // A null reply ends the callback without calling requestCallBack, so the caller
                // hears nothing in that case.
                if (jsonObject == null) return;
                SelectFriendListBean user = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"),
                        SelectFriendListBean.class);
                // When the parsed bean is null, success is skipped, so a caller must not assume
                // success will always fire.
                if (user != null) {
                    requestCallBack.success(user);
                }
            }
        });
    }

    /** 获取所有问题 **/
    public void httpRequestCustomerAllProblem(String token, RequestCallBack requestCallBack) {
        // Only the token is sent, and no filter is passed with it.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpRequestCustomerAllProblem(token,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        if (jsonObject == null) return;
                        // optJSONObject returns null if "data" is missing or is not an object, and
                        // that null is passed on to success unchanged, so the receiver has to
                        // check for it.
                        JSONObject object = jsonObject.optJSONObject("data");
                        requestCallBack.success(object);
                    }
                });
    }

    /** 在线客服排队人数 **/
    public void httpRequestCustomerLineUpNum(String token, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpRequestCustomerLineUpNum(token,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        if (jsonObject == null) return;
                        // Unlike the other methods, this forwards the whole reply rather than its
                        // "data" entry, so the receiver reads the fields it needs from the full
                        // object.
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /** 获取自动回复 **/
    public void httpRequestCustomerAutoReply(String token, String detailsId, RequestCallBack requestCallBack) {
        // detailsId is forwarded unchanged after the token, and the reply's "data" object is
        // handled the same way as in httpRequestCustomerAllProblem.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpRequestCustomerAutoReply(token, detailsId,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        if (jsonObject == null) return;
                        // As above, a missing or non-object "data" reaches success as null.
                        JSONObject object = jsonObject.optJSONObject("data");
                        requestCallBack.success(object);
                    }
                });
    }

    /**
     * Fetches another user's profile by imId through the same httpGetById call that httpMyData
     * uses with the current account.
     */
    public void httpUserData(String token, String imId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetById(token, imId,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        // Produces the same SelectFriendListBean type as httpMyData, so one
                        // receiver can handle both results.
                        SelectFriendListBean user = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"),
                                SelectFriendListBean.class);
                        if (user != null) {
                            requestCallBack.success(user);
                        }
                    }
                });
    }

    /**
     * Overload with a leading friendId. The token comes second here but first in the
     * three-argument version, so passing the strings in the wrong order still compiles but sends
     * the wrong values.
     */
    public void httpUserData(String friendId, String token, String imId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetById(friendId, token, imId,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        // The reply is handled exactly as in the three-argument overload.
                        SelectFriendListBean user = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"),
                                SelectFriendListBean.class);
                        if (user != null) {
                            requestCallBack.success(user);
                        }
                    }
                });
    }

    /**
     * Looks a user up by number instead of by IM id. flag and no are forwarded in that order to
     * httpNewGetByNo, and no token is sent.
     */
    public void httpUserDataByNo(String flag, String no, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpNewGetByNo(flag, no,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        // A null bean means the caller gets no callback, as in the other profile
                        // lookups.
                        SelectFriendListBean user = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"),
                                SelectFriendListBean.class);
                        if (user != null) {
                            requestCallBack.success(user);
                        }
                    }
                });
    }

    /**
     * Sends a screenshot notice about receiveid. If the reply's "data" maps to a
     * SelectFriendListBean, that bean is handed to the caller.
     */
    public void requestScreenshotsInform(String token, String receiveid, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpScreenshotsInform(token, receiveid,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        SelectFriendListBean user = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"),
                                SelectFriendListBean.class);
                        if (user != null) {
                            requestCallBack.success(user);
                        }
                    }
                });
    }

    /**
     * friendId is sent as the lookup code, and no token is passed on this path.
     */
    public void httpUserDataByCode(String friendId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetByCode(friendId,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        SelectFriendListBean user = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"),
                                SelectFriendListBean.class);
                        if (user != null) {
                            requestCallBack.success(user);
                        }
                    }
                });
    }

    /**
     * Uses the group tool instead of the fans tool. imId selects the group, and the "data" object
     * becomes a GroupDetailsBean.
     */
    public void httpGroupData(String token, String imId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetGroupDetails(token, imId,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        GroupDetailsBean groupDetailsBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"),
                                GroupDetailsBean.class);
                        if (groupDetailsBean != null) {
                            requestCallBack.success(groupDetailsBean);
                        }
                    }
                });
    }

    /** 上传日志 **/
    public void httpLogWrite(String token, String imId, String type, boolean flag, RequestCallBack requestCallBack) {
        // The log upload reuses GroupDetailsBean for its reply, so success receives a
        // GroupDetailsBean built from the reply's "data".
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpLogWrite(token, imId, type, flag,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        GroupDetailsBean groupDetailsBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"),
                                GroupDetailsBean.class);
                        if (groupDetailsBean != null) {
                            requestCallBack.success(groupDetailsBean);
                        }
                    }
                });
    }

    /** 获取好友列表 **/
    public void httpAddressList(String token, String keyword, RequestCallBack requestCallBack) {
        // Here "data" is an array. It is read with optJSONArray and converted into a list of
        // SelectFriendListBean, while keyword is forwarded as given.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpFansList(token, keyword,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        List<SelectFriendListBean> user = GsonUtil.gsonToList(jsonObject.optJSONArray("data"),
                                SelectFriendListBean.class);
                        if (user != null) {
                            requestCallBack.success(user);
                        }
                    }
                });
    }

    /** 获取群列表 **/
    public void httpGroupList(String token, String keyword, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupList(token, keyword,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        // Same array handling as httpAddressList, but each element is mapped to a
                        // GroupListBean.
                        List<GroupListBean> lists = GsonUtil.gsonToList(jsonObject.optJSONArray("data"),
                                GroupListBean.class);
                        if (lists != null) {
                            requestCallBack.success(lists);
                        }
                    }
                });
    }

    /** 获取群成员列表 **/
    public void httpGroupUsersList(String token, String keyword, String groupId, int pageNo, int pageSize, RequestCallBack requestCallBack) {
        // pageNo and pageSize are forwarded for paging, and in this reply the members sit under
        // data.list rather than directly under data.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupUsers(token, keyword, groupId, pageNo, pageSize,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject jsonObject, Object... args) {
                        // Example: a reply of the form {"data":{"list":[a,b]}} yields two
                        // GroupUsersBean entries. Any other fields inside "data", such as paging
                        // totals, are not read here.
                        List<GroupUsersBean> lists = GsonUtil.gsonToList(
                                jsonObject.optJSONObject("data").optJSONArray("list"),
                                GroupUsersBean.class);
                        if (lists != null) {
                            requestCallBack.success(lists);
                        }
                    }
                });
    }
}
