/*
 * Posts wallet transfer requests to TransferCloudApi endpoints through the shared HttpTool, and
 * the caller's ResultListener receives the result. Each method first passes sessionId to
 * checkSessionIdNull and returns without a request when it reports true; the session id is never
 * put into the parameter map. Direct transfer, receipt, detail and QR-code transfer requests each
 * come in a plain and a new-wallet version that differ in endpoint. The two transfer versions also
 * differ in whether a payment password is sent. The class is a lazily created singleton tied to
 * the first HttpTool passed to getInstance.
 */
package com.sy.shenyou.http.tool;

import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.TransferCloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包转账
 */
public class TransferHttpTool extends BaseHttpTool {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static TransferHttpTool transferHttpTool;

    /**
     * Only the first call's httpTool is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static TransferHttpTool getInstance(HttpTool httpTool) {
        if (transferHttpTool == null) {
            transferHttpTool = new TransferHttpTool(httpTool);
        }
        return transferHttpTool;
    }

    private TransferHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * 直接转账
     *
     * @param sessionId 当前用户的sessionId
     * @param payPwd    支付密码
     * @param toAccid   转账的用户accid
     * @param money     转账金额
     * @param remarks   说明
     */
    public void httpSendToOne(String sessionId, String payPwd, String toAccid, String money,
                              String remarks, ResultListener listener) {

        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        // payPwd goes into the same map as the other fields, and money is sent as the caller's
        // string without parsing here, so "12.50" is posted as "12.50".
        conditions.put("payPwd", payPwd);
        // A null toAccid becomes the text "null" through String.valueOf, while a null remarks
        // stays a null map value.
        conditions.put("toAccid", String.valueOf(toAccid));
        conditions.put("money", money);
        conditions.put("remarks", remarks);
        httpTool.httpLoadPostSaveData(TransferCloudApi.SEND_TO_ONE, conditions, listener);
    }

    /**
     * 直接转账--新钱包
     *
     * @param sessionId 当前用户的sessionId
     * @param toAccid   转账的用户accid
     * @param money     转账金额
     * @param remarks   说明
     */
    public void httpNewWalletSendToOne(String sessionId, String toAccid, String money,
                              String remarks, ResultListener listener) {

        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        // The new-wallet transfer sends recipient, amount and remarks but no payPwd.
        conditions.put("toAccid", String.valueOf(toAccid));
        conditions.put("money", money);
        conditions.put("remarks", remarks);
        httpTool.httpLoadPostSaveData(TransferCloudApi.SEND_NEW_WALLET_TO_ONE, conditions, listener);
    }

    /**
     * 获取转账收据
     */
    public void httpTransferReceipt(String sessionId, String orderNo, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        // Receipts and details are looked up by orderNo alone.
        conditions.put("orderNo", orderNo);
        httpTool.httpLoadPostSaveData(TransferCloudApi.TRANSFER_RECEIPT, conditions, listener);
    }

    /**
     * 获取转账收据--新钱包
     */
    public void httpTransferNewWalletReceipt(String sessionId, String orderNo, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        conditions.put("orderNo", orderNo);
        httpTool.httpLoadPostSaveData(TransferCloudApi.TRANSFER_NEW_WALLET_RECEIPT, conditions, listener);
    }

    /**
     * 获取转账详情
     */
    public void httpTransferDetail(String sessionId, String orderNo, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        conditions.put("orderNo", orderNo);
        httpTool.httpLoadPostSaveData(TransferCloudApi.TRANSFER_DETAIL, conditions, listener);
    }

    /**
     * 获取转账详情--新钱包
     */
    public void httpNewWalletTransferDetail(String sessionId, String orderNo, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        conditions.put("orderNo", orderNo);
        httpTool.httpLoadPostSaveData(TransferCloudApi.TRANSFER_NEW_WALLET_DETAIL, conditions, listener);
    }

    /**
     * 二维码转账前获取用户信息
     */
    public void httpQRCodeTransferInfo(String sessionId, String code, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        // The code is resolved to payee information before any money moves; the same code is then
        // passed to the QR-code transfer.
        conditions.put("code", code);
        httpTool.httpLoadPostSaveData(TransferCloudApi.TRANSFER_GETUSERINFOFROMPAYCODE, conditions,
                listener);
    }

    /**
     * 二维码转账确认转账
     */
    public void httpQRCodeTransfer(String sessionId, String code, String money, String remarks,
                                   String payPwd, ResultListener listener) {

        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        // Sends the scanned code in place of a recipient accid, together with amount, remarks and
        // payment password.
        conditions.put("code", code);
        conditions.put("money", money);
        conditions.put("remarks", remarks);
        conditions.put("payPwd", payPwd);
        httpTool.httpLoadPostSaveData(TransferCloudApi.TRANSFER_TRANSFERFROMCODE, conditions, listener);
    }

    /**
     * 二维码转账确认转账--新钱包
     */
    public void httpNewWalletQRCodeTransfer(String sessionId, String code, String money, String remarks,
                                   ResultListener listener) {

        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        // As with the direct new-wallet transfer, no payPwd is included.
        conditions.put("code", code);
        conditions.put("money", money);
        conditions.put("remarks", remarks);
        httpTool.httpLoadPostSaveData(TransferCloudApi.TRANSFER_NEW_WALLET_TRANSFERFROMCODE, conditions, listener);
    }
}
