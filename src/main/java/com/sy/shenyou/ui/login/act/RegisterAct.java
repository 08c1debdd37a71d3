/*
 * Registration screen with four fields whose dividers turn blue on focus, a get-code button and a
 * submit button, both handled by XPRegisterUtil. Submit is refused with a toast until the protocol
 * box is checked, then sends the mobile, the code, both passwords and the application id. The
 * close icon and the login link both finish back to the caller. XPRegisterUtil is created in
 * initViewAndUtil and closeReciprocal is called on it in onDestroy, so it lives exactly as long as
 * the screen.
 */
package com.sy.shenyou.ui.login.act;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.utils.SystemUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.common.act.ProtocolAct;
import com.sy.shenyou.ui.login.util.XPRegisterUtil;

/** Registration: mobile, SMS code, password twice. */
public class RegisterAct extends MyTitleBarActivity {
    @BindView(R.id.edit_mobile) EditText editMobile;
    @BindView(R.id.edit_psw) EditText editPsw;
    @BindView(R.id.edit_psw2) EditText editPsw2;
    @BindView(R.id.edit_code) EditText editCode;
    @BindView(R.id.cb_protocol) CheckBox cbProtocol;
    @BindView(R.id.btn_get_code) Button btnGetCode;
    @BindView(R.id.tv_protocol) TextView tvProtocol;
    @BindView(R.id.btn_submit) Button btnSubmit;
    @BindView(R.id.view_mobile_and_email_divider) View viewMobileAndEmailDivider;
    @BindView(R.id.view_code_divider) View viewCodeDivider;
    @BindView(R.id.view_psw_divider) View viewPswDivider;
    @BindView(R.id.view_psw_divider2) View viewPswDivider2;
    @BindView(R.id.tv_login) TextView tvLogin;
    @BindView(R.id.iv_register_finish) ImageView ivRegisterFinish;

    /**
     * Created in initViewAndUtil; onDestroy and every click assume it is already set.
     */
    private XPRegisterUtil xpRegisterUtil;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, RegisterAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        xpRegisterUtil = new XPRegisterUtil(this);
        // The close icon finishes just as the login link does, returning to LoginAct, which starts
        // this screen.
        ivRegisterFinish.setOnClickListener(v -> finish());
    }

    /**
     * Nothing is loaded when the screen opens; network calls come only from button clicks.
     */
    @Override
    public void initNetLink() {
    }

    @OnFocusChange(R.id.edit_mobile)
    public void onFocusChangeMobileListener(View v, boolean hasFocus) {
        divider(viewMobileAndEmailDivider, hasFocus);
    }

    @OnFocusChange(R.id.edit_psw)
    public void onFocusChangePswListener(View v, boolean hasFocus) {
        divider(viewPswDivider, hasFocus);
    }

    @OnFocusChange(R.id.edit_psw2)
    public void onFocusChangePsw2Listener(View v, boolean hasFocus) {
        divider(viewPswDivider2, hasFocus);
    }

    @OnFocusChange(R.id.edit_code)
    public void onFocusChangeCodeListener(View v, boolean hasFocus) {
        divider(viewCodeDivider, hasFocus);
    }

    private void divider(View divider, boolean hasFocus) {
        // Same focus colours as the login screen: color1C91FF when focused, colorEEEEEE otherwise.
        divider.setBackgroundColor(ContextCompat.getColor(this, hasFocus ? R.color.color1C91FF : R.color.colorEEEEEE));
    }

    @OnClick({R.id.btn_get_code, R.id.btn_submit, R.id.tv_login, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // There is no protocol check here, so a code can be requested before agreeing;
                // only submit is gated.
                xpRegisterUtil.httpGetCode(editMobile, btnGetCode);
                break;
            case R.id.btn_submit:
                if (!cbProtocol.isChecked()) {
                    showToast(getString(R.string.login_act_agree_protocol));
                    return;
                }
                // Both password fields are passed on unchanged, so any comparison between them is
                // left to the util rather than done by this screen.
                xpRegisterUtil.httpRegister(editMobile, editCode, editPsw, editPsw2, SystemUtil.getApplicationId(this));
                break;
            case R.id.tv_protocol:
                ProtocolAct.actionStart(this, ProtocolAct.TYPE_REGISTER);
                break;
            case R.id.tv_login:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the util is called while the activity is still alive.
        xpRegisterUtil.closeReciprocal();
        super.onDestroy();
    }
}
