/*
 * Builds the parameters for the RedCloudApi endpoints (send to one account or to a group, receive,
 * pre-read, reward and detail lookups) and hands them to the shared HttpTool with the caller's
 * ResultListener. Callers take the single instance from getInstance and then call one method per
 * request. Every method first passes sessionId to checkSessionIdNull and returns before building a
 * request when that is true; the id is never added to the parameters. Most operations come in
 * pairs, an older method and a NewWallet one aimed at its own endpoint, and the NewWallet send
 * methods take no payment password. The two group sends go out through httpLoadPostJson; all other
 * methods use httpLoadPost.
 */
package com.sy.shenyou.http.tool;

import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.RedCloudApi;
import com.sy.shenyou.m_enum.RedModeEnum;

import java.util.HashMap;
import java.util.Map;

public class RedHttpTool extends BaseHttpTool {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static RedHttpTool redHttpTool;

    private RedHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Later calls return the first instance and ignore the HttpTool passed in.
     */
    public static RedHttpTool getInstance(HttpTool httpTool) {
        if (redHttpTool == null) {
            redHttpTool = new RedHttpTool(httpTool);
        }
        return redHttpTool;
    }

    public void httpRedSendToOne(String sessionId,
                                 String toAccid,
                                 String money,
                                 String remark,
                                 String payPwd,
                                 ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        // Each string passes through String.valueOf, so a null argument is still sent under its
        // key as the text "null" rather than being dropped; the pay password travels with the
        // amount and remark.
        paramsMap.put("toAccid", String.valueOf(toAccid));
        paramsMap.put("money", String.valueOf(money));
        paramsMap.put("remark", String.valueOf(remark));
        paramsMap.put("payPwd", String.valueOf(payPwd));

        httpTool.httpLoadPost(RedCloudApi.RED_SENDTOONE, paramsMap, resultListener);
    }
    /* 新 - 零钱
    */
    public void httpNewWalletRedSendToOne(String sessionId,
                                          String toAccid,
                                          String money,
                                          String remark,
                                          ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        // Unlike httpRedSendToOne, no payPwd is taken or sent; the other three fields are built
        // the same way.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("toAccid", String.valueOf(toAccid));
        paramsMap.put("money", String.valueOf(money));
        paramsMap.put("remark", String.valueOf(remark));

        httpTool.httpLoadPost(RedCloudApi.RED_NEW_WALLET_SENDTOONE, paramsMap, resultListener);
    }

    /**
     * Receives by order number alone; this method and its NewWallet counterpart send the identical
     * single key and differ only in endpoint.
     */
    public void httpRedReceiptOne(String sessionId, String redOrderNo, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));

        httpTool.httpLoadPost(RedCloudApi.RED_RECEIPTONE, paramsMap, resultListener);
    }
    /* 新 - 零钱
    */
    public void httpNewWalletRedReceiptOne(String sessionId, String redOrderNo, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));

        httpTool.httpLoadPost(RedCloudApi.RED_NEW_WALLET_RECEIPTONE, paramsMap, resultListener);
    }

    /**
     * registerId and type are ints, so both keys are always present, e.g. registerId 1024 and type
     * 1 become "1024" and "1".
     */
    public void httpInviteRedReceipt(String sessionId, int registerId, int type, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("registerId", String.valueOf(registerId));
        paramsMap.put("type", String.valueOf(type));

        httpTool.httpLoadPost(RedCloudApi.RED_INVITE_RECEIPT, paramsMap, resultListener);
    }

    /**
     * Sends rewardNo to RED_BINCARD_RECEIVE_REWARD; httpRedRewardDetails posts the same single key
     * to a different endpoint.
     */
    public void httpRedBinCardReceiptReward(String sessionId, String rewardNo, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("rewardNo", String.valueOf(rewardNo));

        httpTool.httpLoadPost(RedCloudApi.RED_BINCARD_RECEIVE_REWARD, paramsMap, resultListener);
    }

    /**
     * Posted as JSON through httpLoadPostJson rather than as a form. mode and num are ints and are
     * always sent.
     */
    public void httpRedSendToGroup(String sessionId,
                                   String toTid,
                                   String money,
                                   int mode,
                                   int num,
                                   String payPwd,
                                   String remark,
                                   int peopleNum,
                                   String accids,
                                   ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        // toTid, money, payPwd and remark go through String.valueOf, so a null among them is sent
        // as "null".
        paramsMap.put("toTid", String.valueOf(toTid));
        paramsMap.put("money", String.valueOf(money));
        paramsMap.put("mode", String.valueOf(mode));
        paramsMap.put("num", String.valueOf(num));
        paramsMap.put("payPwd", String.valueOf(payPwd));
        paramsMap.put("remark", String.valueOf(remark));
        // accids is added only when mode equals the value of RedModeEnum.DIRECTIONAL; for any
        // other mode it is not sent even when non-null. It is put without String.valueOf, so a
        // null accids in directional mode stays a null map value.
        if (mode == RedModeEnum.DIRECTIONAL.getValue()) {
            paramsMap.put("accids", accids);
        }
        httpTool.httpLoadPostJson(RedCloudApi.RED_SENDTOGROUP, paramsMap, resultListener);
    }
    /* 新 - 零钱
    */
    public void httpNewWalletSendToGroup(String sessionId,
                                   String toTid,
                                   String money,
                                   int mode,
                                   int num,
                                   String remark,
                                   int peopleNum,
                                   String accids,
                                   ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        // Builds the same JSON body as httpRedSendToGroup minus payPwd, including the directional
        // accids rule, for the NewWallet group endpoint.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("toTid", String.valueOf(toTid));
        paramsMap.put("money", String.valueOf(money));
        paramsMap.put("mode", String.valueOf(mode));
        paramsMap.put("num", String.valueOf(num));
        paramsMap.put("remark", String.valueOf(remark));
        if (mode == RedModeEnum.DIRECTIONAL.getValue()) {
            paramsMap.put("accids", accids);
        }
        httpTool.httpLoadPostJson(RedCloudApi.RED_NEW_WALLET_SENDTOGROUP, paramsMap, resultListener);
    }

    /**
     * surplusTimestamp is optional: null leaves the key out, otherwise a value such as 1700 is
     * sent as "1700". Every later method that takes it follows the same rule.
     */
    public void httpRedReceiptFromGroup(String sessionId, String redOrderNo, Long surplusTimestamp, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));
        if (surplusTimestamp != null) {
            paramsMap.put("surplusTimestamp", String.valueOf(surplusTimestamp));
        }

        httpTool.httpLoadPost(RedCloudApi.RED_RECEIPTFROMGROUP, paramsMap, resultListener);
    }

    /* 新 - 零钱
    */
    public void httpNewWalletRedReceiptFromGroup(String sessionId, String redOrderNo, Long surplusTimestamp, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        // Mirrors httpRedReceiptFromGroup field for field; only the endpoint constant differs.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));
        if (surplusTimestamp != null) {
            paramsMap.put("surplusTimestamp", String.valueOf(surplusTimestamp));
        }

        httpTool.httpLoadPost(RedCloudApi.RED_NEW_WALLET_RECEIPTFROMGROUP, paramsMap, resultListener);
    }

    public void httpRedPrereadRedByRedNo(String sessionId, String redOrderNo, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        // Pre-reading sends only redOrderNo; the NewWallet and TransactionNo variants below send
        // the same single key to their own endpoints.
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));

        httpTool.httpLoadPost(RedCloudApi.RED_PREREADRED, paramsMap, resultListener);
    }

    /* 新 - 零钱
     */
    public void httpNewWalletRedPrereadRedByRedNo(String sessionId, String redOrderNo, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));

        httpTool.httpLoadPost(RedCloudApi.NEW_WALLET_RED_PREREADRED, paramsMap, resultListener);
    }

    /**
     * 跟httpRedPrereadRedByRedNo差别就是请求的是TransactionNo接口
     */
    public void httpRedPrereadRedByTransactionNo(String sessionId, String redOrderNo, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));

        httpTool.httpLoadPost(RedCloudApi.RED_PREREADRED_TRANSACTIONNO, paramsMap, resultListener);
    }

    public void httpRedRewardDetails(String sessionId, String rewardNo, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("rewardNo", String.valueOf(rewardNo));

        httpTool.httpLoadPost(RedCloudApi.RED_BINDCARD_REWARD_DETAILS, paramsMap, resultListener);
    }

    /**
     * This four-argument lookup sends no paging keys; the six-argument overload further down posts
     * to the same RED_DETAIL endpoint with pageNumber and pageSize added.
     */
    public void httpRedDetail(String sessionId, String redOrderNo, Long surplusTimestamp, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));
        if (surplusTimestamp != null) {
            paramsMap.put("surplusTimestamp", String.valueOf(surplusTimestamp));
        }

        httpTool.httpLoadPost(RedCloudApi.RED_DETAIL, paramsMap, resultListener);
    }

    /* 新 - 零钱
    */
    public void httpNewWalletRedDetail(String sessionId, String redOrderNo, Long surplusTimestamp, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));
        if (surplusTimestamp != null) {
            paramsMap.put("surplusTimestamp", String.valueOf(surplusTimestamp));
        }

        httpTool.httpLoadPost(RedCloudApi.NEW_WALLET_RED_DETAIL, paramsMap, resultListener);
    }

    /**功能：不走缓存
     */
    public void httpRedDetailNotCache(String sessionId, String redOrderNo, Long surplusTimestamp, ResultListener resultListener){
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));
        if (surplusTimestamp != null) {
            paramsMap.put("surplusTimestamp", String.valueOf(surplusTimestamp));
        }

        httpTool.httpLoadPost(RedCloudApi.NOT_CACHE_RED_DETAIL, paramsMap, resultListener);
    }
    /* 新 - 零钱
    */
    public void httpNewWalletRedDetailNotCache(String sessionId, String redOrderNo, Long surplusTimestamp, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));
        if (surplusTimestamp != null) {
            paramsMap.put("surplusTimestamp", String.valueOf(surplusTimestamp));
        }

        httpTool.httpLoadPost(RedCloudApi.NEW_WALLET_NOT_CACHE_RED_DETAIL, paramsMap, resultListener);
    }

    /**
     * Paged variant: the caller's page number is sent one lower, so page 1 goes out as "0" and
     * page 3 as "2", while pageSize is sent unchanged. Passing 0 sends "-1".
     */
    public void httpRedDetail(String sessionId, String redOrderNo, Long surplusTimestamp, int pageNumber, int pageSize, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));
        if (surplusTimestamp != null) {
            paramsMap.put("surplusTimestamp", String.valueOf(surplusTimestamp));
        }

        paramsMap.put("pageNumber", String.valueOf(pageNumber - 1));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPost(RedCloudApi.RED_DETAIL, paramsMap, resultListener);
    }

    /* 新 - 零钱
    */
    public void httpNewWalletRedDetail(String sessionId, String redOrderNo, Long surplusTimestamp, int pageNumber, int pageSize, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));
        if (surplusTimestamp != null) {
            paramsMap.put("surplusTimestamp", String.valueOf(surplusTimestamp));
        }

        paramsMap.put("pageNumber", String.valueOf(pageNumber - 1));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPost(RedCloudApi.NEW_WALLET_RED_DETAIL, paramsMap, resultListener);
    }

    /**功能：不走缓存
     */
    public void httpRedDetailNotCache(String sessionId, String redOrderNo, Long surplusTimestamp, int pageNumber, int pageSize, ResultListener resultListener){
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));
        if (surplusTimestamp != null) {
            paramsMap.put("surplusTimestamp", String.valueOf(surplusTimestamp));
        }

        paramsMap.put("pageNumber", String.valueOf(pageNumber - 1));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPost(RedCloudApi.NOT_CACHE_RED_DETAIL, paramsMap, resultListener);
    }

    /* 新 - 零钱
    */
    public void httpNewWalletRedDetailNotCache(String sessionId, String redOrderNo, Long surplusTimestamp, int pageNumber, int pageSize, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("redOrderNo", String.valueOf(redOrderNo));
        if (surplusTimestamp != null) {
            paramsMap.put("surplusTimestamp", String.valueOf(surplusTimestamp));
        }

        paramsMap.put("pageNumber", String.valueOf(pageNumber - 1));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPost(RedCloudApi.NEW_WALLET_NOT_CACHE_RED_DETAIL, paramsMap, resultListener);
    }
}
