/*
 * Turns each wallet call into one form POST. Every public method names its endpoint from
 * WalletCloudApi and lists its fields as alternating key/value arguments to post. post builds a
 * string map and passes it, with the listener, to the shared HttpTool. The instance is made once
 * and keeps the HttpTool from the first getInstance call. Results come back only through the given
 * ResultListener; nothing is returned or stored here.
 */
package com.sy.shenyou.http.tool;

import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.WalletCloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Wallet requests (balance, bills, recharge, withdrawal, pay password; the u5pay wallet's too),
 * one shared instance like the other tools.
 */
public class WalletHttpTool extends BaseHttpTool {
    /**
     * Set by the first getInstance and kept from then on.
     */
    private static WalletHttpTool walletHttpTool;

    private WalletHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static WalletHttpTool getInstance(HttpTool httpTool) {
        // A later call with a different httpTool still returns the instance built with the first
        // one.
        if (walletHttpTool == null) walletHttpTool = new WalletHttpTool(httpTool);
        return walletHttpTool;
    }

    /** Posts keysAndValues (key, value, key, value...) to url. */
    private void post(String url, ResultListener listener, Object... keysAndValues) {
        // A fresh map per call, so no fields carry over between requests.
        Map<String, String> params = new HashMap<>();
        // Pairs are read two at a time, and i + 1 < length drops a trailing key that has no value.
        // For example, ("a", 1, "b") sends only a=1.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // A null value leaves its key out of the form. Any other value goes through
            // String.valueOf, so int 2 becomes "2" and long 15 becomes "15". Key slots are cast to
            // String, so a non-String key throws ClassCastException.
            if (keysAndValues[i + 1] != null) params.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        httpTool.httpLoadPost(url, params, listener);
    }

    public void httpWallet(String sessionId, ResultListener listener) {
        // Sends no form fields; the endpoint alone selects the data.
        post(WalletCloudApi.BALANCE_INFO, listener);
    }

    public void httpNewWallet(String sessionId, ResultListener listener) {
        post(WalletCloudApi.NEW_BALANCE_INFO, listener);
    }

    public void httpNewWalletToken(String sessionId, String requestCode, ResultListener listener) {
        post(WalletCloudApi.NEW_WALLET_TOKEN, listener, "requestCode", requestCode);
    }

    public void httpNewWalletRecharge(String sessionId, String tradeNo, ResultListener listener) {
        post(WalletCloudApi.NEW_WALLET_RECHARGE, listener, "amount", tradeNo);
    }

    public void httpNewWalletWithdraw(String sessionId, String amount, ResultListener listener) {
        post(WalletCloudApi.NEW_WALLET_WITHDRAW, listener, "amount", amount);
    }

    /** orderNo: the withdrawal order to confirm. */
    public void httpNewWalletGetWithdrawToken(String sessionId, String orderNo, ResultListener listener) {
        post(WalletCloudApi.NEW_WALLET_GET_WITHDRAW_TOKEN, listener, "orderNo", orderNo);
    }

    public void httpWalletDetails(String sessionId, int status, String type, int pageNo, int pageSize, ResultListener listener) {
        // status, pageNo and pageSize are ints, so they are always sent; type is left out when it
        // is null.
        post(WalletCloudApi.BALANCE_PAGE_RECORD, listener, "status", status, "type", type, "pageNo", pageNo, "pageSize", pageSize);
    }

    public void httpNewWalletDetails(String sessionId, int status, String type, int pageNo, int pageSize, ResultListener listener) {
        post(WalletCloudApi.NEW_WALLET_BALANCE_PAGE_RECORD, listener, "status", status, "type", type, "pageNo", pageNo, "pageSize", pageSize);
    }

    public void httpAccountDetails(String id, ResultListener listener) {
        post(WalletCloudApi.ACCOUNT_DETAILS, listener, "id", id);
    }

    public void httpNewWalletAccountDetails(String id, ResultListener listener) {
        post(WalletCloudApi.NEW_WALLET_ACCOUNT_DETAILS, listener, "id", id);
    }

    /** Sets the pay password payPwd; the caller (SetPayPasswordUtil) passes the SMS code second. */
    public void httpUpdatePayPsw(String sessionId, String payPwd, String code, String type, ResultListener listener) {
        post(WalletCloudApi.BALANCE_UPDATE_PAY_PSW, listener, "payPassword", payPwd, "code", code, "type", type);
    }

    public void httpIsSetPayPsw(String sessionId, ResultListener listener) {
        post(WalletCloudApi.BALANCE_IS_SET_PAY_PSW, listener);
    }

    public void httpRecharge(String sessionId, int payType, String depositWay, ResultListener listener) {
        post(WalletCloudApi.RECHARGE_RECHARGE, listener, "payType", payType, "depositWay", depositWay);
    }

    public void httpAdapayPay(String sessionId, String totalAmount, long outOrderNo, ResultListener listener) {
        // outOrderNo is a long and goes out as its decimal digits.
        post(WalletCloudApi.ADAPAY_PAY, listener, "totalAmount", totalAmount, "outOrderNo", outOrderNo);
    }

    public void httpRechargeChannel(String sessionId, ResultListener listener) {
        post(WalletCloudApi.RECHARGE_CHANNEL, listener);
    }

    public void httpZfbSetChannel(String sessionId, ResultListener listener) {
        post(WalletCloudApi.ZFB_SET_CHANNEL, listener);
    }

    public void WithdrawalsRecord(String sessionId, int pageSize, int pageNo, ResultListener listener) {
        // The arguments come in as pageSize then pageNo, but the form lists pageNo first; map
        // order is not kept anyway.
        post(WalletCloudApi.PAGEEXTRALOG, listener, "pageNo", pageNo, "pageSize", pageSize);
    }

    public void newWalletWithdrawalsRecord(String sessionId, int pageSize, int pageNo, ResultListener listener) {
        post(WalletCloudApi.NEW_WALLET_PAGEEXTRALOG, listener, "pageNo", pageNo, "pageSize", pageSize);
    }

    /** Withdraws money to the bank card or Alipay account bankId, with the face check's results. */
    public void CommitWithdraw(String sessionId, long bankId, String money, String payPwd, int payType, String reqNo,
                               String authCode, String authToken, ResultListener listener) {
        // bankId and payType are primitives and always sent; authCode, authToken, reqNo or payPwd
        // are dropped when null.
        post(WalletCloudApi.APPLYEXTRA, listener, "bankId", bankId, "money", money, "payPwd", payPwd, "payType", payType,
                "reqNo", reqNo, "authCode", authCode, "authToken", authToken);
    }

    /** Recharge by bank card: the server sends the card's phone an SMS code. */
    public void getHuiJuCode(String sessionId, long bankId, String money, ResultListener listener) {
        // bankId is sent as its decimal string, and money is sent as given.
        post(WalletCloudApi.HUIJUNOSMSPAY, listener, "bankId", bankId, "money", money);
    }

    /** Confirms a card payment (recharge or order orderNo) with the SMS code. */
    public void pushHuiJuCode(String sessionId, String code, String orderNo, String bankChannel, ResultListener listener) {
        // A null bankChannel or orderNo simply omits that field.
        post(WalletCloudApi.HUIJUPAYCODE, listener, "code", code, "orderNo", orderNo, "bankChannel", bankChannel);
    }
}
