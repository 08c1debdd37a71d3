/*
 * Collects a real name, an identity number and a mobile number, validates them, and opens a wallet
 * account through BankUtil. A tap on the finish button runs the checks in order and stops at the
 * first failure with a toast. If all pass, it asks the server whether face-based real-name
 * authentication is required and, if so, runs that face check through MyRongIMUtil. It then
 * submits the creation request and closes the screen when the server reports success. The bankUtil
 * field is created in initViewAndUtil and must exist before any tap.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.sy.api.util.FaceAuthCallBack;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.widget.toast.MyToast;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.util.BankUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description : 旧生成钱包
 */
public class CreateOldWalletAccountAct extends MyTitleBarActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.view_line_0)
    View viewLine0;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Starts this screen with an empty Bundle, so the screen needs no extras.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, CreateOldWalletAccountAct.class, bundle);
    }

    @Override
    public void initViewAndUtil() {
        // The status bar and the title bar are both tinted white.
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.white);
        setTitleBarBackgroundColor(R.color.white);
        bankUtil = new BankUtil(getActivity());
        initWidget();
        initDialog();

        walletPay = WalletPay.Companion.getInstance();
        walletPay.init(this);
    }

    private BankUtil bankUtil;

    private void initWidget() {

        mSelOccupation = professionArr[0];
    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.create_old_wallet_act_title));
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_old_create_wallet_account;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with @BindView stay null until this bind call, which runs only after
        // super.onCreate returns.
        ButterKnife.bind(this);
    }

    private WalletPay walletPay;

    @OnClick({R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:

                // The checks run in a fixed order: name present, ID present, ID format via
                // StringUtil.checkIdentityCode, mobile present, then mobile format via
                // StringUtil.isMobile. The first failure shows its toast and returns without
                // sending any request. For example, an empty name together with a valid ID reports
                // only the name prompt.
                if (TextUtils.isEmpty(EditUtil.getEditString(editName))) {
                    showToast("请选择姓名");
                    return;
                }
                if (TextUtils.isEmpty(EditUtil.getEditString(editIdCard))) {
                    showToast("请输入身份证号");
                    return;
                }
                if (!StringUtil.checkIdentityCode(EditUtil.getEditString(editIdCard))) {
                    showToast("请输入正确的身份证号");
                    return;
                }
                if (TextUtils.isEmpty(EditUtil.getEditString(editMobile))) {
                    showToast("请输入注册手机号");
                    return;
                }
                if (!StringUtil.isMobile(EditUtil.getEditString(editMobile))) {
                    showToast("请检查输入的手机号");
                    return;
                }

                // The values are read once into finals, so the nested callbacks submit exactly
                // what was validated, even if the fields are edited while requests are pending.
                final String realName = EditUtil.getEditString(editName);
                final String idCard = EditUtil.getEditString(editIdCard);
                final String mobile = EditUtil.getEditString(editMobile);

                bankUtil.httpHasFaceRealNameAuth(new RequestCallBack() {
                    @Override
                    public void success(Object t) {
                        // The response is cast to a JSONObject with a nested data object. reqNo
                        // and eigenvalue are read before the branch because the face check needs
                        // both.
                        JSONObject dataObj = ((JSONObject) t).optJSONObject("data");
                        final String reqNo = dataObj.optString("reqNo");
                        final String eigenvalue = dataObj.optString("eigenvalue");
                        // When isRealAuth is true, the face check runs first and the wallet is
                        // created only from its success callback, passing reqNo as the
                        // verification number along with the face key and value. Otherwise the
                        // wallet is created at once with empty verification and face fields.
                        if (dataObj.optBoolean("isRealAuth")) {
                            MyRongIMUtil.getInstance(getActivity()).realNameFaceAuth(realName, idCard, reqNo, eigenvalue, new FaceAuthCallBack() {
                                @Override
                                public void success(String faceKey, String faceValue) {
                                    createWallet(realName, idCard, mobile, reqNo, faceKey, faceValue);
                                }
                            });
                        } else {
                            createWallet(realName, idCard, mobile, "", "", "");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends the old-style creation request. On success it shows a confirmation toast and finishes
     * the activity. No error override is given here, so failures fall to RequestCallBack's own
     * handling.
     */
    private void createWallet(String name, String certNo, String mobile, String verificationNo, String faceKey, String faceValue) {
        bankUtil.httpOldCreateWallet(name, certNo, mobile, verificationNo, faceKey, faceValue, new RequestCallBack() {
            @Override
            public void success(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                MyToast.showToast(getApplicationContext(), "开通钱包账户成功");
                finish();
            }
        });
    }

    private String mSelOccupation;
    private String[] professionArr = new String[]{"A", "B", "C", "D", "E", "F", "G"};

    private void initDialog() {

    }


    // ---------------------- 使用EventBus接收消息 ------------------ //

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {      //在ui线程执行
    }
}
