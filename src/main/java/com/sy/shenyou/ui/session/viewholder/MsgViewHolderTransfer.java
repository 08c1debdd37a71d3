/*
 * Renders a chat bubble for a money-transfer attachment and opens a detail screen when it is
 * tapped. bindContentView stores a "received" flag per order number in a SharedPreferences store
 * named TransferId whenever the attachment's status matches the receive-finished value of its
 * enum. It then shows the right-hand bubble for outgoing messages and the left-hand one otherwise.
 * showRightLayoutView and showLeftLayoutView read that stored flag back to choose the background
 * and caption, and a delayed second call repeats this while the flag is still false. This code
 * only ever writes true, so an order once marked keeps reading as received even if a later
 * attachment reports another status.
 */
package com.sy.shenyou.ui.session.viewholder;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.sy.core.common.tools.base.SharedPreferencesTool;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.m_enum.NewTransferOrderStatusEnum;
import com.sy.shenyou.m_enum.TransferOrderStatusEnum;
import com.sy.shenyou.ui.message.act.TransferMsgAct;
import com.sy.shenyou.ui.session.extension.TransferAttachment;
import com.sy.shenyou.utils.MoreClickUtils;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

/**
 * The base class supplies message, view and the isReceivedMessage() direction check used below;
 * this subclass only fills in the transfer-specific content.
 */
public class MsgViewHolderTransfer extends MsgViewHolderBase {
    /**
     * Only one of the two containers is visible at a time; bindContentView toggles them by message
     * direction.
     */
    LinearLayout rlLeft;
    LinearLayout rlRight;

    TextView tvLeft;
    TextView tvRight;
    TextView tvMoneyLeft;
    TextView tvMoneyRight;

    ImageView ivTransferTypeRight;
    ImageView ivTransferTypeLeft;

    TextView  tvTransferTypeLeft;
    TextView  tvTransferTypeRight;

    public MsgViewHolderTransfer(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {

        // Looks up views in R.layout.layout_transfer, which getContentResId returns, so every id
        // here must exist in that layout.
        rlLeft = findViewById(R.id.rl_left);
        rlRight = findViewById(R.id.rl_right);
        tvLeft = findViewById(R.id.tv_name_left);
        tvRight = findViewById(R.id.tv_name_right);
        tvMoneyLeft = findViewById(R.id.tv_money_left);
        tvMoneyRight = findViewById(R.id.tv_money_right);
        ivTransferTypeLeft = findViewById(R.id.iv_transfer_type_left);
        ivTransferTypeRight = findViewById(R.id.iv_transfer_type_right);

        tvTransferTypeLeft =  findViewById(R.id.tv_transfer_type_left);
        tvTransferTypeRight = findViewById(R.id.tv_transfer_type_right);

    }

    @Override
    public void bindContentView() {
        // The cast assumes this holder is only bound to messages whose attachment is a
        // TransferAttachment; any other type throws ClassCastException.
        final TransferAttachment attachment = (TransferAttachment) message.getAttachment();
        final SharedPreferencesTool tool = new SharedPreferencesTool(view.getContext(), "TransferId");
        // The two payment kinds use different enums, so the status is compared against the
        // receive-finished value of the enum that matches isU5pay.
        if(attachment.isU5pay()){//5pay
            if(attachment.getStatus() == NewTransferOrderStatusEnum.RECEIVE_FINISH.getValue()){//已被接收
                tool.setParam(attachment.getOrderNo(), true);
            }
        } else {//老的
            if(attachment.getStatus() == TransferOrderStatusEnum.RECEIVE_FINISH.getValue()){//已被接收
                tool.setParam(attachment.getOrderNo(), true);
            }
        }

        // Read back after the write above, so a receive-finished status in this same bind already
        // yields true here; an order never marked reads as the default false.
        boolean isReceivedMessage = (Boolean) tool.getParam(attachment.getOrderNo(), false);
        // This calls the base class direction check, not the local flag of the same name: outgoing
        // messages go to the right layout.
        if (!isReceivedMessage()) {
            rlRight.setVisibility(View.VISIBLE);
            rlLeft.setVisibility(View.GONE);
            tvMoneyRight.setText("￥" + DoubleUtil.toFormatString(attachment.getMoney()));
            if(attachment.isU5pay()){//5pay
                ivTransferTypeRight.setImageDrawable(ContextCompat.getDrawable(ivTransferTypeRight.getContext(), R.drawable.liao_icon_newmoney));
                tvTransferTypeRight.setText("深友零钱转账");
            } else {
                ivTransferTypeRight.setImageDrawable(ContextCompat.getDrawable(ivTransferTypeRight.getContext(), R.drawable.liao_mon_ico_r));
                tvTransferTypeRight.setText("深友转账");
            }
            showRightLayoutView(tool, attachment, message.getFromAccount());
            //刷新ui
            if (!isReceivedMessage) {
                // While the order is not marked received, the layout is rendered again after 200
                // ms on a Handler bound to the current thread's Looper, so a flag written in the
                // meantime is reflected.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Holders are recycled; if this one has been rebound to another message,
                        // the stale callback returns instead of overwriting the new message's
                        // views.
                        if (message.getAttachment() != attachment) {
                            return;
                        }
                        showRightLayoutView(tool, attachment, message.getFromAccount());
                    }
                }, 200);

            }
        } else {
            rlRight.setVisibility(View.GONE);
            rlLeft.setVisibility(View.VISIBLE);
            tvMoneyLeft.setText("￥" + DoubleUtil.toFormatString(attachment.getMoney()));
            if(attachment.isU5pay()){//5pay
                ivTransferTypeLeft.setImageDrawable(ContextCompat.getDrawable(ivTransferTypeLeft.getContext(), R.drawable.liao_icon_newmoney));
                tvTransferTypeLeft.setText("深友零钱转账");
            } else {//old
                ivTransferTypeLeft.setImageDrawable(ContextCompat.getDrawable(ivTransferTypeLeft.getContext(), R.drawable.liao_mon_ico_r));
                tvTransferTypeLeft.setText("深友转账");
            }
            showLeftLayoutView(tool, attachment, message.getFromAccount());
            //刷新ui
            if (!isReceivedMessage) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (message.getAttachment() != attachment) {
                            return;
                        }
                        showLeftLayoutView(tool, attachment, message.getFromAccount());
                    }
                }, 200);

            }
        }
    }

    //自己为发送方
    private void showRightLayoutView(SharedPreferencesTool tool, TransferAttachment attachment, String message) {
        Log.e("zxd", "attachment.getOrderNo()=" + attachment.getOrderNo());
        // Keyed by order number, the same key bindContentView writes, so both methods see one flag
        // per order.
        boolean isReceived = (Boolean) tool.getParam(attachment.getOrderNo(), false);
        if (isReceived) {
            rlRight.setBackgroundResource(R.drawable.transfer_s_r);
            setReceivedType(attachment, message, tvRight );
            attachment.setStatus(2);
        } else {
            rlRight.setBackgroundResource(R.drawable.transfer_n_r);
            // A non-empty remark replaces the default caption, which names the recipient using the
            // display name MyRongIMUtil returns for getToAccid.
            String remark = attachment.getRemark();
            if(remark != null && !remark.equals("")){
                tvRight.setText(remark);
            }else {
                tvRight.setText("转账给“" + MyRongIMUtil.getInstance(view.getContext()).getUserShowName(attachment.getToAccid()) + "”");
            }
        }
    }

    /**
     * Mirror of showRightLayoutView for the left bubble, using the _l backgrounds instead of _r.
     */
    private void showLeftLayoutView(SharedPreferencesTool tool, TransferAttachment attachment, String message) {
        boolean isReceived = (Boolean) tool.getParam(attachment.getOrderNo(), false);
        if (isReceived) {
            rlLeft.setBackgroundResource(R.drawable.transfer_s_l);
            setReceivedType(attachment, message, tvLeft);
            attachment.setStatus(2);
        } else {
            rlLeft.setBackgroundResource(R.drawable.transfer_n_l);
            String remark = attachment.getRemark();
            if(remark != null && !remark.equals("")){
                tvLeft.setText(remark);
            }else {
                tvLeft.setText("转账给“" + MyRongIMUtil.getInstance(view.getContext()).getUserShowName(attachment.getToAccid()) + "”");
            }
        }
    }

    /**
     * 判断 message状态
     */
    private void setReceivedType(TransferAttachment attachment, String message, TextView msgTextView) {
        // The message parameter holds the chat message's sender account, passed from
        // getFromAccount. If it equals the attachment's fromAccid (for example, account A posts a
        // transfer whose fromAccid is A), the caption is "已被领取"; otherwise it is "已收钱".
        String toId = message;
        if (attachment.getFromAccid().equals(toId)) {
            msgTextView.setText("已被领取");
        } else {
            msgTextView.setText("已收钱");
        }
    }

    @Override
    public void onItemClick() {
        // MoreClickUtils filters rapid repeated taps, so a double tap opens the detail screen only
        // once.
        if (!MoreClickUtils.isFastDoubleClick()) {
            TransferAttachment attachment = (TransferAttachment) message.getAttachment();
            TransferMsgAct.actionStart(view.getContext(),attachment,attachment.isU5pay());
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.layout_transfer;
    }

    @Override
    protected int leftBackground() {
        // Both directions return a transparent color, so the visible card backgrounds come only
        // from the drawables set in showRightLayoutView and showLeftLayoutView.
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }
}
