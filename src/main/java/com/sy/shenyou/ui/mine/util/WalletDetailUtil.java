/*
 * Wraps the wallet requests: balance, token, recharge, withdrawal, detail lists, payment-password
 * change, recharge channels and two content pages. Most methods hand getSessionId() and a listener
 * to HttpCenter's wallet tool. The two account-detail calls send only an id, and the two content
 * calls use the user tool with a fixed number and no session. The normal branch gives
 * requestCallBack the raw response JSON, a bean parsed from its "data" object, or a string taken
 * from it. Failure handling differs: some methods override error to forward the JSON, others leave
 * failures to the listener's default and never call requestCallBack on error.
 */
package com.sy.shenyou.ui.mine.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.AccountDetailsBean;
import com.sy.shenyou.bean.BalanceInfoBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingCodeResultListener;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * Keeps no state. Paired calls such as httpWallet and httpNewWallet share the same listener code
 * and differ only in the wallet-tool method they invoke.
 */
public class WalletDetailUtil extends XPBaseUtil
{
    public WalletDetailUtil(Context mContext)
    {
        super(mContext);
    }

    /**
     * Success carries a BalanceInfoBean parsed from "data", and a null bean means no callback.
     * There is no error override, so requestCallBack is never called on failure.
     */
    public void httpWallet(RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpWallet(getSessionId(), new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        BalanceInfoBean balanceInfoBean = GsonUtil.gsonToBean(info.optJSONObject("data"),
                                BalanceInfoBean.class);
                        if (requestCallBack != null && balanceInfoBean != null)
                        {
                            requestCallBack.success(balanceInfoBean);
                        }
                    }
                });
    }

    /**
     * 获取钱包信息
     */
    public void httpNewWallet(RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpNewWallet(getSessionId(), new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        // Same parsing as httpWallet: a null bean means no callback at all, and
                        // failures are not forwarded.
                        BalanceInfoBean balanceInfoBean = GsonUtil.gsonToBean(info.optJSONObject("data"),
                                BalanceInfoBean.class);
                        if (requestCallBack != null && balanceInfoBean != null)
                        {
                            requestCallBack.success(balanceInfoBean);
                        }
                    }
                });
    }

    /**
     * 领取Token
     */
    public void httpNewWalletToken(String requestCode,RequestCallBack requestCallBack)
    {
        // requestCode is sent unchanged alongside the session id. Success and failure both reach
        // requestCallBack as the raw response JSON, each only when the callback is non-null.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpNewWalletToken(getSessionId(),requestCode, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        // super.error is not called here, so this override replaces the listener's
                        // own error handling and only requestCallBack, if set, sees the failure
                        // JSON.
                        if (requestCallBack != null)
                        {
                            requestCallBack.error(info);
                        }
                    }
                });
    }

    /**
     * 充值
     */
    public void httpNewWalletRecharge(String tradeNo,RequestCallBack requestCallBack)
    {
        // tradeNo is sent as given, and both outcomes reach the callback as raw JSON, each guarded
        // by a null check.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpNewWalletRecharge(getSessionId(), tradeNo, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.error(info);
                        }
                    }
                });
    }

    /**
     * 提现
     */
    public void httpNewWalletWithdraw(String amount,RequestCallBack requestCallBack){
        // amount stays a string end to end, so the client does no parsing or rounding.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpNewWalletWithdraw(getSessionId(), amount, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        // As in the other new-wallet calls, super.error is skipped, and only the
                        // callback learns of the failure.
                        if (requestCallBack != null)
                        {
                            requestCallBack.error(info);
                        }
                    }
                });
    }

    /**
     * 领取提现Token
     */
    public void httpNewWalletGetWithdrawToken(String amount,RequestCallBack requestCallBack){
        // Only success is forwarded; a failed request reaches the listener's default handling
        // alone, with no callback.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpNewWalletGetWithdrawToken(getSessionId(), amount, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }
                });
    }




    /**
     * status and type filter the records, while pageNo and pageCount choose the page. The raw
     * response goes to success, and failures are not forwarded.
     */
    public void httpWalletDetails(int status, String type, int pageNo, int pageCount, RequestCallBack
            requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpWalletDetails(getSessionId(), status, type,
                pageNo, pageCount, new SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }
                });
    }

    /**
     * Same paging and raw forwarding as httpWalletDetails, sent through the new-wallet detail
     * request.
     */
    public void httpNewWalletDetails(int status, String type, int pageNo, int pageCount, RequestCallBack
            requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpNewWalletDetails(getSessionId(), status, type,
                pageNo, pageCount, new SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }
                });
    }

    /**
     * Sends only id, with no session id. It parses "data" into an AccountDetailsBean; when "data"
     * is missing there is no callback, so a caller waiting on it gets neither success nor error.
     */
    public void httpAccountDetails(String id, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpAccountDetails(id, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        // "data" is read before the null check, so a response without it stops
                        // here instead of reaching GsonUtil.
                        JSONObject data = info.optJSONObject("data");
                        if (requestCallBack != null && data != null)
                        {
                            AccountDetailsBean list = GsonUtil.gsonToBean(data, AccountDetailsBean.class);
                            requestCallBack.success(list);
                        }
                    }
                });
    }

    /**
     * Mirrors httpAccountDetails through httpNewWalletAccountDetails, with the same silent return
     * when "data" is absent.
     */
    public void httpNewWalletAccountDetails(String id, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpNewWalletAccountDetails(id, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        JSONObject data = info.optJSONObject("data");
                        if (requestCallBack != null && data != null)
                        {
                            AccountDetailsBean list = GsonUtil.gsonToBean(data, AccountDetailsBean.class);
                            requestCallBack.success(list);
                        }
                    }
                });
    }

    /**
     * Fetches content item 5 from the user tool and hands over its "content" string. A missing
     * "content" key yields "" from optString, while a missing "data" object yields no callback.
     */
    public void httpRechargeH5(RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpContentGet(5, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {

                        JSONObject data = info.optJSONObject("data");
                        if (data == null)
                        {
                            return;
                        }
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(data.optString("content"));
                        }

                    }
                });
    }

    /**
     * Same as httpRechargeH5, but for content item 6.
     */
    public void httpWallteDetailH5(RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpContentGet(6, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        JSONObject data = info.optJSONObject("data");
                        if (data == null)
                        {
                            return;
                        }
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(data.optString("content"));
                        }
                    }
                });
    }

    /**
     * Sends the old and new payment passwords with the fixed value "7". Success returns the "data"
     * object as JSON text rather than as a JSONObject, and a response without "data" calls
     * nothing. This listener is built on getContext(), not getActivity().
     */
    public void httpUpdatePayPsw(String oldPayPwd, String NewPaypass, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpUpdatePayPsw(getSessionId(), oldPayPwd,
                NewPaypass, "7", new LoadingCodeResultListener(getContext())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        JSONObject data = info.optJSONObject("data");
                        if (data == null)
                        {
                            return;
                        }
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(data.toString());
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        requestCallBack.error(info);
                    }

                });
    }


    /**
     * The form of the success value depends on payType: 1 gives the "data" JSONObject, 2 gives
     * "data" as a String, and any other value calls nothing. For payType 1, a missing "data"
     * object also returns without a callback.
     */
    public void httpRecharge(int payType, String depositWay, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpRecharge(getSessionId(), payType, depositWay, new
                LoadingCodeResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (payType == 1)
                        {
                            JSONObject data = info.optJSONObject("data");
                            if (data == null)
                            {
                                return;
                            }
                            if (requestCallBack != null)
                            {
                                requestCallBack.success(data);
                            }
                        }
                        else if (payType == 2)
                        {
                            // optString turns an object value into its JSON text, so payType 2
                            // always receives a String.
                            String result = info.optString("data");
                            if (result == null)
                            {
                                return;
                            }
                            if (requestCallBack != null)
                            {
                                requestCallBack.success(result);
                            }
                        }

                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.error(info);
                        }
                    }
                });
    }

    /**
     * 充值
     */
    public void httpAdapayPay(String totalAmount, long outOrderNo, RequestCallBack requestCallBack)
    {
        // totalAmount stays a string and outOrderNo a long. The whole response JSON goes to
        // success, and failures are forwarded without super.error.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpAdapayPay(getSessionId(), totalAmount,
                outOrderNo, new LoadingCodeResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        {
                            // The extra braces only form a block; the whole response, not just
                            // "data", goes to success.
                            if (requestCallBack != null)
                            {
                                requestCallBack.success(info);
                            }
                        }

                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.error(info);
                        }
                    }
                });
    }

    /**
     * 获取充值通道
     */
    public void httpRechargeChannel(RequestCallBack requestCallBack)
    {
        // Returns the raw channel response, and both branches guard requestCallBack against null.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpRechargeChannel(getSessionId(), new
                LoadingCodeResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        {
                            if (requestCallBack != null)
                            {
                                requestCallBack.success(info);
                            }
                        }

                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.error(info);
                        }
                    }
                });
    }

    /**
     * 引导设置支付宝
     */
    public void httpZfbSetChannel(RequestCallBack requestCallBack)
    {
        // Same raw forwarding and null-guarded error path as httpRechargeChannel.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpZfbSetChannel(getSessionId(), new
                LoadingCodeResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        {
                            if (requestCallBack != null)
                            {
                                requestCallBack.success(info);
                            }
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.error(info);
                        }

                    }
                });
    }


    /**
     * 提现记录
     */
    public void httpWithdrawalsRecord(int page, int pageCount, RequestCallBack requestCallBack)
    {
        // The raw page JSON goes to success, and failures are not forwarded to the callback.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().WithdrawalsRecord(getSessionId(), pageCount, page,
                new SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }
                });
    }

    /**
     * Same as httpWithdrawalsRecord, sent through the new-wallet record request.
     */
    public void httpNewWalletWithdrawalsRecord(int page, int pageCount, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().newWalletWithdrawalsRecord(getSessionId(), pageCount, page,
                new SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }
                });
    }
}
