/*
 * Holds the request URLs for account, login, profile, collection and configuration calls as public
 * static strings, each built once when the class initializes by passing a relative path to one of
 * the getHttpUrl builders inherited from BaseCloudApi. The fields are not final, so a reassignment
 * changes the URL seen by every later caller. Several constants resolve to the same path, such as
 * YZT_SEND_CODE and USER_ALI_CODE, or UPDATE_INFO and UPDATE_PRIVATE_INFO, so editing one path
 * does not move the other. HYY and ZCXY carry a fixed name query in the path, while CONFIGURE_GET
 * leaves that query off.
 */
package com.sy.shenyou.http.api;

/**
 * Has no instance members; it extends BaseCloudApi to call the static getHttpUrl, getHttpUrl2,
 * getHttpUrl4 and getHttpUrl5 builders while initializing fields. Each field's URL depends on
 * which builder it calls as well as on its path, so keep the builder when editing a path.
 */
public class UserCloudApi extends BaseCloudApi {

    //获得好友云协议
    public static String HYY = getHttpUrl("configure/get?name=hyy");
    //获得活动邀请好友信息
    public static String BINDCARD_INVITEINFO = getHttpUrl("reward/bindCard/inviteInfo");
    //获得活动邀请好友列表
    public static String BINDCARD_INVITELIST = getHttpUrl("reward/bindCard/queryInviteList");
    //新手引导
    public static String ADS_GUIDE = getHttpUrl("ads/guide");
    // 获取注册协议
    public static String ZCXY = getHttpUrl("configure/get?name=zcxy");
    // 用户登录
    public static String USER_LOGIN = getHttpUrl5("user/login/login");
    // 用户授权按钮调用接口
    public static String USER_AUTHORIZE = getHttpUrl("user/authorize");
    // 获取验证码
    public static String USER_CODE = getHttpUrl5("user/login/getSmsCode");
    // 一账通绑定手机
    public static String YZT_MOBILE_BIND = getHttpUrl2("bank/card/realNameAuth");
    // 一账通获取验证码
    public static String YZT_SEND_CODE = getHttpUrl2("ali/sendSmsCode");
    // 获取验证码
    public static String USER_ALI_CODE = getHttpUrl2("ali/sendSmsCode");
    // 用户注册
    public static String USER_REGISTER = getHttpUrl5("user/login/phoneRegister");
    // 找回密码
    public static String USER_FIND = getHttpUrl5("user/login/forgotPassword");
    /**
     * Password change on the account/ path through getHttpUrl; UPDATE_PRIVATE_INFO, whose comment
     * also speaks of changing the login password, instead points at user/updateUserInfo through
     * getHttpUrl4.
     */
    public static String userUpdatePwd = getHttpUrl("account/updatePwd");

    // 注销
    public static String USER_LOGOUT = getHttpUrl4("user/logout");

    // 添加用户问题
    public static String PROBLEM_SAVE = getHttpUrl4("user/app/submitSuggest");
    // 添加举报
    public static String REPORT_ADDREPORT = getHttpUrl4("user/submitReport");
    //获取后台配置
    public static String CONFIGURE_GET = getHttpUrl("configure/get");
    //升级APP
    public static String APP_VERSION_GET = getHttpUrl4("user/app/getNewestVersion");
    // 修改手机号
    public static String USER_UPDATE_MOBILE = getHttpUrl("account/updateMobile");
    // 获取用户属性
    public static String USER_HOME = getHttpUrl("user/home");

    /**
     * Path user/getUserInfo through getHttpUrl4, separate from USER_HOME, which uses user/home
     * through getHttpUrl.
     */
    public static String GET_USER_INFO = getHttpUrl4("user/getUserInfo");
    // 获取文章
    public static String CONTENT_GET = getHttpUrl5("user/common/getAppInfo");
    // 获取公告内容
    public static String NOTICE_CONTENT_GET = getHttpUrl4("user/notice/getContent");
    // 账户管理 - 冻结账户
    public static String ACCOUNT_FREEZE = getHttpUrl("account/freeze");
    // 登录积分商城
    public static String ACCOUNT_SHOP = getHttpUrl4("user/loginShop");
    // 获取靓号listUrl
    public static String ACCOUNT_NICE_NUMBER = getHttpUrl4("user/getNiceNumbersShopUrl");
    // 获取客服地址
    public static String ACCOUNT_CUSTOMER_SERVICE_URL = getHttpUrl4("user/getCustomerServiceUrl");

    //更新实名认证接口
    public static String UPDATE_NEW_WALLET_PHONE = getHttpUrl4("u5pay/wallet/updateWallet");
    //更新实名认证接口
    public static String UPDATE_INFO = getHttpUrl4("user/updateUserInfo");
    //更新用户头像接口
    public static String UPDATE_HEAD_IMAGE = getHttpUrl4("plugin/oss/uploadImage");

    /**
     * 上传单个图片
     */
    public static String UPDATE_SINGLE_IMAGE = getHttpUrl4("plugin/oss/uploadSingleImage");

    /**
     * 修改登录密码接口
     */
    public static String UPDATE_PRIVATE_INFO = getHttpUrl4("user/updateUserInfo");

    //获取国家
    public static String REGION_GETALLCOUNTRY = getHttpUrl("region/getAllCountry");
    //账号绑定手机
    public static String USER_LOGIN_BIND_MOBILE = getHttpUrl("account/bdLogin");
    //添加收藏
    public static String USER_COLLCET_SAVEUSERCOLLECT = getHttpUrl4("user/collect/saveCollect");
    //查询收藏列表
    public static String USER_COLLCET_USERCOLLECTPAGE = getHttpUrl4("user/collect/getUserCollectListByPage");
    //取消收藏
    public static String USER_COLLCET_REMOVEUSERCOLLECT = getHttpUrl4("user/collect/removeCollect");
    //浏览轨迹
    public static String USER_COLLCET_BROWPAGE = getHttpUrl4("user/collect/getUserBrowListByPage");

    //根据备注查询 粉丝列表、关注列表、好友列表
    public static String FANS_FIND_FANS_REMARKS_LIST = getHttpUrl4("user/fans/getSocialFansRemarkList");

    //手动移除浏览记录
    public static String USER_COLLCET_REMOVEUSERBROW = getHttpUrl4("user/collect/removeBrow");
    //保存浏览记录
    public static String USER_COLLCET_SAVEBROW = getHttpUrl4("user/collect/saveBrow");
    //添加搜索记录
    public static String FANS_SAVEHISTORY = getHttpUrl("fans/saveHistory");

}
