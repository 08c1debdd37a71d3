/*
 * The mobile passed to actionStart decides the form. With a number, it is shown as text and the
 * mobile field is hidden; without one, the user types it in. Both buttons go through mobile(), so
 * a missing typed number stops either request before it is sent. The old-password field is always
 * hidden. XPAlterPswUtil sends the code and reset requests, and onDestroy calls its
 * closeReciprocal.
 */
package com.sy.shenyou.ui.setting.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.setting.util.XPAlterPswUtil;

/** Resets the login password by SMS code: for the given mobile, or (from the login screen) one typed in. */
public class AlterPswAct extends MyTitleBarActivity {
    @BindView(R.id.tv_mobile) TextView tvMobile;
    @BindView(R.id.edit_psw_old) EditText editPswOld;
    @BindView(R.id.edit_psw) EditText editPsw;
    @BindView(R.id.edit_psw2) EditText editPsw2;
    @BindView(R.id.edit_code) EditText editCode;
    @BindView(R.id.tv_code) TextView tvCode;
    @BindView(R.id.edit_mobile) TextView editMobile;
    @BindView(R.id.tv_save) TextView tvSave;

    private XPAlterPswUtil xpAlterPswUtil;
    private String mobile;

    public static void actionStart(Context context, String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        IntentUtil.intentToActivity(context, AlterPswAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Null when actionStart got null or the key is absent; initViewAndUtil and mobile() treat
        // null and empty the same way.
        mobile = bundle.getString("mobile");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_alter_psw;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.alter_psw_act_title));
    }

    @Override
    public void initViewAndUtil() {
        xpAlterPswUtil = new XPAlterPswUtil(this);
        editPswOld.setVisibility(View.GONE);
        // isEmpty covers both null and "", and either one shows the editable field instead of the
        // fixed number.
        boolean known = !TextUtils.isEmpty(mobile);
        tvMobile.setText(mobile);
        tvMobile.setVisibility(known ? View.VISIBLE : View.GONE);
        editMobile.setVisibility(known ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initNetLink() {
    }

    private String mobile() {
        if (!TextUtils.isEmpty(mobile)) return mobile;
        // The cast is needed because editMobile is declared as a TextView; a non-EditText view
        // under that id would throw ClassCastException. A null result from the helper is passed on
        // as null.
        String[] str = EditUtil.getEditsStringAutoTip(this, (EditText) editMobile);
        return str == null ? null : str[0];
    }

    @OnClick({R.id.tv_code, R.id.tv_save})
    public void onViewClicked(View view) {
        String m = mobile();
        // Checked before telling the buttons apart, so both the code request and the reset need a
        // number.
        if (m == null) return;
        if (view.getId() == R.id.tv_code) {
            xpAlterPswUtil.httpGetCode(tvCode, m);
        } else {
            // The code and both password fields are passed as views, so reading and comparing them
            // happens inside httpFindPsw.
            xpAlterPswUtil.httpFindPsw(m, editCode, editPsw, editPsw2);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so closeReciprocal acts while the activity is still alive.
        xpAlterPswUtil.closeReciprocal();
        super.onDestroy();
    }
}
