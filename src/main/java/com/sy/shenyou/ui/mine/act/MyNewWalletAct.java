/*
 * Shows the user's wallet balances and sends taps to the recharge, withdraw, details and
 * phone-change screens, or into the WalletPay SDK. Helpers and the SDK are set up in
 * initViewAndUtil, and the views are bound in onCreate. Balances reload on every onResume and on
 * certain EventBus messages. Two entries into the SDK first fetch a server token for an AuthType,
 * then install a callback on the shared WalletPay instance and evoke it. The isEnterSdk flag lets
 * only one such flow run at a time.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.net.bean.AuthType;
import com.fenretix.sdk.wepay.net.bean.Status;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.BalanceInfoBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.ui.mine.util.BankUtil;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.widget.dialog.RechargeDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class MyNewWalletAct extends MyTitleBarActivity {
    @BindView(R.id.tv_smallChange)
    TextView tvSmallChange;
    @BindView(R.id.tv_u5paysmallChange)
    TextView tvU5paySmallChange;
    @BindView(R.id.tv_wallet_details)
    TextView tvWalletDetails;
    @BindView(R.id.tv_my_psw)
    TextView tvMyPsw;
    @BindView(R.id.tv_my_card)
    TextView tvMyCard;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;//充值
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;//提现
    @BindView(R.id.tv_bind_bank)
    TextView tvBindBank;
    @BindView(R.id.tv_my_change_phone)
    TextView tvChangePhone;
    /**
     * Phone number taken from resources; the recharge dialog shows it and its call action dials
     * it.
     */
    private String mobile;
    private WalletDetailUtil walletDetailUtil;
    private BankUtil bankUtil;
    private RechargeDialog rechargeDialog;//联系客服
    /**
     * Last balance response, replaced on each successful refresh from onResume or from the event
     * handler.
     */
    private BalanceInfoBean balanceInfoBean;
    private WalletPay walletPay;
    private String aliNo = "";
    private String aliName = "";
    /**
     * True from the moment an SDK token request starts until its error path or the SDK callback
     * runs; while it is true, taps on the two SDK entries are ignored.
     */
    private boolean isEnterSdk =false;

    @Override
    public void initViewAndUtil() {
        mobile = getString(R.string.recharge_mobile);
        bankUtil = new BankUtil(this);
        walletDetailUtil = new WalletDetailUtil(this);
        initDialog();
        // One shared SDK instance; each SDK entry overwrites its walletPayCallback field, so only
        // the most recent flow receives results.
        walletPay = WalletPay.Companion.getInstance();
        walletPay.init(this);
    }

    private void initDialog() {
        // The call action dials the mobile number; cancel does nothing beyond what the dialog
        // itself does.
        rechargeDialog = new RechargeDialog(this, new RechargeDialog.OnRechargeListener() {
            @Override
            public void onCall(View view) {
                IntentUtil.callMobile(MyNewWalletAct.this, mobile);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        rechargeDialog.setContent(mobile);
    }

    @Override
    public void initNetLink() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so balances changed in screens opened from here, such as
        // recharge or withdraw, are shown on return.
        walletDetailUtil.httpNewWallet(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                balanceInfoBean = (BalanceInfoBean)obj;
                // The balance goes through DoubleUtil.toFormatString and is then inserted into the
                // mywallet_act_tag template.
                tvSmallChange.setText(String.format(getResources().getString(R.string.mywallet_act_tag), DoubleUtil.toFormatString(balanceInfoBean.getBalance())));
                // TextUtils.isEmpty treats null and empty alike, so a missing U5pay balance hides
                // the row instead of showing blank text; the value is shown as returned, with no
                // DoubleUtil formatting.
                if (!TextUtils.isEmpty(balanceInfoBean.getU5payBalance())){
                    tvU5paySmallChange.setVisibility(View.VISIBLE);
                    tvU5paySmallChange.setText(balanceInfoBean.getU5payBalance());
                }else{
                    tvU5paySmallChange.setVisibility(View.GONE);
                }
            }
        });
        showBank();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.mynewwallet_act_title), getString(R.string.mywallet_act_title_right));
        initRightListener();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_new_my_wallet;
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyNewWalletAct.class, new Bundle());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so the layout must already be attached when this
        // runs; the BindView fields stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (walletPay != null) {
            walletPay.walletPayCallback = null;
        }
        super.onDestroy();
    }

    /**
     * Every listed id reaches this method through the debounced listeners that
     * MyNewWalletAct_ViewBinding installs.
     */
    @OnClick({R.id.ll_my_back,
            R.id.tv_wallet_details,
            R.id.tv_my_psw,
            R.id.btn_recharge,
            R.id.ll_my_change_phone,
            R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back:
                // The flag is set before the request, so a second tap while loading cannot start a
                // parallel flow.
                if (!isEnterSdk){
                    isEnterSdk = true;
                    showLoading();
                    // The same AuthType name is used for the token request and for the later evoke
                    // call.
                    walletDetailUtil.httpNewWalletToken(AuthType.ACCESS_CARDlIST.name(),new RequestCallBack(){
                        @Override
                        public void success(Object obj) {
                            hiddenLoading();
                            JSONObject jb = (JSONObject) obj;
                            // optString returns a blank value when "data" is absent, and evoke
                            // still runs with it in that case.
                            String token = jb.optString("data");
                            walletPay.walletPayCallback = new WalletPay.WalletPayCallback(){
                                @Override
                                public void callback(@Nullable String message, @Nullable String authType, @Nullable String errorMessage) {
                                    // The flag is cleared here rather than at evoke time, so both
                                    // SDK entries stay locked while the SDK flow is open.
                                    isEnterSdk = false;
                                    // Only SUCCESS and FAIL are handled: success is just logged
                                    // and failure shows the SDK's error text; any other status
                                    // only releases the flag.
                                    if(authType.equals(Status.SUCCESS.name())){
                                        Log.e("walletLog","返回状态：成功");
                                    }
                                    else if(authType.equals(Status.FAIL.name())){
                                        showToast(errorMessage);
                                    }
                                }
                            };
                            // The product id, the stored wallet id and the fresh token are passed
                            // together to evoke.
                            String app_id = "YOUR_APP_ID";//产品id
                            String main_id = Preferences.getWalletId();//用户wallet_id
                            walletPay.evoke(app_id,main_id,token, AuthType.ACCESS_CARDlIST.name());//业务授权
                        }
                        @Override
                        public void error(Object obj) {
                            // On request failure the flag is reset so the user can retry; no
                            // message is shown here.
                            isEnterSdk = false;
                            hiddenLoading();
                        }
                    });
                }
                break;
            case R.id.tv_wallet_details:
                WalletDetailsAct.actionStart(this,true);

                break;
            case R.id.tv_my_psw:
                // Same flow as the ll_my_back entry, but with ACCESS_SAFETY for both the token and
                // evoke.
                if (!isEnterSdk){
                    isEnterSdk = true;
                    showLoading();
                    walletDetailUtil.httpNewWalletToken(AuthType.ACCESS_SAFETY.name(),new RequestCallBack(){
                        @Override
                        public void success(Object obj) {
                            hiddenLoading();
                            JSONObject jb = (JSONObject) obj;
                            String token = jb.optString("data");
                            walletPay.walletPayCallback = new WalletPay.WalletPayCallback(){
                                @Override
                                public void callback(@Nullable String message, @Nullable String authType, @Nullable String errorMessage) {
                                    isEnterSdk = false;
                                    if(authType.equals(Status.SUCCESS.name())){
                                        Log.e("walletLog","返回状态：成功");
                                    }
                                    else if(authType.equals(Status.FAIL.name())){
                                        showToast(errorMessage);
                                    }
                                }
                            };
                            String app_id = "YOUR_APP_ID";//产品id
                            String main_id = Preferences.getWalletId();//用户wallet_id
                            walletPay.evoke(app_id,main_id,token, AuthType.ACCESS_SAFETY.name());//业务授权
                        }
                        @Override
                        public void error(Object obj) {
                            isEnterSdk = false;
                            hiddenLoading();
                        }
                    });
                }
                break;
            case R.id.btn_recharge:
                ChargeNewMoneyAct.actionStart(getActivity());
                break;
            case R.id.ll_my_change_phone:
                AlterPhoneAct.actionStart(getActivity());
                break;
            case R.id.btn_withdraw:
                WithdrawNewMoneyAct.actionStart(getActivity());
                break;
            default:
                break;
        }
    }

    private void initRightListener() {
        // The title bar's right text opens the same details screen, with the same flag, as
        // tv_wallet_details.
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletDetailsAct.actionStart(getActivity(),true);
            }
        });
    }

    /**
     * Delivered on the main thread, so the view updates below can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        // Unlike onResume, this uses httpWallet and refreshes only the main balance text; the
        // U5pay row keeps its last value.
        if (event.getId() == MessageEvent.MY_REFRESH_BALANCE || event.getId()==MessageEvent.PAY_SUCCESS ){
            walletDetailUtil.httpWallet(new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    balanceInfoBean = (BalanceInfoBean)obj;
                    tvSmallChange.setText(String.format(getResources().getString(R.string.mywallet_act_tag), DoubleUtil.toFormatString(balanceInfoBean.getBalance())));
                }
            });
        }
        // PAY_SUCCESS2 triggers the same main-balance refresh as the two ids above.
        if (event.getId() == MessageEvent.PAY_SUCCESS2){
            walletDetailUtil.httpWallet(new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    balanceInfoBean = (BalanceInfoBean)obj;
                    tvSmallChange.setText(String.format(getResources().getString(R.string.mywallet_act_tag), DoubleUtil.toFormatString(balanceInfoBean.getBalance())));
                }
            });
        }

        // Re-runs showBank, which onResume also calls.
        if (event.getId() == MessageEvent.MY_ADD_BANK_CARD) {
            showBank();
        }

        if (event.getId() == MessageEvent.MY_ADD_ALI_CARD) {
        }
    }

    private void showBank() {
    }
}
