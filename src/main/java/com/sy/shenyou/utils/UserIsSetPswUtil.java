/*
 * Asks the wallet service whether the signed-in user has a payment password, sending the session
 * id from the base class. One entry point lets the caller's flow continue only when a password
 * exists, and otherwise shows a dialog that leads to the set-password screen. The other entry
 * point hands the plain yes/no answer to the caller. The prompt dialog is built once and kept in a
 * field, so later prompts reuse it.
 */
package com.sy.shenyou.utils;

import android.app.Dialog;
import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.R;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.ui.mine.act.SetPayPswAllAct;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 用户是否设置过支付密码的工具类
 */

public class UserIsSetPswUtil extends XPBaseUtil {
    /**
     * Created on the first prompt and shown again on later prompts instead of being rebuilt.
     */
    private MySpecificDialog setPswDialog;

    public UserIsSetPswUtil(Context context) {
        super(context);
    }

    /**
     * 请求接口：判断用户是否设置了支付密码，如果设置了，就边可以进入支付流程，否则就弹出提示对话框
     */
    public void userIsSetPsw(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getActivity()).getWalletHttpTool().httpIsSetPayPsw(getSessionId(), new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] extData) {
                // optBoolean yields false when "data" is missing or not a boolean, so such a reply
                // counts as no password and the dialog appears.
                boolean isSet = jsonObject.optBoolean("data");
                if (isSet) {
                    // 服务器接口返回 true，就是已经设置过密码了
                    if (requestCallBack != null) {
                        requestCallBack.success(jsonObject);
                    }
                } else {
                    // The callback is not invoked on this path, so the caller's payment flow stops
                    // here.
                    showSetPswDialog();
                }
            }
        });
    }

    /**
     * 请求接口：判断用户是否设置了支付密码，并把结果回调给调用方
     */
    public void getUserIsSetPsw(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getActivity()).getWalletHttpTool().httpIsSetPayPsw(getSessionId(), new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] extData) {
                boolean isSet = jsonObject.optBoolean("data");
                if (requestCallBack != null) {
                    // The result is passed boxed as the success payload; unlike userIsSetPsw, a
                    // false answer shows no dialog.
                    requestCallBack.success(isSet);
                }
            }
        });
    }

    private void showSetPswDialog() {
        if (setPswDialog == null) {
            setPswDialog = new MySpecificDialog.Builder(getActivity())
                    .strTitle("消息通知")
                    .strMessage("你未设置支付密码，请前往设置")
                    .strLeft("前往设置")
                    .strRight("取消")
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            // 前往设置
                            dialog.dismiss();

                            // 跳转到设置支付密码页
                            SetPayPswAllAct.actionStart(getContext(), getActivity().getString(R.string.paymanagement_act_set_pay_title));
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            // Cancel only closes the dialog; the instance stays cached for the
                            // next prompt.
                            dialog.dismiss();
                            // 取消
                        }
                    }).buildDialog();
        }
        setPswDialog.showDialog();
    }
}
