/*
 * Sends a payment request for an order number and pay type through the shared HttpTool, adding the
 * payment password and bank account id only when they are given. The single instance comes from
 * getInstance, which ignores its argument after the first call.
 */
package com.sy.shenyou.http.tool;

import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.PayCloudApi;

import java.util.HashMap;
import java.util.Map;

public class PayHttpTool extends BaseHttpTool {
    private static PayHttpTool orderHttpTool;

    private PayHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static PayHttpTool getInstance(HttpTool httpTool) {
        if (orderHttpTool == null) {
            orderHttpTool = new PayHttpTool(httpTool);
        }
        return orderHttpTool;
    }

    public void httpPay(String sessionId, String orderNo, int payType, String payPsw, Long accountBankId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", orderNo);
        paramsMap.put("payType", String.valueOf(payType));
        // Both optional values are left out when null; a non-null accountBankId such as 15 is sent
        // as "15".
        if (payPsw != null) {
            paramsMap.put("payPsw", payPsw);
        }
        if (accountBankId != null) {
            paramsMap.put("accountBankId", String.valueOf(accountBankId));
        }
        httpTool.httpLoadPost(PayCloudApi.PAY, paramsMap, resultListener);
    }
}
