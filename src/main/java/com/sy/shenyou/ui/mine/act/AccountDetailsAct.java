/*
 * Shows the detail of one wallet transaction. actionStart packs the transaction number, caption,
 * income/expense flag, amount, red-packet number and wallet flag into a Bundle. initData reads
 * them back under the same keys, and initViewAndUtil shows the caption and amount at once and asks
 * WalletDetailUtil for the full record. The success callback stores the AccountDetailsBean, and
 * initWidget fills up to eight title/value rows according to its log type. setPopupWindow, run
 * from initNetLink, builds a small copy popup; each value row gets a long-press listener that
 * places it above the row and copies the row's text.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.DateUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.AccountDetailsBean;
import com.sy.shenyou.m_enum.AccountStateEnum;
import com.sy.shenyou.m_enum.AccountTypeEnum;
import com.sy.shenyou.m_enum.PayMethodEnum;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.ui.radPacket.CheckGroupRedEnvelopeAct;
import com.sy.shenyou.ui.radPacket.CheckPrivateRedEnvelopeAct;

/**
 * 账单详情
 */
public class AccountDetailsAct extends MyTitleBarActivity {
    /**
     * Row titles tvRemarkTitle1 to tvRemarkTitle8 pair by number with value views tvRemark1 to
     * tvRemark8. ButterKnife fills all these fields only when bind runs in onCreate, so they are
     * null before that.
     */
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_remark_tile_1)
    TextView tvRemarkTitle1;
    @BindView(R.id.tv_remark_tile_2)
    TextView tvRemarkTitle2;
    @BindView(R.id.tv_remark_tile_3)
    TextView tvRemarkTitle3;
    @BindView(R.id.tv_remark_tile_4)
    TextView tvRemarkTitle4;
    @BindView(R.id.tv_remark_tile_5)
    TextView tvRemarkTitle5;
    @BindView(R.id.tv_remark_tile_6)
    TextView tvRemarkTitle6;
    @BindView(R.id.tv_remark_tile_7)
    TextView tvRemarkTitle7;
    @BindView(R.id.tv_remark_tile_8)
    TextView tvRemarkTitle8;
    @BindView(R.id.tv_remark_1)
    TextView tvRemark1;
    @BindView(R.id.tv_remark_2)
    TextView tvRemark2;
    @BindView(R.id.tv_remark_3)
    TextView tvRemark3;
    @BindView(R.id.tv_remark_4)
    TextView tvRemark4;
    @BindView(R.id.tv_remark_5)
    TextView tvRemark5;
    @BindView(R.id.tv_remark_6)
    TextView tvRemark6;
    @BindView(R.id.tv_remark_7)
    TextView tvRemark7;
    @BindView(R.id.tv_remark_8)
    TextView tvRemark8;
    /**
     * Red-packet button: initWidget hides it first and shows it only in the three red-packet
     * branches, and onViewClicked handles its taps.
     */
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_type_tip)
    TextView tvTypeTip;
    /**
     * Transaction number sent to whichever detail request runs; it comes from the Bundle key
     * transactionNo.
     */
    private String transactionNo;
    /**
     * Caption shown as the header until the fetched record replaces it in initWidget.
     */
    private String message;
    private int payType;//收入:0 支出:1
    private double amount;//金额
    /**
     * Performs the two kinds of detail request; created in initViewAndUtil with this activity.
     */
    private WalletDetailUtil walletDetailUtil;
    /**
     * Null until a detail request succeeds; initWidget, getMsgTypeStr and onViewClicked all read
     * it.
     */
    private AccountDetailsBean accountDetailsBean;
    private String redOrderNo;//红包订单号,红包使用
    /**
     * Selects httpNewWalletAccountDetails over httpAccountDetails, and is passed on to the
     * red-envelope screens.
     */
    private boolean isNewWallet;
    /**
     * Created once in setPopupWindow and shared by all eight long-press listeners; a long press is
     * ignored while it is already showing.
     */
    private PopupWindow popupWindow;
    /**
     * Two-element array reused by every long press; getLocationOnScreen writes the x coordinate
     * into index 0 and the y coordinate into index 1.
     */
    private int[] location;//获取控件坐标值
    /**
     * Popup size in pixels, derived from 65 by 55 density-independent units in setPopupWindow and
     * used to centre the popup above a row.
     */
    private int popupWidth;
    private int popupHeight;
    /**
     * Copy action inside the popup; its click listener is replaced on each show, so it copies the
     * row that was last long-pressed.
     */
    private TextView textView_copy;
    @Override
    protected int layoutResID() {
        return R.layout.activity_account_details;
    }

    @Override
    public void initViewAndUtil() {
        walletDetailUtil = new WalletDetailUtil(this);

        tvTypeTitle.setText(message);
        // payType 0 gets no prefix and any other value gets '+'. For example, payType 1 with
        // amount 12.5 shows '+' followed by StringUtil's text for 12.5.
        if (payType == 0) {

            tvPrice.setText("" + StringUtil.doubleToString(amount));
        } else {
            tvPrice.setText("+" + StringUtil.doubleToString(amount));
        }
        if (isNewWallet) {
            walletDetailUtil.httpNewWalletAccountDetails(transactionNo, new RequestCallBack() {
                @Override
                public void success(Object params) {
                    accountDetailsBean = (AccountDetailsBean) params;
                    initWidget();
                }
            });
        } else {
            walletDetailUtil.httpAccountDetails(transactionNo, new RequestCallBack() {
                @Override
                public void success(Object params) {
                    accountDetailsBean = (AccountDetailsBean) params;
                    initWidget();
                }
            });
        }


        initDialog();
    }

    /**
     * Maps a log type to the header text by comparing it with each AccountTypeEnum value in turn;
     * the first match wins, and an unmatched type returns an empty string. For RED_PACKAGE_SEND
     * the record's own msg is used instead of the enum name, so this needs accountDetailsBean to
     * be set.
     */
    private String getMsgTypeStr(int logType) {
        String msgType = "";
        if (logType == AccountTypeEnum.DEPOSIT_ACCOUNT_RECEIVE.getValue()) {//充值收入
            msgType = AccountTypeEnum.DEPOSIT_ACCOUNT_RECEIVE.getName();
        } else if (logType == AccountTypeEnum.WITH_DRAW_SUCCESS_SEND.getValue()) {//成功提现到账
            msgType = AccountTypeEnum.WITH_DRAW_SUCCESS_SEND.getName();
        } else if (logType == AccountTypeEnum.RED_PACKAGE_SEND.getValue()) {//发红包
            msgType = accountDetailsBean.getMsg();
        } else if (logType == AccountTypeEnum.RED_PACKAGE_DRAW_BACK_RECEIVE.getValue()) {//领取红包退回
            msgType = AccountTypeEnum.RED_PACKAGE_DRAW_BACK_RECEIVE.getName();
        } else if (logType == AccountTypeEnum.TRANSFER_FRIEND_SEND.getValue()) {//转账给朋友
            msgType = AccountTypeEnum.TRANSFER_FRIEND_SEND.getName();
        } else if (logType == AccountTypeEnum.TRANSFER_OVER_DUE_RECEIVE.getValue()) {//转账过期退款
            msgType = AccountTypeEnum.TRANSFER_OVER_DUE_RECEIVE.getName();
        } else if (logType == AccountTypeEnum.RED_PACKAGE_RECEIVE.getValue()) {//领取红包
            msgType = AccountTypeEnum.RED_PACKAGE_RECEIVE.getName();
        } else if (logType == AccountTypeEnum.SHOPPING_SEND.getValue()) {//购物支付
            msgType = AccountTypeEnum.SHOPPING_SEND.getName();
        } else if (logType == AccountTypeEnum.QRCODE_PAY_RECEIVE.getValue()) {//二维码收款
            msgType = AccountTypeEnum.QRCODE_PAY_RECEIVE.getName();
        } else if (logType == AccountTypeEnum.TRANSFER_FRIEND_RECEIVE.getValue()) {//收到朋友转账
            msgType = AccountTypeEnum.TRANSFER_FRIEND_RECEIVE.getName();
        } else if (logType == AccountTypeEnum.WITH_DRAW_FAIL_RECEIVE.getValue()) {//提现失败退款
            msgType = AccountTypeEnum.WITH_DRAW_FAIL_RECEIVE.getName();
        } else if (logType == AccountTypeEnum.CHANGE_FREEZE_SEND.getValue()) {//锁定靓号
            msgType = AccountTypeEnum.CHANGE_FREEZE_SEND.getName();
        } else if (logType == AccountTypeEnum.QRCODE_PAY_SEND.getValue()) {//转账二维码
            msgType = AccountTypeEnum.QRCODE_PAY_SEND.getName();
        } else if (logType == AccountTypeEnum.CHANGE_UNFREEZE_RECEIVE.getValue()) {//解锁靓号
            msgType = AccountTypeEnum.CHANGE_UNFREEZE_RECEIVE.getName();
        } else if (logType == AccountTypeEnum.DEPOSIT_ACCOUNT_FAIL_RECEIVE.getValue()) {//充值失败
            msgType = AccountTypeEnum.DEPOSIT_ACCOUNT_FAIL_RECEIVE.getName();
        }
        return msgType;
    }


    //支付方式: 微信 支付宝 银行卡 钱包
    public String getPayTypeTxt(int payType) {
        String result = "";
        if (PayMethodEnum.PAY_WX.getValue() == payType) {
            result = "微信";
        } else if (PayMethodEnum.PAY_ALIPAY.getValue() == payType) {
            result = "支付宝";
        } else if (PayMethodEnum.PAY_BANK.getValue() == payType) {
            result = "银行卡";
        } else if (PayMethodEnum.PAY_Wallet.getValue() == payType) {
            result = "钱包";
        }
        return result;
    }

    //审核状态: 未审核 通过 不通过 已提
    public String getStateTxt(int state) {
        String result = "";
        if (AccountStateEnum.WEI_SHEN_HE.getValue() == state) {
            result = "未审核";
        } else if (AccountStateEnum.TONG_GUO.getValue() == state) {
            result = "通过";
        } else if (AccountStateEnum.BU_TONG_GUO.getValue() == state) {
            result = "不通过";
        } else if (AccountStateEnum.YI_TI.getValue() == state) {
            result = "已提";
        }
        return result;
    }

    /**
     * Runs in the request callback after accountDetailsBean is set. It picks one branch by log
     * type, writes title/value pairs in display order and chooses a sign prefix str. It then sets
     * the price from the record's amount and attaches copy listeners to all eight value views.
     * Rows a branch does not write keep their earlier or layout text; a log type no branch matches
     * writes no rows and leaves the prefix empty.
     */
    private void initWidget() {
        int logType = accountDetailsBean.getLogType();
        String msgType = getMsgTypeStr(logType);
        tvTypeTitle.setText(msgType);
        String str = "";
        // Hidden by default so that only the red-packet branches, which set it VISIBLE, show the
        // button.
        tvPay.setVisibility(View.GONE);
        //充值收入
        if (logType == AccountTypeEnum.DEPOSIT_ACCOUNT_RECEIVE.getValue()) {
            // Recharge rows are the channel, creation time, order number and balance after the
            // change, with a '+' prefix. The failed-recharge branch below fills the same four rows
            // but uses '-'.
            str = "+";
            tvRemarkTitle1.setText("充值方式");
            String msg = getPayTypeTxt(accountDetailsBean.getChannelType());
            tvRemark1.setText(msg);
            tvRemarkTitle2.setText("创建时间");
            tvRemark2.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            tvRemarkTitle3.setText("订单号");
            tvRemark3.setText(accountDetailsBean.getOutTradeNo());
            tvRemarkTitle4.setText("剩余余额");
            tvRemark4.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
        } else if (logType == AccountTypeEnum.DEPOSIT_ACCOUNT_FAIL_RECEIVE.getValue()) {//充值失败
            str = "-";
            tvRemarkTitle1.setText("充值方式");
            String msg = getPayTypeTxt(accountDetailsBean.getChannelType());
            tvRemark1.setText(msg);
            tvRemarkTitle2.setText("创建时间");
            tvRemark2.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            tvRemarkTitle3.setText("订单号");
            tvRemark3.setText(accountDetailsBean.getOutTradeNo());
            tvRemarkTitle4.setText("剩余余额");
            tvRemark4.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
        } else if (logType == AccountTypeEnum.WITH_DRAW_SUCCESS_SEND.getValue()) {//成功提现到账
            str = "";
            tvRemarkTitle1.setText("提现方式");
            String msg = getPayTypeTxt(accountDetailsBean.getExtractType());
            tvRemark1.setText(msg);
            tvRemarkTitle2.setText("申请提现时间");
            tvRemark2.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getApplyTime()));
            // Computed once so that both row layouts below can reuse them.
            String outTradeNo = accountDetailsBean.getOutTradeNo();
            String fee = StringUtil.doubleToString(accountDetailsBean.getFee()) + "元";
            String toAccount = accountDetailsBean.getBankNo();
            String realAmount = StringUtil.doubleToString(accountDetailsBean.getRealAmount()) + "元";
            String changeBalance = StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元";
            // A positive arrival time adds an arrival-time row at position 3 and shifts the other
            // five rows down, so this case fills eight rows and the other case seven. For example,
            // with arrivalTime 0 the order number lands in row 3 instead of row 4.
            if (accountDetailsBean.getArrivalTime() > 0) {
                tvRemarkTitle3.setText("提现到账时间");
                tvRemark3.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getArrivalTime()));
                tvRemarkTitle4.setText("订单号");
                tvRemark4.setText(outTradeNo);
                tvRemarkTitle5.setText("手续费");
                tvRemark5.setText(fee);
                tvRemarkTitle6.setText("到账账号");
                tvRemark6.setText(toAccount);
                tvRemarkTitle7.setText("实际到账");
                tvRemark7.setText(realAmount);
                tvRemarkTitle8.setText("剩余余额");
                tvRemark8.setText(changeBalance);
            } else {
                tvRemarkTitle3.setText("订单号");
                tvRemark3.setText(outTradeNo);
                tvRemarkTitle4.setText("手续费");
                tvRemark4.setText(fee);
                tvRemarkTitle5.setText("到账账号");
                tvRemark5.setText(toAccount);
                tvRemarkTitle6.setText("实际到账");
                tvRemark6.setText(realAmount);
                tvRemarkTitle7.setText("剩余余额");
                tvRemark7.setText(changeBalance);
            }
        } else if (logType == AccountTypeEnum.RED_PACKAGE_SEND.getValue()) {//发红包
            str = "";
            tvRemarkTitle1.setText("发送时间");
            tvRemark1.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            tvRemarkTitle2.setText("订单号");
            tvRemark2.setText(accountDetailsBean.getOutTradeNo());
            tvRemarkTitle3.setText("剩余余额");
            tvRemark3.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
            // The red-packet button is shown for sent, returned and received red packets.
            tvPay.setVisibility(View.VISIBLE);
        } else if (logType == AccountTypeEnum.RED_PACKAGE_DRAW_BACK_RECEIVE.getValue()) {//领取红包退回
            str = "+";
            tvRemarkTitle1.setText("发送时间");
            tvRemark1.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            tvRemarkTitle2.setText("订单号");
            tvRemark2.setText(accountDetailsBean.getOutTradeNo());
            tvRemarkTitle3.setText("剩余余额");
            tvRemark3.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
            tvPay.setVisibility(View.VISIBLE);
        } else if (logType == AccountTypeEnum.TRANSFER_FRIEND_SEND.getValue()) {//转账给朋友
            str = "";
            tvRemarkTitle1.setText("转账时间");
            tvRemark1.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            String outTradeNo = accountDetailsBean.getOutTradeNo();
            String toUserNick = accountDetailsBean.getToUserNick();

            // Same shift as in the withdrawal case: with a receipt time, the order number,
            // nickname and balance sit in rows 3 to 5; otherwise they sit in rows 2 to 4.
            if (accountDetailsBean.getArrivalTime() > 0) {
                tvRemarkTitle2.setText("收款时间");
                tvRemark2.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getArrivalTime()));
                tvRemarkTitle3.setText("订单号");
                tvRemark3.setText(outTradeNo);
                tvRemarkTitle4.setText("收款人昵称");
                tvRemark4.setText(toUserNick);
                tvRemarkTitle5.setText("剩余余额");
                tvRemark5.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
            } else {
                tvRemarkTitle2.setText("订单号");
                tvRemark2.setText(outTradeNo);
                tvRemarkTitle3.setText("收款人昵称");
                tvRemark3.setText(toUserNick);
                tvRemarkTitle4.setText("剩余余额");
                tvRemark4.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
            }


        } else if (logType == AccountTypeEnum.TRANSFER_OVER_DUE_RECEIVE.getValue()) {//转账过期退款
            str = "+";
            tvRemarkTitle1.setText("转账时间");
            tvRemark1.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            String outTradeNo = accountDetailsBean.getOutTradeNo();
            String toUserNick = accountDetailsBean.getToUserNick();
            // Same layout rule, with the arrival time shown under the refund-time title.
            if (accountDetailsBean.getArrivalTime() > 0) {
                tvRemarkTitle2.setText("退款时间");
                tvRemark2.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getArrivalTime()));
                tvRemarkTitle3.setText("订单号");
                tvRemark3.setText(outTradeNo);
                tvRemarkTitle4.setText("收款人昵称");
                tvRemark4.setText(toUserNick);
                tvRemarkTitle5.setText("剩余余额");
                tvRemark5.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
            } else {
                tvRemarkTitle2.setText("订单号");
                tvRemark2.setText(outTradeNo);
                tvRemarkTitle3.setText("收款人昵称");
                tvRemark3.setText(toUserNick);
                tvRemarkTitle4.setText("剩余余额");
                tvRemark4.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
            }
        } else if (logType == AccountTypeEnum.RED_PACKAGE_RECEIVE.getValue()) {//领取红包
            str = "+";
            tvRemarkTitle1.setText("领取时间");
            tvRemark1.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            tvRemarkTitle2.setText("订单号");
            // Received red packets show getRedOrderNo rather than getOutTradeNo, the same number
            // onViewClicked passes on for this type.
            tvRemark2.setText(accountDetailsBean.getRedOrderNo());
            tvRemarkTitle3.setText("剩余余额");
            tvRemark3.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
            tvPay.setVisibility(View.VISIBLE);
        } else if (logType == AccountTypeEnum.SHOPPING_SEND.getValue() || logType == AccountTypeEnum.BUY_GOODS_BACK.getValue()  || logType == AccountTypeEnum.BUY_NICE_NUMBERS.getValue()) {//购物支付、购物退款和购买靓号
            str = "";
            tvRemarkTitle1.setText("购买时间");
            tvRemark1.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            tvRemarkTitle2.setText("订单号");
            tvRemark2.setText(accountDetailsBean.getOutTradeNo());
            tvRemarkTitle3.setText("剩余余额");
            tvRemark3.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
        } else if (logType == AccountTypeEnum.QRCODE_PAY_RECEIVE.getValue()) {//二维码收款
            str = "+";
            tvRemarkTitle1.setText("收款时间");
            tvRemark1.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            tvRemarkTitle2.setText("订单号");
            tvRemark2.setText(accountDetailsBean.getOutTradeNo());
            tvRemarkTitle3.setText("收款人昵称");
            tvRemark3.setText(accountDetailsBean.getFromUserNick());
            tvRemarkTitle4.setText("剩余余额");
            tvRemark4.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
        } else if (logType == AccountTypeEnum.TRANSFER_FRIEND_RECEIVE.getValue()) {//收到朋友转账
            // Incoming transfer fills five rows in a fixed order and puts getFromUserNick under
            // the nickname title.
            str = "+";
            tvRemarkTitle1.setText("转账时间");
            tvRemark1.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            tvRemarkTitle2.setText("收款人昵称");
            tvRemark2.setText(accountDetailsBean.getFromUserNick());
            tvRemarkTitle3.setText("收款时间");
            tvRemark3.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getArrivalTime()));
            tvRemarkTitle4.setText("订单号");
            tvRemark4.setText(accountDetailsBean.getOutTradeNo());
            tvRemarkTitle5.setText("剩余余额");
            tvRemark5.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
        } else if (logType == AccountTypeEnum.WITH_DRAW_FAIL_RECEIVE.getValue()) {//提现失败退款
            // Failed-withdrawal refund fills seven rows; the creation time is shown as the return
            // time and getRemark as the failure reason.
            str = "+";
            tvRemarkTitle1.setText("提现方式");
            String msg = getPayTypeTxt(accountDetailsBean.getExtractType());
            tvRemark1.setText(msg);
            tvRemarkTitle2.setText("申请提现时间");
            tvRemark2.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getApplyTime()));
            tvRemarkTitle3.setText("退回时间");
            tvRemark3.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            tvRemarkTitle4.setText("订单号");
            tvRemark4.setText(accountDetailsBean.getOutTradeNo());
            tvRemarkTitle5.setText("到账账号");
            tvRemark5.setText(accountDetailsBean.getBankNo());
            tvRemarkTitle6.setText("失败原因");
            tvRemark6.setText(accountDetailsBean.getRemark());//备注
            tvRemarkTitle7.setText("剩余余额");
            tvRemark7.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
        } else if (logType == AccountTypeEnum.CHANGE_FREEZE_SEND.getValue()) {//冻结靓号
            str = "";
            tvRemarkTitle1.setText("冻结时间");
            tvRemark1.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            tvRemarkTitle2.setText("备注");
            tvRemark2.setText(accountDetailsBean.getMsg());
            tvRemarkTitle3.setText("剩余余额");
            tvRemark3.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
        } else if (logType == AccountTypeEnum.QRCODE_PAY_SEND.getValue()) {//转账二维码
            str = "";
            tvRemarkTitle1.setText("转账时间");
            tvRemark1.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            String outTradeNo = accountDetailsBean.getOutTradeNo();
            String toUserNick = accountDetailsBean.getToUserNick();
            tvRemarkTitle2.setText("订单号");
            tvRemark2.setText(outTradeNo);
            tvRemarkTitle3.setText("收款人昵称");
            tvRemark3.setText(toUserNick);
            tvRemarkTitle4.setText("剩余余额");
            tvRemark4.setText(StringUtil.doubleToString(accountDetailsBean.getChangeBalance()) + "元");
        } else if (logType == AccountTypeEnum.CHANGE_UNFREEZE_RECEIVE.getValue()) {//解锁靓号
            // Unfreeze fills only two rows and writes no balance row.
            str = "+";
            tvRemarkTitle1.setText("解冻时间");
            tvRemark1.setText(DateUtil.getYyyyMMddHHmmssStr(accountDetailsBean.getCreateTime()));
            tvRemarkTitle2.setText("备注");
            tvRemark2.setText(accountDetailsBean.getMsg());
        }

        // Replaces the provisional price from initViewAndUtil with the record's amount. For
        // example, a received red packet of 5.0 becomes '+' followed by StringUtil's text for 5.0.
        tvPrice.setText(str + StringUtil.doubleToString(accountDetailsBean.getAmount()));

        // Every value view gets a long-press listener, including rows the current branch left
        // unfilled; setting a listener again replaces the earlier one.
        textViewCopy(tvRemark1);
        textViewCopy(tvRemark2);
        textViewCopy(tvRemark3);
        textViewCopy(tvRemark4);
        textViewCopy(tvRemark5);
        textViewCopy(tvRemark6);
        textViewCopy(tvRemark7);
        textViewCopy(tvRemark8);


    }


    /**
     * Installs a long-press handler that places the shared popup above the pressed view and
     * rebinds the copy action to that view's text. It relies on setPopupWindow having already set
     * popupWindow, location and textView_copy.
     */
    private void textViewCopy(TextView textView) {
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Log.e("walletlog", "setOnLongClickListener"+popupHeight);
                //获取当前view在整个屏幕内的绝对坐标 填充到location
                view.getLocationOnScreen(location);

                // While the popup is open, a second long press does nothing, so the copy target
                // stays the view that opened it.
                if (!popupWindow.isShowing()) {
                    // With density 2, popupWidth is 130 and popupHeight is 110. A row at x 40, y
                    // 600 with width 400 places the popup at x 40 + 200 - 65 = 175 and y 600 - 110
                    // = 490.
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                            //X坐标=targetView的X坐标+（targetView的宽度/2）-（PopupWindow的宽度/2） 这样加入到图中的位置就能上移到目标控件的正上方
                            location[0] + view.getWidth() / 2 - popupWidth / 2,
                            //Y坐标=targetView的Y坐标-PopupWindow的高度 这样加入到图中的位置就能上移到目标控件的正上方
                            location[1] - popupHeight);


                    textView_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses the popup before writing to the clipboard. The text comes
                            // from the long-pressed view captured by this listener, and the clip
                            // has a null label.
                            popupWindow.dismiss();
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText(null, ((TextView) view).getText().toString()));
                        }
                    });
                }
                // Returning false reports the long press as not consumed, so the view's other
                // long-press handling can still run.
                return false;

            }
        });
    }

    /**
     * Builds the copy popup once from layout_manus_menu at wrap-content size, allocates the
     * location array and computes the popup size in pixels. The size comes from fixed dp values,
     * not from measuring the view; density 3 gives (int) 195.5 = 195 by (int) 165.5 = 165.
     */
    private void setPopupWindow() {
        //获取PopupWindow界面

        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_manus_menu, null);
        textView_copy = (TextView) popupView.findViewById(R.id.tv_copy);
        //创建PopupWindow
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //取得targetView在整个View可视区域坐标值，填充到location

        location = new int[2];
        //点击空白区域，PopupWindow消失
        popupWindow.setFocusable(true);

        // density is pixels per dp; adding 0.5 before the int cast rounds to the nearest pixel
        // instead of truncating.
        float scale = getResources().getDisplayMetrics().density;
        //获取popupWindow的具体宽高
        popupWidth = (int) (65 * scale + 0.5f);
        popupHeight = (int) (55 * scale + 0.5f);
        Log.e("walletlog", "popupWidth="+popupWidth + ";popupHeight="+popupHeight );
        // Back on the copy view dismisses the popup if it is open; returning false leaves the key
        // unconsumed for other handlers.
        textView_copy.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
    }
    @Override
    public void initNetLink() {
        setPopupWindow();
    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.accountdetails_act_title));


    }

    //transactionNo 交易流水号
    //message       交易内容
    //payType       支付类型<br/>
    //                          【0、收入】<br/>
    //                          【1、支出】
    //amount        交易金额
    //redOrderNo    红包订单号
    public static void actionStart(Context context, String transactionNo, String message, int payType, double amount, String redOrderNo,boolean isNewWallet) {
        // The keys written here must match the ones read in initData; the Bundle goes to
        // IntentUtil.intentToActivity together with this class.
        Bundle bundle = new Bundle();
        bundle.putString("transactionNo", transactionNo);
        bundle.putString("message", message);
        bundle.putInt("payType", payType);
        bundle.putDouble("amount", amount);
        bundle.putString("redOrderNo", redOrderNo);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, AccountDetailsAct.class, bundle);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        transactionNo = savedInstanceState.getString("transactionNo");
        message = savedInstanceState.getString("message");
        payType = savedInstanceState.getInt("payType");
        amount = savedInstanceState.getDouble("amount");
        redOrderNo = savedInstanceState.getString("redOrderNo");
        isNewWallet = savedInstanceState.getBoolean("isNewWallet");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, so the content view must be set by then. It
        // fills the @BindView fields and wires onViewClicked to tv_pay.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                String redOrderNo;
                if (accountDetailsBean.getLogType() == AccountTypeEnum.RED_PACKAGE_RECEIVE.getValue()) {
                    redOrderNo = accountDetailsBean.getRedOrderNo();
                } else {
                    redOrderNo = accountDetailsBean.getOutTradeNo();
                }
                if (accountDetailsBean.getRedType() == 10001) {

                    CheckPrivateRedEnvelopeAct.actionStartRedNO(getActivity(), redOrderNo, true, isNewWallet); //红包订单号
                } else {
                    CheckGroupRedEnvelopeAct.actionStartRedNO(getActivity(), redOrderNo, true, isNewWallet); //红包订单号
                }
                break;
        }
    }

    private void initDialog() {
    }
}
