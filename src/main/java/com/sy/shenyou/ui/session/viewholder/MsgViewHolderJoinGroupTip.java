/*
 * Draws the tip in the shared link layout and reports itself as a middle item, not a sent or
 * received bubble. It reads every field from the message's JoinGroupTipAttachment, both when
 * binding and when tapped.
 */
package com.sy.shenyou.ui.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.message.act.JoinGroupCheckAct;
import com.sy.shenyou.ui.session.extension.JoinGroupTipAttachment;

/** A group-invite tip waiting for an admin: who invited how many; a tap opens the review (JoinGroupCheckAct). */
public class MsgViewHolderJoinGroupTip extends MsgViewHolderBase {
    private TextView tvContent;

    public MsgViewHolderJoinGroupTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_link_message;
    }

    @Override
    protected void inflateContentView() {
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {
        // The cast relies on this holder being registered only for JoinGroupTipAttachment, as
        // SessionHelper.init does; any other attachment would throw ClassCastException.
        JoinGroupTipAttachment tip = (JoinGroupTipAttachment) message.getAttachment();
        // The inviter is shown by display name. With 3 invitees the text reads "<name>想邀请3位朋友加入群聊
        // 去确认".
        tvContent.setText(UserInfoHelper.getUserDisplayName(tip.getAccid()) + "想邀请" + tip.getNumber() + "位朋友加入群聊  去确认");
    }

    @Override
    protected void onItemClick() {
        JoinGroupTipAttachment tip = (JoinGroupTipAttachment) message.getAttachment();
        // Passes the group id, the inviter, the invited accounts and the reason on to the review
        // screen.
        JoinGroupCheckAct.actionStart(context, tip.getTid(), tip.getAccid(), tip.getReceiverAccids(), tip.getReason());
    }
}
