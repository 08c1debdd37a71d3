/*
 * Recharge screen. The typed amount is mirrored into a price label, and the confirm button passes
 * it, with the first bound bank card's id, to InputBankCardInfoAct. The card list is fetched again
 * on every resume, so a card bound from MyCardListAct is picked up when the user returns. With no
 * card, the confirm button opens MyCardListAct instead.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.BankCardBean;
import com.sy.shenyou.ui.mine.util.BankUtil;

import java.util.List;

/**
 * 充值: by a bound bank card (the card's SMS code is asked on InputBankCardInfoAct). The Alipay,
 * WeChat and 天下 channels need payment apps that are not here, so their rows are hidden.
 */
public class ChargeMoneyAct extends MyTitleBarActivity {
    EditText editMoney;
    TextView tvMoney, tvBankName, tvAlipayTitle, tvWxpayTitle, tvPayTianxia;
    ImageView ivAliPay, ivWechatPay, ivPayTianxia, ivUnionPay;
    FrameLayout flAliPay, flWechatPay, flPayTianxia;
    RelativeLayout flUnionPay, rlUnionTip;
    Button btnConfirmRecharge;
    LinearLayout llBbcRecharge, llRechargeRoot;

    private BankUtil bankUtil;
    /**
     * The first card from the last list fetch, or null when the list was empty or has not loaded
     * yet.
     */
    private BankCardBean card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flAliPay.setVisibility(View.GONE);
        flWechatPay.setVisibility(View.GONE);
        flPayTianxia.setVisibility(View.GONE);
        // The union pay row is marked selected, as it is the only payment channel left shown.
        ivUnionPay.setSelected(true);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_charge_money;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.chargemoney_act_title));
    }

    @Override
    public void initViewAndUtil() {
        bankUtil = new BankUtil(this);
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 with a size of 999 fetches the list in one request.
        bankUtil.httpBankList(1, 999, new RequestCallBack() {
            @Override
            public void success(Object o) {
                List<BankCardBean> cards = (List<BankCardBean>) o;
                // Only the first card is used; with none, the bank label asks the user to bind
                // one.
                card = cards.isEmpty() ? null : cards.get(0);
                tvBankName.setText(card == null ? "请先绑定银行卡" : card.getBankName());
            }
        });
    }

    void afterTextChanged(Editable text) {
        // Example: typing 12.5 shows ￥12.5, and an empty field shows ￥ followed by the
        // text_money_temp string.
        tvMoney.setText("￥" + (TextUtils.isEmpty(text) ? getString(R.string.text_money_temp) : text));
    }

    void onViewClicked(View view) {
        if (view.getId() != R.id.btn_confirm_recharge) return;
        String money = EditUtil.getEditString(editMoney);
        // Only emptiness is checked here; the amount is passed on exactly as typed.
        if (TextUtils.isEmpty(money)) {
            showToast("请输入充值金额");
        } else if (card == null) {
            // With an amount but no card, the user is sent to the card list, with 0 as its
            // argument, instead of going on to pay.
            MyCardListAct.actionStart(this, 0);
        } else {
            InputBankCardInfoAct.actionStart(this, card.getId(), money);
        }
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ChargeMoneyAct.class, new Bundle());
    }
}
