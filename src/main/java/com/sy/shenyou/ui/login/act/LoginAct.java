/*
 * Login screen. On start it goes straight to the main screen when a token and an account are
 * stored; otherwise it shows mobile and password fields whose dividers change colour with focus.
 * The login button requires the protocol checkbox and then hands both fields to XPLoginUtil.
 * Extras set the mode: isChangeLogin shows a back area and blocks the skip, and a desc extra is
 * toasted and also blocks the skip. A REGISTER_SUCCESS event fills in the new account and clears
 * the password.
 */
package com.sy.shenyou.ui.login.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.config.change.DataConfig;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.ui.common.act.ProtocolAct;
import com.sy.shenyou.ui.login.util.XPLoginUtil;
import com.sy.shenyou.ui.setting.act.AlterPswAct;

/** The launcher: a saved login goes straight on to the main screen, else mobile (or number) and password. */
public class LoginAct extends MyTitleBarActivity {
    @BindView(R.id.edit_mobile) EditText editMobile;
    @BindView(R.id.edit_psw) EditText editPsw;
    @BindView(R.id.btn_login) Button btnLogin;
    @BindView(R.id.btn_selectServer) Button btnSelectServer;
    @BindView(R.id.view_mobile_divider) View viewMobileDivider;
    @BindView(R.id.view_psw_divider) View viewPswDivider;
    @BindView(R.id.cb_protocol) CheckBox cbProtocol;
    @BindView(R.id.tv_protocol) TextView tvProtocol;
    @BindView(R.id.ll_left_layout) LinearLayout llLeftLayout;

    private XPLoginUtil xpLoginUtil;
    /**
     * True when the screen was opened to add another account. It makes ll_left_layout visible (a
     * click there finishes) and is forwarded to httpLogin.
     */
    private boolean isChangeLogin;
    /**
     * Message from the session-ended entry point. Any non-null value stops the automatic skip to
     * the main screen.
     */
    private String desc;

    /** isChangeLogin: opened to add another account, so it can go back. */
    public static void actionStart(Context context, boolean isChangeLogin) {
        Intent intent = new Intent(context, LoginAct.class).putExtra("isChangeLogin", isChangeLogin);
        start(context, intent);
    }

    /** After the server ended the session (code 401, 404): shows its message. */
    public static void actionStart(Context context, int code, String desc) {
        start(context, new Intent(context, LoginAct.class).putExtra("code", code).putExtra("desc", desc));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as a service or the application,
        // needs FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Missing extras read as false and null, so a plain launch is a normal login that may skip
        // ahead.
        isChangeLogin = bundle.getBoolean("isChangeLogin");
        desc = bundle.getString("desc");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        xpLoginUtil = new XPLoginUtil(this);
        // INVISIBLE rather than GONE keeps the area's space in the layout.
        llLeftLayout.setVisibility(isChangeLogin ? View.VISIBLE : View.INVISIBLE);
        // The server chooser appears only when isRELEASE() is false.
        btnSelectServer.setVisibility(BaseCloudApi.isRELEASE() ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(desc)) showToast(desc);
    }

    @Override
    public void initNetLink() {
        // The skip needs all four conditions: not adding an account, desc exactly null (so even an
        // empty desc blocks it), a stored token and a stored account. For example, after a 401 the
        // desc is set, so the user stays here to log in again.
        if (!isChangeLogin && desc == null && !TextUtils.isEmpty(Preferences.getMyToken())
                && !TextUtils.isEmpty(Preferences.getUserAccount())) {
            DataConfig.turnToMain(this, false);
        }
    }

    @OnFocusChange(R.id.edit_mobile)
    public void onFocusChangedEditMobile(View v, boolean hasFocus) {
        divider(viewMobileDivider, hasFocus);
    }

    @OnFocusChange(R.id.edit_psw)
    public void onFocusChangedEditPsw(View v, boolean hasFocus) {
        divider(viewPswDivider, hasFocus);
    }

    private void divider(View divider, boolean hasFocus) {
        // The focused field's divider turns color1C91FF and goes back to colorEEEEEE when focus
        // leaves.
        divider.setBackgroundColor(ContextCompat.getColor(this, hasFocus ? R.color.color1C91FF : R.color.colorEEEEEE));
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_find_psw, R.id.ll_left_layout, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Agreement must be checked before any request is made; otherwise only a toast is
                // shown.
                if (!cbProtocol.isChecked()) {
                    showToast(getString(R.string.login_act_agree_protocol));
                    return;
                }
                hideSoftKeyboard();
                xpLoginUtil.httpLogin(editMobile, editPsw, isChangeLogin);
                break;
            case R.id.tv_register:
                RegisterAct.actionStart(this);
                break;
            case R.id.tv_protocol:
                ProtocolAct.actionStart(this, ProtocolAct.TYPE_REGISTER);
                break;
            case R.id.tv_find_psw:
                AlterPswAct.actionStart(this, null);
                break;
            case R.id.ll_left_layout:
                finish();
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        if (event.getId() == MessageEvent.REGISTER_SUCCESS) {
            // Expects the event's first message element to be the registered account as a String.
            editMobile.setText((String) event.getMessage()[0]);
            editPsw.setText("");
        }
    }
}
