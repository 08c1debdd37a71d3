/*
 * Shows the wallet screen. On each resume it requests the balance, the Alipay nickname, whether
 * the Alipay entry should be shown and the bound card count, and writes each result into its view.
 * The balance response is kept in balanceInfoBean, and the card, recharge and withdraw actions in
 * onViewClicked read it. When it reports that an account must be opened, those actions send the
 * user to account creation instead. aliName and aliNo are shared between the nickname request, the
 * EventBus handler and the Alipay and withdraw screens they are passed to, and EventBus messages
 * trigger a balance refetch, a card recount or an Alipay update without waiting for the next
 * resume.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.BalanceInfoBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.util.BankUtil;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.widget.dialog.RechargeDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的钱包界面
 */
public class MyWalletAct extends MyTitleBarActivity {

    @BindView(R.id.tv_smallChange)
    TextView tvSmallChange;
    @BindView(R.id.tv_wallet_details)
    TextView tvWalletDetails;
    @BindView(R.id.tv_my_psw)
    TextView tvMyPsw;
    @BindView(R.id.tv_my_card)
    TextView tvMyCard;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_bind_bank)
    TextView tvBindBank;
    @BindView(R.id.tv_bind_alipay)
    TextView tvBindAlipay;
    @BindView(R.id.ll_my_alipay)
    LinearLayout llMyAlipay;

    /**
     * Only filled from the second element of an MY_ADD_ALI_CARD event; the nickname request never
     * sets it, so it stays empty until that event arrives.
     */
    private String aliNo = "";
    /**
     * Keeps its last value when the server returns an empty nickname, so a name set earlier is not
     * blanked.
     */
    private String aliName = "";
    private BankUtil bankUtil;
    private WalletDetailUtil walletDetailUtil;
    /**
     * Whether the Alipay entry is shown, as last reported by the channel request; also handed to
     * WithdrawAct.
     */
    private boolean isSet;
    /**
     * Stays null until the first wallet request succeeds; the click handlers ignore the wallet
     * actions until then.
     */
    private BalanceInfoBean balanceInfoBean;
    /**
     * Phone number read from resources, shown as the recharge dialog content and dialed from it.
     */
    private String mobile;
    private RechargeDialog rechargeDialog;

    /***************************初始化****************************/
    @Override
    public void initViewAndUtil() {
        mobile = getString(R.string.recharge_mobile);
        bankUtil = new BankUtil(this);
        walletDetailUtil = new WalletDetailUtil(this);
        initDialog();
    }

    private void initDialog() {
        // onCall dials the configured number; onCancel does nothing, so cancelling only closes the
        // dialog as far as this code is concerned.
        rechargeDialog = new RechargeDialog(this, new RechargeDialog.OnRechargeListener() {
            @Override
            public void onCall(View view) {
                IntentUtil.callMobile(MyWalletAct.this, mobile);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        rechargeDialog.setContent(mobile);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume rather than once in setup, so the balance reflects changes
        // made on screens opened from here.
        walletDetailUtil.httpWallet(new RequestCallBack() {
            @Override
            public void success(Object object) {
                balanceInfoBean = (BalanceInfoBean) object;
                // The formatted balance string is substituted into the mywallet_act_tag template
                // before being shown.
                tvSmallChange.setText(String.format(getResources().getString(R.string.mywallet_act_tag), DoubleUtil.toFormatString(balanceInfoBean.getBalance())));

            }
        });
        // These requests update separate views and shared fields independently of the balance
        // request.
        showAli();
        showBank();
    }

    private void showAli() {
        bankUtil.httpGetAlipayNo(new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                JSONObject data = jsonObject.optJSONObject("data");
                // An empty or missing nickname leaves aliName untouched, and the view is still set
                // to the previous value.
                if (!StringUtil.isEmpty(data.optString("nickName")))
                    aliName = (data.optString("nickName"));
                tvBindAlipay.setText(aliName);
            }
        });
    }

    private void showBank() {
        walletDetailUtil.httpZfbSetChannel(new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                // optBoolean gives false when data is absent or cannot be read as a boolean, which
                // hides the Alipay row.
                isSet = jsonObject.optBoolean("data");
                if (isSet)
                    llMyAlipay.setVisibility(View.VISIBLE);
                else
                    llMyAlipay.setVisibility(View.GONE);
            }
        });
        bankUtil.httpGetBankCount(new RequestCallBack() {
            @Override
            public void success(Object object) {
                // The response object is concatenated as it is, so a count of 2 shows as 已绑2张.
                tvBindBank.setText("已绑" + object + "张");
            }
        });

    }

    @Override
    protected void initTitle() {//标题
        setTitle(true, getString(R.string.mywallet_act_title), getString(R.string.mywallet_act_title_right));
        initRightListener();
    }


    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyWalletAct.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and wires the onViewClicked handler; code that touches
        // those fields must run after this.
        ButterKnife.bind(this);
    }

    /**
     * 重新给布局资源文件赋值
     */
    @Override
    protected int layoutResID() {
        return R.layout.activity_my_wallet;
    }

    /**
     * 网络连接
     */
    @Override
    public void initNetLink() {

    }


    @OnClick({R.id.ll_my_back, R.id.tv_wallet_details, R.id.tv_my_psw, R.id.btn_recharge, R.id.btn_withdraw, R.id.ll_my_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back:
                // Until the first balance request succeeds, the card, recharge and withdraw
                // entries do nothing; the other entries work at once.
                if (balanceInfoBean == null) break;
                // Accounts that still need opening go to CreateOldWalletAccountAct instead of the
                // card list; the same split is repeated for recharge and withdraw.
                if (balanceInfoBean.isNeedOpenAccount()) {
                    CreateOldWalletAccountAct.actionStart(getActivity());
                    break;
                } else {
                    MyCardListAct.actionStart(getActivity(), 0);
                }
                break;
            case R.id.ll_my_alipay:
                // Passes whatever Alipay values are held now, which may still be empty strings.
                AddAlipayAct.actionStart(getActivity(), aliNo, aliName);
                break;
            case R.id.btn_recharge://充值
                if (balanceInfoBean == null) break;
                if (balanceInfoBean.isNeedOpenAccount()) {
                    CreateOldWalletAccountAct.actionStart(getActivity());
                    break;
                } else {
                    ChargeMoneyAct.actionStart(getActivity());
                }
                break;
            case R.id.btn_withdraw://提现
                if (balanceInfoBean == null) break;
                if (balanceInfoBean.isNeedOpenAccount()) {
                    CreateOldWalletAccountAct.actionStart(getActivity());
                    break;
                } else {
                    // Any exception thrown while starting the withdraw screen is printed and
                    // swallowed, leaving the user on this screen.
                    try {
                        WithdrawAct.actionStart(getActivity(), balanceInfoBean.getBalance(), aliNo, aliName, isSet);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_wallet_details://钱包明细
                WalletDetailsAct.actionStart(this, false);
                break;
            case R.id.tv_my_psw://钱包密码
                SetPayPswAllAct.actionStart(getActivity(), getActivity().getString(R.string.paymanagement_act_set_pay_title));
                break;
        }
    }

    private void initRightListener() {
        // The title bar's right text opens the same details screen as tv_wallet_details.
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletDetailsAct.actionStart(getActivity(), false);
            }
        });
    }

    /***************************EventBus触发的方法****************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        // The balance refresh message and both payment-success messages all refetch the wallet and
        // rewrite the balance text.
        if (event.getId() == MessageEvent.MY_REFRESH_BALANCE || event.getId() == MessageEvent.PAY_SUCCESS) {
            walletDetailUtil.httpWallet(new RequestCallBack() {
                @Override
                public void success(Object object) {
                    balanceInfoBean = (BalanceInfoBean) object;
                    tvSmallChange.setText(String.format(getResources().getString(R.string.mywallet_act_tag), DoubleUtil.toFormatString(balanceInfoBean.getBalance())));

                }
            });
        }
        if (event.getId() == MessageEvent.PAY_SUCCESS2) {
            walletDetailUtil.httpWallet(new RequestCallBack() {
                @Override
                public void success(Object object) {
                    balanceInfoBean = (BalanceInfoBean) object;
                    tvSmallChange.setText(String.format(getResources().getString(R.string.mywallet_act_tag), DoubleUtil.toFormatString(balanceInfoBean.getBalance())));

                }
            });
        }

        if (event.getId() == MessageEvent.MY_ADD_BANK_CARD) {
            // showBank reloads both the Alipay visibility flag and the card count.
            showBank();
        }
        if (event.getId() == MessageEvent.MY_ADD_ALI_CARD) {
            // The message array carries the nickname at index 0 and the account number at index 1;
            // both are kept for later Alipay and withdraw launches.
            aliName = (String) event.getMessage()[0];
            aliNo = (String) event.getMessage()[1];
            tvBindAlipay.setText(aliName);
        }
    }
    /***************************EventBus触发的方法****************************/

}
