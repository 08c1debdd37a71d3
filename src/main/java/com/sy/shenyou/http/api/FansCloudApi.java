/*
 * Gathers endpoint URLs for the contact list: fans and friend requests, blacklist and remarks,
 * login devices, customer-service helpers, short-code lookups and a phone book. Entries mix two
 * roots: getHttpUrl4 puts a path under the authenticated root, and getHttpUrl puts it under the
 * plain API prefix. Moving an entry between them therefore changes its server path, not just its
 * name. All values are captured when the class initializes.
 */
package com.sy.shenyou.http.api;

public class FansCloudApi extends BaseCloudApi {
    public static String FANS_LIST = getHttpUrl4("user/fans/getFansList");
    public static String DEL_FANS = getHttpUrl4("user/fans/deleteFans");
    public static String GET_BY_NO = getHttpUrl4("user/fans/searchUser");
    /**
     * PAGE_BY_NO, ADD_FANS and LIST_BLACK use the plain API prefix rather than the auth root used
     * by most entries here.
     */
    public static String PAGE_BY_NO = getHttpUrl("fans/pageByNo");
    public static String ADD_FANS = getHttpUrl("fans/addFans");
    public static String ADD_BY_UID = getHttpUrl4("user/fans/addFansByMobileOrSyNumber");
    public static String ADD_BY_CODE = getHttpUrl4("user/fans/addFansByShortCode");
    public static String PAGE_NEWS = getHttpUrl4("user/fans/findNewFansApplyByPage");
    public static String EXAMINE_NEWS = getHttpUrl4("user/fans/successPassAddFansApply");
    public static String DELETE_NEWS = getHttpUrl4("user/fans/deleteAddFansApply");
    public static String NEW_FANS_NUM = getHttpUrl4("user/fans/getNewFansNum");
    public static String SET_BLACK = getHttpUrl4("user/fans/setBlackOrRecovery");
    public static String SET_REMARK= getHttpUrl4("user/fans/updateRemarks");
    public static String LIST_BLACK = getHttpUrl("fans/listBlack");
    public static String LIST_DEVICE = getHttpUrl4("user/getLoginEquipmentListByPage");
    public static String DELETE_DEVICE = getHttpUrl4("user/deleteLoginEquipment");
    public static String GET_BY_ID = getHttpUrl4("user/fans/getFansUserInfoByAccid");

    public static String GET_FORMER_FRIEND = getHttpUrl4("user/fans/isFormerFans");


    /**
     * Also under the plain API prefix, with a nim/ segment in its path.
     */
    public static String NEW_GET_BY_NO = getHttpUrl("nim/fans/getByFaNo");

    public static String GET_IS_SEARCH_CARD = getHttpUrl4("user/fans/isEnableCardSearch");

    /**
     * The customer-service entries sit under the auth root; the line-up count uses user/ rather
     * than user/app/.
     */
    public static String GET_CUSTOMER_ALL_PROBLEM = getHttpUrl4("user/app/getAssistantAutoProblem");
    public static String GET_CUSTOMER_ALL_LineUpNum = getHttpUrl4("user/getCustomerServiceLineUpNum");
    public static String GET_CUSTOMER_AUTO_REPLY = getHttpUrl4("user/app/assistantAutoReply");


    public static String GET_SCREENSHOTS_INFORM = getHttpUrl4("user/group/screenshotsNotice");
    public static String GET_FANS_BY_CODE = getHttpUrl4("user/fans/getFansUserInfoByCode");

    /**
     * A u5pay withdraw path kept in this class, resolved under the auth root.
     */
    public static String GET_HAS_WAIT_WITHDRAW_ORDER =  getHttpUrl4("u5pay/withdraw/queryHasWaitWithdrawOrder");


    /**
     * Group join and lookup by short code are defined here alongside the fans entries, both on the
     * auth root.
     */
    public static String GROUP_JOINBYCODE = getHttpUrl4("user/group/joinGroupByCode");
    public static String GROUP_GETINFOBYCODE = getHttpUrl4("user/group/getInfoByCode");

    public static String ACCOUNT_PHONEBOOK = getHttpUrl4("user/fans/getUserPhoneBook");


}
