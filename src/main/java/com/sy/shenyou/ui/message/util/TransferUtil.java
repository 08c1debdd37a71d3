/*
 * Wraps the transfer HTTP calls for sending money, confirming receipt and reading transfer
 * details, always using the stored session id. Two methods act on the screen directly: one opens
 * the payment result screen and finishes, and two mark a transfer id in preferences and finish.
 * The others hand the raw JSON or a parsed TransferDetailBean to a RequestCallBack. Only the two
 * detail methods check the callback for null.
 */
package com.sy.shenyou.ui.message.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.base.SharedPreferencesTool;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.TransferDetailBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.ui.message.act.PayResultTransferAct;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class TransferUtil extends XPBaseUtil {

    public TransferUtil(Context activity) {
        super(activity);
    }

    /**
     * 单聊转账
     * @param toUserName 收款人名字
     * @param userAccid 用户标识
     * @param number 金额
     * @param remark 备注
     */
    public void sendToOne(final String toUserName, String userAccid, final String number, String remark, final String name) {
        HttpCenter.getInstance(getActivity())
                .getTransferHttpTool()
                .httpSendToOne(getSessionId(), toUserName, userAccid, number, remark, new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int resultCode, JSONObject result, Object[] desc) {
                        // Opens the result screen with mode 0, the display name and the amount,
                        // shows the server's message, then finishes the host through
                        // TransferUtil.this.finish(), in that order.
                        PayResultTransferAct.actionStart(TransferUtil.this.getContext(), 0, name, number);
                        showDesc(result);
                        TransferUtil.this.finish();
                    }
                });
    }

    /**
     * 新钱包点对点支付
     * @param toUserName 收款人名字
     * @param userAccid 用户标识
     * @param number 金额
     * @param remark 备注
     */
    public void newWalletSendToOne(final String toUserName, String userAccid, final String number, String remark, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getActivity())
                .getTransferHttpTool()
                .httpNewWalletSendToOne(getSessionId(), toUserName, userAccid, number, new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int resultCode, JSONObject result, Object[] desc) {
                        requestCallBack.success(result);
                    }

                    @Override
                    public void error(int resultCode, JSONObject result, Object[] desc) {
                        // Overrides error without calling super, so the caller gets the raw result
                        // without the base listener's own error handling.
                        requestCallBack.error(result);
                    }
                });
    }

    /**
     * 扫二维码转账  新钱包
     * @param toUserName
     * @param userAccid
     * @param number
     * @param remark
     */
    public void httpNewWalletQRCodeTransfer(final String toUserName, String userAccid, final String number, String remark, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getActivity())
                .getTransferHttpTool()
                .httpNewWalletQRCodeTransfer(getSessionId(), userAccid, number, remark, new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int resultCode, JSONObject result, Object[] desc) {
                        requestCallBack.success(result);
                    }

                    @Override
                    public void error(int resultCode, JSONObject result, Object[] desc) {
                        requestCallBack.error(result);
                    }
                });
    }

    /**
     * 确认收款
     * @param transferId
     */
    public void transferReceipt(final String transferId) {
        HttpCenter.getInstance(getActivity())
                .getTransferHttpTool()
                .httpTransferReceipt(getSessionId(), transferId, new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int resultCode, JSONObject result, Object[] desc) {
                        // The preferences file named TransferId is shared with
                        // transferNewWalletReceipt; for example, receipt of id T1 stores key T1
                        // with value true, whichever method confirmed it.
                        SharedPreferencesTool preferencesTool = new SharedPreferencesTool(TransferUtil.this.getContext(), "TransferId");
                        preferencesTool.setParam(transferId, true);
                        TransferUtil.this.finish();
                    }
                });
    }

    /**
     * 新钱包确认收款
     * @param transferId
     */
    public void transferNewWalletReceipt(final String transferId) {
        HttpCenter.getInstance(getActivity())
                .getTransferHttpTool()
                .httpTransferNewWalletReceipt(getSessionId(), transferId, new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int resultCode, JSONObject result, Object[] desc) {
                        SharedPreferencesTool preferencesTool = new SharedPreferencesTool(TransferUtil.this.getContext(), "TransferId");
                        preferencesTool.setParam(transferId, true);
                        TransferUtil.this.finish();
                    }
                });
    }

    /**
     * requestCallBack may be null. The data object is parsed into TransferDetailBean, and success
     * is called only if parsing yields a bean; there is no error override, so failures never reach
     * the caller.
     */
    public void transferDetail(String mransferId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getActivity())
                .getTransferHttpTool()
                .httpTransferDetail(getSessionId(), mransferId, new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int resultCode, JSONObject result, Object[] desc) {
                        if (requestCallBack != null) {
                            JSONObject jsonObject = result.optJSONObject("data");
                            TransferDetailBean bean = GsonUtil.gsonToBean(jsonObject, TransferDetailBean.class);
                            if (bean != null) {
                                requestCallBack.success(bean);
                            }
                        }
                    }
                });
    }

    /**
     * 新钱包查询转账  可以查询自己付款给别人的，也可以查询自己收款的
     * @param transferId
     * @param requestCallBack
     */
    public void httpNewWalletTransferDetail(String transferId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getActivity())
                .getTransferHttpTool()
                .httpNewWalletTransferDetail(getSessionId(), transferId, new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int resultCode, JSONObject result, Object[] desc) {
                        if (requestCallBack != null) {
                            JSONObject jsonObject = result.optJSONObject("data");
                            TransferDetailBean bean = GsonUtil.gsonToBean(jsonObject, TransferDetailBean.class);
                            if (bean != null) {
                                requestCallBack.success(bean);
                            }
                        }
                    }
                });
    }
}
