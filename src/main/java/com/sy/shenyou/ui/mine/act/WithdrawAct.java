/*
 * Runs a withdrawal screen that shows the balance passed in at launch, lets the user pick a payout
 * target and submits the amount typed into the money field. The payout target is either a bank
 * card from a fetched list or the account held in aliNo/aliName. The choice lives in payMethod and
 * bankId, which are set by the initial card fetch and by EventBus messages from the selection
 * screens. Confirming opens a payment-password window, and the password starts a server check that
 * may require face verification before realWithDraw commits. A successful commit posts a
 * balance-refresh event and closes the screen.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.FaceAuthCallBack;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.BankCardBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.m_enum.PayMethodEnum;
import com.sy.shenyou.ui.common.act.ProtocolAct;
import com.sy.shenyou.ui.mine.util.BankUtil;
import com.sy.shenyou.utils.KeyboardUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.paywindow.OnPasswordFinishedListener;
import com.sy.shenyou.widget.paywindow.PayWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WithdrawAct extends MyTitleBarActivity {
    /**
     * Passed to EditUtil.setMoneyEditType as the decimal-place count for the money field.
     */
    private static final int DECIMAL_DIGITS = 2;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.ll_select_bank)
    LinearLayout llSelectBank;

    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.btn_confirm_withdraw)
    Button btnConfirmWithdraw;
    @BindView(R.id.ll_bbc_recharge)
    LinearLayout llBbcRecharge;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;

    private PayWindow transferPayWindow;

    /**
     * Available balance read from the launch bundle in initData; fillView formats it into the
     * balance label, and the all-amount shortcut copies it into the input.
     */
    private double amount;


    /**
     * -1 means no card is chosen, and confirming on the bank path stops with a toast while it
     * holds. It is set from the first fetched card, from a card-selection event, or again when
     * updatePayView switches back to bank.
     */
    private long bankId = -1;
    private BankUtil bankUtil;
    /**
     * 0 selects bank-card payout; any other value selects the aliNo/aliName account and the other
     * PayMethodEnum value when submitting.
     */
    private int payMethod = 0;
    /**
     * Card list from the fetch; updatePayView re-reads its first entry when the payout method
     * returns to bank.
     */
    private List<BankCardBean> bankCardBeans;
    private String aliNo;
    private String aliName;

    /**
     * Launch flag that gates whether tapping ll_select_bank opens the payout-method chooser.
     */
    private boolean isSet;

    @Override
    protected int layoutResID() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initViewAndUtil() {
        fillView();
        //http获取银行卡列表
        bankUtil = new BankUtil(getActivity());

        bankCardBeans = new ArrayList<>();
        // The fetch is asynchronous, so bankId stays -1 and confirming on the bank path is refused
        // until a card arrives or one is selected.
        bankUtil.httpBankList(1, 999, new RequestCallBack() {
            @Override
            public void success(Object response) {
                // Clearing first keeps a repeated callback from duplicating cards.
                bankCardBeans.clear();
                bankCardBeans.addAll((List<BankCardBean>) response);
                if (bankCardBeans != null && bankCardBeans.size() > 0) {
                    // The first card becomes the default target, and the label shows only its last
                    // four digits, so an account ending 6789 displays "(6789)".
                    BankCardBean bankCardBean = bankCardBeans.get(0);
                    bankId = bankCardBean.getId();
                    String bankNo = bankCardBean.getBankAccount();
                    String shortNo = bankNo.substring(bankNo.length() - 4, bankNo.length());
                    tvBankName.setText("(" + shortNo + ")");
                } else {
                    tvBankName.setText("未选择");
                }
            }
        });
        //输入监听
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnConfirmWithdraw.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnConfirmWithdraw.setEnabled(true);
            }
        }, editMoney);

        // The text callbacks are empty; only the decimal limit set up here has any effect.
        EditUtil.setMoneyEditType(editMoney, DECIMAL_DIGITS, new EditUtil.OnEditTextChangedCallBack() {
            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the WithdrawAct_ViewBinding lookups, filling the @BindView fields and wiring the
        // @OnClick handler.
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {

        // The right-hand title text opens the withdrawal records screen.
        setTitle(true, "提现", "提现记录");
        initRightListener();
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WithdrawalsRecordAct.actionStart(getActivity());
            }
        });
    }

    private void fillView() {
        // The formatted amount is placed into the mywallet_act_tag template, then wrapped with the
        // balance prefix and the yuan suffix.
        tvRemain.setText("可用余额：" + String.format(getResources().getString(R.string.mywallet_act_tag), DoubleUtil.toFormatString(amount)) + "元");
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the keys written by actionStart; the bundle must be non-null here.
        amount = bundle.getDouble("amount");
        aliNo = bundle.getString("aliNo");
        aliName = bundle.getString("aliName");
        isSet = bundle.getBoolean("isSet");
    }

    /**
     * Launch helper whose four bundle keys must match those read in initData.
     */
    public static void actionStart(Context context, double amount, String aliNo, String aliName, boolean isSet) {
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", amount);
        bundle.putString("aliNo", aliNo);
        bundle.putString("aliName", aliName);
        bundle.putBoolean("isSet", isSet);
        IntentUtil.intentToActivity(context, WithdrawAct.class, bundle);
    }

    @OnClick({R.id.ll_select_bank, R.id.btn_confirm_withdraw, R.id.tv_all_amount, R.id.tv_protocol,R.id.ll_select_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_bank:
                // When isSet is false the tap is ignored.
                if(isSet){
                    SetPayMethodAct.actionStart(this,payMethod);
                }
                break;
            case R.id.ll_select_detail:
                // The detail row opens the card list for bank payout, or the account editor
                // prefilled with aliNo and aliName.
                if (payMethod==0){
                    MyCardListAct.actionStart(getActivity(), 1);
                }else{
                    AddAlipayAct.actionStart(getActivity(),aliNo,aliName);
                }

                break;
            case R.id.btn_confirm_withdraw:
                // Only the bank path needs a chosen card. Both paths parse the field as a double
                // and reformat it, so the button must stay disabled while the field is empty.
                if (payMethod == 0) {
                    if (bankId == -1) {
                        showToast("请选择银行卡");
                        break;
                    }
                    showPayWindow(DoubleUtil.toFormatString(Double.valueOf(EditUtil.getEditString(editMoney))));
                } else {
                    showPayWindow(DoubleUtil.toFormatString(Double.valueOf(EditUtil.getEditString(editMoney))));
                }
                break;
            //全部提现
            case R.id.tv_all_amount:
                // A zero or negative balance leaves the input untouched.
                if (amount > 0) {
                    editMoney.setText(DoubleUtil.toFormatString(amount));
                }
                break;
            //提现协议
            case R.id.tv_protocol:
                ProtocolAct.actionStart(getActivity(), 6);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        // The card event carries a payload of [name, partial number, full number, Long id]; only
        // the full number and id are used, and the id must be a boxed Long for the cast.
        if (messageEvent.getId() == MessageEvent.MY_SELECT_BANK_CARD) {
            String bankName = (String) messageEvent.getMessage()[0];
            String bankNumber = (String) messageEvent.getMessage()[1];
            String bankNumberAll = (String) messageEvent.getMessage()[2];
            bankId = (Long) messageEvent.getMessage()[3];
            String shortNo = bankNumberAll.substring(bankNumberAll.length() - 4, bankNumberAll.length());
            tvBankName.setText("(" + shortNo + ")");
        }
        if (messageEvent.getId() == MessageEvent.MY_INFORMATION_PAY_METHOD) {
            // Integer payload; updatePayView then rebuilds the label for the new method.
            payMethod = (Integer) messageEvent.getMessage()[0];
            updatePayView();
        }
        if (messageEvent.getId() == MessageEvent.MY_ADD_ALI_CARD) {
            // Payload order is name first, then account number.
            aliName = (String) messageEvent.getMessage()[0];
            aliNo = (String) messageEvent.getMessage()[1];
            updatePayView();
        }
    }

    private void updatePayView() {
        // Switching back to bank resets bankId to the first fetched card, replacing any card
        // picked earlier through a selection event.
        if (payMethod == 0) {
            tvPayMethod.setText("到账银行卡");
            if (bankCardBeans != null && bankCardBeans.size() > 0) {
                BankCardBean bankCardBean = bankCardBeans.get(0);
                bankId = bankCardBean.getId();
                String bankNo = bankCardBean.getBankAccount();
                String shortNo = bankNo.substring(bankNo.length() - 4, bankNo.length());
                tvBankName.setText("(" + shortNo + ")");
            } else {
                tvBankName.setText("未选择");
            }
        } else {
            tvPayMethod.setText("到账支付宝");
            // An empty or null name shows the not-bound label instead of parentheses.
            if (TextUtils.isEmpty(aliName)) {
                tvBankName.setText("未绑定");
            } else {
                tvBankName.setText("(" + aliName + ")");
            }
        }
    }

    // - 支付密码窗口

    private void showPayWindow(String strMoney) {
        //先把软键盘隐藏
        hideSoftKeyboard();
        // A new window is made on each confirm, and the field holds the latest so its own listener
        // can dismiss it.
        transferPayWindow = new PayWindow(this);
        transferPayWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String password) {

                // The window is dismissed before the network check so it can't take a second
                // password.
                transferPayWindow.dismiss();
                int payType = payMethod == 0 ? PayMethodEnum.PAY_BANK.getValue() : PayMethodEnum.PAY_ALIPAY.getValue();
                bankUtil.httpWithdrawGetHasFaceAuth(strMoney, String.valueOf(payType), new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        JSONObject data = jsonObject.optJSONObject("data");
                        // When no face check is needed, the withdrawal is committed directly with
                        // empty reqNo and auth values.
                        boolean isNeed = data.optBoolean("isNeed");
                        if (!isNeed) {
                            realWithDraw(strMoney, password, payType,"","","");
                        } else {
                            // isRealAuth picks the face-check variant; the real-name one also
                            // sends realName and idCard. Both feed reqNo and the returned
                            // authCode/authToken into realWithDraw.
                            boolean isRealAuth = data.optBoolean("isRealAuth");
                            //并非实名认证用户，需要进行同人脸校验
                            if (!isRealAuth) {
                                String reqNo = data.optString("reqNo");
                                String eigenvalue = data.optString("eigenvalue");
                                MyRongIMUtil.getInstance(getActivity()).sameFaceAuth(reqNo, eigenvalue, new FaceAuthCallBack() {
                                    @Override
                                    public void success(String authCode, String authToken) {
                                        realWithDraw(strMoney, password, payType,reqNo,authCode,authToken);
                                    }
                                });

                            } else {
                                //实名认证用户，需要进行实名的人脸校验
                                String reqNo = data.optString("reqNo");
                                String eigenvalue = data.optString("eigenvalue");
                                String realName = data.optString("realName");
                                String idCard = data.optString("idCard");
                                MyRongIMUtil.getInstance(getActivity()).realNameFaceAuth(realName, idCard, reqNo, eigenvalue, new FaceAuthCallBack() {
                                    @Override
                                    public void success(String authCode, String authToken) {
                                        realWithDraw(strMoney, password, payType,reqNo,authCode,authToken);
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void error(Object errorObject) {
                        // Delegates to the default error handling with nothing added.
                        super.error(errorObject);
                    }
                });
            }
        });
        // Anchored to the bottom of llParent and lifted by the navigation-bar height so it sits
        // above that bar.
        transferPayWindow.setType("提现").setMoney(strMoney).setName("元").showAtLocation(llParent, Gravity.BOTTOM, 0,
                KeyboardUtil.getNavigationBarHeight(getActivity()));
    }

    public void realWithDraw(String strMoney, String password, int payType,String reqNo,String authCode,String authToken) {
        HttpCenter.getInstance(getActivity()).getWalletHttpTool().CommitWithdraw(getSessionId(), bankId, strMoney, password, payType,reqNo,authCode,authToken, new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                // A server-supplied desc is shown when present; otherwise the default success text
                // is used.
                String desc = jsonObject.optString("desc");
                if (!TextUtils.isEmpty(desc)) {
                    showToast(desc);
                } else {
                    showToast("提现申请成功");
                }
                // The refresh event is posted before finish so listening wallet screens reload the
                // balance.
                postEvent(MessageEvent.MY_REFRESH_BALANCE);
                finish();
            }
        });
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Only updates the field; the balance label is not redrawn until fillView runs.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }
}
