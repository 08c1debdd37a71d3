/*
 * Builds form maps of string parameters for fan, friend-application, blacklist, login-device,
 * customer-service, group and contact-upload requests, and posts each map through the shared
 * HttpTool to a FansCloudApi endpoint, with the given ResultListener receiving the outcome. One
 * instance is created lazily by getInstance and keeps the HttpTool it was first given. Most
 * methods first pass sessionId to checkSessionIdNull from BaseHttpTool and return without posting
 * when it reports true; the sessionId itself is never put into a map. Each method sends through
 * either httpLoadPost or httpLoadPostSaveData, and numbers are turned into text with
 * String.valueOf before sending.
 */
package com.sy.shenyou.http.tool;

import android.text.TextUtils;

import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.FansCloudApi;

import java.util.HashMap;
import java.util.Map;

public class FansHttpTool extends BaseHttpTool {
    /**
     * Set only inside getInstance and never cleared in this class, so once created it is reused
     * for every later request.
     */
    private static FansHttpTool fansHttpTool;

    private FansHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Creates the instance on the first call only; the httpTool argument of every later call is
     * ignored, so the first caller decides which HttpTool all fan requests go through.
     */
    public static FansHttpTool getInstance(HttpTool httpTool) {
        if (fansHttpTool == null) {
            fansHttpTool = new FansHttpTool(httpTool);
        }
        return fansHttpTool;
    }

    /**
     * 粉丝列表
     */
    public void httpFansList(String sessionId, String keyword, ResultListener resultListener) {
        // When checkSessionIdNull reports true the method returns before building the map, so
        // resultListener is never handed to httpTool in that case.
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // keyword is put as given, even when null or empty, unlike the optional fields in
        // httpAddByUid, which are left out.
        map.put("keyword", keyword);

        httpTool.httpLoadPostSaveData(FansCloudApi.FANS_LIST, map, resultListener);
    }

    /**
     * 删除单个粉丝
     */
    public void httpDelFans(String sessionId, String id, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // The id argument travels under the key userAccid, the same key used by httpSetBlack,
        // httpSetRemark and httpGetById.
        map.put("userAccid", id);

        httpTool.httpLoadPost(FansCloudApi.DEL_FANS, map, resultListener);
    }

    /**
     * 搜索 可加粉手机号或账号
     */
    public void httpGetByNo(String sessionId, String no, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // One field carries either a mobile number or an account number; httpAddByUid reuses this
        // same key for its uid.
        map.put("mobileOrSyNumber", no);

        httpTool.httpLoadPostSaveData(FansCloudApi.GET_BY_NO, map, resultListener);
    }

    /**
     * 搜索粉丝分页（我的粉丝中）
     */
    public void httpPageByNo(String sessionId, String keyword, int pageNumber, int pageSize, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // The search text goes under no rather than keyword, and the argument order is pageNumber
        // then pageSize.
        map.put("no", keyword);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));

        httpTool.httpLoadPostSaveData(FansCloudApi.PAGE_BY_NO, map, resultListener);
    }

    /**
     * 搜索添加粉丝
     */
    public void httpAddFans(String sessionId, String mobile, String content, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("content", content);

        httpTool.httpLoadPost(FansCloudApi.ADD_FANS, map, resultListener);
    }

    /**
     * 根据id加粉
     */
    public void httpAddByUid(String sessionId, String uid, String verify, String remarke,String inviteId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // String.valueOf returns a String argument unchanged, while a null uid becomes the text
        // "null" because the call resolves to the Object overload.
        map.put("mobileOrSyNumber", String.valueOf(uid));
        // verify and remarke are left out only when null, so an empty string is still sent,
        // whereas inviteId is left out when null or empty; for example verify "", remarke null,
        // inviteId "" gives a map holding only mobileOrSyNumber and content.
        if (verify != null) {
            map.put("content", verify);
        }
        if (remarke != null) {
            map.put("remark", remarke);
        }
        if (!TextUtils.isEmpty(inviteId)){
            map.put("inviteId",inviteId);
        }

        httpTool.httpLoadPost(FansCloudApi.ADD_BY_UID, map, resultListener);
    }

    /**
     * 根据二维码加粉
     */
    public void httpAddByCode(String code, String verify, String remarke,String inviteId, ResultListener resultListener) {
        // Unlike httpAddByUid there is no sessionId and no session check; the optional fields
        // follow the same null and empty rules, and code is sent under code.
        Map<String, String> map = new HashMap<>();
        map.put("code", String.valueOf(code));
        if (verify != null) {
            map.put("content", verify);
        }
        if (remarke != null) {
            map.put("remark", remarke);
        }
        if (!TextUtils.isEmpty(inviteId)){
            map.put("inviteId",inviteId);
        }

        httpTool.httpLoadPost(FansCloudApi.ADD_BY_CODE, map, resultListener);
    }

    /**
     * 粉丝动态分页
     */
    public void httpPageNews(String sessionId, int pageNo, int pageSize, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // Paging keys here are pageNo and pageSize, whereas httpPageByNo uses pageNumber.
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));

        httpTool.httpLoadPostSaveData(FansCloudApi.PAGE_NEWS, map, resultListener);
    }

    /**
     * 审核好友申请
     */
    public void httpExamineNews(String sessionId, long applyId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // The long applyId is sent as decimal text, so 42 becomes "42"; httpDeleteNews builds the
        // same map for a different endpoint.
        map.put("applyId", String.valueOf(applyId));

        httpTool.httpLoadPost(FansCloudApi.EXAMINE_NEWS, map, resultListener);
    }

    /**
     * 删除好友申请
     */
    public void httpDeleteNews(String sessionId, long applyId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        map.put("applyId", String.valueOf(applyId));

        httpTool.httpLoadPost(FansCloudApi.DELETE_NEWS, map, resultListener);
    }

    /**
     * 获取新增粉丝数量
     */
    public void httpNewFansNum(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        // An empty map is still posted, so the request carries no parameters from this class.
        Map<String, String> map = new HashMap<>();

        httpTool.httpLoadPost(FansCloudApi.NEW_FANS_NUM, map, resultListener);
    }

    /**
     * 是否拉黑粉丝
     */
    public void httpSetBlack(String sessionId, String userAccid, int isBlack, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        map.put("userAccid", String.valueOf(userAccid));
        // isBlack is sent as whatever int the caller passes; no range is checked here.
        map.put("isBlack", String.valueOf(isBlack));

        httpTool.httpLoadPost(FansCloudApi.SET_BLACK, map, resultListener);
    }

    /**
     * 黑名单列表
     */
    public void httpListBlack(String sessionId, String keyword, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);

        httpTool.httpLoadPostSaveData(FansCloudApi.LIST_BLACK, map, resultListener);
    }

    //删除登录设备
    public void httpDeleteDevice(String sessionId, String id, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        map.put("loginEquipmentId", id);

        httpTool.httpLoadPostSaveData(FansCloudApi.DELETE_DEVICE, map, resultListener);
    }

    //登录设备列表
    public void httpDeviceList(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // Fetches the device list in one request by asking for page 1 with a page size of 10000.
        map.put("pageSize", "10000");
        map.put("pageNo", "1");

        httpTool.httpLoadPostSaveData(FansCloudApi.LIST_DEVICE, map, resultListener);
    }

    /**
     * 设置备注及消息销毁设置，-1 表示不修改该项
     */
    public void httpSetRemark(String sessionId, String remark, String userAccid, int isReadDestruction
            , int timeType, String time, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        // Each setting is added only when it differs from its no-change marker: remark and time
        // when non-null, timeType and isReadDestruction when not -1, while userAccid is always
        // sent; for example remark null, isReadDestruction 1, timeType -1, time "60" gives
        // userAccid, expirationTime="60" and isDestruction="1".
        Map<String, String> map = new HashMap<>();
        if (remark != null) {
            map.put("remark", remark);
        }
        map.put("userAccid", String.valueOf(userAccid));
        if (timeType != -1) {
            map.put("timeType", String.valueOf(timeType));
        }
        if (time != null) {
            // The time argument is sent under expirationTime and isReadDestruction under
            // isDestruction, so the keys differ from the parameter names.
            map.put("expirationTime", time);
        }
        if (isReadDestruction != -1) {
            map.put("isDestruction", String.valueOf(isReadDestruction));
        }
        httpTool.httpLoadPost(FansCloudApi.SET_REMARK, map, resultListener);
    }

    //查询单个粉丝 用于发送名片
    public void httpGetById(String sessionId, String id, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // Overload without tid; the four-argument httpGetById adds tid to the same GET_BY_ID
        // request.
        map.put("userAccid", String.valueOf(id));

        httpTool.httpLoadPostSaveData(FansCloudApi.GET_BY_ID, map, resultListener);
    }
    //查询好友
    public void httpUserFormerFriend(String sessionId, String id, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // Same userAccid field as httpGetById, but sent to GET_FORMER_FRIEND.
        map.put("userAccid", String.valueOf(id));

        httpTool.httpLoadPostSaveData(FansCloudApi.GET_FORMER_FRIEND, map, resultListener);
    }
    //查询好友
    public void httpGetByIdAndTid(String sessionId, String id, String tId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        // This map and endpoint match the four-argument httpGetById exactly, so both methods send
        // the same request.
        Map<String, String> map = new HashMap<>();
        map.put("userAccid", String.valueOf(id));
        // tId is put as given, and a null tId is stored as a null value, which HashMap allows.
        map.put("tid", tId);

        httpTool.httpLoadPostSaveData(FansCloudApi.GET_BY_ID, map, resultListener);
    }

    //根据Id获取粉丝详情
    public void httpGetById(String sessionId, String accid, String tId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> map = new HashMap<>();
        map.put("userAccid", String.valueOf(accid));
        map.put("tid", tId);
        httpTool.httpLoadPostSaveData(FansCloudApi.GET_BY_ID, map, resultListener);
    }

    public void httpNewGetByNo(String sessionId, String string, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The search text goes under no, as in httpPageByNo, but without paging fields.
        map.put("no", String.valueOf(string));

        httpTool.httpLoadPostSaveData(FansCloudApi.NEW_GET_BY_NO, map, resultListener);
    }

    /**
     * 查询用户名片是否可以被搜索到
     */
    public void httpIsCardSearch(String sessionId, String accid, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userAccid", accid);

        httpTool.httpLoadPostSaveData(FansCloudApi.GET_IS_SEARCH_CARD, map, resultListener);
    }

    //获取在线客服所有问题
    public void httpRequestCustomerAllProblem(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        // No field is sent; this and httpRequestCustomerLineUpNum differ only in the endpoint they
        // post to.
        Map<String, String> map = new HashMap<>();

        httpTool.httpLoadPostSaveData(FansCloudApi.GET_CUSTOMER_ALL_PROBLEM, map, resultListener);
    }
    //获取在线客服排队人数
    public void httpRequestCustomerLineUpNum(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();

        httpTool.httpLoadPostSaveData(FansCloudApi.GET_CUSTOMER_ALL_LineUpNum, map, resultListener);
    }
    //获取自动回复
    public void httpRequestCustomerAutoReply(String sessionId,String content, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The content argument is sent under the key keyword.
        map.put("keyword",content);
        httpTool.httpLoadPostSaveData(FansCloudApi.GET_CUSTOMER_AUTO_REPLY, map, resultListener);
    }

    //截屏通知
    public void httpScreenshotsInform(String sessionId,String tid, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("tid",tid);
        httpTool.httpLoadPostSaveData(FansCloudApi.GET_SCREENSHOTS_INFORM, map, resultListener);
    }
    //扫码加粉 根据uuid获取粉丝信息
    public void httpGetByCode(String uuid, ResultListener resultListener) {

        // No session check is made here; the uuid argument goes under code, the same key
        // httpAddByCode uses.
        Map<String, String> map = new HashMap<>();
        map.put("code",uuid);
        httpTool.httpLoadPostSaveData(FansCloudApi.GET_FANS_BY_CODE, map, resultListener);
    }

    /**
     * 分销：查询是否有未提现的分销订单
     */
    public void httpHasWaitWithdrawOrder(ResultListener resultListener){
        // Posts with no parameters and no session check.
        Map<String, String> map = new HashMap<>();
        httpTool.httpLoadPostSaveData(FansCloudApi.GET_HAS_WAIT_WITHDRAW_ORDER, map, resultListener);
    }

    /**
     * 扫码加群
     */
    public void httpJoinGroup(String sessionId,String code,String remark,ResultListener resultListener){
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code",code);
        // remark is omitted only when null, so an empty string is still sent.
        if (remark != null) {
            map.put("remark", remark);
        }
        httpTool.httpLoadPostSaveData(FansCloudApi.GROUP_JOINBYCODE, map, resultListener);
    }

    /**
     * 群详情
     */
    public void httpGetGroupMessage(String sessionId,String code,ResultListener resultListener){
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code",code);
        httpTool.httpLoadPostSaveData(FansCloudApi.GROUP_GETINFOBYCODE, map, resultListener);
    }
    /**
     * 上传通讯录
     */
    public void httpUploadContacts(String sessionId, String contacts, ResultListener resultListener){
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // contacts is sent unchanged as a single string under phoneBookJsonData; no encoding or
        // splitting is done here.
        map.put("phoneBookJsonData",contacts);
        httpTool.httpLoadPostSaveData(FansCloudApi.ACCOUNT_PHONEBOOK, map, resultListener);
    }
}
