/*
 * Draws the centred system tip shown when a red packet is claimed, and records claims locally. On
 * bind it stores true under the order number in the "RedEnvelopeId" preferences that the
 * red-packet card reads. That happens when the current account is the claimer, or the sender in a
 * one-to-one chat. It then builds the tip text from the other party's name and shows the "last"
 * marker to the sender. Tips where the current account is neither sender nor claimer are deleted
 * from local history shortly after binding. A tap opens the claim-details page that fits the
 * session type.
 */
package com.sy.shenyou.ui.session.viewholder;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sy.core.common.tools.base.SharedPreferencesTool;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.radPacket.CheckGroupRedEnvelopeAct;
import com.sy.shenyou.ui.radPacket.CheckPrivateRedEnvelopeAct;
import com.sy.shenyou.ui.session.extension.RedPacketTipAttachment;
import com.sy.shenyou.utils.MoreClickUtils;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

/**
 * 红包领取提示
 * */

public class MsgViewHolderRedPacketTip extends MsgViewHolderBase {

    /**
     * last is the marker shown only to the sender when the attachment flags this claim as the last
     * one.
     */
    TextView last;
    TextView name;
    TextView tvType;
    ImageView ivType;
    /**
     * The attachment is read from the message again on every bind and every click, so it always
     * matches the currently bound message.
     */
    RedPacketTipAttachment attachment;

    public MsgViewHolderRedPacketTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.layout_receive_red_envelope;
    }

    @Override
    public void inflateContentView() {
        last = (TextView) findViewById(R.id.tv_last);
        name = (TextView) findViewById(R.id.tv_name);
        tvType = (TextView) findViewById(R.id.tv_type);
        ivType = (ImageView) findViewById(R.id.iv_type);
    }

    /**
     * Together with the overrides below, this gives a plain centred line with no receipt, avatar
     * or bubble.
     */
    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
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

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    public void bindContentView() {
        attachment = (RedPacketTipAttachment) message.getAttachment();
        if (attachment.isU5pay()) {
            tvType.setText("零钱红包");
        } else {
            tvType.setText("红包");
        }
        ivType.setImageResource(R.drawable.redenvelope_small);
        SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(view.getContext(), "RedEnvelopeId");//红包领取本地记录
        String redOrderNo = attachment.getRedOrderNo();
        Log.e("zxd", "领取redOrderNoNo" + redOrderNo);
        // The claim is recorded before any text is built, so the card with the same order number
        // shows "已领取" on its next bind. In a team session, a claim by someone else is never
        // recorded on the sender's side.
        if (attachment.getReceiveAccid().equals(NimUIKit.getAccount())) { // 自己领取
            sharedPreferencesTool.setParam(redOrderNo, true);
        } else if (attachment.getSendAccid().equals(NimUIKit.getAccount()) && message.getSessionType() == SessionTypeEnum.P2P) { // 会话中自己发的红包 他人领取 取本地会话没有信息返回的状态值
            sharedPreferencesTool.setParam(redOrderNo, true);
        }
        try {
            if (attachment.getReceiveAccid().equals(NimUIKit.getAccount())) { // 领取人是本人
                if (attachment.getSendAccid().equals(NimUIKit.getAccount())) { // 自己领取
                    // The claimer also sent the packet, so the format string is filled with "自己".
                    name.setText(String.format(name.getResources().getString(R.string.red_package_system_my_get), "自己"));
                } else { // 显示发红包人的名字
                    // The sender's display name is put into the R.string.red_package_system_my_get
                    // format asynchronously.
                    MyRongIMUtil.getInstance(context).getUserShowNameAsync(attachment.getSendAccid(),name,name.getResources().getString(R.string.red_package_system_my_get));
                }
            } else {
                if (attachment.getSendAccid().equals(NimUIKit.getAccount())) {
                    if (attachment.getReceiveAccid().equals(NimUIKit.getAccount())) { // 自己领取 （自己发的群红包）
                        name.setText(String.format(name.getResources().getString(R.string.red_package_system_my_get), "自己"));
                    } else { // 显示领取人的名字
                        // The claimer's display name goes into the
                        // R.string.red_package_system_other_get_my format.
                        MyRongIMUtil.getInstance(context).getUserShowNameAsync(attachment.getReceiveAccid(),name,name.getResources().getString(R.string.red_package_system_other_get_my));
                    }
                } else {
                    // 与自己无关的领取提示直接删除
                    final IMMessage tipMessage = message;
                    // The message is copied into a final local, so the task still deletes this tip
                    // if the holder is rebound within the 300 ms delay. The Handler is created on
                    // the binding thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NIMClient.getService(MsgService.class).deleteChattingHistory(tipMessage);
                        }
                    }, 300);
                }
            }

            // Only the sender sees the "last" marker, and only when getIsLast() is true.
            if (attachment.getSendAccid().equals(String.valueOf(NimUIKit.getAccount())) && attachment.getIsLast()) {
                last.setVisibility(View.VISIBLE);
            } else {
                last.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception in building the text is printed and otherwise ignored, so the tip may
            // stay partly filled.
            e.printStackTrace();
        }
    }


    /**
     * 查看红包领取详情
     * */
    @Override
    public void onItemClick() {
        attachment = (RedPacketTipAttachment) message.getAttachment();

        if (!MoreClickUtils.isFastDoubleClick()) {
            String redOrderNo = attachment.getRedOrderNo();
            // P2P sessions open the private details page and Team sessions the group page. Any
            // other session type does nothing.
            if (message.getSessionType() == SessionTypeEnum.P2P) {
                CheckPrivateRedEnvelopeAct.actionStart(view.getContext(),redOrderNo,attachment.isU5pay());
            } else if (message.getSessionType() == SessionTypeEnum.Team) {
                CheckGroupRedEnvelopeAct.actionStart(view.getContext(),redOrderNo,attachment.isU5pay());
            }
        }
    }

}
