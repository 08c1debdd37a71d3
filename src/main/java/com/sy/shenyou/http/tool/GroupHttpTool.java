/*
 * Wraps the server's group endpoints as one method per request, each turning its arguments into a
 * string-to-string form map and handing it to the shared HttpTool with a GroupCloudApi endpoint.
 * Most methods first pass sessionId to the inherited checkSessionIdNull and return without sending
 * anything when it reports true. Only httpGroupGagRedAllAccid and httpGroupGetUserNum skip that
 * check. Requests go out through httpLoadPost, httpLoadPostSaveData, or, when an image is
 * attached, httpLoadFile. Results reach callers only through the ResultListener each method
 * forwards. Optional arguments use two conventions: null means leave the key out for strings, and
 * -1 means leave it out for numeric and tri-state flags.
 */
package com.sy.shenyou.http.tool;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.core.common.tools.utils.SystemUtil;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.GroupCloudApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Relies on the httpTool field and checkSessionIdNull inherited from BaseHttpTool. No method here
 * returns a value; each either sends one request or returns early without touching the listener.
 */
public class GroupHttpTool extends BaseHttpTool {
    /**
     * Process-wide instance created lazily by getInstance; it keeps the HttpTool it was built with
     * for its whole lifetime.
     */
    private static GroupHttpTool groupHttpTool;

    private GroupHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * The first call builds the instance with the given httpTool. Later calls return that same
     * object and ignore the httpTool they pass, so a different HttpTool given later has no effect.
     */
    public static GroupHttpTool getInstance(HttpTool httpTool) {
        if (groupHttpTool == null) {
            groupHttpTool = new GroupHttpTool(httpTool);
        }
        return groupHttpTool;
    }

    /**
     * Sends only the tid. The sessionId is used for the early-return check and is never added to
     * the parameters, as in every other method here.
     */
    public void httpExitGroup(String sessionId, String tid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_EXIT, params, listener);
    }

    public void httpInvitationJoinGroup(String sessionId, String tid, String reason, String userAccids, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        // Null reason leaves out "remark" entirely. An empty string is still sent, because only
        // null is tested here, unlike the TextUtils.isEmpty checks used elsewhere.
        if (reason != null) {
            params.put("remark", reason);
        }
        params.put("userAccids", userAccids);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_JOIN, params, listener);
    }

    /**
     * Sends an approve or refuse decision on a join request. refuseReason goes under "reason" only
     * when non-null.
     */
    public void httpCheckJoinGroup(String sessionId, String tid, String refuseReason, String byUserAccid, String checkResult, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        if (refuseReason != null) {
            params.put("reason", refuseReason);
        }

        // The checkResult argument is sent under the key "userAccids"; the server reads the
        // decision from that key.
        params.put("userAccids", checkResult);
        // String.valueOf on a String argument returns the text itself. A null byUserAccid becomes
        // the four-character text "null" instead of dropping the key.
        params.put("byUserAccid", String.valueOf(byUserAccid));
        httpTool.httpLoadPost(GroupCloudApi.GROUP_EXAMINENEWS, params, listener);
    }

    /**
     * Applies to join a group identified by groupId rather than tid. Each of the three optional
     * fields has its own skip rule.
     */
    public void httpApplicationJoinGroup(String sessionId, String groupId, long userMasterId, String remarks, String inviteId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        // -1 is the sentinel for "no user". Any other value, including 0, is sent, for example 42
        // becomes byUserId "42".
        if (userMasterId != -1) {
            params.put("byUserId", String.valueOf(userMasterId));
        }
        if (remarks != null) {
            params.put("remark", remarks);
        }
        // inviteId is skipped for both null and "", while remarks above is skipped only for null.
        if (!TextUtils.isEmpty(inviteId)) {
            params.put("inviteId", inviteId);
        }
        httpTool.httpLoadPost(GroupCloudApi.GROUP_JOINBYCOMMAND, params, listener);
    }

    /**
     * Creates a group through a multipart upload: the text fields go in params and the optional
     * head image goes in a separate file map.
     */
    public void httpCreateGroup(String sessionId, String name, String accids, File grouphead, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (name != null) {
            params.put("name", name);
        }
        // Writes the raw accids string to logcat at error level under the tag "zxd" on every
        // create call.
        Log.e("zxd", "ids=" + accids);
        params.put("userAccids", accids);

        Map<String, File> path = new HashMap<>();
        // With no image the file map stays empty, yet the request still goes through httpLoadFile,
        // not httpLoadPost.
        if (grouphead != null) {
            path.put("image", grouphead);
        }
        httpTool.httpLoadFile(GroupCloudApi.GROUP_CREATE, params, path, listener);
    }

    public void httpGroupList(String sessionId, String keyword, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // An empty or null keyword sends no "keyword" key at all, rather than an empty filter.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_LIST, params, listener);
    }

    public void httpSearchGroupUsers(String sessionId, String groupId, String keyword, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_SEARCH, params, listener);
    }

    public void httpRemoveBannedToPost(String sessionId, String tid, String groupMemberAccid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("groupMemberAccid", groupMemberAccid);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_REMOVEGAG, params, listener);
    }

    public void httpGetBannedToPostUsers(String sessionId, String groupId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_LISTGAGUSER, params, listener);
    }

    /**
     * Maps the int flag to a boolean string. Only exactly 1 gives "true"; 0, -1, 2 or any other
     * value all give "false". There is no skip sentinel here, unlike httpSetGroupUserNick.
     */
    public void httpSetBannedToPost(String sessionId, String tid, int isEnableGag, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        if (isEnableGag == 1) {
            params.put("isEnableGag", String.valueOf(true));
        } else {
            params.put("isEnableGag", String.valueOf(false));
        }
        httpTool.httpLoadPost(GroupCloudApi.GROUP_SETGAG, params, listener);
    }

    public void httpAdminList(String sessionId, String groupId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_LISTADMIN, params, listener);
    }

    public void httpAddAdmin(String sessionId, String tid, String groupMemberAccids, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("groupMemberAccids", groupMemberAccids);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_ADDADMIN, params, listener);
    }

    /**
     * The second argument, ids, is sent under "groupId" and the third, mGroupID, under "users";
     * callers must pass values in that order.
     */
    public void httpRemoveAdmin(String sessionId, String ids, String mGroupID, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", ids);
        params.put("users", mGroupID);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_REMOVEADMIN, params, listener);
    }

    public void httpSearchNotGroupFirend(String sessionId, String mGroupID, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", mGroupID);
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_LISTUSERS, params, listener);
    }

    public void httpMyGroupList(String sessionId, String keyword, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // keyword is always put, even when null. The key then maps to null, whereas httpGroupList
        // omits empty keywords.
        params.put("keyword", keyword);
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_MYGROUPS, params, listener);
    }

    /**
     * rowId is sent as "pageNumber" and initNum as "pageSize". For example rowId 2 and initNum 20
     * send pageNumber "2" and pageSize "20". A null keyword is omitted, but "" is sent.
     */
    public void httpGroupUsers(String sessionId, String tid, String keyword, int rowId, int initNum, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", tid);
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        params.put("pageNumber", String.valueOf(rowId));
        params.put("pageSize", String.valueOf(initNum));
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_USERS, params, listener);
    }

    /**
     * Has no sessionId parameter and no session check, so it always sends the request.
     */
    public void httpGroupGagRedAllAccid(String tid, ResultListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_GAGRED_ALLACCID, params, listener);
    }

    public void httpRemoveGroupUsers(String sessionId, String tid, String removesString, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("userAccids", removesString);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_ELIMINATE, params, listener);
    }

    public void httpDissolveGroup(String sessionId, String tid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_DISMISS, params, listener);
    }

    /**
     * Updates group info through a multipart call. name and announcement (the ano argument) are
     * omitted when null, timeType when it is -1, and expirationTime when null.
     */
    public void httpUpDateGroupMessage(String sessionId, String tid, String name, String ano, File groupHead, int timeType, String expirationTime, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        if (name != null) {
            params.put("name", name);
        }
        if (ano != null) {
            params.put("announcement", ano);
        }
        if (timeType != -1) {
            params.put("timeType", String.valueOf(timeType));
        }
        if (expirationTime != null) {
            params.put("expirationTime", expirationTime);
        }
        // Unlike httpCreateGroup, groupHead is put under "image" without a null check, so the file
        // map always has that key.
        Map<String, File> path = new HashMap<>();
        path.put("image", groupHead);
        httpTool.httpLoadFile(GroupCloudApi.GROUP_UPDATEINFO, params, path, listener);
    }

    /**
     * Uses the same timeType and expirationTime conventions as httpUpDateGroupMessage, but goes
     * through httpLoadPostSaveData with no file part.
     */
    public void httpCleanChatMessage(String sessionId, String tid, int timeType, String expirationTime, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        if (timeType != -1) {
            params.put("timeType", String.valueOf(timeType));
        }
        if (expirationTime != null) {
            params.put("expirationTime", expirationTime);
        }
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_CLEANCHAT, params, listener);
    }

    /**
     * Despite the name, only groupId is sent; nothing in the request sets a count, so any limit
     * comes from the endpoint.
     */
    public void httpGet20GroupUsers(String sessionId, String tid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", tid);
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_GET20, params, listener);
    }

    public void httpGetGroupDetails(String sessionId, String tid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", tid);
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_GETDETAIL, params, listener);
    }

    public void httpSetActive(String sessionId, String tid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_SETACTIVE, params, listener);
    }

    /**
     * Builds a report about one red order: the current account, the order, the optional source,
     * the chat kind, and three device descriptors from SystemUtil.
     */
    public void httpLogWrite(String sessionId, String tid, String redOrderNo, boolean isGroup, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // String.valueOf turns a null account into the text "null" rather than leaving the key
        // out.
        params.put("userId", String.valueOf(NimUIKit.getAccount()));

        params.put("redOrderNo", redOrderNo);
        if (tid != null) {
            params.put("sourceId", tid);
        }
        // The boolean goes out as "1" or "0", not as "true" or "false" like the other flags here.
        // For example isGroup=true sends isGroup "1".
        params.put("isGroup", isGroup ? "1" : "0");
        params.put("systemVersion", SystemUtil.systemVersion());
        params.put("deviceModel", SystemUtil.deviceModel());
        params.put("platformString", SystemUtil.platformString());
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_LOG_WRITE, params, listener);
    }

    public void httpGetGroupNotice(String sessionId, String tid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", tid);
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_GETNOTICE, params, listener);
    }

    public void httpGetOthrGroupDetails(String sessionId, String tid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // tid is already a String, so valueOf only changes a null into the text "null".
        params.put("groupId", String.valueOf(tid));
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_GETINFO, params, listener);
    }

    /**
     * isShowNick is tri-state: -1 omits the key, 1 sends "true", and any other value sends
     * "false". Nick is omitted only when null.
     */
    public void httpSetGroupUserNick(String sessionId, String tid, String nick, int isShowNick, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        if (nick != null) {
            params.put("nick", nick);
        }
        if (isShowNick != -1) {
            if (isShowNick == 1) {
                params.put("isShowNick", String.valueOf(true));
            } else {
                params.put("isShowNick", String.valueOf(false));
            }
        }
        httpTool.httpLoadPost(GroupCloudApi.GROUP_SETNICK, params, listener);
    }

    /**
     * The int is sent unchanged as "joinModel". For example isOpen 0 sends "0", with no boolean
     * mapping as the gag and nick flags have.
     */
    public void httpSetGroupIsOpen(String sessionId, String tid, int isOpen, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("joinModel", String.valueOf(isOpen));
        httpTool.httpLoadPost(GroupCloudApi.GROUP_SETOPEN, params, listener);
    }

    public void httpTransferGroupManagerial(String sessionId, String tid, String newMasterAccid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("newGroupMasterAccid", String.valueOf(newMasterAccid));
        httpTool.httpLoadPost(GroupCloudApi.GROUP_MOVEADMIN, params, listener);
    }

    public void httpStrangerChat(String sessionId, String groupId, String userId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("byUserId", String.valueOf(userId));
        httpTool.httpLoadPost(GroupCloudApi.GROUP_SENDTOSTRANGER, params, listener);
    }

    /**
     * Mutes one or more members. timeMinute -1 omits the minute count, and a null timeString omits
     * the text form, so either, both or neither may be sent.
     */
    public void httpAddBannedToPost(String sessionId, String tid, String accids, long timeMinute, String timeString, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("groupMemberAccid", String.valueOf(accids));
        if (timeMinute != -1) {
            params.put("timeMinute", String.valueOf(timeMinute));
        }
        if (timeString != null) {
            params.put("timeString", timeString);
        }
        httpTool.httpLoadPost(GroupCloudApi.GROUP_ADDGAG, params, listener);
    }

    /**
     * groupId is sent under "tid" here, unlike the groupId-keyed list calls.
     */
    public void httpGetJoinChannel(String sessionId, String groupId, String accid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();

        params.put("tid", groupId);
        params.put("groupMemberAccid", accid);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_JOIN_CHANNEL, params, listener);
    }

    /**
     * The group id goes under "businessId" and codeType is sent as its decimal text.
     */
    public void httpGetGroupQRCode(String sessionId, String groupId, int codeType, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("businessId", groupId);
        params.put("type", String.valueOf(codeType));
        httpTool.httpLoadPost(GroupCloudApi.GROUP_GETCODE, params, listener);
    }

    public void httpGetHttpUrl(String sessionId, String groupId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The group id is sent under the key "SD".
        params.put("SD", groupId);
        httpTool.httpLoadPost(GroupCloudApi.H5_GROUP_QRCODE, params, listener);
    }

    /**
     * The long id is sent as decimal text, for example 1005 becomes "1005".
     */
    public void httpGroupAuditInvitation(String sessionId, long id, String groupId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("groupId", groupId);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_AUDITINVITATION, params, listener);
    }

    public void httpGetGroupMember(String sessionId, String accid, String tid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupMemberAccid", String.valueOf(accid));
        params.put("tid", tid);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_GETGROUPUSER, params, listener);
    }

    /**
     * Each flag is handled on its own with the same tri-state rule: -1 omits, 1 is "true",
     * anything else is "false". For example isScreens 1 and isShield -1 send only
     * isEnableScreenshotsNotice "true".
     */
    public void httpGroupManagement(String sessionId, String tid, int isScreens, int isShield, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        if (isScreens != -1) {
            if (isScreens == 1) {
                params.put("isEnableScreenshotsNotice", String.valueOf(true));
            } else {
                params.put("isEnableScreenshotsNotice", String.valueOf(false));
            }
        }
        if (isShield != -1) {
            if (isShield == 1) {
                params.put("isEnableShield", String.valueOf(true));
            } else {
                params.put("isEnableShield", String.valueOf(false));
            }
        }
        httpTool.httpLoadPost(GroupCloudApi.GROUP_UPDATEMANAGE, params, listener);
    }

    /**
     * This endpoint pages with "pageNo", while httpGroupUsers and httpGroupPageIsGagRedUsers use
     * "pageNumber"; the key names must match each endpoint.
     */
    public void httpGroupNotActive(String sessionId, String tid, int days, int pageSize, int pageNo, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("days", String.valueOf(days));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(pageNo));
        httpTool.httpLoadPost(GroupCloudApi.GROUP_PAGENOTALIVEUSERS, params, listener);
    }

    /**
     * type is sent as its raw int text next to the same pageSize and pageNo keys as
     * httpGroupNotActive.
     */
    public void httpGroupExit(String sessionId, String tid, int type, int pageSize, int pageNo, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("type", String.valueOf(type));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(pageNo));
        httpTool.httpLoadPost(GroupCloudApi.GROUP_PAGEEXITUSERS, params, listener);
    }

    /**
     * Like httpGroupGagRedAllAccid, this takes no sessionId and sends unconditionally.
     */
    public void httpGroupGetUserNum(String groupId, ResultListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_GETUSERNUM, params, listener);
    }

    /**
     * accids is passed through as one string under "groupMemberAccids". Any joining of several ids
     * must happen before this call.
     */
    public void httpGroupBatchSetGagRed(String sessionId, String groupId, String accids, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", groupId);
        params.put("groupMemberAccids", accids);
        httpTool.httpLoadPost(GroupCloudApi.GROUP_BATCHSETGAGRED, params, listener);
    }

    public void httpGroupSetGagRedOne(String sessionId, String groupId, String accid, boolean isGagRed, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", groupId);
        params.put("groupMemberAccid", accid);
        // String.valueOf(boolean) sends "true" or "false", so there is no omit option for this
        // flag.
        params.put("isGagRed", String.valueOf(isGagRed));
        httpTool.httpLoadPost(GroupCloudApi.GROUP_SETGAGREDONE, params, listener);
    }

    /**
     * Pages through the list with "pageNumber" and "pageSize", sent as plain decimal text.
     */
    public void httpGroupPageIsGagRedUsers(String sessionId, String groupId, int pageSize, int pageNumber, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageNumber));
        httpTool.httpLoadPost(GroupCloudApi.GROUP_PAGEISGAGREDUSERS, params, listener);
    }
}
