/*
 * Renders a payment notice in the chat list as a centred card with no avatar or bubble.
 * bindContentView reads the PayAttachment and sets the title, amount and time, then labels up to
 * four remark rows according to the notify type. For a WITH_DRAW_APPLY_SUCCESS notice, a withdraw
 * row with a confirm button appears unless the order is flagged in the "withdrawToken"
 * preferences. Clicking the button fetches a withdraw token for the order and passes it to the
 * WalletPay SDK. The SDK's callback sets that flag when the status is PROCESS or SUCCESS.
 * inflateContentView must run before any bind or click, because it caches the views and
 * initialises the wallet.
 */
package com.sy.shenyou.ui.session.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.net.bean.AuthType;
import com.fenretix.sdk.wepay.net.bean.Status;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.SharedPreferencesTool;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.widget.toast.MyToast;
import com.sy.shenyou.DemoCache;
import com.sy.shenyou.R;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.m_enum.PayItemTypeEnum;
import com.sy.shenyou.m_enum.PayMethodEnum;
import com.sy.shenyou.ui.radPacket.SystemRedEnvelopeAct;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.ui.session.extension.PayAttachment;
import com.sy.shenyou.utils.MyTimeUtil;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class MsgViewHolderPay extends MsgViewHolderBase {
    TextView tv_title;
    TextView tv_time;
    TextView tv_amount_title;
    TextView tv_amount;
    TextView tv_remark_tile_1;
    TextView tv_remark_1;
    TextView tv_remark_tile_2;
    TextView tv_remark_2;
    TextView tv_remark_tile_3;
    TextView tv_remark_3;
    TextView tv_remark_tile_4;
    TextView tv_remark_4;
    Button btn_confirm;
    /**
     * The row holding btn_confirm. Every bind hides it first, and only the WITH_DRAW_APPLY_SUCCESS
     * branch can show it again.
     */
    RelativeLayout rl_withdraw;

    /**
     * Shared singleton from WalletPay.Companion. Its walletPayCallback field is replaced on each
     * successful token request, so the most recent click's callback is the one that receives
     * results.
     */
    private WalletPay walletPay;

    public MsgViewHolderPay(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.layout_pay_item;
    }

    @Override
    public void inflateContentView() {
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);

        tv_amount_title = findViewById(R.id.tv_amount_title);
        tv_amount = findViewById(R.id.tv_amount);

        tv_remark_tile_1 = findViewById(R.id.tv_remark_tile_1);
        tv_remark_1 = findViewById(R.id.tv_remark_1);

        tv_remark_tile_2 = findViewById(R.id.tv_remark_tile_2);
        tv_remark_2 = findViewById(R.id.tv_remark_2);

        tv_remark_tile_3 = findViewById(R.id.tv_remark_tile_3);
        tv_remark_3 = findViewById(R.id.tv_remark_3);

        tv_remark_tile_4 = findViewById(R.id.tv_remark_tile_4);
        tv_remark_4 = findViewById(R.id.tv_remark_4);

        btn_confirm = findViewById(R.id.btn_confirm);
        rl_withdraw = findViewById(R.id.rl_withdraw);
        walletPay = WalletPay.Companion.getInstance();
        // The holder's context is cast to Activity, so this holder only works when the list is
        // hosted in an Activity; any other context throws ClassCastException here.
        walletPay.init((Activity) context);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The attachment is read when the button is clicked, not captured at inflate time,
                // so a recycled holder acts on the message it currently shows.
                PayAttachment attachment = (PayAttachment) message.getAttachment();
                new WalletDetailUtil(context).httpNewWalletGetWithdrawToken(attachment.getOrderNo(), new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        JSONObject jsonObject = (JSONObject) data;
                        // The response is expected to hold a "data" object with a "token" string.
                        // optString yields an empty string when "token" is absent.
                        String token = jsonObject.optJSONObject("data").optString("token");

                        // The callback is assigned before evoke is called, so it is already in
                        // place when the SDK reports a status.
                        walletPay.walletPayCallback = new WalletPay.WalletPayCallback() {
                            @Override
                            public void callback(@Nullable String type, @Nullable String status, @Nullable String msg) {
                                // The status arrives as a string and is compared with enum
                                // constant names; both PROCESS and SUCCESS count as the withdrawal
                                // being accepted.
                                if (status.equals(Status.PROCESS.name())
                                        ||
                                        status.equals(Status.SUCCESS.name())
                                ) {
                                    //记录该订单的提现已受理
                                    SharedPreferencesTool spt = new SharedPreferencesTool(view.getContext(), "withdrawToken");
                                    // The key is the order number. bindContentView reads this same
                                    // file and key to decide whether to show the withdraw row on
                                    // later binds.
                                    spt.setParam(attachment.getOrderNo(), true);

                                    Log.e("dev", "返回状态：成功");
                                    MyToast.showToast(DemoCache.getContext(), "提现已受理");

                                    // This reads back the flag written just above, which is true,
                                    // so the withdraw row disappears immediately without waiting
                                    // for a rebind.
                                    if ((boolean) spt.getParam(attachment.getOrderNo(), false)) {
                                        rl_withdraw.setVisibility(View.GONE);
                                    } else {
                                        rl_withdraw.setVisibility(View.VISIBLE);
                                    }

                                } else if (status.equals(Status.FAIL.name())) {
                                    // Only FAIL shows the SDK's message; any other status is
                                    // ignored, and the row stays visible.
                                    MyToast.showToast(context, msg);
                                }
                            }
                        };

                        // The wallet id comes from Preferences and the token from the server
                        // response. The auth type is passed as the WITHHOLDING constant's name.
                        walletPay.evoke("YOUR_MERCHANT_ID", Preferences.getWalletId(), token, AuthType.WITHHOLDING.name());
                    }
                });
            }
        });
    }

    @Override
    public void bindContentView() {
        // The attachment's notify type drives both the title text and which remark rows are
        // labelled and shown.
        PayAttachment attachment = (PayAttachment) message.getAttachment();
        int itemType = attachment.getNotifyType();
        String title = getPayTitleTxt(itemType);
        tv_title.setText(title);
        // Amount and time share one try block. If formatting the amount throws, the time is also
        // left unset, and both views keep whatever text they last held.
        try {
            tv_amount.setText("￥" + StringUtil.doubleToString(attachment.getAmount()));
            tv_time.setText(MyTimeUtil.timeStampToFormatyMdHmsStr(attachment.getTimes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Holders are recycled, so the withdraw row is reset to hidden on every bind; otherwise a
        // previous withdraw card's button could show on an unrelated notice.
        rl_withdraw.setVisibility(View.GONE);

        // All four remark rows are made visible first, and each branch hides the rows it does not
        // use. A notify type that matches no branch leaves all four visible, with labels from the
        // last bind.
        tv_remark_tile_1.setVisibility(View.VISIBLE);
        tv_remark_1.setVisibility(View.VISIBLE);
        tv_remark_tile_2.setVisibility(View.VISIBLE);
        tv_remark_2.setVisibility(View.VISIBLE);
        tv_remark_tile_3.setVisibility(View.VISIBLE);
        tv_remark_3.setVisibility(View.VISIBLE);
        tv_remark_tile_4.setVisibility(View.VISIBLE);
        tv_remark_4.setVisibility(View.VISIBLE);

        // A successful deposit shows only the payment method. Rows 2 to 4 are hidden.
        if (itemType == PayItemTypeEnum.DEPOSIT_ACCOUNT.getValue()) {
            tv_amount_title.setText("充值金额");
            tv_remark_tile_1.setText("支付方式：");
            String payTypeTxt = getPayTypeTxt(attachment.getPayType());
            tv_remark_1.setText(payTypeTxt);

            tv_remark_tile_2.setVisibility(View.GONE);
            tv_remark_2.setVisibility(View.GONE);
            tv_remark_tile_3.setVisibility(View.GONE);
            tv_remark_3.setVisibility(View.GONE);
            tv_remark_tile_4.setVisibility(View.GONE);
            tv_remark_4.setVisibility(View.GONE);
        } else if (itemType == PayItemTypeEnum.DEPOSIT_ACCOUNT_FAIL.getValue()) {
            tv_amount_title.setText("充值金额");
            tv_remark_tile_1.setText("支付方式：");
            String payTypeTxt = getPayTypeTxt(attachment.getPayType());
            tv_remark_1.setText(payTypeTxt);

            tv_remark_tile_2.setText("备注：");
            tv_remark_2.setText(attachment.getRemark());

            tv_remark_tile_3.setVisibility(View.GONE);
            tv_remark_3.setVisibility(View.GONE);
            tv_remark_tile_4.setVisibility(View.GONE);
            tv_remark_4.setVisibility(View.GONE);
        } else if (itemType == PayItemTypeEnum.WITH_DRAW_APPLY_NOTICE.getValue()
                ||
                itemType == PayItemTypeEnum.WITH_DRAW_SUCCESS.getValue()
        ) {
            // Withdraw applications and successes share this layout: fee, real amount and payout
            // method, plus the receiving account when one is present.
            tv_amount_title.setText("提现金额");
            tv_remark_tile_1.setText("提现手续费：");
            tv_remark_1.setText("￥" + StringUtil.doubleToString(attachment.getFee()));
            tv_remark_tile_2.setText("实际到金额：");
            tv_remark_2.setText("￥" + StringUtil.doubleToString(attachment.getRealAmount()));
            tv_remark_tile_3.setText("到账方式：");
            String payTypeTxt = getPayTypeTxt(attachment.getPayType());
            tv_remark_3.setText(payTypeTxt);
            // TextUtils.isEmpty is true for both null and "", so an account that is missing or
            // blank hides row 4 entirely.
            if (!TextUtils.isEmpty(attachment.getReceiverAccount())) {
                tv_remark_tile_4.setText("到账账号：");
                tv_remark_4.setText(attachment.getReceiverAccount());
            } else {
                tv_remark_tile_4.setVisibility(View.GONE);
                tv_remark_4.setVisibility(View.GONE);
            }

        } else if (itemType == PayItemTypeEnum.WITH_DRAW_APPLY_SUCCESS.getValue()) {
            tv_amount_title.setText("提现金额");
            tv_remark_tile_1.setText("提现手续费：");
            tv_remark_1.setText("￥" + StringUtil.doubleToString(attachment.getFee()));
            tv_remark_tile_2.setText("实际到金额：");
            tv_remark_2.setText("￥" + StringUtil.doubleToString(attachment.getRealAmount()));
            tv_remark_tile_3.setText("到账方式：");
            String payTypeTxt = getPayTypeTxt(attachment.getPayType());
            tv_remark_3.setText(payTypeTxt);
            tv_remark_tile_4.setText("转账备注：");
            tv_remark_4.setText(attachment.getRemark());

            // Same preferences file and key as the click callback. The default of false means an
            // order with no recorded acceptance still shows the confirm row.
            SharedPreferencesTool spt = new SharedPreferencesTool(view.getContext(), "withdrawToken");

            if ((boolean) spt.getParam(attachment.getOrderNo(), false)) {
                rl_withdraw.setVisibility(View.GONE);
            } else {
                rl_withdraw.setVisibility(View.VISIBLE);
            }

        } else if (itemType == PayItemTypeEnum.WITH_DRAW_FAIL.getValue()) {
            tv_amount_title.setText("提现金额");
            // A failed withdrawal moves the payout method to row 1 and puts the failure reason in
            // row 3. Row 2 shows the account only when it is non-empty.
            tv_remark_tile_1.setText("到账方式：");
            String payTypeTxt = getPayTypeTxt(attachment.getPayType());
            tv_remark_1.setText(payTypeTxt);
            if (!TextUtils.isEmpty(attachment.getReceiverAccount())) {
                tv_remark_tile_2.setText("到账账号：");
                tv_remark_2.setText(attachment.getReceiverAccount());
            } else {
                tv_remark_tile_2.setVisibility(View.GONE);
                tv_remark_2.setVisibility(View.GONE);
            }
            tv_remark_tile_3.setText("失败原因：");
            tv_remark_3.setText(attachment.getRemark());

            tv_remark_tile_4.setVisibility(View.GONE);
            tv_remark_4.setVisibility(View.GONE);
        } else if (itemType == PayItemTypeEnum.QRCODE_PAY_ACCOUNT_NOTICE.getValue()) {
            // The nick is labelled as the user who sent the transfer. The QRCODE_PAY_APPLY_NOTICE
            // branch below labels the same field as the user receiving the transfer.
            tv_amount_title.setText("转账金额");
            tv_remark_tile_1.setText("转账用户名：");
            tv_remark_1.setText(attachment.getNick());
            tv_remark_tile_2.setText("转账备注：");
            tv_remark_2.setText(attachment.getRemark());

            tv_remark_tile_3.setVisibility(View.GONE);
            tv_remark_3.setVisibility(View.GONE);
            tv_remark_tile_4.setVisibility(View.GONE);
            tv_remark_4.setVisibility(View.GONE);
        } else if (itemType == PayItemTypeEnum.QRCODE_PAY_APPLY_NOTICE.getValue()) {
            tv_amount_title.setText("转账金额");
            tv_remark_tile_1.setText("接收转账用户名：");
            tv_remark_1.setText(attachment.getNick());
            tv_remark_tile_2.setText("转账备注：");
            tv_remark_2.setText(attachment.getRemark());

            tv_remark_tile_3.setVisibility(View.GONE);
            tv_remark_3.setVisibility(View.GONE);
            tv_remark_tile_4.setVisibility(View.GONE);
            tv_remark_4.setVisibility(View.GONE);
        } else if (itemType == PayItemTypeEnum.RED_PACKAGE_OVER_DUE.getValue()) {
            // Expired red packets, successful refunds and expired transfers use the same refund
            // layout: refund method and refund reason. The first two also log the pay type.
            tv_amount_title.setText("退款金额");
            tv_remark_tile_1.setText("退款方式：");
            int payType = attachment.getPayType();
            Log.e("dev", "getPayType=" + attachment.getPayType());
            String payTypeTxt = getPayTypeTxt(payType);
            tv_remark_1.setText(payTypeTxt);
            tv_remark_tile_2.setText("退款原因：");
            tv_remark_2.setText(attachment.getRemark());

            tv_remark_tile_3.setVisibility(View.GONE);
            tv_remark_3.setVisibility(View.GONE);
            tv_remark_tile_4.setVisibility(View.GONE);
            tv_remark_4.setVisibility(View.GONE);
        } else if (itemType == PayItemTypeEnum.REFUND_SUCCESS.getValue()) {
            tv_amount_title.setText("退款金额");
            tv_remark_tile_1.setText("退款方式：");
            int payType = attachment.getPayType();
            Log.e("dev", "getPayType=" + attachment.getPayType());
            String payTypeTxt = getPayTypeTxt(payType);
            tv_remark_1.setText(payTypeTxt);
            tv_remark_tile_2.setText("退款原因：");
            tv_remark_2.setText(attachment.getRemark());

            tv_remark_tile_3.setVisibility(View.GONE);
            tv_remark_3.setVisibility(View.GONE);
            tv_remark_tile_4.setVisibility(View.GONE);
            tv_remark_4.setVisibility(View.GONE);
        } else if (itemType == PayItemTypeEnum.TRANSFER_OVER_DUE.getValue()) {
            tv_amount_title.setText("退款金额");
            tv_remark_tile_1.setText("退款方式：");
            String payTypeTxt = getPayTypeTxt(attachment.getPayType());
            tv_remark_1.setText(payTypeTxt);
            tv_remark_tile_2.setText("退款原因：");
            tv_remark_2.setText(attachment.getRemark());

            tv_remark_tile_3.setVisibility(View.GONE);
            tv_remark_3.setVisibility(View.GONE);
            tv_remark_tile_4.setVisibility(View.GONE);
            tv_remark_4.setVisibility(View.GONE);
        } else if (itemType == PayItemTypeEnum.BIND_CARD_REWARD.getValue()) {
            // A bind-card reward shows only the reward reason. Tapping this kind of card opens the
            // red envelope screen via onItemClick.
            tv_amount_title.setText("红包金额");
            tv_remark_tile_1.setText("奖励原因：");
            tv_remark_1.setText(attachment.getRemark());

            tv_remark_tile_2.setVisibility(View.GONE);
            tv_remark_2.setVisibility(View.GONE);
            tv_remark_tile_3.setVisibility(View.GONE);
            tv_remark_3.setVisibility(View.GONE);
            tv_remark_tile_4.setVisibility(View.GONE);
            tv_remark_4.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the notify type to its enum display name by checking each constant in turn. An unlisted
     * type returns "", which leaves the title blank.
     */
    private String getPayTitleTxt(int itemType) {
        String title = "";
        if (itemType == PayItemTypeEnum.DEPOSIT_ACCOUNT.getValue()) {
            title = PayItemTypeEnum.DEPOSIT_ACCOUNT.getName();
        } else if (itemType == PayItemTypeEnum.WITH_DRAW_APPLY_NOTICE.getValue()) {
            title = PayItemTypeEnum.WITH_DRAW_APPLY_NOTICE.getName();
        } else if (itemType == PayItemTypeEnum.WITH_DRAW_SUCCESS.getValue()) {
            title = PayItemTypeEnum.WITH_DRAW_SUCCESS.getName();
        } else if (itemType == PayItemTypeEnum.WITH_DRAW_FAIL.getValue()) {
            title = PayItemTypeEnum.WITH_DRAW_FAIL.getName();
        } else if (itemType == PayItemTypeEnum.WITH_DRAW_APPLY_SUCCESS.getValue()) {
            title = PayItemTypeEnum.WITH_DRAW_APPLY_SUCCESS.getName();
        } else if (itemType == PayItemTypeEnum.QRCODE_PAY_ACCOUNT_NOTICE.getValue()) {
            title = PayItemTypeEnum.QRCODE_PAY_ACCOUNT_NOTICE.getName();
        } else if (itemType == PayItemTypeEnum.QRCODE_PAY_APPLY_NOTICE.getValue()) {
            title = PayItemTypeEnum.QRCODE_PAY_APPLY_NOTICE.getName();
        } else if (itemType == PayItemTypeEnum.RED_PACKAGE_OVER_DUE.getValue()) {
            title = PayItemTypeEnum.RED_PACKAGE_OVER_DUE.getName();
        } else if (itemType == PayItemTypeEnum.TRANSFER_OVER_DUE.getValue()) {
            title = PayItemTypeEnum.TRANSFER_OVER_DUE.getName();
        } else if (itemType == PayItemTypeEnum.BIND_CARD_REWARD.getValue()) {
            title = PayItemTypeEnum.BIND_CARD_REWARD.getName();
        } else if (itemType == PayItemTypeEnum.DEPOSIT_ACCOUNT_FAIL.getValue()) {
            title = PayItemTypeEnum.DEPOSIT_ACCOUNT_FAIL.getName();
        } else if (itemType == PayItemTypeEnum.REFUND_SUCCESS.getValue()) {
            title = PayItemTypeEnum.REFUND_SUCCESS.getName();
        }
        return title;
    }

    /**
     * Maps a payment method code to a display label for the four PayMethodEnum values. Any other
     * code, for example an unknown value, returns "" and leaves that row's value blank.
     */
    public String getPayTypeTxt(int payType) {

        String payTypeTxt = "";
        if (PayMethodEnum.PAY_WX.getValue() == payType) { //微信
            payTypeTxt = "微信";
        } else if (PayMethodEnum.PAY_ALIPAY.getValue() == payType) { //支付宝
            payTypeTxt = "支付宝";
        } else if (PayMethodEnum.PAY_BANK.getValue() == payType) { //银行卡
            payTypeTxt = "银行卡";
        } else if (PayMethodEnum.PAY_Wallet.getValue() == payType) { //钱包支付
            payTypeTxt = "钱包";
        }
        return payTypeTxt;
    }


    /**
     * Transparent backgrounds, together with no head image, no bubble and isMiddleItem true below,
     * make the base class draw the notice as a centred card.
     */
    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }


    /**
     * Only BIND_CARD_REWARD notices react to a tap, opening SystemRedEnvelopeAct with the order
     * number. Every other type does nothing.
     */
    @Override
    public void onItemClick() {
        PayAttachment attachment = (PayAttachment) message.getAttachment();
        if (attachment.getNotifyType() == PayItemTypeEnum.BIND_CARD_REWARD.getValue()) SystemRedEnvelopeAct.actionStart(context, attachment.getOrderNo());
    }
}
