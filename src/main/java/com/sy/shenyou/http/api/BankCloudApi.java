/*
 * Collects URL constants for bank cards, Alipay accounts, face and real-name checks, and wallet
 * creation. Most entries go through getHttpUrl2, so they resolve under the authenticated account
 * path. The values are fixed when the class is initialized, so refreshIP has to run first or they
 * hold only the relative path.
 */
package com.sy.shenyou.http.api;

public class BankCloudApi extends BaseCloudApi {
    public static String BANK_PAGEACCOUNT = getHttpUrl2(new StringBuilder().append("bank/card/queryBankCardPage").toString());
    public static String BANK_BANKLIST = getHttpUrl2(new StringBuilder().append("bank/card/queryBankList").toString());
    public static String BANK_HAS_FACE_AUTH = getHttpUrl2(new StringBuilder().append("bank/card/hasFaceAuth").toString());
    public static String BANK_RECHARGE_HAS_FACE_AUTH = getHttpUrl2(new StringBuilder().append("recharge/rechargeHasFaceAuth").toString());
    public static String BANK_WITHDRAW_HAS_FACE_AUTH = getHttpUrl2(new StringBuilder().append("withdraw/withdrawHasFaceAuth").toString());

    public static String ALI_PAGEACCOUNT = getHttpUrl2(new StringBuilder().append("ali/getAliAccount").toString());
    public static String ALI_AUTH_INFO = getHttpUrl2(new StringBuilder().append("ali/genAliAuthOrder").toString());
    public static String ALI_EDITACCOUNT = getHttpUrl2(new StringBuilder().append("ali/editAliAccount").toString());
    public static String ALI_REMOVEACCOUNT = getHttpUrl2(new StringBuilder().append("ali/deleteAliAccount").toString());

    public static String HAS_FACE_REALNAME_AUTH = getHttpUrl2("bank/card/hasFaceRealNameAuth");
    public static String BANK_SAVE =  getHttpUrl2("bank/card/bindBank");
    /**
     * Unlike its neighbours this one is built with getHttpUrl4, so it resolves under the auth root
     * without the account/ segment.
     */
    public static String CREATE_WALLET = getHttpUrl4("u5pay/wallet/createWallet");
    public static String CREATE_OLD_WALLET = getHttpUrl2("bank/card/hnaCreateUser");
    public static String BANK_DELETE =  getHttpUrl2("bank/card/unBindBank");



    /**
     * Built on the plain API prefix, not on the account path used by the other bank entries.
     */
    public static String BANK_EDIT = getHttpUrl("shop/bank/edit");
    public static String BANK_SIGN =  getHttpUrl2("bank/card/confirmBind");
}
