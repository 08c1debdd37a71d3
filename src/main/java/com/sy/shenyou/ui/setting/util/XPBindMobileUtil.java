/*
 * Binds a mobile number to the session, but only after a verification code has been requested
 * through the same instance. requestCode checks the mobile field and asks the server for a code
 * with type 2. On success it sets clickCode and starts a 60-second countdown on the given
 * TextView. bindMobile then refuses to send until clickCode is set. The flag and the countdown
 * helper belong to the instance, so both calls must go to one object, and closeRequestCode ends
 * the countdown.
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
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class XPBindMobileUtil extends XPBaseUtil {

    /**
     * Set only after a code request succeeds and never reset, so one successful request allows any
     * number of bind attempts from this instance.
     */
    private boolean clickCode = false;
    private ReciprocalUtil util = new ReciprocalUtil();

    public XPBindMobileUtil(Context context) {
        super(context);
    }


    public void bindMobile(String sessionId, EditText mobileEdit, EditText codeEdit, RequestCallBack requestCallBack) {
        // A null result stops the method before any request; otherwise [0] is sent as the mobile
        // and [1] as the code, in the order the EditTexts are passed.
        String[] editS = EditUtil.getEditsStringAutoTip(getContext(),mobileEdit,codeEdit);
        if (editS == null){
            return;
        }
        if (!clickCode){
            showToast(getContext().getString(R.string.toast_get_code));
            return;

        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpBindMobile(sessionId, editS[0], editS[1], new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                // The server's desc text is toasted whether or not a callback was given.
                showToast(resultJson.optString("desc"));
                if (resultJson != null)
                    if (requestCallBack != null)
                        requestCallBack.success(resultJson);
            }
        });
    }

    public void requestCode(EditText mobileEdit, TextView getCodeTv) {
        String[] editS = EditUtil.getEditsStringAutoTip(getContext(), mobileEdit);
        if (editS == null) {return;}

        // The 2 is the code type sent with this request; XPSettingUtil.httpGetCode sends 9 for its
        // own flow.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetCode(editS[0], 2, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                showToast(getContext().getString(R.string.tv_send_code_succeed));
                clickCode = true;
                getCode(getCodeTv);
            }
        });
    }

    /***
     * 验证码倒计时
     */
    private void getCode(TextView getCodeTv) {
        // Uses the single util field, so closeRequestCode can stop this countdown.
        util.getCode(60,getCodeTv);
    }
    public void closeRequestCode(){
        if (util != null){
            util.closeAll();
        }
    }

}
