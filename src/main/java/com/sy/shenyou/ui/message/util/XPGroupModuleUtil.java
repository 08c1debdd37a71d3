/*
 * Wraps the group-chat HTTP requests so that screens get their results through a RequestCallBack.
 * Each public method gets the group HTTP tool from HttpCenter's instance for this context and
 * forwards its arguments to it, many with getSessionId() put first. It also passes an anonymous
 * result listener that relays the outcome to the callback. Most methods hand the raw JSONObject to
 * success, but a few first turn the "data" field into a bean, a list or a string. Whether the
 * callback hears about a refusal depends on whether that method overrides error, so callers must
 * check each method before waiting on its error path.
 */
package com.sy.shenyou.ui.message.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.BannedListBean;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.bean.GroupListBean;
import com.sy.shenyou.bean.GroupModuleInfoBean;
import com.sy.shenyou.bean.StrangeGroupBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingCodeResultListener;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 文件：群
 */
public class XPGroupModuleUtil extends XPBaseUtil {

    /**
     * getContext(), getActivity() and getSessionId(), used by every request below, are inherited
     * from XPBaseUtil and rest on the context handed over here.
     */
    public XPGroupModuleUtil(Context context) {
        super(context);
    }

    /**
     * 退出群聊
     *
     * @param accid       accid
     * @param groupid     群ID
     * @param callBack
     */
    public void httpExitGroup(String accid, String groupid, final RequestCallBack callBack) {
        // Only normal is overridden, so when the server refuses, the callback is never called. A
        // caller that hides a progress view only in its callback needs another way to do so.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpExitGroup(accid, groupid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                // The whole response object goes to the caller, which must read any fields it
                // needs itself.
                callBack.success(response);
            }
        });
    }

    /**
     * 邀请用户入群
     *
     * @param accid            accid
     * @param groupid          群ID
     * @param callBack
     */
    public void httpInvitationJoinGroup(String accid, String groupid, String code,String byId, final RequestCallBack callBack) {
        // Both outcomes reach the callback here: normal passes the response and error passes the
        // server's error object.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpInvitationJoinGroup(accid, groupid, code,byId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                callBack.success(response);
            }

            @Override
            public void error(int code, JSONObject object, Object[] msg) {
                // super.error runs first, so the listener's own error handling happens before the
                // caller is told. Removing this line would leave that handling out.
                super.error(code, object, msg);
                callBack.error(object);
            }
        });
    }

    /**
     * 扫描二维码 加入群聊
     *
     * @param accid            accid
     * @param groupid          群ID
     * @param callBack
     */
    public void httpCheckJoinGroup(String accid, String groupid, String code,String byId, final RequestCallBack callBack) {
        // Takes the same arguments as httpInvitationJoinGroup, but the tool call gets
        // getSessionId() in front of them, which makes the argument list one longer.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpCheckJoinGroup(getSessionId(), accid, groupid, code,byId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                callBack.success(response);
            }

            @Override
            public void error(int code, JSONObject object, Object[] msg) {
                super.error(code, object, msg);
                callBack.error(object);
            }
        });
    }

    /**
     * 用户申请加入群
     *
     * @param desc             信息
     * @param applyTime        申请加入群时的时间戳
     * @param groupId          群Id
     * @param callBack
     */
    public void httpApplicationJoinGroup(String desc, long applyTime, String extends_, String groupId, final RequestCallBack callBack) {
        // Uses a LoadingCodeResultListener built from getActivity() instead of a
        // SimpleErrorResultListener built from the context. applyTime and extends_ are forwarded
        // unchanged, with no check here.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpApplicationJoinGroup(getSessionId(), desc, applyTime, extends_, groupId, new LoadingCodeResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                callBack.success(response);
            }

            @Override
            public void error(int code, JSONObject response, Object[] msg) {
                // error is overridden without calling super.error, so the callback alone handles
                // the server's refusal for this request.
                callBack.error(response);
            }
        });
    }

    /**
     * 新建群组
     *
     * @param name             群名称
     * @param remark           群描述
     * @param userAccids       群成员(多个ID以逗号分隔)
     * @param file             群Logo
     * @param callBack
     */
    public void httpCreateGroup(String name, String remark, String userAccids, File file, final RequestCallBack callBack) {
        // userAccids travels as one comma-joined string and file as the logo, both unchanged. No
        // splitting or file check is done before the tool call.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpCreateGroup(name, remark, userAccids, file, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                callBack.success(response);
            }

            @Override
            public void error(int code, JSONObject response, Object[] msg) {
                // Keeps the listener's own error handling, then passes the server's error object
                // to the caller.
                super.error(code, response, msg);
                callBack.error(response);
            }
        });
    }

    /**
     * 我的群组列表（可以后续通过群组ID获取详情）
     *
     * @param accid
     * @param search_kw
     * @param callBack
     */
    public void httpGroupList(String accid, String search_kw, final RequestCallBack callBack) {
        // Unlike most methods here, success receives a parsed List of GroupListBean and not the
        // JSON response. Errors are not relayed.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGroupList(accid, search_kw, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                // The "data" array is converted with GsonUtil. If the conversion yields null, no
                // callback method runs at all, so the caller sees neither success nor error.
                List<GroupListBean> groupListBeans = GsonUtil.gsonToList(response.optJSONArray("data"), GroupListBean.class);
                if (groupListBeans != null) {
                    callBack.success(groupListBeans);
                }
            }
        });
    }

    /**
     * 搜索群成员
     *
     * @param uid        群成员accid
     * @param keyword    关键字
     * @param groupTid   群tid
     * @param callBack
     */
    public void httpSearchGroupUsers(String uid, String keyword, String groupTid, final RequestCallBack callBack) {
        // keyword and groupTid are forwarded as given. Only success is relayed, with the raw
        // response.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpSearchGroupUsers(uid, keyword, groupTid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                callBack.success(response);
            }
        });
    }

    /**
     * 重新允许被禁言的群成员在群里发言
     *
     * @param fromAccid        操作用户account
     * @param accid            被允许发言的用户account
     * @param groupTid         群ID
     * @param callBack
     */
    public void httpRemoveBannedToPost(String fromAccid, String accid, String groupTid, final RequestCallBack callBack) {
        // The arguments go to the tool in the order fromAccid, accid, groupTid, so swapping the
        // first two strings would change who is unbanned by whom.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpRemoveBannedToPost(fromAccid, accid, groupTid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                callBack.success(response);
            }

            @Override
            public void error(int code, JSONObject object, Object[] msg) {
                // Runs the listener's error handling before handing the caller the error object.
                super.error(code, object, msg);
                callBack.error(object);
            }
        });
    }

    /**
     * 获取被禁言的用户列表
     *
     * @param accid
     * @param groupTid
     * @param callBack
     */
    public void httpGetBannedToPostUsers(String accid, String groupTid, final RequestCallBack callBack) {
        // success receives a List of BannedListBean here and not the JSON object.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGetBannedToPostUsers(accid, groupTid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                // org.json's optJSONArray returns null when "data" is absent or not an array. This
                // check and the response null check skip the callback in those cases, so nothing
                // reaches the caller.
                if (response != null && response.optJSONArray("data") != null) {
                    List<BannedListBean> list = GsonUtil.gsonToList(response.optJSONArray("data"), BannedListBean.class);
                    callBack.success(list);
                }
            }
        });
    }

    /**
     * 修改群主状态
     * ---禁言 0 不禁言 1
     *
     * @param groupId
     * @param bannedState
     * @param callBack
     */
    public void httpSetBannedToPost(String groupId, int bannedState, final RequestCallBack callBack) {
        // getSessionId() is sent first. bannedState is forwarded as whatever int the caller gives,
        // with no range check here.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpSetBannedToPost(getSessionId(), groupId, bannedState, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                callBack.success(response);
            }
        });
    }

    /**
     * 群主查看管理员列表
     *
     * @param groupId
     * @param callBack
     */
    public void httpAdminList(String groupId, final RequestCallBack callBack) {
        // The listener's parameter is named object here, but it is the same response JSONObject,
        // passed whole to success. Errors are not relayed.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpAdminList(getSessionId(), groupId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }
        });
    }

    /**
     * 添加群管理
     *
     * @param groupId
     * @param imaccid
     * @param callBack
     */
    public void httpAddAdmin(String groupId, String imaccid, final RequestCallBack callBack) {
        // The session id, groupId and imaccid go to the tool in that order. Both outcomes are
        // relayed.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpAddAdmin(getSessionId(), groupId, imaccid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }

            @Override
            public void error(int code, JSONObject object, Object[] msg) {
                // The listener's own error handling runs, then the caller gets the error object.
                super.error(code, object, msg);
                callBack.error(object);
            }
        });
    }

    /**
     * 删除群管理
     *
     * @param imaccid
     * @param accid
     * @param groupTid
     */
    public void httpRemoveAdmin(String imaccid, String accid, String groupTid, final RequestCallBack callBack) {
        // Only success is relayed. The parameter order is imaccid, accid, groupTid, unchanged from
        // the caller.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpRemoveAdmin(imaccid, accid, groupTid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }
        });
    }

    /**
     * 搜索 非群内好友
     *
     * @param accid
     * @param keyword
     */
    public void httpSearchNotGroupFirend(String accid, String keyword, final RequestCallBack callBack) {
        // keyword is forwarded untouched, so an empty keyword goes to the server as is.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpSearchNotGroupFirend(accid, keyword, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }
        });
    }

    /**
     * 查询自己所在的群
     *
     * @param accid
     * @param states
     * @param callBack
     */
    public void httpMyGroupList(String accid, String states, final RequestCallBack callBack) {
        // states is a String forwarded as given. The caller gets the raw response on success only.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpMyGroupList(accid, states, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }
        });
    }

    /**
     * 分页获取群成员
     *
     * @param accid
     * @param keyword
     */
    public void httpGroupUsers(String accid, String keyword, String groupTid, int page, int pseze_size, final RequestCallBack callBack) {
        // page and pseze_size are passed without validation. The listener is built from
        // getActivity() rather than getContext().
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGroupUsers(accid, keyword, groupTid, page, pseze_size, new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                // A null response is dropped silently instead of being passed on as null.
                if (object != null) {
                    callBack.success(object);
                }
            }
        });
    }

    /**
     * Only groupTid is sent. A null response skips the callback, and errors are not relayed.
     */
    public void httpGroupGagRedAllAccid(String groupTid, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGroupGagRedAllAccid(groupTid, new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                if (object != null) {
                    callBack.success(object);
                }
            }
        });
    }

    /**
     * 群主移除可以是多人（object_id为：accid1,accid2）
     *
     * @param accid
     * @param tid
     * @param object_id
     */
    public void httpRemoveGroupUsers(String tid, String accid, String object_id, final RequestCallBack callBack) {
        // The tool receives tid, accid, object_id in that order. object_id may carry several ids
        // joined by commas, as one string.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpRemoveGroupUsers(tid, accid, object_id, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }

            @Override
            public void error(int code, JSONObject object, Object[] msg) {
                // Runs the listener's error handling, then passes the error object on, so the
                // caller can react to a failed removal.
                super.error(code, object, msg);
                callBack.error(object);
            }
        });
    }

    /**
     * 群主解散群
     *
     * @param accid
     * @param tid
     */
    public void httpDissolveGroup(String accid, String tid, final RequestCallBack callBack) {
        // Only success reaches the caller. A refused dissolve produces no callback.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpDissolveGroup(accid, tid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }
        });
    }

    /***
     *
     * @param tid
     * @param name
     * @param intro
     * @param announcement
     * @param icon
     * @param isverify（默认可以邀请好友 1）
     * @param groupType
     * @param callBack
     */
    public void httpUpDateGroupMessage(String tid, String name, String intro, String announcement, File icon, int isverify, String groupType, final RequestCallBack callBack) {
        // isverify and groupType are passed unchanged. A refusal or a failed connection goes to
        // error.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpUpDateGroupMessage(tid, name, intro, announcement, icon, isverify, groupType, new SimpleErrorResultListener(getContext()) {
            // On success the raw response object is handed over.
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }

            @Override
            public void error(int code, JSONObject object, Object[] msg) {
                // The server's error object, which may carry its reason, is passed after the
                // listener's own handling.
                super.error(code, object, msg);
                callBack.error(object);
            }

            // fail covers a request that never got a server answer, and it is overridden only in
            // this method of the class.
            @Override
            public void fail(int id, Call call, Exception e, Object[] data) {
                // The caller's error method gets null here, but the server's object on a refusal.
                // A handler shared between the two must accept a null argument.
                callBack.error(null);
            }
        });
    }

    /**
     * 群内清空聊天记录
     *
     * @param tid
     * @param accid
     * @param callBack
     */
    public void httpCleanChatMessage(String tid, String accid, int type, String creatures, final RequestCallBack callBack) {
        // type and creatures are forwarded unchanged. Only success is relayed.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpCleanChatMessage(tid, accid, type, creatures, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }
        });
    }

    /**
     * 获取前若干个群成员信息
     *
     * @param grouTid
     * @param accid
     */
    public void httpGet20GroupUsers(String grouTid, String accid, final RequestCallBack callBack) {
        // The number of members returned is not set here. grouTid and accid are the only
        // arguments, and the server's response is passed whole.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGet20GroupUsers(grouTid, accid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }
        });
    }

    /**
     * 获取群详情
     *
     * @param accid
     * @param groupTid
     * @param callBack
     */
    public void httpGetGroupDetails(String groupTid, String accid, final RequestCallBack callBack) {
        // The tool takes groupTid before accid, in the same order as this method's parameters.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGetGroupDetails(groupTid, accid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                // The "data" object becomes a GroupDetailsBean. When GsonUtil gives null, the
                // callback is skipped, so the caller is not told.
                GroupDetailsBean groupDetailsBean = GsonUtil.gsonToBean(response.optJSONObject("data"), GroupDetailsBean.class);

                if (groupDetailsBean != null) {
                    callBack.success(groupDetailsBean);
                }

            }
        });
    }


    /**
     * @param groupTid
     * @param accid
     * @param callBack
     */
    public void httpSetActive(String groupTid, String accid, final RequestCallBack callBack) {
        // No javadoc describes this call. It forwards groupTid and accid and reports only a
        // non-null response.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpSetActive(groupTid, accid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                if (response != null) {
                    callBack.success(response);
                }

            }
        });
    }

    /**
     * 获取群公告
     *
     * @param groupTid
     * @param accid
     * @param callBack
     */
    public void httpGetGroupNotice(String groupTid, String accid, final RequestCallBack callBack) {
        // The notice comes back inside the raw response. The caller reads it out, and errors are
        // not relayed.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGetGroupNotice(groupTid, accid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] msg) {
                callBack.success(response);
            }
        });
    }

    /**
     * 获取群加入类型
     *
     * @param accid
     * @param groupTid
     * @param callBack
     */
    public void httpGetOthrGroupDetails(String groupTid, String accid, final RequestCallBack callBack) {
        // Parses "data" into a StrangeGroupBean instead of a GroupDetailsBean, so this and
        // httpGetGroupDetails hand the caller different types.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGetOthrGroupDetails(groupTid, accid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                StrangeGroupBean groupBean = GsonUtil.gsonToBean(object.optJSONObject("data"), StrangeGroupBean.class);
                // A null bean means no callback, just as in httpGetGroupDetails.
                if (groupBean != null) {
                    callBack.success(groupBean);
                }

            }
        });
    }

    /**
     * @param groupTid
     * @param creatures
     * @param code
     * @param callBack
     */
    public void httpSetGroupUserNick(String groupTid, String creatures, int code, final RequestCallBack callBack) {
        // getSessionId() goes first, then groupTid, creatures and the int code, all unchanged.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpSetGroupUserNick(getSessionId(), groupTid, creatures, code, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }
        });
    }

    /***
     * @param groupTid
     * @param state
     * @param callBack
     */
    public void httpSetGroupIsOpen(String groupTid, int state, final RequestCallBack callBack) {
        // state is forwarded as any int. Only success reaches the caller.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpSetGroupIsOpen(getSessionId(), groupTid, state, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }
        });
    }

    /**
     * 群主转让
     * @param accid
     * @param groupId
     * @param callBack
     */
    public void httpTransferGroupManagerial(String groupId, String accid, final RequestCallBack callBack){
        // Both the session id and groupId are sent before the accid of the member who receives the
        // group.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpTransferGroupManagerial(getSessionId(), groupId, accid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }

            // Only super.error runs. The callback is not told about a refused transfer, so a
            // caller waiting on callBack.error will not be woken.
            @Override
            public void error(int code, JSONObject object, Object[] msg) {
                super.error(code, object, msg);
            }
        });

    }

    /**
     * 陌生人聊天
     * @param code
     * @param agent_id
     * @param callBack
     */
    public void httpStrangerChat(String code, String agent_id, String session_id, final RequestCallBack callBack){
        // session_id here is a caller-supplied argument, not getSessionId(), and it is sent last
        // after code and agent_id.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpStrangerChat(code, agent_id, session_id, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }
        });

    }

    /**
     * 禁言
     *
     * @param imaccid  操作管理者的imaccid
     * @param object_id   被禁言者的imaccid
     * @param groupid  群组id
     * @param code     禁言的时长
     * @param callBack
     */
    public void httpAddBannedToPost(String groupid, String imaccid, String object_id, long code, String creatures, final RequestCallBack callBack) {
        // The tool takes groupid, imaccid, object_id, code and creatures in that order, so the
        // order differs from the javadoc's parameter list.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpAddBannedToPost(groupid, imaccid, object_id, code, creatures, new SimpleErrorResultListener(getContext()) {
            // Inside normal and error, the name code refers to the listener's int result code. It
            // shadows the long ban-length parameter of the outer method.
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }

            @Override
            public void error(int code, JSONObject object, Object[] msg) {
                // Keeps the listener's own error handling, then hands the caller the error object.
                super.error(code, object, msg);
                callBack.error(object);
            }
        });

    }

    /**
     * @param groupid
     * @param accid
     * @param code    1:邀请进群
     * @param callBack
     */
    public void httpGetJoinChannel(String groupid, String accid, String code, final RequestCallBack callBack) {
        // code is a String here. The javadoc's value 1 would be sent as the text "1".
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGetJoinChannel(groupid, accid, code, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                callBack.success(object);
            }

            @Override
            public void error(int code, JSONObject object, Object[] msg) {
                super.error(code, object, msg);
                callBack.error(object);
            }
        });
    }

    /**
     *
     * @param icon
     * @param accid
     * @param name
     * @param callBack
     */
    public void httpGetGroupQRCode( String icon, String accid, int name, final RequestCallBack callBack) {
        // name is an int even though it is named like text. icon, accid and name go to the tool
        // unchanged.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGetGroupQRCode( icon, accid, name, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                if (object != null) {
                    // org.json's optString returns an empty string when "data" is missing. The
                    // callback can therefore receive "" instead of a URL, and callers must test
                    // for emptiness rather than null.
                    String url=object.optString("data");
                    callBack.success(url);
                }
            }
        });

    }

    /**
     *
     * @param token
     * @param accid
     * @param callBack
     */
    public void httpGetHttpUrl(String token, String accid, final RequestCallBack callBack) {
        // token and accid are forwarded as given. Only success is relayed.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGetHttpUrl(token, accid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                if (object != null) {
                    // As in httpGetGroupQRCode, a missing "data" field yields "" passed to
                    // success.
                    String url=object.optString("data");
                    callBack.success(url);
                }
            }
        });
    }

    /**
     * 群组成员资料查询
     *
     * @param accid
     * @param imaccid
     */
    public void httpGetGroupMember(String accid, String imaccid, final RequestCallBack callBack) {
        // getSessionId() is sent before accid and imaccid.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetGroupMember(getSessionId(), accid, imaccid, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] msg) {
                if (object != null) {
                    // Unlike the other bean parsers here, this one calls success even when
                    // GsonUtil returns null. Callers can therefore receive a null
                    // GroupModuleInfoBean.
                    GroupModuleInfoBean bean = GsonUtil.gsonToBean(object.optJSONObject("data"), GroupModuleInfoBean.class);
                    callBack.success(bean);
                }
            }
        });
    }

    /**
     * 审核群成员邀请
     *
     * @param session_id
     * @param imaccid
     */
    public void httpGroupAuditInvitation(long session_id, String imaccid, final RequestCallBack callBack) {
        // Two ids travel here: getSessionId() first, then the long session_id parameter, which is
        // a different value passed by the caller.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGroupAuditInvitation(getSessionId(), session_id, imaccid, new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject object, Object[] msg) {
                        if (object != null) {
                            callBack.success(object);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject object, Object[] msg) {
                        // Runs the listener's handling of the refusal and then tells the caller.
                        super.error(code, object, msg);
                        callBack.error(object);
                    }
                });
    }

    /**
     * 群管理员获取群成员列表
     *
     * @param session_id 群 ID
     * @param page 第几页 默认1
     * @param page_size 每页显示 默认100
     */
    public void httpGroupManagement(String session_id, int page, int page_size, final RequestCallBack callBack) {
        // page and page_size are sent as given. The javadoc defaults of 1 and 100 are not applied
        // in this method, so the caller must pass them.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGroupManagement(getSessionId(), session_id, page, page_size, new SimpleErrorResultListener(getActivity()) {

                    @Override
                    public void normal(int code, JSONObject object, Object[] msg) {
                        if (object != null) {
                            callBack.success(object);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject object, Object[] msg) {
                        // The error object goes to the caller after the listener's own handling.
                        super.error(code, object, msg);
                        callBack.error(object);
                    }
                });
    }

    /**
     * 群管理员获取N天未登录的活跃度低的群成员
     *
     * @param session_id 群 ID
     * @param page 第几页 默认1
     * @param page_size 每页显示 默认100
     * @param days 天数
     */
    public void httpGroupNotActive(String session_id, int page, int page_size, int days, final RequestCallBack callBack) {
        // days is forwarded unchanged, with no lower bound checked here.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGroupNotActive(getSessionId(), session_id, page, page_size, days, new SimpleErrorResultListener(getActivity()) {

                    @Override
                    public void normal(int code, JSONObject object, Object[] msg) {
                        if (object != null) {
                            callBack.success(object);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject object, Object[] msg) {
                        // As in the other management queries, both outcomes reach the callback.
                        super.error(code, object, msg);
                        callBack.error(object);
                    }
                });
    }

    /**
     * 群管理员获取退群、被踢出的群成员列表
     *
     * @param session_id 群 ID
     * @param page 第几页 默认1
     * @param page_size 每页显示 默认100
     * @param type 1/退群，2/被踢出群
     */
    public void httpGroupExit(String session_id, int page, int page_size, int type, final RequestCallBack callBack) {
        // type is forwarded as any int. Only the values the javadoc lists are given a meaning
        // there, and nothing here rejects others.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGroupExit(getSessionId(), session_id, page, page_size, type, new SimpleErrorResultListener(getActivity()) {

                    @Override
                    public void normal(int code, JSONObject object, Object[] msg) {
                        if (object != null) {
                            callBack.success(object);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject object, Object[] msg) {
                        // Relays the error object after the listener's own handling.
                        super.error(code, object, msg);
                        callBack.error(object);
                    }
                });
    }

    /**
     * 群管理员批量禁言/解禁言
     *
     * @param session_id 群 ID
     * @param object_ids 禁言用户 ID (多个，用,分隔)
     */
    public void httpGroupBatchSetGagRed(String session_id, String object_ids, final RequestCallBack callBack) {
        // object_ids stays one comma-joined string. It is not split or counted before sending.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGroupBatchSetGagRed(getSessionId(), session_id, object_ids, new SimpleErrorResultListener(getActivity()) {

                    @Override
                    public void normal(int code, JSONObject object, Object[] msg) {
                        if (object != null) {
                            callBack.success(object);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject object, Object[] msg) {
                        // Failures reach the caller after the listener's own handling.
                        super.error(code, object, msg);
                        callBack.error(object);
                    }
                });
    }



    /**
     * 群管理员禁言/解禁言
     *
     * @param session_id 群 ID
     * @param accid 操作用户ID
     * @param type 0/解禁 ，1/禁言
     */
    public void httpGroupSetGagRedOne(String session_id, String accid, boolean type, final RequestCallBack callBack) {
        // type is a boolean here, although the javadoc describes it as 0 or 1. It is forwarded as
        // the boolean, and any conversion is left to the tool.
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGroupSetGagRedOne(getSessionId(), session_id, accid, type, new SimpleErrorResultListener(getActivity()) {

                    @Override
                    public void normal(int code, JSONObject object, Object[] msg) {
                        // A null response is dropped without a callback, as in the other
                        // management calls.
                        if (object != null) {
                            callBack.success(object);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject object, Object[] msg) {
                        // The server's error object reaches the caller after the listener's own
                        // error handling.
                        super.error(code, object, msg);
                        callBack.error(object);
                    }
                });
    }
}
