/*
 * Handles the password screens. Every SMS code request shares one ReciprocalUtil, so a successful
 * send starts the 60-second countdown on the given button; login-reset and pay-password codes
 * differ only by the type sent, 1 or 2. Reset and change read three boxes, require the two new
 * passwords to match at DataConfig.PSW_MIN_LENGTH, then show the reply's desc and finish. The
 * real-name calls send a code by id card and name, then pass the bind reply to the caller.
 */
package com.sy.shenyou.ui.setting.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.ReciprocalUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.config.change.DataConfig;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/** Passwords: SMS codes with their countdown, reset by code, change with the old one, and the real-name binding. */
public class XPAlterPswUtil extends XPBaseUtil {
    /**
     * One countdown is shared by every code request of this util, and closeReciprocal stops it.
     */
    private final ReciprocalUtil util = new ReciprocalUtil();

    public XPAlterPswUtil(Context context) {
        super(context);
    }

    /** Starts the 60 s countdown on the code button. */
    public void getCode(TextView tvCode) {
        util.getCode(60, tvCode);
    }

    public void closeReciprocal() {
        util.closeReciprocal();
    }

    /** Code for resetting the login password. */
    public void httpGetCode(TextView tvCode, String mobile) {
        sendCode(tvCode, mobile, 1);
    }

    /** Code for setting the pay password. */
    public void httpGetPayPasswordCode(TextView tvCode, String mobile) {
        sendCode(tvCode, mobile, 2);
    }

    private void sendCode(final TextView tvCode, String mobile, int type) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetCode(mobile, type, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject json, Object[] params) {
                showToast(getContext().getString(R.string.tv_send_code_succeed));
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the button untouched.
                getCode(tvCode);
            }
        });
    }

    /** Resets the login password of the mobile with the SMS code sent to it. */
    public void httpFindPsw(String mobile, EditText editCode, EditText editPsw, EditText editPsw2) {
        // str keeps the argument order: [0] the code, [1] the new password, [2] the repeat. A null
        // result, or a failed match or length check, stops before any request.
        String[] str = EditUtil.getEditsStringAutoTip(getContext(), editCode, editPsw, editPsw2);
        if (str == null || !EditUtil.checkSamePsw(getContext(), editPsw, editPsw2, DataConfig.PSW_MIN_LENGTH)) return;
        // The new password is sent before the code (str[1], then str[0]), with "1" as a fixed
        // flag.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpFindPsw(mobile, str[1], str[0], "1", new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject json, Object[] params) {
                showDesc(json);
                finish();
            }
        });
    }

    /** Changes the login password, given the old one. */
    public void httpSubmitData(EditText editPswOld, EditText editPsw, EditText editPsw2, String sessionId) {
        String[] str = EditUtil.getEditsStringAutoTip(getContext(), editPswOld, editPsw, editPsw2);
        // Same checks as in httpFindPsw, but here str[0] is the old password, sent after the new
        // one.
        if (str == null || !EditUtil.checkSamePsw(getContext(), editPsw, editPsw2, DataConfig.PSW_MIN_LENGTH)) return;
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpAlterPsw(sessionId, str[1], str[0], new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject json, Object[] params) {
                showDesc(json);
                finish();
            }
        });
    }

    /** Code for the real-name binding, sent to the mobile registered with the id card. */
    public void httpBankBindGetCode(final TextView tvCode, String idCard, String name) {
        // Uses the httpGetCode overload that takes an id card and a name instead of a mobile; on
        // success it behaves like sendCode.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetCode(idCard, name, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject json, Object[] params) {
                showToast(getContext().getString(R.string.tv_send_code_succeed));
                getCode(tvCode);
            }
        });
    }

    public void httpRealNameMobileBind(String code, String realName, String idCard, String reqNo, String eigenvalue,
                                       String faceToken, String faceData, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpRealNameMobileBind(code, realName, idCard, reqNo, eigenvalue,
                faceToken, faceData, new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int c, JSONObject json, Object[] params) {
                        // callBack is used without a null check, so the caller must pass one; it
                        // receives the whole reply.
                        callBack.success(json);
                    }
                });
    }
}
