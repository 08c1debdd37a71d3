/*
 * Real-name verification screen with two launch modes. One mode passes a known name and ID number,
 * which are filled in and locked; the other passes reqNo, eigenvalue and isRealAuth for face
 * authentication. Tapping tv_code requests an SMS code once name and ID are non-empty. The certify
 * button is enabled only while name, number and code all have text, and it submits through
 * httpRealNameMobileBind, running realNameFaceAuth first when isRealAuth is set. On success the
 * screen shows a toast and finishes.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.FaceAuthCallBack;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.core.common.widget.toast.MyToast;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.setting.util.XPAlterPswUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

public class VerifiedAct extends MyTitleBarActivity {
    @BindView(R.id.edit_realName)
    MyClearEditText editRealName;
    @BindView(R.id.edit_number)
    MyClearEditText editNumber;
    @BindView(R.id.btn_certification)
    Button btnCertification;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    private XPAlterPswUtil xpAlterPswUtil;

    //刷脸认证使用
    private String reqNo, eigenvalue;
    //是否进行刷脸认证
    private boolean isRealAuth;

    @Override
    public void initViewAndUtil() {
        xpAlterPswUtil = new XPAlterPswUtil(this);

        // The certify button is enabled only while all three fields are non-empty; the click
        // handler still rechecks the code field.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnCertification.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnCertification.setEnabled(true);
            }
        }, editRealName, editNumber, editCode);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Both launch modes pass through here. Keys missing from the bundle come back null or
        // false, so the name-and-number mode leaves reqNo and eigenvalue null and isRealAuth
        // false.
        String realName = savedInstanceState.getString("realName");
        String number = savedInstanceState.getString("number");

        reqNo = savedInstanceState.getString("reqNo");
        eigenvalue = savedInstanceState.getString("eigenvalue");
        isRealAuth = savedInstanceState.getBoolean("isRealAuth");

        // A non-empty name marks the prefilled mode, and number must then be non-null too, because
        // its length is read.
        if (!TextUtils.isEmpty(realName)) {
            editRealName.setText(realName);
            editNumber.setText(number);

            // Puts the cursor at the end of each prefilled text before the fields are locked
            // against editing.
            editRealName.setSelection(realName.length());
            editNumber.setSelection(number.length());

            editRealName.setEnabled(false);
            editNumber.setEnabled(false);
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.verified_act_title));
    }

    /**
     * Prefilled mode: name and ID number are shown read-only, and no face authentication runs.
     */
    public static void actionStart(Context context, String realName, String number) {
        Bundle bundle = new Bundle();
        bundle.putString("realName", realName);
        bundle.putString("number", number);

        IntentUtil.intentToActivity(context, VerifiedAct.class, bundle);
    }

    /**
     * Face mode: reqNo and eigenvalue are passed to both the face check and the bind request.
     */
    public static void actionStart(Context context, String reqNo, String eigenvalue, boolean isRealAuth) {
        Bundle bundle = new Bundle();
        bundle.putString("reqNo", reqNo);
        bundle.putString("eigenvalue", eigenvalue);
        bundle.putBoolean("isRealAuth", isRealAuth);

        IntentUtil.intentToActivity(context, VerifiedAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_verified;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_certification, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_certification:
                // Checked again here even though the button is already disabled while this field
                // is empty.
                if (TextUtils.isEmpty(EditUtil.getEditString(editCode))) {
                    MyToast.showToast(this, "请输入短信验证码");
                    return;
                }

                final String realName = EditUtil.getEditString(editRealName);
                final String idCard = EditUtil.getEditString(editNumber);
                // In face mode the bind request is sent only from the face check's success
                // callback, carrying its faceData and mobileData. Otherwise the request goes
                // straight out with empty face and mobile data.
                if (isRealAuth) {
                    MyRongIMUtil.getInstance(getActivity()).realNameFaceAuth(realName, idCard, reqNo, eigenvalue, new FaceAuthCallBack() {
                        @Override
                        public void success(String faceData, String mobileData) {
                            xpAlterPswUtil.httpRealNameMobileBind(EditUtil.getEditString(editCode), realName, idCard,
                                    reqNo, eigenvalue, faceData, mobileData, new RequestCallBack() {
                                        @Override
                                        public void success(Object data) {
                                            MyToast.showToast(getActivity(), "实名验证成功");

                                            // Only the success path is handled here, so the screen
                                            // stays open in every other case.
                                            finish();
                                        }
                                    });
                        }
                    });
                } else
                    xpAlterPswUtil.httpRealNameMobileBind(EditUtil.getEditString(editCode), realName, idCard,
                            reqNo, eigenvalue, "", "", new RequestCallBack() {
                                @Override
                                public void success(Object data) {
                                    MyToast.showToast(getActivity(), "实名验证成功");

                                    finish();
                                }
                            });
                break;
            case R.id.tv_code:
                String realName1 = EditUtil.getEditString(editRealName);
                String idCard1 = EditUtil.getEditString(editNumber);

                // Name and ID are checked in that order, so an empty form reports the name first.
                if (TextUtils.isEmpty(realName1)) {
                    MyToast.showToast(this, "请输入真实姓名");
                    return;
                }

                if (TextUtils.isEmpty(idCard1)) {
                    MyToast.showToast(this, "请输入18位身份证号码");
                    return;
                }

                // The argument order here is ID number before name, the reverse of the bind call's
                // name-then-ID order.
                xpAlterPswUtil.httpBankBindGetCode(tvCode, idCard1, realName1);
                break;
        }
    }
}
