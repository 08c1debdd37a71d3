/*
 * Runs a newer withdrawal flow: the user enters an amount, a label mirrors it, and confirming asks
 * the server to create the withdrawal. If the server answers with state 1, the screen hands the
 * returned token to the WalletPay SDK and waits for its callback. Any other state is reported as
 * accepted at once and the screen closes. isEnterSdk blocks repeated submissions while a request
 * or SDK session is open and is cleared by the SDK callback or a server error. onDestroy detaches
 * the SDK callback, and a MY_BACK_WALLET event closes the screen.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.net.bean.AuthType;
import com.fenretix.sdk.wepay.net.bean.Status;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.widget.toast.MyToast;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.utils.PayUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/********
 **
 ** 新提现
 **********/
public class WithdrawNewMoneyAct extends MyTitleBarActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.edit_money)
    EditText editMoney;

    @BindView(R.id.btn_confirm_recharge)
    Button btnConfirmRecharge;
    @BindView(R.id.ll_bbc_recharge)
    LinearLayout llBbcRecharge;
    @BindView(R.id.ll_recharge_root)
    LinearLayout llRechargeRoot;


    /**
     * Shared SDK instance, initialised with this activity; its callback is replaced on each
     * submission that reaches the SDK.
     */
    private WalletPay walletPay;

    private PayUtil payUtil;

    private WalletDetailUtil walletDetailUtil;

    //是否进入sdk
    private boolean isEnterSdk = false;

    @Override
    protected int layoutResID() {
        return R.layout.activity_new_withdraw_money;
    }

    @Override
    public void initViewAndUtil() {
        walletDetailUtil = new WalletDetailUtil(getActivity());
        initEditListener();
        payUtil = new PayUtil(getActivity());
        walletPay = WalletPay.Companion.getInstance();
        walletPay.init(this);
    }

    private void initEditListener() {
        // 输入框监听
        EditUtil.setMoneyEditType(editMoney);
        // An empty field resets the label to the placeholder amount and disables the submit
        // button.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                tvMoney.setText("￥" + getString(R.string.text_money_temp));
                btnConfirmRecharge.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnConfirmRecharge.setEnabled(true);
            }
        }, editMoney);
        EditUtil.setMoneyEditType(editMoney, 10);

    }

    /**
     * Keeps the large label in sync with the field: typing 25.5 shows "￥25.5", and clearing it
     * restores the placeholder template.
     */
    @OnTextChanged(value = R.id.edit_money, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {

        if (TextUtils.isEmpty(editMoney.getText())) {
            tvMoney.setText("￥" + getString(R.string.text_money_temp));
        } else {
            tvMoney.setText("￥" + editMoney.getText());
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The callback is cleared before destruction so the SDK cannot call back into this
        // finished activity.
        if (walletPay != null) {
            walletPay.walletPayCallback = null;
        }
        super.onDestroy();
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.withdraw_money_act_title), getString(R.string.withdrawalsrecord_act_title));
        initRightListener();
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewWalletWithdrawalsRecordAct.actionStart(getActivity());
            }
        });
    }


    @OnClick({R.id.btn_confirm_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交提现
            case R.id.btn_confirm_recharge:
                // Drops taps while a previous submission is still pending or inside the SDK.
                if (isEnterSdk) {
                    return;
                }
                isEnterSdk = true;
                showLoading();
                // The amount is sent as trimmed text, with no local parsing.
                walletDetailUtil.httpNewWalletWithdraw(String.valueOf(editMoney.getText()).trim(),
                        new RequestCallBack() {
                            @Override
                            public void success(Object response) {
                                hiddenLoading();
                                JSONObject jsonObject = (JSONObject) response;
                                JSONObject data = jsonObject.optJSONObject("data");
                                // state 1 means the withdrawal must be completed inside the SDK;
                                // other values finish here.
                                int state = data.optInt("state");
                                if (state == 1) {
                                    // The callback is installed before evoke so the SDK result is
                                    // captured.
                                    walletPay.walletPayCallback = new WalletPay.WalletPayCallback() {
                                        @Override
                                        public void callback(@Nullable String orderNo, @Nullable String status, @Nullable String message) {
                                            // Cleared first so the user can resubmit after any
                                            // returned status, including failure.
                                            isEnterSdk = false;
                                            // Both PROCESS and SUCCESS are treated as accepted;
                                            // a null status matches neither branch.
                                            if (Status.PROCESS.name().equals(status) || Status.SUCCESS.name().equals(status)) {
                                                Log.e("dev", "返回状态：成功");
                                                MyToast.showToast(getApplicationContext(), "提现已受理");
                                                finish();


                                            } else if (Status.FAIL.name().equals(status)) {
                                                // On failure the SDK message is shown and the screen
                                                // stays open; unrecognised statuses only clear the
                                                // flag.
                                                showToast(message);
                                            }

                                        }

                                    };
                                    // The SDK call passes the merchant id, the stored wallet id,
                                    // the server token and the withholding auth-type name.
                                    walletPay.evoke("YOUR_WALLET_MERCHANT_ID",
                                            Preferences.getWalletId(),
                                            data.optString("token"),
                                            AuthType.WITHHOLDING.name());


                                } else {
                                    // This path finishes the activity without clearing isEnterSdk,
                                    // since the screen is closing anyway.
                                    MyToast.showToast(getApplicationContext(), "提现已受理");
                                    finish();
                                }

                            }

                            @Override
                            public void error(Object response) {
                                // The error payload is read as JSON for its desc; loading is
                                // hidden and the flag cleared so the user can retry.
                                JSONObject jsonObject = (JSONObject) response;
                                showToast(jsonObject.optString("desc"));
                                hiddenLoading();
                                isEnterSdk = false;
                            }
                        });

                break;
            default:
                break;
        }
    }

    /**
     * Shows a single-button dialog with the given message; the button only dismisses it.
     */
    private void showHint(String message) {
        new MySpecificDialog.Builder(getActivity())
                .strTitle("消息通知")
                .strMessage(message)
                .strCenter("确定")
                .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                    @Override
                    public void onCenterBtnFun(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .buildDialog().show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MY_BACK_WALLET) {
            finish();
        }

    }

    /**
     * Starts the screen with an empty bundle, since this flow needs no launch arguments.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, WithdrawNewMoneyAct.class, bundle);
    }


}
