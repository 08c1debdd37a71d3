/*
 * Wraps bank card, Alipay account, wallet creation and face-authentication calls: each method
 * builds a String-to-String parameter map and posts it to a BankCloudApi URL through the shared
 * HttpTool, with the outcome delivered to the caller's ResultListener. Methods taking a sessionId
 * run the inherited session check before building anything; those without one, such as the
 * face-auth checks and httpAuthInfo, post directly. Numeric arguments are converted to decimal
 * text, and a few text fields are sent only when non-empty. The single instance comes from
 * getInstance.
 */
package com.sy.shenyou.http.tool;

import android.text.TextUtils;

import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.utils.SystemUtil;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.BankCloudApi;

import java.util.HashMap;
import java.util.Map;

public class BankHttpTool extends BaseHttpTool {
    /**
     * Holds the BankHttpTool created on the first getInstance call.
     */
    private static BankHttpTool orderHttpTool;

    private BankHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Creates the instance only when none exists, so the HttpTool given on later calls is not
     * used.
     */
    public static BankHttpTool getInstance(HttpTool httpTool) {
        if (orderHttpTool == null) {
            orderHttpTool = new BankHttpTool(httpTool);
        }
        return orderHttpTool;
    }

    /**
     * Deletes one bank record by id, sent as decimal text.
     */
    public void httpBankDel(String sessionId, long id, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(id));
        httpTool.httpLoadPost(BankCloudApi.BANK_DELETE, param, resultListener);
    }

    /**
     * Paging values are converted to text as given, e.g. pageNo 2 and pageSize 20 post pageNo="2"
     * and pageSize="20".
     */
    public void httpBankList(String sessionId, int pageNo, int pageSize, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> param = new HashMap<>();
        param.put("pageNo",String.valueOf(pageNo));
        param.put("pageSize",String.valueOf(pageSize));
        httpTool.httpLoadPost(BankCloudApi.BANK_PAGEACCOUNT, param, resultListener);
    }

    /**
     * Takes no parameters beyond the session check and posts an empty map.
     */
    public void httpSupportBankList(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        HashMap<String, String> param = new HashMap<>();
        httpTool.httpLoadPost(BankCloudApi.BANK_BANKLIST, param, resultListener);
    }

    public void httpGetHasFaceAuth(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        HashMap<String, String> param = new HashMap<>();
        httpTool.httpLoadPost(BankCloudApi.BANK_HAS_FACE_AUTH, param, resultListener);
    }

    /**
     * Runs without a session check; the three values are put as received, so a null argument
     * becomes a null map value rather than being left out.
     */
    public void httpRechargeGetHasFaceAuth(String money, String payChannel, String bankChannel, ResultListener resultListener) {
        Map<String, String> param = new HashMap<>();
        param.put("money",money);
        param.put("bankChannel", bankChannel);
        param.put("payChannel", payChannel);
        httpTool.httpLoadPost(BankCloudApi.BANK_RECHARGE_HAS_FACE_AUTH, param, resultListener);
    }

    /**
     * Withdrawal counterpart of httpRechargeGetHasFaceAuth, sending money and payChannel but no
     * bankChannel.
     */
    public void httpWithdrawGetHasFaceAuth(String money, String payChannel, ResultListener resultListener) {
        Map<String, String> param = new HashMap<>();
        param.put("money",money);
        param.put("payChannel", payChannel);
        httpTool.httpLoadPost(BankCloudApi.BANK_WITHDRAW_HAS_FACE_AUTH, param, resultListener);
    }

    public void httpGetAlipayNo(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        HashMap<String, String> param = new HashMap<>();
        httpTool.httpLoadPost(BankCloudApi.ALI_PAGEACCOUNT, param, resultListener);
    }

    /**
     * Posts the given code as the only parameter, without a session check.
     */
    public void httpAuthInfo(String code, ResultListener resultListener) {
        Map<String, String> param = new HashMap<>();
        param.put("code", code);
        httpTool.httpLoadPost(BankCloudApi.ALI_AUTH_INFO, param, resultListener);
    }

    public void httpBankAdd(String sessionId, String realName, String bankNick, String bankName, String bankAddress, String bankBranch, String bankCode, String bankAccount, String idCard, String mobile, int flag, String reqNo, String kycToken, String mtToken, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> param = new HashMap<>();
        // realName and idCard are added only when non-empty, while bankAccount, mobile, reqNo,
        // kycToken and mtToken below are always put, even when null.
        if (!StringUtil.isEmpty(realName)) {
            param.put("realName", realName);
        }
        param.put("bankAccount", bankAccount);
        if (!StringUtil.isEmpty(idCard)) {
            param.put("idCard", idCard);
        }
        param.put("mobile", mobile);
        param.put("reqNo", reqNo);
        param.put("kycToken", kycToken);
        param.put("mtToken",mtToken);
        httpTool.httpLoadPost(BankCloudApi.BANK_SAVE, param, resultListener);
    }

    /**
     * Posts the four identity values plus a device MAC text after the session check.
     */
    public void httpCreateWallet(String sessionId, String name, String idCardNo, String mobile, String profession,
                                 ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> param = new HashMap<>();
        param.put("name", name);
        param.put("idCardNo", idCardNo);
        param.put("mobile", mobile);
        param.put("profession", profession);
        // TextUtils.isEmpty treats null and "" alike, so when localMacAddress returns either, the
        // fixed text "00:00:00:00:00:00" is sent in its place; otherwise the value from a second
        // localMacAddress call is sent.
        param.put("mac", TextUtils.isEmpty(SystemUtil.localMacAddress())?"00:00:00:00:00:00":SystemUtil.localMacAddress());
        httpTool.httpLoadPost(BankCloudApi.CREATE_WALLET, param, resultListener);
    }

    /**
     * Unlike httpBankAdd, realName and idCard are put unconditionally here, even when empty or
     * null, and no bankAccount is sent; the map goes to CREATE_OLD_WALLET.
     */
    public void httpOldCreateWallet(String sessionId, String realName,String idCard, String mobile, String reqNo, String kycToken, String mtToken,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)) return;
        Map<String,String> param = new HashMap<>();
        param.put("realName",realName);
        param.put("idCard",idCard);
        param.put("mobile",mobile);
        param.put("kycToken",kycToken);
        param.put("mtToken",mtToken);
        param.put("reqNo",reqNo);
        httpTool.httpLoadPost(BankCloudApi.CREATE_OLD_WALLET,param,resultListener);
    }

    /**
     * Posts the given authCode as the only parameter after the session check.
     */
    public void httpEditAliAccount(String sessionId, String authCode, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> param = new HashMap<>();
        param.put("authCode", authCode);
        httpTool.httpLoadPost(BankCloudApi.ALI_EDITACCOUNT, param, resultListener);
    }

    /**
     * Posts code to ALI_REMOVEACCOUNT after the session check.
     */
    public void httpRemoveAliAccount(String sessionId, String userId, String alipayNo, String code, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> param = new HashMap<>();
        param.put("code", code);
        httpTool.httpLoadPost(BankCloudApi.ALI_REMOVEACCOUNT, param, resultListener);
    }

    /**
     * Posts with no session check and no parameters.
     */
    public void httpHasFaceRealNameAuth(ResultListener resultListener) {
        HashMap<String, String> param = new HashMap<>();
        httpTool.httpLoadPost(BankCloudApi.HAS_FACE_REALNAME_AUTH, param, resultListener);
    }

    /**
     * bankNick, bankName and bankAccount are always put, bankAddress only when non-empty, and
     * state as decimal text, e.g. 1 becomes "1".
     */
    public void httpBankEdit(String sessionId, String bankNick, String bankName, String bankAddress, String bankAccount, int state, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> param = new HashMap<>();
        param.put("bankNick", bankNick);
        param.put("bankName", bankName);
        if (!StringUtil.isEmpty(bankAddress)) {
            param.put("bankAddress", bankAddress);
        }
        param.put("bankAccount", bankAccount);
        param.put("state",String.valueOf(state ));
        httpTool.httpLoadPost(BankCloudApi.BANK_EDIT, param, resultListener);
    }

    /**
     * Posts orderNo together with code, both put as received, after the session check.
     */
    public void httpBankSign(String sessionId, String orderNo, String code, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> param = new HashMap<>();
        param.put("orderNo", orderNo);
        param.put("code", code);
        httpTool.httpLoadPost(BankCloudApi.BANK_SIGN, param, resultListener);
    }
}
