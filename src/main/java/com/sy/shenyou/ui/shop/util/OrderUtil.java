/*
 * Wraps the order endpoints. Each method adds the session id and routes the reply through
 * XPShopUtil.listener, whose third argument decides what success receives: null passes the whole
 * reply, JSONObject.class the "data" object, and OrderDetailsBean.class "data" parsed into that
 * bean. Payment goes to the pay tool instead of the order tool.
 */
package com.sy.shenyou.ui.shop.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.bean.OrderDetailsBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.http.tool.OrderHttpTool;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * Order requests. Success hands on the whole reply, except create (its "data": orderNo, id) and
 * detail (an OrderDetailsBean); a refusal shows its desc and reaches error.
 */
public class OrderUtil extends XPBaseUtil {

    public OrderUtil(Context context) {
        super(context);
    }

    /**
     * Looked up on each call instead of being kept, so every request uses whatever HttpCenter
     * holds for this context.
     */
    private OrderHttpTool tool() {
        return HttpCenter.getInstance(getContext()).getOrderHttpTool();
    }

    public void createCartOrder(long goodsId, long addressId, String remark, int num, RequestCallBack callBack) {
        // JSONObject.class makes success receive "data" itself when it is an object.
        tool().httpCreateOrder(getSessionId(), goodsId, addressId, remark, num, XPShopUtil.listener(getContext(), callBack, JSONObject.class));
    }

    /** payType: PayMethodEnum's value; payPsw for the wallet, accountBankId for a bank card. */
    public void pay(String orderNo, int payType, String payPsw, Long accountBankId, RequestCallBack callBack) {
        // accountBankId is a Long, so callers can pass null.
        HttpCenter.getInstance(getContext()).getPayHttpTool().httpPay(getSessionId(), orderNo, payType, payPsw, accountBankId, XPShopUtil.listener(getContext(), callBack, null));
    }

    public void httpOrderDetail(long orderId, RequestCallBack callBack) {
        tool().httpOrderDetail(getSessionId(), orderId, XPShopUtil.listener(getContext(), callBack, OrderDetailsBean.class));
    }

    /** state -1: all orders. */
    public void requestOrderPage(int state, int pageNumber, int pageSize, RequestCallBack callBack) {
        // null passes the whole page reply, so the caller reads the paging fields itself.
        tool().httpOrderPage(getSessionId(), state, pageNumber, pageSize, XPShopUtil.listener(getContext(), callBack, null));
    }

    public void cancelOrder(long orderId, RequestCallBack callBack) {
        tool().httpCancelOrder(getSessionId(), orderId, XPShopUtil.listener(getContext(), callBack, null));
    }

    public void comfirmReceipt(long orderId, RequestCallBack callBack) {
        tool().httpConfirmReceipt(getSessionId(), orderId, XPShopUtil.listener(getContext(), callBack, null));
    }

    public void orderDelOrder(long orderId, RequestCallBack callBack) {
        tool().httpOrderDelOrder(getSessionId(), orderId, XPShopUtil.listener(getContext(), callBack, null));
    }
}
