/*
 * Holds wallet, recharge and withdrawal URLs as static strings built at class initialization from
 * a path and one of the inherited getHttpUrl builders. Two families sit side by side: most paths
 * under wallet/, recharge/ and withdraw/ go through getHttpUrl2, while matching u5pay/ paths go
 * through getHttpUrl4, for example BALANCE_PAGE_RECORD and NEW_WALLET_BALANCE_PAGE_RECORD. Some
 * fields share one URL: RECHARGE_RECHARGE, ADAPAY_PAY and HUIJUNOSMSPAY all resolve
 * recharge/createOrder, and HUIJUPAYCODE and HUFUPAYCODE both resolve recharge/confirmPay.
 */
package com.sy.shenyou.http.api;

/**
 * The fields are not final, so a reassignment anywhere affects every later request to that
 * endpoint; RECHARGE_CHANNEL and ZFB_SET_CHANNEL are the only fields built with getHttpUrl3.
 */
public class WalletCloudApi extends BaseCloudApi {

    // 查询余额接口
    public static String BALANCE_INFO = getHttpUrl2("wallet/getBalance");

    //获取钱包信息
    public static String NEW_BALANCE_INFO = getHttpUrl4("u5pay/wallet/getWalletInfo");
    //首次进入钱包接口
    public static String NEW_WALLET_TOKEN = getHttpUrl4("u5pay/wallet/generateWalletToken");
    //充值接口
    public static String NEW_WALLET_RECHARGE = getHttpUrl4("u5pay/recharge/createOrder");
    //发起提现接口
    public static String NEW_WALLET_WITHDRAW = getHttpUrl4("u5pay/withdraw/createOrder");
    //获取提现token接口(调用银行插件)
    public static String NEW_WALLET_GET_WITHDRAW_TOKEN = getHttpUrl4("u5pay/withdraw/genWithdrawToken");
    //分页查询余额流水列表接口
    public static String BALANCE_PAGE_RECORD = getHttpUrl2("wallet/log/list");

    //分页查询余额流水列表接口(u5pay)
    public static String NEW_WALLET_BALANCE_PAGE_RECORD = getHttpUrl4("u5pay/wallet/log/list");
    //查询流水明细
    public static String ACCOUNT_DETAILS = getHttpUrl2("wallet/log/queryDetails");
    //查询流水明细(u5pay)
    public static String NEW_WALLET_ACCOUNT_DETAILS = getHttpUrl4("u5pay/wallet/log/queryDetails");
    //更新支付密码
    public static String BALANCE_UPDATE_PAY_PSW = getHttpUrl4("user/updatePayPassword");
    //判断是否设置支付密码接口
    public static String BALANCE_IS_SET_PAY_PSW = getHttpUrl4("user/isSettingPayPassword");
    // 充值
    public static String RECHARGE_RECHARGE = getHttpUrl2("recharge/createOrder");
    //ADAPAY充值 && recharge 充值接口 (易支付渠道使用)
    public static String ADAPAY_PAY = getHttpUrl2("recharge/createOrder");

    // 充值 -调用充值渠道
    public static String RECHARGE_CHANNEL = getHttpUrl3("common/getRechargeChannel");
    //获取是否开启支付宝提现通道(充值通道使用的接口)
    public static String ZFB_SET_CHANNEL = getHttpUrl3("common/canAliWithdraw");
    //汇聚充值
    public static String HUIJUPAY = getHttpUrl("recharge/huijuPay");
    //汇聚充值（免验证码）
    public static String HUIJUNOSMSPAY = getHttpUrl2("recharge/createOrder");
    //汇聚充值(验证码确认支付)
    public static String HUIJUPAYCODE = getHttpUrl2("recharge/confirmPay");
    //汇付充值(验证码确认支付)
    public static String HUFUPAYCODE = getHttpUrl2("recharge/confirmPay");
    //提现到第三方
    public static String APPLYEXTRA = getHttpUrl2("withdraw/applyExtra");
    //分页查询用户提现到第三方流水
    public static String PAGEEXTRALOG = getHttpUrl2("withdraw/pageExtraLog");
    //分页查询用户提现到第三方流水
    public static String NEW_WALLET_PAGEEXTRALOG = getHttpUrl4("u5pay/withdraw/pageExtraLog");

}
