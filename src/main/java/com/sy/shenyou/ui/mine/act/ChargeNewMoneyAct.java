/*
 * Recharge screen: the user types an amount, sees it echoed in a price label, and presses confirm
 * to start a wallet recharge. Setup runs in the overridden initViewAndUtil and initTitle hooks,
 * which create the helpers, apply the money input rules and wire the title's right-hand link to
 * the recharge log. Confirm sends the amount to the server through WalletDetailUtil. On success
 * the returned data string is handed to the WalletPay SDK, whose callback closes the screen on
 * success or shows the message on failure. isEnterSdk is shared by the click handler and both
 * callbacks to block a second request while one is in flight, and an EventBus MY_BACK_WALLET
 * message also closes the screen.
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
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.m_enum.AccountWalletLogTypeQueryEnum;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.utils.PayUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class ChargeNewMoneyAct extends MyTitleBarActivity {

    /**
     * These fields are filled by ChargeNewMoneyAct_ViewBinding, which also attaches the amount
     * text watcher and the confirm click listener.
     */
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_confirm_recharge)
    Button btnConfirmRecharge;
    @BindView(R.id.ll_bbc_recharge)
    LinearLayout llBbcRecharge;
    @BindView(R.id.ll_recharge_root)
    LinearLayout llRechargeRoot;

    private WalletDetailUtil walletDetailUtil;
    private PayUtil payUtil;
    private WalletPay walletPay;
    /**
     * True from the moment confirm starts a request until the server reports an error or the SDK
     * calls back; while it is true, further confirm clicks do nothing.
     */
    private boolean isEnterSdk = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up required views in the window, so the layout must already be in place
        // when this line runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (walletPay != null) {
            walletPay.walletPayCallback = null;
        }
        super.onDestroy();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_new_charge_money;
    }

    @Override
    public void initViewAndUtil() {
        walletDetailUtil = new WalletDetailUtil(getActivity());
        initRightListener();
        initEditListener();
        payUtil = new PayUtil(getActivity());

        // The SDK is taken as a shared instance and initialised with this activity before any
        // evoke call can happen.
        walletPay = WalletPay.Companion.getInstance();
        walletPay.init(this);
    }

    private void initEditListener() {
        EditUtil.setMoneyEditType(editMoney);
        // haveNull resets the label to the placeholder and disables confirm, while allFill enables
        // it, so the button's state follows the EditUtil status checks on editMoney.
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

    @OnTextChanged(value = R.id.edit_money, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable text) {
        if (TextUtils.isEmpty(editMoney.getText())) {
            tvMoney.setText("￥" + getString(R.string.text_money_temp));
        } else {
            tvMoney.setText("￥" + editMoney.getText());
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.chargemoney_act_title), getString(R.string.chargemoney_act_title_right));
        initRightListener();
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the wallet log filtered to the RECHARGE type value, passing true through
                // to WalletDetailsAct.
                WalletDetailsAct.actionStart(getActivity(),
                        AccountWalletLogTypeQueryEnum.RECHARGE.getValue(), true);
            }
        });
    }


    @OnClick({R.id.btn_confirm_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_recharge:
                // 充值
                if (!isEnterSdk) {
                    // The flag is set before the request goes out, so rapid taps start only one
                    // recharge.
                    isEnterSdk = true;
                    showLoading();
                    // The amount is sent with surrounding whitespace trimmed, and the callback
                    // below runs when the server answers.
                    walletDetailUtil.httpNewWalletRecharge(String.valueOf(editMoney.getText()).trim(), new RequestCallBack() {
                        @Override
                        public void success(Object success) {
                            hiddenLoading();
                            // The success payload is cast to JSONObject, and optString does not
                            // throw when "data" is absent.
                            JSONObject jTemp = (JSONObject) success;
                            String data = jTemp.optString("data");
                            // The callback is assigned before evoke so the SDK result has a
                            // handler; it replaces any earlier callback on the shared instance.
                            walletPay.walletPayCallback = new WalletPay.WalletPayCallback() {
                                @Override
                                public void callback(@Nullable String code, @Nullable String status,
                                                     @Nullable String message) {
                                    // Cleared for every reported status, so a status other than
                                    // SUCCESS or FAIL re-enables confirm without any message.
                                    isEnterSdk = false;
                                    if (Status.SUCCESS.name().equals(status)){
                                        Log.e("devtag","返回状态：成功");
                                        finish();
                                    }else if (Status.FAIL.name().equals(status)){
                                        showToast(message);
                                    }
                                }
                            };

                            // Starts the SDK payment with the wallet id from Preferences, the
                            // server's data string and the RECHARGE auth type name.
                            walletPay.evoke("YOUR_MERCHANT_ID",
                                    Preferences.getWalletId(), data, AuthType.RECHARGE.name());
                        }

                        @Override
                        public void error(Object error) {
                            // On a server error the desc field supplies the toast text, and
                            // loading is hidden and the flag cleared so the user can try again.
                            JSONObject jTemp = (JSONObject) error;
                            showToast(jTemp.optString("desc"));
                            hiddenLoading();
                            isEnterSdk = false;
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private void showHint(String message) {
        // Builds a single-button notice dialog whose button only dismisses it.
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


    /**
     * EventBus 接受消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent message) {
        // Only MY_BACK_WALLET is handled; any other id falls through and is ignored.
        switch (message.getId()) {
            case MessageEvent.MY_BACK_WALLET:
                finish();
                break;
        }
    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context) {
        // Launches with an empty Bundle because the screen reads no extras.
        IntentUtil.intentToActivity(context, ChargeNewMoneyAct.class, new Bundle());
    }
}
