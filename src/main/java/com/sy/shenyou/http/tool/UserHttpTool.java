/*
 * Builds the parameter map for each user-facing server call and hands it, with the caller's
 * ResultListener, to the httpTool inherited from BaseHttpTool, so results come back only through
 * that listener. Each method fills a fresh local map and, unless it returns early, ends in exactly
 * one httpLoad* call. Where a method checks its token with checkSessionIdNull, it returns without
 * posting when that call is true. Login and registration add device details read through
 * SystemUtil, uploads build a File map, and httpSaveStar turns chat messages into a JSON payload
 * with per-type counts. One shared instance is kept in a static field and created on the first
 * getInstance call.
 */
package com.sy.shenyou.http.tool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.core.common.tools.utils.SystemUtil;
import com.sy.shenyou.bean.ForwardingMessageBean;
import com.sy.shenyou.bean.RequestStarMsgBean;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.UserCloudApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds no instance fields of its own; all per-request state lives in the local maps each method
 * builds, and the only shared object is the inherited httpTool.
 */
public class UserHttpTool extends BaseHttpTool {

    /**
     * Set once by getInstance and never reset, so every later caller shares the instance built on
     * the first call.
     */
    private static UserHttpTool userHttpTool;

    /**
     * Private so instances come only from getInstance; the HttpTool goes up to BaseHttpTool, which
     * supplies the httpTool field every method posts through.
     */
    private UserHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Only the first call's httpTool is used; once the field is set, the argument passed on any
     * later call has no effect.
     */
    public static UserHttpTool getInstance(HttpTool httpTool) {
        if (userHttpTool == null) {
            userHttpTool = new UserHttpTool(httpTool);
        }
        return userHttpTool;
    }

    /**
     * Sends an empty parameter map through httpLoadNoNetTipPost; httpGetAdView below does the same
     * against ADS_GUIDE.
     */
    public void httpGetWelcomeView(ResultListener listener){
        Map<String, String> params = new HashMap<>();
        httpTool.httpLoadNoNetTipPost(UserCloudApi.HYY,params,listener);
    }

    public void httpGetAdView(ResultListener listener){
        Map<String, String> params = new HashMap<>();
        httpTool.httpLoadNoNetTipPost(UserCloudApi.ADS_GUIDE,params,listener);
    }

    /**
     * Sends credentials plus a device profile read through SystemUtil; loginKey goes out under
     * type and loginType is fixed to "0". imei is added only when getIMEI returns non-null, and
     * code only when inviteCode is non-empty, so those keys are absent rather than null or blank
     * in the other cases.
     */
    public void httpLogin(String mobile, String pwd, String loginKey, Context context,String bundleId ,String inviteCode, ResultListener listener) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("mobileOrSyNumber", mobile);
        parmas.put("password", pwd);
        parmas.put("type", loginKey);
        parmas.put("loginType","0");
        parmas.put("deviceModel", SystemUtil.deviceModel());
        parmas.put("platformString", SystemUtil.platformString());
        parmas.put("systemVersion", SystemUtil.systemVersion());
        parmas.put("deviceName", SystemUtil.deviceName());
        parmas.put("appVersion", SystemUtil.appVersion(context));
        parmas.put("networkType", SystemUtil.networkType(context));
        parmas.put("mno", SystemUtil.phoneName(context));
        parmas.put("localMacAddress", SystemUtil.localMacAddress());
        parmas.put("bundleId", bundleId);
        parmas.put("appDisplayName", SystemUtil.getAppName(context));
        parmas.put("phoneUuid", SystemUtil.getAndroidId(context));
        // getIMEI is called twice, once for the null check and once for the value that is stored.
        if (SystemUtil.getIMEI(context) != null) {
            parmas.put("imei", SystemUtil.getIMEI(context));
        }
        if(!TextUtils.isEmpty(inviteCode)){
            parmas.put("code", inviteCode);
        }
        httpTool.httpLoadNoNetTipPost(UserCloudApi.USER_LOGIN, parmas, listener);
    }

    //第三方登录
    public void httpAuthorize(String openidorunionid,String headimag,String nickname,int type,ResultListener listener) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("ids", openidorunionid);
        parmas.put("head", headimag);
        parmas.put("nick", nickname);
        parmas.put("type", String.valueOf(type));
        parmas.put("loginType", "0");
        httpTool.httpLoadNoNetTipPost(UserCloudApi.USER_AUTHORIZE, parmas, listener);
    }

    //获取所有国家和编码
    public void httpGetStateList(ResultListener listener){
        Map<String, String> parmas = new HashMap<>();
        httpTool.httpLoadPostSaveData(UserCloudApi.REGION_GETALLCOUNTRY,parmas,listener);
    }

    //注册
    public void httpRegister(String nick, String mobile, String pwd, String inviteCode, Context context,String bundleId,ResultListener listener){
        Map<String, String> parmas = new HashMap<>();
        parmas.put("mobile", mobile);
        parmas.put("password", pwd);
        parmas.put("code", inviteCode);
        parmas.put("nick", nick);
        parmas.put("deviceModel", SystemUtil.deviceModel());
        parmas.put("platformString",SystemUtil.platformString());
        parmas.put("systemVersion", SystemUtil.systemVersion());
        parmas.put("deviceName", SystemUtil.deviceName());
        parmas.put("appVersion", SystemUtil.appVersion(context));
        parmas.put("networkType", SystemUtil.networkType(context));
        parmas.put("mno", SystemUtil.phoneName(context));
        parmas.put("localMacAddress", SystemUtil.localMacAddress());
        parmas.put("bundleId", bundleId);
        parmas.put("appDisplayName", SystemUtil.getAppName(context));
        if (SystemUtil.getIMEI(context) != null) {
            parmas.put("imei", SystemUtil.getIMEI(context));
        }
        httpTool.httpLoadPost(UserCloudApi.USER_REGISTER, parmas, listener);
    }

    /**
     * Overloaded with the (String, String, ResultListener) version below; a call whose second
     * argument is an int resolves here and posts to USER_CODE with type as a decimal string.
     */
    public void httpGetCode(String mobile, int type, ResultListener listener) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("mobile", mobile);
        parmas.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.USER_CODE, parmas, listener);
    }

    //绑定手机号提价信息
    public void httpRealNameMobileBind(String mobile, String name, String idCard, String reqNo, String code, String token, String senstiveToken, ResultListener listener) {
        Map<String, String> parmas = new HashMap<>();
        if(mobile!=null){
            parmas.put("code", mobile);
        }
        parmas.put("realName", name);
        parmas.put("idCard", idCard);
        parmas.put("reqNo", reqNo);
        parmas.put("kycToken", token);
        parmas.put("mtToken", senstiveToken);
        parmas.put("eigenvalue", code);
        httpTool.httpLoadPost(UserCloudApi.YZT_MOBILE_BIND, parmas, listener);
    }

    //运营商验证接口 -- 获取短信验证码
    public void httpGetCode(String idCard, String name, ResultListener listener) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("idCard", idCard);
        parmas.put("name", name);
        httpTool.httpLoadPost(UserCloudApi.YZT_SEND_CODE, parmas, listener);
    }

    //登录--获取短信验证码
    public void httpAliGetCode(String mobile, ResultListener listener) {
        Map<String, String> parmas = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.USER_ALI_CODE, parmas, listener);
    }

    //注册协议
    public void httpZCXY(ResultListener listener){
        // Posts an empty map to ZCXY through httpLoadPost.
        Map<String, String> parmas = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.ZCXY, parmas, listener);
    }

    /**
     * inviteCode is sent under code, and type is passed through as the caller's string without
     * conversion.
     */
    public void httpFindPsw(String mobile, String pwd, String inviteCode, String type, ResultListener listener) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("mobile", mobile);
        parmas.put("password", pwd);
        parmas.put("code", inviteCode);
        parmas.put("type", type);
        httpTool.httpLoadPost(UserCloudApi.USER_FIND, parmas, listener);
    }

    /**
     * Only newPwd and oldPwd are put in the map; the token itself is not added and serves only for
     * the checkSessionIdNull gate.
     */
    public void httpAlterPsw(String token, String newPwd, String oldPwd, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("newPwd", newPwd);
        parmas.put("oldPwd", oldPwd);
        httpTool.httpLoadPost(UserCloudApi.userUpdatePwd, parmas, listener);
    }

    //绑定名片前置信息
    public void httpBindCardInviteInfo(String token, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        httpTool.httpLoadNoNetTipPost(UserCloudApi.BINDCARD_INVITEINFO, parmas, listener);
    }

    //更新隐私信息
    public void httpUpdateUserSearch(String token, int type, boolean isCheck, String msgcode, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        if (type == 1) {
            parmas.put("isEnableSyNumberSearch", String.valueOf(isCheck));
        } else if (type == 2) {
            parmas.put("isEnableMobileSearch", String.valueOf(isCheck));
        } else if (type == 3) {
            parmas.put("isEnableCardSearch", String.valueOf(isCheck));
        } else if (type == 4) {
            parmas.put("isEnableQrcodeSearch", String.valueOf(isCheck));
        } else if (type == 5){
            parmas.put("isEnableEncryption", String.valueOf(isCheck));
        } else if (type == 6){
            parmas.put("isIdentify", String.valueOf(isCheck));
            parmas.put("code", msgcode);
        }
        httpTool.httpLoadNoNetTipPost(UserCloudApi.UPDATE_PRIVATE_INFO, parmas, listener);
    }



    //更新消息设置信息
    public void httpUpdateUserSound(String token, int type, boolean isCheck, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        if (type == 1) {
            parmas.put("isEnableSound", String.valueOf(isCheck));
        } else if (type == 2) {
            parmas.put("isEnableShock", String.valueOf(isCheck));
        } else if (type == 3){
            parmas.put("isEnableRedSound", String.valueOf(isCheck));
        } else if(type ==4){
            parmas.put("isEnableAllowWithdrawalPopWindow", String.valueOf(isCheck));
        }
        httpTool.httpLoadNoNetTipPost(UserCloudApi.UPDATE_PRIVATE_INFO, parmas, listener);
    }

    //绑卡邀请记录
    public void httpBindCardInviteList(String token,int pageNo,int pageSize,ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("pageNumber", String.valueOf(pageNo));
        parmas.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadNoNetTipPost(UserCloudApi.BINDCARD_INVITELIST, parmas, listener);
    }

    //退出登录
    public void httpLogout(String token, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.USER_LOGOUT, parmas, listener);
    }

    //意见反馈接口
    public void httpSubmitFeedBack(String token, String content, String id, String imgUrls, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("content", content);
        if(!TextUtils.isEmpty(id)){
            parmas.put("contact", id);
        }
        parmas.put("images", imgUrls);
        httpTool.httpLoadPost(UserCloudApi.PROBLEM_SAVE, parmas, listener);
    }

    //举报接口
    public void httpReportAddreport(String token,String contact,String accid,String reportContent,String reportReason,int type,String imgUrls,ResultListener listener){
        if(checkSessionIdNull(token)) return;
        Map<String,String> parmas = new HashMap<>();
        parmas.put("businessNimId",accid);
        parmas.put("content",reportContent);
        parmas.put("reason",reportReason);
        parmas.put("type",String.valueOf(type));
        parmas.put("contact",contact);
        parmas.put("images",imgUrls);
        httpTool.httpLoadPost(UserCloudApi.REPORT_ADDREPORT,parmas,listener);
    }
    // 批量上传文件
    public void httpUploadFiles(List<File> filePathlist, ResultListener listener) {
        Map<String, String> stringStringMap = new HashMap<>();
        Map<String, File> pathHashMap = new HashMap<>();
        if (filePathlist != null && filePathlist.size() > 0) {
            for (int i = 0; i < filePathlist.size(); i++) {
                pathHashMap.put("files_" + (i + 1), filePathlist.get(i));
            }
        }
        httpTool.httpLoadFile(UserCloudApi.UPDATE_HEAD_IMAGE, stringStringMap, pathHashMap, listener);
    }

    //上传单个文件
    public void httpUploadSingleFile(File filePath, ResultListener listener) {
        Map<String, String> stringStringMap = new HashMap<>();
        Map<String, File> pathHashMap = new HashMap<>();
        if (filePath != null && filePath.exists()) {
            pathHashMap.put("file", filePath);
        }
        httpTool.httpLoadFile(UserCloudApi.UPDATE_SINGLE_IMAGE, stringStringMap, pathHashMap, listener);
    }

    //关于我们
    public void httpAboutUs(ResultListener listener){
        Map<String,String>parmas=new HashMap<>();
        // The configured item is selected by the fixed name value gywm.
        parmas.put("name","gywm");
        httpTool.httpLoadPostSaveData(UserCloudApi.CONFIGURE_GET,parmas, listener);
    }

    //检测版本
    public void httpCheckVersion(ResultListener listener) {
        Map<String, String> parmas = new HashMap<>();
        // type is always sent as "0".
        parmas.put("type", String.valueOf(0));
        httpTool.httpLoadPost(UserCloudApi.APP_VERSION_GET, parmas, listener);
    }

    //绑定手机号
    public void httpBindMobile(String token, String mobile, String code, ResultListener listener) {
        // mobile and code are put as given, and both go to USER_UPDATE_MOBILE through
        // httpLoadPost.
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("mobile", mobile);
        parmas.put("code", code);
        httpTool.httpLoadPost(UserCloudApi.USER_UPDATE_MOBILE, parmas, listener);
    }

    //获取个人主页信息
    public void httpUserInfo(String token, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.USER_HOME, parmas, listener);
    }

    //绑定手机号，手机号登录、注册
    public void httpUserLoginBind(String mobile, int code,String pwd,String ids,String countryCode, ResultListener listener) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("mobile", mobile);
        parmas.put("code", String.valueOf(code));
        parmas.put("ids", ids);
        parmas.put("countryMobilePrefix", countryCode);
        if(!pwd.isEmpty()){
            parmas.put("password", pwd);
        }
        httpTool.httpLoadPost(UserCloudApi.USER_LOGIN_BIND_MOBILE, parmas, listener);
    }

    // 获取用户信息
    public void httpGetUserInfo(String token, Context context, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("appVersion", SystemUtil.appVersion(context));
        httpTool.httpLoadPostSaveData(UserCloudApi.GET_USER_INFO, parmas, listener);
    }

    //获取富文本
    public void httpContentGet(int id,ResultListener listener){
        Map<String,String> parmas = new HashMap<>();
        parmas.put("id", String.valueOf(id));
        httpTool.httpLoadPostSaveData(UserCloudApi.CONTENT_GET,parmas,listener);
    }

    //获取公告富文本详情
    public void httpNoticeContentGet(String id,ResultListener listener){
        Map<String,String> parmas = new HashMap<>();
        parmas.put("noticeId", id);
        httpTool.httpLoadPostSaveData(UserCloudApi.NOTICE_CONTENT_GET,parmas,listener);
    }

    //我的钱包--账户冻结时间
    public void httpAccountFreeze(String token, ResultListener listener) {
        Map<String, String> paramsMap = new HashMap<>();
        httpTool.httpLoadPostSaveData(UserCloudApi.ACCOUNT_FREEZE, paramsMap, listener);

    }

    //我的钱包--获取网页地址
    public void httpShopWebMsg(String token, ResultListener listener) {
        Map<String, String> paramsMap = new HashMap<>();
        httpTool.httpLoadPostSaveData(UserCloudApi.ACCOUNT_SHOP, paramsMap, listener);

    }

    //我的钱包--获取靓号网页地址
    public void httpNiceNumberShopWebMsg(String token, ResultListener listener) {
        Map<String, String> paramsMap = new HashMap<>();
        httpTool.httpLoadPostSaveData(UserCloudApi.ACCOUNT_NICE_NUMBER, paramsMap, listener);

    }

    //我的钱包--客服--获取网页地址
    public void httpCustomerServiceShopWebMsg(String token, ResultListener listener) {
        Map<String, String> paramsMap = new HashMap<>();
        httpTool.httpLoadPostSaveData(UserCloudApi.ACCOUNT_CUSTOMER_SERVICE_URL, paramsMap, listener);

    }

    /**
     * Sends only the new mobile, through httpLoadPostSaveData to UPDATE_NEW_WALLET_PHONE.
     */
    public void alterPhone(String token,String mobile, ResultListener listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile",mobile);
        httpTool.httpLoadPostSaveData(UserCloudApi.UPDATE_NEW_WALLET_PHONE, paramsMap, listener);

    }
    //更新个人信息
    public void httpUpdateUserInfo(String token, String nick, int gender, String headUrl, String birth,String idcard, String realName,String provinceId,String cityId ,String areaId,ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        if(nick!=null){
            parmas.put("nick", nick);
        }
        if(gender!=-1){
            parmas.put("sex", String.valueOf(gender));
        }
        if(birth!=null){
            parmas.put("birth", birth);
        }
        if(idcard!=null){
            parmas.put("idcard", idcard);
        }
        if(realName!=null){
            parmas.put("realName", realName);
        }
        if(provinceId!=null){
            parmas.put("provinceId", provinceId);
        }
        if(cityId!=null){
            parmas.put("cityId",cityId);
        }
        if(areaId!=null){
            parmas.put("areaId",areaId);
        }
        if(headUrl!=null) {
            parmas.put("avatarUrl", headUrl);
        }
        httpTool.httpLoadPostSaveData(UserCloudApi.UPDATE_INFO, parmas, listener);
    }


    //上传头像
    public void httpUpdateHeadImage(File filePath, ResultListener listener) {
        Map<String, String> stringStringMap = new HashMap<>();
        Map<String, File> pathHashMap = new HashMap<>();
        if (filePath != null && filePath.exists()) {
            pathHashMap.put("file", filePath);
        }
        httpTool.httpLoadFile(UserCloudApi.UPDATE_SINGLE_IMAGE, stringStringMap, pathHashMap, listener);
    }

    //收藏
    public void httpSaveStar(String token, String title, List<ForwardingMessageBean> imMessageList, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        // IdentityHashMap compares keys by reference rather than equals; each key put here is a
        // different literal, so every one still gets its own entry.
        Map<String, String> parmas = new IdentityHashMap<>();
        HashMap<String, File> fileHashMap = new HashMap<>();
        List<RequestStarMsgBean> requestStarMsgBeanList = new ArrayList<>();
        for (ForwardingMessageBean imMessageBean: imMessageList
        ) {
            if(imMessageBean.getMsgType() == MsgTypeEnum.text.getValue() || imMessageBean.getMsgType() == MsgTypeEnum.audio.getValue() || imMessageBean.getMsgType() == MsgTypeEnum.video.getValue()
                    || imMessageBean.getMsgType() == MsgTypeEnum.image.getValue()){
                RequestStarMsgBean requestStarMsgBean = new RequestStarMsgBean();
                requestStarMsgBean.setTime(String.valueOf(imMessageBean.getSentTime()));
                requestStarMsgBean.setByUserAccid(imMessageBean.getSenderUserId());
                requestStarMsgBean.setByUserNick(imMessageBean.getSendName());
                // A null content string is sent as an empty string, and duration is turned into a
                // string whatever the message type.
                requestStarMsgBean.setContent(imMessageBean.getContent().getContent() != null ? imMessageBean.getContent().getContent() : "");
                requestStarMsgBean.setDuration(String.valueOf(imMessageBean.getContent().getDuration()));
                requestStarMsgBean.setWidth( imMessageBean.getContent().getWidth());
                requestStarMsgBean.setHeight( imMessageBean.getContent().getHeight());
                requestStarMsgBean.setMd5( imMessageBean.getContent().getMd5());
                Log.e("zxd","message.getContent().getMd5() ="+imMessageBean.getContent().getMd5());
                // A null thumb is sent as an empty videoCover rather than left null.
                requestStarMsgBean.setVideoCover(imMessageBean.getContent().getThumb() != null ? imMessageBean.getContent().getThumb() : "");
                if (imMessageBean.getMsgType() == MsgTypeEnum.text.getValue()) {//文本
                    requestStarMsgBean.setType(String.valueOf(1));
                } else if (imMessageBean.getMsgType() == MsgTypeEnum.audio.getValue()) {//音频
                    requestStarMsgBean.setType(String.valueOf(3));
                } else if (imMessageBean.getMsgType() == MsgTypeEnum.image.getValue()) {//图片
                    requestStarMsgBean.setType(String.valueOf(2));
                } else if (imMessageBean.getMsgType() == MsgTypeEnum.video.getValue()) {//视频
                    requestStarMsgBean.setType(String.valueOf(4));
                }
                requestStarMsgBeanList.add(requestStarMsgBean);
            }
        }
        // With nothing collectable the method returns before any request, so this call produces no
        // listener callback.
        if(requestStarMsgBeanList.size()<=0){
            return;
        }else {
            //语音消息
            List<RequestStarMsgBean> voiceMessage = new ArrayList<>();
            for (RequestStarMsgBean item : requestStarMsgBeanList
            ) {
                // The comparison relies on the "3" assigned to audio above; changing that mapping
                // would change voiceSum.
                if(item.getType().equals("3")){
                    voiceMessage.add(item);
                }
            }
            // For one text, two audio and one video message, voiceSum is "2" and, from the loop
            // below, videoCoverSum is "1".
            parmas.put("voiceSum",String.valueOf(voiceMessage.size()));
            //视频消息
            List<RequestStarMsgBean> videoMessage = new ArrayList<>();
            for (RequestStarMsgBean item : requestStarMsgBeanList
            ) {
                // Counts entries typed "4", the value given to video messages in the mapping loop.
                if(item.getType().equals("4")){
                    videoMessage.add(item);
                }
            }
            parmas.put("videoCoverSum",String.valueOf(videoMessage.size()));
            // Gson serializes the whole filtered list in message order, text and image entries
            // included, not only the counted ones.
            parmas.put("collectDataJson", new Gson().toJson(requestStarMsgBeanList));
        }
        // title is put after the JSON, and is added even when it is null.
        parmas.put("title", title);
        httpTool.httpLoadFile(UserCloudApi.USER_COLLCET_SAVEUSERCOLLECT, parmas, fileHashMap, listener);
    }

    //收藏列表
    public void httpStarList(String token, String keyword, int pageNo, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        // keyword is put as given; pageNo and pageSize are sent as decimal strings.
        parmas.put("keyword", keyword);
        parmas.put("pageNo", String.valueOf(pageNo));
        parmas.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPost(UserCloudApi.USER_COLLCET_USERCOLLECTPAGE, parmas, listener);
    }

    //取消收藏
    public void httpDelStar(String token, List<Long> collectIds, ResultListener listener) {
        // TextUtils.join uses each Long's toString, so [5, 9] becomes "5,9", and an empty list
        // gives an empty string.
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        // All ids go in one collectIds field, joined by commas.
        parmas.put("collectIds", TextUtils.join(",", collectIds));
        httpTool.httpLoadPost(UserCloudApi.USER_COLLCET_REMOVEUSERCOLLECT, parmas, listener);
    }


    // 表情接口
    public void httpEmojiList(String token, int pageNo, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        // Paging values go out under pageNo and pageSize as decimal strings, as in httpStarList.
        parmas.put("pageNo", String.valueOf(pageNo));
        parmas.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPost(UserCloudApi.USER_COLLCET_BROWPAGE, parmas, listener);
    }

    //粉丝备注列表
    public void refreshFansRemarksList(String token,int page,int pageSize,ResultListener listener){
        if (checkSessionIdNull(token)) return;
        HashMap<String, String> parmas = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.FANS_FIND_FANS_REMARKS_LIST, parmas, listener);
    }


    //删除表情
    public void httpDelEmoji(String token, String ids, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        // ids is sent unchanged under browIds; any joining of several ids is left to the caller.
        parmas.put("browIds", ids);
        httpTool.httpLoadPost(UserCloudApi.USER_COLLCET_REMOVEUSERBROW, parmas, listener);
    }


    //收藏表情
    public void httpSaveEmoji(String token, String url, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        // The emoji's url is stored under the image key.
        parmas.put("image", url);
        httpTool.httpLoadPost(UserCloudApi.USER_COLLCET_SAVEBROW, parmas, listener);
    }


    //保存历史记录
    public void httpSaveHistory(String token, int type, String receiverId, String content, ResultListener listener) {
        if (checkSessionIdNull(token)) return;
        Map<String, String> parmas = new HashMap<>();
        // type goes out as its decimal string and content under message, together with receiverId.
        parmas.put("type", String.valueOf(type));
        parmas.put("receiverId", receiverId);
        parmas.put("message", content);
        httpTool.httpLoadPost(UserCloudApi.FANS_SAVEHISTORY, parmas, listener);
    }

}
