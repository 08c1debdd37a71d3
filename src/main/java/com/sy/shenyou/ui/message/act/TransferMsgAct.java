/*
 * Shows the detail screen for a money-transfer chat message. actionStart puts the transfer
 * attachment and a wallet-type flag into a Bundle, and initData reads them back. initViewAndUtil
 * creates the TransferUtil and then asks it for the order detail. The callback fills the status
 * icon, texts and times, based on the order status and on whether the logged-in account sent the
 * transfer. Clicks either confirm receipt through the same wallet type's endpoint or open the
 * matching wallet screen.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.compat.StatusBarCompat;
import com.sy.core.common.tools.base.DateUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.TransferDetailBean;
import com.sy.shenyou.m_enum.NewTransferOrderStatusEnum;
import com.sy.shenyou.m_enum.TransferOrderStatusEnum;
import com.sy.shenyou.ui.message.util.TransferUtil;
import com.sy.shenyou.ui.mine.act.MyNewWalletAct;
import com.sy.shenyou.ui.mine.act.MyWalletAct;
import com.sy.shenyou.ui.session.extension.TransferAttachment;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

//转账消息
public class TransferMsgAct extends MyTitleBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_check_money)
    TextView tvCheckMoney;

    /**
     * Attachment passed in through the Bundle. When it is null, no detail request is made and the
     * confirm click does nothing.
     */
    private TransferAttachment transferMessage;
    /**
     * Chooses the wallet variant. It decides which detail and receipt endpoints are called, which
     * status enum the order status is compared against, and which wallet screen opens.
     */
    private boolean isNewWallet;

    @Override
    protected int layoutResID() {
        return R.layout.activity_transfer_msg;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // These keys must match the ones written in actionStart, or both fields stay at their
        // defaults.
        transferMessage = (TransferAttachment) bundle.getSerializable("transferMessage");
        isNewWallet = bundle.getBoolean("isNewWallet");
    }

    /**
     * Created in initViewAndUtil and used by setTransferData and by the confirm click.
     */
    private TransferUtil transferUtil;

    @Override
    public void initViewAndUtil() {
        hideTitleBar();
        StatusBarCompat.translucentStatusBar(getActivity(), true);
        // Must come before setTransferData, which calls this helper straight away.
        transferUtil = new TransferUtil(getActivity());
        setTransferData();
    }

    @Override
    public void initNetLink() {
    }

    private void setTransferData() {

        // Without an attachment there is no order number to query, so the layout keeps its
        // defaults.
        if (transferMessage == null) {
            return;
        }

        if (isNewWallet) {
            transferUtil.httpNewWalletTransferDetail(transferMessage.getOrderNo(), new RequestCallBack() {
                @Override
                public void success(Object o) {
                    setTransferDetailUI(o);
                }
            });
        } else {
            transferUtil.transferDetail(transferMessage.getOrderNo(), new RequestCallBack() {
                @Override
                public void success(Object o) {
                    setTransferDetailUI(o);
                }
            });
        }
        // Shows the attachment's amount at once with an eight-decimal pattern, before any response
        // arrives. setTransferDetailUI later replaces it using DoubleUtil's default format.
        tvMoney.setText(DoubleUtil.toFormatString(transferMessage.getMoney(), "#.00000000"));
    }

    /**
     * Runs from the request callbacks. The cast assumes both detail requests deliver a
     * TransferDetailBean.
     */
    public void setTransferDetailUI(Object object) {
        TransferDetailBean transferDetailBean = (TransferDetailBean) object;
        tvMoney.setText(DoubleUtil.toFormatString(transferMessage.getMoney()));
        // Sender or receiver view: it is the sender's when the attachment's sending account equals
        // the current NIM account. This flag picks the wording, and only the receiver gets the
        // confirm button or the wallet link.
        boolean isSend = transferMessage.getFromAccid().equals(NimUIKit.getAccount());

        tvTimeStart.setVisibility(View.VISIBLE);
        // The creation time is always shown, whatever the status.
        tvTimeStart.setText(String.format(getString(R.string.transfer_time), DateUtil.getYyyyMMddHHmmssStr(transferDetailBean.getCreateTime())));
        // Both branches apply the same status-to-UI mapping. They differ only in the enum whose
        // values are compared. A status matching none of the three cases leaves only the time and
        // amount updated.
        if (isNewWallet) {
            // Waiting to be received: the sender sees the recipient's display name in the waiting
            // text, and the receiver gets the confirm button.
            if (transferDetailBean.getOrderStatus() == NewTransferOrderStatusEnum.WAIT_RECEIVE.getValue()) {
                ivStatus.setImageResource(R.drawable.pay_waiting);
                if (isSend) {
                    tvTip.setText(getString(R.string.transfer_24_back_my));
                    tvName.setText("");
                    tvWait.setText(getString(R.string.transfer_wait_xx_confirm_transfer, MyRongIMUtil.getInstance(this).getUserShowName(transferMessage.getToAccid())));
                } else {
                    tvTip.setText(getString(R.string.transfer_24_back_other));
                    tvName.setText("");
                    tvWait.setText(getString(R.string.text_wait_confirm_transfer));
                    btnConfirm.setVisibility(View.VISIBLE);
                }
            } else if (transferDetailBean.getOrderStatus() == NewTransferOrderStatusEnum.RECEIVE_FINISH.getValue()) {

                // Received: the sender also sees the arrival time, while the receiver's tip is
                // hidden and the wallet link is shown instead.
                if (isSend) {
                    ivStatus.setImageResource(R.drawable.pay_success2);
                    tvName.setText("");
                    tvWait.setText(String.format(getString(R.string.transfer_xx_received_money), MyRongIMUtil.getInstance(this).getUserShowName(transferMessage.getToAccid())));
                    tvTip.setText(getString(R.string.transfer_save_other_wallet));
                    tvTimeEnd.setVisibility(View.VISIBLE);
                    tvTimeEnd.setText(String.format(getString(R.string.transfer_collect_money_time), DateUtil.getYyyyMMddHHmmssStr(transferDetailBean.getArrivalTime())));
                } else {
                    ivStatus.setImageResource(R.drawable.pay_success2);
                    tvName.setText("");
                    tvWait.setText(getString(R.string.text_received_money));
                    tvTip.setVisibility(View.GONE);
                    tvCheckMoney.setVisibility(View.VISIBLE);
                }

            } else if (transferDetailBean.getOrderStatus() == NewTransferOrderStatusEnum.OVERTIME_REFUND.getValue()) {
                // Expired and refunded: the title is set to the expired text, and only the tip
                // differs between sender and receiver.
                ivStatus.setImageResource(R.drawable.time_gone);
                tvName.setText("转账已过期");
                tvWait.setText(getString(R.string.transfer_wait_xx_confirm_transfer, MyRongIMUtil.getInstance(this).getUserShowName(transferMessage.getToAccid())));

                if (isSend) {
                    tvTip.setText(getString(R.string.transfer_overdue_back_my));
                } else {
                    tvTip.setText(getString(R.string.transfer_overdue_back_other));
                }
            }
        } else {
            // Old-wallet statuses get the same icons, texts and visibility as the branch above.
            if (transferDetailBean.getOrderStatus() == TransferOrderStatusEnum.WAIT_RECEIVE.getValue()) {
                ivStatus.setImageResource(R.drawable.pay_waiting);
                if (isSend) {
                    tvTip.setText(getString(R.string.transfer_24_back_my));
                    tvName.setText("");
                    tvWait.setText(getString(R.string.transfer_wait_xx_confirm_transfer, MyRongIMUtil.getInstance(this).getUserShowName(transferMessage.getToAccid())));
                } else {
                    tvTip.setText(getString(R.string.transfer_24_back_other));
                    tvName.setText("");
                    tvWait.setText(getString(R.string.text_wait_confirm_transfer));
                    btnConfirm.setVisibility(View.VISIBLE);
                }
            } else if (transferDetailBean.getOrderStatus() == TransferOrderStatusEnum.RECEIVE_FINISH.getValue()) {

                if (isSend) {
                    ivStatus.setImageResource(R.drawable.pay_success2);
                    tvName.setText("");
                    tvWait.setText(String.format(getString(R.string.transfer_xx_received_money), MyRongIMUtil.getInstance(this).getUserShowName(transferMessage.getToAccid())));
                    tvTip.setText(getString(R.string.transfer_save_other_wallet));
                    tvTimeEnd.setVisibility(View.VISIBLE);
                    tvTimeEnd.setText(String.format(getString(R.string.transfer_collect_money_time), DateUtil.getYyyyMMddHHmmssStr(transferDetailBean.getArrivalTime())));
                } else {
                    ivStatus.setImageResource(R.drawable.pay_success2);
                    tvName.setText("");
                    tvWait.setText(getString(R.string.text_received_money));
                    tvTip.setVisibility(View.GONE);
                    tvCheckMoney.setVisibility(View.VISIBLE);
                }

            } else if (transferDetailBean.getOrderStatus() == TransferOrderStatusEnum.OVERTIME_REFUND.getValue()) {
                ivStatus.setImageResource(R.drawable.time_gone);
                tvName.setText("转账已过期");
                tvWait.setText(getString(R.string.transfer_wait_xx_confirm_transfer, MyRongIMUtil.getInstance(this).getUserShowName(transferMessage.getToAccid())));

                if (isSend) {
                    tvTip.setText(getString(R.string.transfer_overdue_back_my));
                } else {
                    tvTip.setText(getString(R.string.transfer_overdue_back_other));
                }
            }
        }

    }

    @Override
    protected void initTitle() {
        // Hides both the status bar and the title bar, so the layout draws its own back control.
        hideStatusBar(true);
        hideTitleBar();
    }


    /**
     * Entry point. It packs the attachment and flag under the keys that initData reads.
     */
    public static void actionStart(Context context, TransferAttachment transferMessage, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("transferMessage", transferMessage);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, TransferMsgAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.ll_back, R.id.btn_confirm, R.id.tv_check_money})
    public void onViewClicked(View view) {
        // One handler serves the back control, the confirm button and the wallet link.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_check_money:
                // Opens the wallet screen that matches the variant this transfer came from.
                if (isNewWallet) {
                    MyNewWalletAct.actionStart(getActivity());
                } else {
                    //跳转到钱包
                    MyWalletAct.actionStart(getActivity());
                }
                break;
            case R.id.btn_confirm:
                // The confirm action needs the order number, so it is ignored without an
                // attachment.
                if (transferMessage == null) {
                    return;
                }
                if (isNewWallet) {
                    transferUtil.transferNewWalletReceipt(transferMessage.getOrderNo());
                } else {
                    transferUtil.transferReceipt(transferMessage.getOrderNo());
                }
                break;
            default:
                break;
        }
    }
}
