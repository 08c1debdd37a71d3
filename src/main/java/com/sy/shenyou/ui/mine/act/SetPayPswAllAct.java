/*
 * Form for setting a payment password with a verification code requested for the stored mobile
 * number. It shows the masked number and enables the finish button only while the code and both
 * password fields are non-empty. On finish the inputs pass a fixed sequence of checks, each
 * stopping with a toast, and only then does SetPayPasswordUtil send the new password with the
 * code. Success shows a toast and closes the screen.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.ui.mine.util.SetPayPasswordUtil;
import com.sy.shenyou.ui.setting.util.XPAlterPswUtil;

/**
 * 设置支付密码
 */

public class SetPayPswAllAct extends MyTitleBarActivity {


    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_psw2)
    EditText editPsw2;
    @BindView(R.id.btn_finish)
    Button btnFinish;


    private SetPayPasswordUtil setPayPasswordUtil;
    private XPAlterPswUtil xpAlterPswUtil;
    /**
     * Set to true on a code request and never reset, so it records that the button was tapped, not
     * that a code arrived.
     */
    private boolean isGetCode = false;
    /**
     * Title text from the bundle, shown by initTitle; null when the key is missing.
     */
    private String title;


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        title = bundle.getString("title");
    }

    @Override
    public void initViewAndUtil() {
        /*改状态栏*/
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.white);
        //改标题栏
        setTitleBarBackgroundColor(R.color.white);

        initRightListener();
        setPayPasswordUtil = new SetPayPasswordUtil(this);
        xpAlterPswUtil = new XPAlterPswUtil(this);
        if (null != UserData.getInstance().getMobile()) {
            // The stored number is masked by StringUtil.hideMobile before being put into the
            // format string; with no stored number an empty string is used instead.
            tvNumber.setText(String.format(getString(R.string.setpaypswall_act_tv_number), StringUtil.hideMobile(UserData.getInstance().getMobile())));
        }else {
            tvNumber.setText(String.format(getString(R.string.setpaypswall_act_tv_number), ""));
        }

        // Watches the three fields: any empty one disables btnFinish and all filled enables it, so
        // the emptiness checks in onViewClicked act as a second guard.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnFinish.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnFinish.setEnabled(true);
            }
        }, editCode, editPsw, editPsw2);

    }

    @Override
    protected void initTitle() {

        setTitle(true, title);
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_pay_paw_all;
    }

    public static void actionStart(Context context, String title) {
        Bundle bundle = new Bundle();

        bundle.putString("title", title);

        IntentUtil.intentToActivity(context, SetPayPswAllAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_get_code, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                isGetCode = true;
                // The flag is set before the request is sent; tvGetCode is handed to the utility
                // together with the stored number.
                xpAlterPswUtil.httpGetPayPasswordCode(tvGetCode, UserData.getInstance().getMobile());
                break;
            case R.id.btn_finish:

                // Checks run in this order and the first failure wins: code requested, code
                // entered, password, repeated password, length, match.
                if (!isGetCode) {
                    showToast(R.string.toast_get_code);
                    return;

                }

                if (TextUtils.isEmpty(editCode.getText())) {
                    showToast(R.string.toast_input_code);
                    return;
                }

                if (TextUtils.isEmpty(editPsw.getText())) {
                    showToast(R.string.toast_input_psw);
                    return;
                }

                if (TextUtils.isEmpty(editPsw2.getText())) {
                    showToast(R.string.toast_input_psw_again);
                    return;
                }

                // Both passwords need at least 6 characters; for example "12345" (5 characters)
                // fails here even when both fields match.
                if (editPsw.getText().length() < 6 || editPsw2.getText().length() < 6) {
                    showToast(R.string.toast_psw_length);
                    return;
                }

                // The comparison uses the full text of both fields, and only a matching pair
                // reaches the request below.
                if (!StringUtil.isSame(editPsw.getText().toString(), editPsw2.getText().toString())) {
                    showToast(R.string.toast_psw_inconformity);
                    return;
                }


                // The password is sent with the code the user typed; the screen closes only in the
                // success callback.
                setPayPasswordUtil.httpSetPayPassword(editPsw.getText().toString(), editCode.getText().toString(), new RequestCallBack() {
                    @Override
                    public void success(Object response) {

                        showToast(R.string.toast_change_succeed);

                        finish();


                    }
                });

                break;
        }
    }
}
