package com.sy.shenyou.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.sy.shenyou.config.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays an order through Alipay; the result goes out as MessageEvent.PAY_SUCCESS (with the amount)
 * or PAY_FAIL.
 */
public class PayUtil {
    private final Activity activity;

    public PayUtil(Activity activity) {
        this.activity = activity;
    }

    /** orderInfo: the signed order string the server made; money: the amount shown on success. */
    public void startAlipayPay(final String orderInfo, final String money) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            boolean ok = result != null && "9000".equals(result.get("resultStatus"));
            EventBus.getDefault().post(ok ? new MessageEvent(MessageEvent.PAY_SUCCESS, money) : new MessageEvent(MessageEvent.PAY_FAIL));
        }).start();
    }
}
