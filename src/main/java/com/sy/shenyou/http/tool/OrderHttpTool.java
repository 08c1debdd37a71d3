/*
 * Builds the parameters for order, cart, refund, receipt and logistics requests and hands each map
 * to the shared HttpTool together with the caller's ResultListener, so results come back through
 * that listener rather than as return values. Callers take the single instance from getInstance
 * and then call one method per request. Every method except httpOrderSelectOrderLogistics first
 * passes sessionId to checkSessionIdNull and returns before building anything when that is true;
 * the id itself is never put into the parameters. Numbers are turned into text with
 * String.valueOf. Each method chooses its HttpTool send call: httpLoadPost, httpLoadPostSaveData
 * or httpLoadFile.
 */
package com.sy.shenyou.http.tool;

import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.OrderCloudApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OrderHttpTool extends BaseHttpTool {
    /**
     * Single shared instance, created lazily by the first getInstance call.
     */
    private static OrderHttpTool orderHttpTool;

    private OrderHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * The first call builds the instance with the HttpTool it is given; later calls return that
     * same instance and ignore their argument, so the HttpTool cannot be swapped after the first
     * call.
     */
    public static OrderHttpTool getInstance(HttpTool httpTool) {
        if (orderHttpTool == null) {
            orderHttpTool = new OrderHttpTool(httpTool);
        }
        return orderHttpTool;
    }

    /**
     * Sends goods id, address id, remark and quantity as text. remark is put in as given, so a
     * null remark enters the map as a null value.
     */
    public void httpCreateOrder(String sessionId, long goodsId, long addressId, String remark, int num, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", String.valueOf(goodsId));
        paramsMap.put("addressId", String.valueOf(addressId));
        paramsMap.put("remark", remark);
        paramsMap.put("num", String.valueOf(num));
        httpTool.httpLoadPost(OrderCloudApi.ORDER_CREATE, paramsMap, resultListener);
    }

    public void httpCreateCart(String sessionId, long addressId, String cartIds, String remark, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("addressId", String.valueOf(addressId));
        // String.valueOf turns a null cartIds into the text "null", unlike remark on the next
        // line, which is stored unchanged.
        paramsMap.put("cartIds", String.valueOf(cartIds));
        paramsMap.put("remark", remark);
        httpTool.httpLoadPost(OrderCloudApi.CREATE_CART, paramsMap, resultListener);
    }

    public void httpCancelOrder(String sessionId, long orderId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", String.valueOf(orderId));
        httpTool.httpLoadPost(OrderCloudApi.ORDER_CANCEL, paramsMap, resultListener);
    }

    public void httpRefundOnlyMoney(String sessionId, long orderId, String reason, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", String.valueOf(orderId));
        paramsMap.put("reason", reason);
        httpTool.httpLoadPost(OrderCloudApi.REFUND_ONLY_MONEY, paramsMap, resultListener);
    }

    /**
     * Sends the refund form together with up to six image files through httpLoadFile instead of a
     * plain post; reason, type and ids travel as form text beside the files.
     */
    public void httpRefundMoneyGoods(String sessionId, long orderId,
                                     File file1, File file2, File file3,
                                     File file4, File file5, File file6,
                                     String reason, int type, String ids, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", String.valueOf(orderId));
        paramsMap.put("reason", reason);
        paramsMap.put("type", String.valueOf(type));
        paramsMap.put("ids", ids);

        // All six keys img1 to img6 are always put, even when a file argument is null, so how an
        // empty slot is handled is left to httpLoadFile.
        Map<String, File> fileMap = new HashMap<>();
        fileMap.put("img1", file1);
        fileMap.put("img2", file2);
        fileMap.put("img3", file3);
        fileMap.put("img4", file4);
        fileMap.put("img5", file5);
        fileMap.put("img6", file6);

        httpTool.httpLoadFile(OrderCloudApi.REFUND_MONEY_GOODS, paramsMap, fileMap, resultListener);
    }

    /**
     * refundOrderState is sent under the key "state". pageNumber goes out unchanged, unlike the
     * paged detail calls in RedHttpTool, which subtract one.
     */
    public void httpRefundList(String sessionId, int refundOrderState, int type, int pageNumber, int pageSize, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("state", String.valueOf(refundOrderState));
        paramsMap.put("type", String.valueOf(type));
        paramsMap.put("pageNumber", String.valueOf(pageNumber));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(OrderCloudApi.REFUND_LIST, paramsMap, resultListener);
    }

    public void httpCancelRefund(String sessionId, long refundOrderId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("refundOrderId", String.valueOf(refundOrderId));
        httpTool.httpLoadPost(OrderCloudApi.CANCEL_REFUND, paramsMap, resultListener);
    }

    public void httpConfirmReceipt(String sessionId, long orderId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", String.valueOf(orderId));
        httpTool.httpLoadPost(OrderCloudApi.CONFIRM_RECEIPT, paramsMap, resultListener);
    }

    public void httpRefundLogisticsNo(String sessionId, long refundOrderId, String logisticsNo, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("refundOrderId", String.valueOf(refundOrderId));
        paramsMap.put("logisticsNo", logisticsNo);
        httpTool.httpLoadPost(OrderCloudApi.REFUND_LOGISTICS_NO, paramsMap, resultListener);
    }

    /**
     * Lists orders for one state with paging; all three ints are sent as they are, e.g. state 2,
     * page 1 and size 20 become "2", "1" and "20".
     */
    public void httpOrderPage(String sessionId, int state, int pageNumber, int pageSize, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("state", String.valueOf(state));
        paramsMap.put("pageNumber", String.valueOf(pageNumber));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(OrderCloudApi.ORDER_PAGE, paramsMap, resultListener);
    }

    public void httpOrderDetail(String sessionId, long orderId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", String.valueOf(orderId));
        httpTool.httpLoadPostSaveData(OrderCloudApi.ORDER_DETAIL, paramsMap, resultListener);
    }

    /**
     * Deletion goes to CONFIRM_DEL_ORDER through httpLoadPostSaveData, the same send call used by
     * the order list and detail queries.
     */
    public void httpOrderDelOrder(String sessionId, long orderId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", String.valueOf(orderId));
        httpTool.httpLoadPostSaveData(OrderCloudApi.CONFIRM_DEL_ORDER, paramsMap, resultListener);
    }

    /**
     * The only method here without a session check, so it sends whatever sessionId state the app
     * is in. An index of -1 means no index and leaves the key out; any other value, e.g. 3, is
     * sent as "3".
     */
    public void httpOrderSelectOrderLogistics(String logisticsNo, int index, ResultListener resultListener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("logisticsNo", logisticsNo);
        if (index != -1) {
            paramsMap.put("index", String.valueOf(index));
        }
        httpTool.httpLoadPostSaveData(OrderCloudApi.ORDER_SELECTORDERLOGISTICS, paramsMap, resultListener);
    }

    public void httpOrderOrderNums(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // The map stays empty, so this method adds no parameters of its own.
        httpTool.httpLoadPost(OrderCloudApi.ORDER_ORDERNUMS, paramsMap, resultListener);
    }
}
