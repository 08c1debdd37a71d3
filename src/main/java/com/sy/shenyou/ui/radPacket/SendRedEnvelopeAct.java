/*
 * Sends a red envelope to one recipient given by targetId. It pays either through an in-app
 * password window or through the WalletPay SDK, chosen by isNewWallet. initData reads both values
 * from the launch bundle. initViewAndUtil builds the helpers, fetches the balance for the chosen
 * wallet and sets rules on the amount and blessing fields. On submit the amount is checked, then
 * one path shows a PayWindow whose password completes a sendToOne request, and the other asks the
 * server for an order number and passes it to walletPay.evoke. When either path succeeds, the
 * activity finishes.
 */
package com.sy.shenyou.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.net.bean.AuthType;
import com.fenretix.sdk.wepay.net.bean.Status;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.BalanceInfoBean;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.ui.radPacket.util.RedUtil;
import com.sy.shenyou.utils.KeyboardUtil;
import com.sy.shenyou.utils.UserIsSetPswUtil;
import com.sy.shenyou.widget.paywindow.OnPasswordFinishedListener;
import com.sy.shenyou.widget.paywindow.PayWindow;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 单红包
 */
public class SendRedEnvelopeAct extends MyTitleBarActivity {

    /**
     * These fields are filled by the binding class when onCreate calls ButterKnife.bind, and they
     * stay null until then.
     */
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_red_envelope_root)
    LinearLayout llRedEnvelopeRoot;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * This is null when the activity was started with the two-argument actionStart. Both
     * initViewAndUtil and submit then show the data-error toast instead of sending.
     */
    private String targetId;
    /**
     * This flag chooses the balance request, the payment path on submit and the type label shown
     * in the pay window.
     */
    private boolean isNewWallet;

    private PayWindow transferPayWindow;
    private RedUtil redUtil;
    private UserIsSetPswUtil isSetPswUtil;
    private WalletDetailUtil walletDetailUtil;
    private WalletPay walletPay;


    @Override
    public void initViewAndUtil() {

        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), true, R.color.color282B32);
        getLeftImage().setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.back));
        setTitleBarBackgroundColor(R.color.color282B32);

        redUtil = new RedUtil(getActivity());
        isSetPswUtil = new UserIsSetPswUtil(getActivity());
        walletDetailUtil = new WalletDetailUtil(getActivity());
        walletPay = WalletPay.Companion.getInstance();
        // The SDK instance is initialised with this activity here, and sendRedpacket later depends
        // on that when it calls evoke.
        walletPay.init(this);

        requestBalance();

        setPoint(editMoney);
        setLimitEnterKeyListener();

        // Submit follows the fill state of editMoney: haveNull disables it while the amount is
        // empty, and allFill enables it again.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnSubmit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
            }
        }, editMoney);


        if (TextUtils.isEmpty(targetId)) {
            showDataErrorToast();
        }


    }

    /**
     * 祝福语输入框屏蔽回车键
     *
     */
    private void setLimitEnterKeyListener() {
        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes a key event with this code, so the blessing cannot get a
                // line break from that key. A null event or any other code falls through to
                // default handling.
                if (event != null && event.getKeyCode() == 66) {
                    return true;
                }
                return false;
            }
        });

    }

    private void requestBalance() {
        // Both branches cast the result to BalanceInfoBean and show its balance formatted by
        // DoubleUtil. Only the wallet request that is sent differs.
        if (isNewWallet){
            walletDetailUtil.httpNewWallet(new RequestCallBack() {
                @Override
                public void success(Object o) {
                    BalanceInfoBean bean = (BalanceInfoBean) o;
                    tvBalance.setText(DoubleUtil.toFormatString(bean.getBalance()));
                }
            });
        }else {
            walletDetailUtil.httpWallet(new RequestCallBack() {
                @Override
                public void success(Object o) {
                    BalanceInfoBean bean = (BalanceInfoBean) o;
                    tvBalance.setText(DoubleUtil.toFormatString(bean.getBalance()));
                }
            });
        }

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_send_red_envelope;
    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.sendredenvelope_act_title));
        getTitleView().setTextColor(ContextCompat.getColor(getActivity(), R.color.colorF1706B));
    }

    /**
     * This overload puts no targetId in the bundle, so initData reads null and sending is blocked
     * by the data-error checks.
     */
    public static void actionStart(Context context, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNewWallet", isNewWallet);

        IntentUtil.intentToActivity(context, SendRedEnvelopeAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getString returns null for a missing key, and the empty checks on targetId rely
        // on that.
        targetId = bundle.getString("targetId");
        isNewWallet = bundle.getBoolean("isNewWallet");

    }

    public static void actionStart(Context context, String targetId, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putBoolean("isNewWallet", isNewWallet);

        IntentUtil.intentToActivity(context, SendRedEnvelopeAct.class, bundle);
    }

    /**
     * The soft keyboard is hidden first, and the window is placed at the bottom with a y offset
     * equal to the navigation bar height so it sits above that bar. Any exception while building
     * or showing the window is only printed, so the window may simply not appear.
     */
    private void showPayWindow(final String strMoney) {
        hideSoftKeyboard();
        try {

            transferPayWindow = new PayWindow(this);
            transferPayWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
                @Override
                public void onFinish(String psw) {
                    // The password window is dismissed before sendToOne starts, and the activity
                    // finishes only in that request's success callback.
                    transferPayWindow.dismiss();


                    String tip = EditUtil.getEditString(editName).trim();
                    if (TextUtils.isEmpty(tip)) {
                        tip = EditUtil.getEditString(editName).trim();
                    }

                    redUtil.sendToOne(targetId, strMoney, tip, psw, new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            finish();
                        }
                    });

                }
            });


            String typeName = isNewWallet ? "零钱红包" : "普通红包";
            transferPayWindow
                    .setTip(getString(R.string.checkgroupredenvelope_act_title))
                    .setMoney(strMoney)
                    .setName("元")
                    .setType(typeName)
                    .showAtLocation(llRedEnvelopeRoot, Gravity.BOTTOM, 0, KeyboardUtil.getNavigationBarHeight(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This flag is set true just before the order request and set false again by the order-request
     * error or by the SDK callback.
     */
    private boolean isEnterSdk = false;//是否正在进入钱包SDK支付

    /**
     * 红包发送
     *
     * @param orderNo
     */
    private void sendRedpacket(String orderNo) {

        // Each send replaces the SDK callback, so only the most recent send's result is handled.
        // SUCCESS finishes the activity, FAIL shows the SDK message, and any other status is
        // ignored.
        walletPay.walletPayCallback = new WalletPay.WalletPayCallback() {

            @Override
            public void callback(@Nullable String s, @Nullable String status, @Nullable String message) {
                isEnterSdk = false;

                if (Status.SUCCESS.name().equals(status)) {
                    Log.e("zxd", "返回状态：成功");

                    finish();

                } else if (Status.FAIL.name().equals(status)) {
                    showToast(message);
                }
            }

        };

        String appId = "YOUR_MERCHANT_ID";                             //商户号
        String userId = Preferences.getWalletId();          //用户Id
        // The order number from newWalletRedSendToOne goes into evoke's third argument.
        String walletPwd = orderNo;
        String authType = AuthType.APP_PAY.name();        //支付类型

        walletPay.evoke(appId, userId, walletPwd, authType);
    }


    //金额只能输入小数点后两位
    private static final int DECIMAL_DIGITS = 2;


    /**
     * The amount is limited to DECIMAL_DIGITS decimals, and each change is copied into tvAmount
     * after formatting. A formatting exception is caught and printed so typing can go on.
     */
    public void setPoint(EditText editText) {
        EditUtil.setMoneyEditType(editText, DECIMAL_DIGITS, new EditUtil.OnEditTextChangedCallBack() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    tvAmount.setText(DoubleUtil.toFormatString(editText.getText().toString().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                final int maxLength = 25;
                // Example: pasting 30 characters leaves the first 25, moves the cursor to the end
                // and shows a toast. The setText call runs this listener again with length 25,
                // which is not over the limit, so it does not loop.
                if (content.length() > maxLength) {
                    editName.setText(content.substring(0, maxLength));
                    editName.setSelection(maxLength);
                    showToast("祝福语不能超过25字");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    @OnClick({R.id.btn_submit, R.id.ll_red_envelope_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (TextUtils.isEmpty(targetId)) {
                    showDataErrorToast();
                } else {
                    String strMoney = editMoney.getText().toString().trim();
                    // A trailing dot is dropped, so "12." is sent as "12". A lone "." becomes
                    // empty and is caught by the empty check below.
                    if (strMoney.endsWith(".")) {
                        strMoney = strMoney.replace(".", "");
                    }

                    if (TextUtils.isEmpty(strMoney)) {
                        showToast(getString(R.string.red_package_input_money));
                        return;
                    }

                    // The minimum is 0.01, so "0" or "0.00" is rejected here before any request is
                    // made.
                    if(Double.parseDouble(String.valueOf(editMoney.getText()))< 0.01){
                        showToast(getString(R.string.red_package_private_money_min));
                        return;
                    }

                    // The new-wallet path shows loading while the server creates the order, then
                    // passes the order number from the "data" key of the JSON result to the SDK.
                    if (isNewWallet) {
                        isEnterSdk = true;

                        showLoading();
                        String tip = EditUtil.getEditString(editName).trim();
                        if (TextUtils.isEmpty(tip)) {
                            tip = EditUtil.getEditString(editName).trim();
                        }
                        redUtil.newWalletRedSendToOne(targetId, strMoney, tip, new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                hiddenLoading();
                                JSONObject object = (JSONObject) o;
                                String orderNo = object.optString("data");

                                sendRedpacket(orderNo);

                            }

                            @Override
                            public void error(Object o) {
                                showToast((String) o);
                                hiddenLoading();

                                isEnterSdk = false;
                            }
                        });

                    } else {
                        // strMoney is reassigned above, so it cannot be captured by the anonymous
                        // callback. This final copy carries the trimmed amount into it. The pay
                        // window opens only after the password-set check reports success.
                        final String finalStrMoney1 = strMoney;
                        isSetPswUtil.userIsSetPsw(new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                showPayWindow(finalStrMoney1);
                            }
                        });
                    }

                }

                break;
            case R.id.ll_red_envelope_root:
                // Tapping the background root only hides the soft keyboard.
                hideSoftKeyboard();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind looks views up by id and fails on any missing one, so the layout from layoutResID
        // must already be in the window when this runs.
        ButterKnife.bind(this);
    }





}
