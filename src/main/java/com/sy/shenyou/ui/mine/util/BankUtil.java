/*
 * Wraps the bank-card, wallet, Alipay-account and face-authentication requests so that callers get
 * each result through one RequestCallBack. Each method gets the shared HttpCenter for the context,
 * asks its bank or user HTTP tool to send one request, and passes an anonymous
 * SimpleErrorResultListener that turns the reply into callback calls. Most methods attach the
 * session id from getSessionId(). The recharge and withdraw checks and httpAuthInfo take the
 * session id as a parameter, and httpHasFaceRealNameAuth sends none. Methods that override error
 * and fail call the base listener first and then forward to the caller; methods that override only
 * normal never tell the caller about a failure.
 */
package com.sy.shenyou.ui.mine.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.BankCardBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Holds no state of its own beyond the context kept by XPBaseUtil, so one instance can send any
 * number of these requests; each reply arrives through the listener built for that call.
 */
public class BankUtil extends XPBaseUtil {
    /**
     * XPBaseUtil keeps the context, which later supplies getContext(), getActivity() and
     * getSessionId() for every request built here.
     */
    public BankUtil(Context context) {
        super(context);
    }

    // 添加银行卡
    public void httpBankAdd(String realName, String idCard, String bankCardNo, String bankCode,
                            String bankName, String phone, String branch, String bankBranch,
                            String province,
                            int bankType, String extra1, String extra2, String brand,
                            RequestCallBack requestCallBack) {

        // The card details are passed in the HTTP tool's own order (session, realName, branch,
        // bankName, province, bankBranch, bankCode, bankCardNo, idCard, phone, bankType, extra1,
        // extra2, brand), which differs from this method's parameter order. A change to either
        // signature must keep each value matched to its argument by name, not by position.
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpBankAdd(getSessionId(), realName, branch, bankName,
                province, bankBranch, bankCode, bankCardNo, idCard, phone, bankType,
                extra1, extra2, brand, new SimpleErrorResultListener(getContext()) {

                    // On success only the "data" object of the reply is passed on, not the whole
                    // reply; if "data" is absent, optJSONObject yields null and success receives
                    // null. Nothing is delivered when response itself is null.
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (requestCallBack != null && response != null) {
                            JSONObject object = response.optJSONObject("data");
                            requestCallBack.success(object);
                        }
                    }

                    // super.error runs first, so the base listener does its own handling before
                    // the caller sees the error reply.
                    @Override
                    public void error(int code, JSONObject response, Object[] extras) {
                        super.error(code, response, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    // A transport failure reaches the caller as the Exception rather than as a
                    // JSON object, so the caller's error handler must accept both kinds of
                    // argument.
                    @Override
                    public void fail(int code, Call call, Exception e, Object[] extras) {
                        super.fail(code, call, e, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(e);
                        }
                    }
                });
    }
    
    /**
     * Follows the same flow as httpBankAdd for a card given by number, expiry month, expiry year
     * and cvc; these four values and the session id go to the tool unchanged.
     */
    public void httpCreateWallet(String cardNo, String expMonth, String expYear,
								 String cvc,
								 RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpCreateWallet(getSessionId(), cardNo, expMonth,
                expYear, cvc, new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        // Only the "data" object is passed on, and it is null when the server
                        // leaves it out.
                        if (requestCallBack != null && response != null) {
                            JSONObject object = response.optJSONObject("data");
                            requestCallBack.success(object);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] extras) {
                        super.error(code, response, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int code, Call call, Exception e, Object[] extras) {
                        super.fail(code, call, e, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(e);
                        }
                    }
                });
    }

    /**
     * This variant of httpCreateWallet also sends idCard and bankBranch and takes cvc before the
     * expiry fields; the tool receives them in this same order.
     */
    public void httpOldCreateWallet(String cardNo, String cvc,
								 String expMonth, String expYear,
								 String idCard, String bankBranch,
								 RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpOldCreateWallet(getSessionId(), cardNo,
                cvc, expMonth, expYear, idCard, bankBranch, new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        // As in the other wallet calls, success receives only the "data" object.
                        if (requestCallBack != null && response != null) {
                            JSONObject object = response.optJSONObject("data");
                            requestCallBack.success(object);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] extras) {
                        super.error(code, response, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int code, Call call, Exception e, Object[] extras) {
                        super.fail(code, call, e, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(e);
                        }
                    }
                });
    }

    /**
     * Requests page 1 of the card list with a page size of 10 and reports only the number of
     * entries returned, not the cards. With 3 cards the callback gets 3; only the entries the
     * server puts on that first page are counted.
     */
    public void httpGetBankCount(RequestCallBack callback) {
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpBankList(getSessionId(), 1, 10,
                new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject response, Object[] extras) {
                // A missing "data" array counts as 0, so a user with no cards still gets
                // success(0) instead of no call.
                if (response != null && callback != null) {
                    int size = response.optJSONArray("data") == null ? 0
                            : response.optJSONArray("data").length();
                    callback.success(size);
                }
            }
        });
    }

    /**
     * Here and in the lookups that follow, only normal is overridden. On an error reply or a
     * failed call the callback is never invoked, so a caller must not wait on it to learn of a
     * failure.
     */
    public void httpGetSupportBankList(RequestCallBack callback) {
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpSupportBankList(getSessionId(),
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        // The whole reply is passed on, and the caller parses the supported-bank
                        // list from it.
                        if (response != null && callback != null) {
                            callback.success(response);
                        }
                    }
                });
    }

    /**
     * The complete reply goes to the callback, and the caller reads the authentication state from
     * it.
     */
    public void httpGetHasFaceAuth(RequestCallBack callback) {
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpGetHasFaceAuth(getSessionId(),
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (response != null && callback != null) {
                            callback.success(response);
                        }
                    }
                });
    }

    /**
     * Uses the sessionId argument instead of getSessionId(), so the caller chooses the session;
     * flow and amountCash are passed on unchanged.
     */
    public void httpRechargeGetHasFaceAuth(String sessionId, String flow, String amountCash, RequestCallBack callback) {
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpRechargeGetHasFaceAuth(sessionId, flow, amountCash,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (response != null && callback != null) {
                            callback.success(response);
                        }
                    }
                });
    }

    /**
     * Works like the recharge check, but sends no amount.
     */
    public void httpWithdrawGetHasFaceAuth(String sessionId, String flow, RequestCallBack callback) {
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpWithdrawGetHasFaceAuth(sessionId, flow,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (response != null && callback != null) {
                            callback.success(response);
                        }
                    }
                });
    }

    /**
     * Only a successful reply reaches the callback, as the whole object.
     */
    public void httpGetAlipayNo(RequestCallBack callback) {
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpGetAlipayNo(getSessionId(),
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (response != null && callback != null) {
                            callback.success(response);
                        }
                    }
                });
    }

    /**
     * Also takes an explicit sessionId instead of reading the stored one; it reports successful
     * replies only.
     */
    public void httpAuthInfo(String sessionId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpAuthInfo(sessionId,
                new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] extras) {
                if (requestCallBack != null && response != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    // 添加支付宝
    public void httpEditAliAccount(String account,RequestCallBack requestCallBack) {
        // Sends the account with the current session. Unlike the card-creation calls, success
        // receives the whole reply rather than its "data" part.
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpEditAliAccount(getSessionId(), account,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (requestCallBack != null && response != null) {
                            requestCallBack.success(response);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] extras) {
                        super.error(code, response, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int code, Call call, Exception e, Object[] extras) {
                        super.fail(code, call, e, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(e);
                        }
                    }
                });
    }

    /**
     * 重置支付宝
     * @param account 账号
     * @param realName 姓名
     * @param code 验证码
     * @param requestCallBack 回调
     */
    public void httpRemoveAliAccount(String account, String realName, String code, RequestCallBack requestCallBack) {
        // Inside the listener overrides, the int parameter code hides this method's String code
        // argument. Any use of code there means the status value passed to the listener, not the
        // verification code.
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpRemoveAliAccount(getSessionId(), account , realName, code,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (requestCallBack != null && response != null) {
                            requestCallBack.success(response);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] extras) {
                        super.error(code, response, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int code, Call call, Exception e, Object[] extras) {
                        super.fail(code, call, e, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(e);
                        }
                    }
                });
    }

    // 判断是否实名认证
    public void httpHasFaceRealNameAuth(RequestCallBack requestCallBack) {
        // This is the only bank call here that sends no session id. Error replies and failures are
        // forwarded after the base listener has handled them.
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpHasFaceRealNameAuth(
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (requestCallBack != null && response != null) {
                            requestCallBack.success(response);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] extras) {
                        super.error(code, response, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int code, Call call, Exception e, Object[] extras) {
                        super.fail(code, call, e, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(e);
                        }
                    }
                });
    }

    // 银行卡列表
    public void httpBankList(int pageNum, int pageSize, RequestCallBack requestCallBack) {

        // pageNum and pageSize go to the server unchanged, so page numbering follows the server's
        // convention; httpGetBankCount relies on page 1.
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpBankList(getSessionId(), pageNum,
                pageSize, new SimpleErrorResultListener(getContext()) {

                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (requestCallBack != null && response != null) {
                            // GsonUtil turns the "data" array into BankCardBean objects, so the
                            // caller receives a typed List rather than JSON.
                            List<BankCardBean> listData = GsonUtil.gsonToList(response
                                    .optJSONArray("data"), BankCardBean.class);
                            requestCallBack.success(listData);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] extras) {
                        super.error(code, response, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int code, Call call, Exception e, Object[] extras) {
                        super.fail(code, call, e, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(e);
                        }
                    }
                });
    }

    // 删除银行卡
    public void httpBankDel(long bankId, RequestCallBack requestCallBack) {
        // bankId is the long identifier of the card to delete, and success receives the whole
        // reply.
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpBankDel(getSessionId(), bankId,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (requestCallBack != null && response != null) {
                            requestCallBack.success(response);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] extras) {
                        super.error(code, response, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int code, Call call, Exception e, Object[] extras) {
                        super.fail(code, call, e, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(e);
                        }
                    }
                });
    }

    // 修改银行卡
    public void httpBankEdit(String bankId, String bankName, String bankCode,
                             String bankBranch, int bankType, RequestCallBack requestCallBack) {
        // Here bankId is a String, unlike the long in httpBankDel. It is passed on as is, with the
        // new name, code, branch and type.
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpBankEdit(getSessionId(), bankId, bankName, bankCode,
                bankBranch, bankType, new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (requestCallBack != null && response != null) {
                            requestCallBack.success(response);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] extras) {
                        super.error(code, response, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int code, Call call, Exception e, Object[] extras) {
                        super.fail(code, call, e, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(e);
                        }
                    }
                });
    }

    // 认证签约
    public void httpBankSign(String bankId, String code, RequestCallBack requestCallBack) {
        // As in httpRemoveAliAccount, the listener's int code hides the String code argument
        // inside the overrides.
        HttpCenter.getInstance(getContext()).getBankHttpTool().httpBankSign(getSessionId(), bankId, code,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (requestCallBack != null && response != null) {
                            requestCallBack.success(response);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] extras) {
                        super.error(code, response, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int code, Call call, Exception e, Object[] extras) {
                        super.fail(code, call, e, extras);
                        if (requestCallBack != null) {
                            requestCallBack.error(e);
                        }
                    }
                });
    }
	
	/**
	 * Sends the mobile number stored in UserData rather than one from the caller, and goes through
	 * the user HTTP tool instead of the bank tool; only success is reported.
	 */
	public void httpGetCode(final RequestCallBack requestCallBack) {
		HttpCenter.getInstance(getContext()).getUserHttpTool().httpAliGetCode(UserData.getInstance().getMobile(),
						new SimpleErrorResultListener(getContext()) {

			@Override
			public void normal(int code, JSONObject response, Object[] extras) {
				if (requestCallBack != null && response != null) {
					requestCallBack.success(response);
				}

			}
		});
	}
	
	/**
	 * Requests a code for the given phone through the user HTTP tool, passing the fixed value 3
	 * with it; only successful replies reach the callback.
	 */
	public void httpLoginGetCode(String phone, final RequestCallBack requestCallBack) {
		HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetCode(phone,3,
				new SimpleErrorResultListener(getContext()) {

					@Override
					public void normal(int code, JSONObject response, Object[] extras) {
						if (requestCallBack != null && response != null) {
							requestCallBack.success(response);
						}

					}
				});
	}
}
