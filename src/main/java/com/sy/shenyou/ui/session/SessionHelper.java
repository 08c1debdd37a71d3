package com.sy.shenyou.ui.session;

import android.content.Context;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.sy.shenyou.R;
import com.sy.shenyou.m_enum.QrcodeTypeEnum;
import com.sy.shenyou.ui.mine.act.InviteGroupChatAct;
import com.sy.shenyou.ui.session.action.AckMessageAction;
import com.sy.shenyou.ui.session.action.FileAction;
import com.sy.shenyou.ui.session.action.MyCardAction;
import com.sy.shenyou.ui.session.action.MyPokeAction;
import com.sy.shenyou.ui.session.action.MyStarAction;
import com.sy.shenyou.ui.session.action.NewRedPacketAction;
import com.sy.shenyou.ui.session.action.NewTransferAction;
import com.sy.shenyou.ui.session.action.RedPacketAction;
import com.sy.shenyou.ui.session.action.TransferAction;
import com.sy.shenyou.ui.session.extension.CustomAttachParser;
import com.sy.shenyou.ui.session.extension.NewSystemAttachment;
import com.sy.shenyou.ui.session.extension.NotFriendTipAttachment;
import com.sy.shenyou.ui.session.extension.PayAttachment;
import com.sy.shenyou.ui.session.extension.PokeMsgAttachment;
import com.sy.shenyou.ui.session.extension.RedPacketAttachment;
import com.sy.shenyou.ui.session.extension.RedPacketTipAttachment;
import com.sy.shenyou.ui.session.extension.TransferAttachment;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderNewSystem;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderNotFriendTip;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderPay;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderPokeMsg;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderRedPacket;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderRedPacketTip;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderTransfer;

import java.util.ArrayList;
import java.util.Arrays;

/** The app's chat: its custom messages (parser and view holders), the input panel's actions, and where chats start. */
public class SessionHelper {

    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketTipAttachment.class, MsgViewHolderRedPacketTip.class);
        NimUIKit.registerMsgItemViewHolder(TransferAttachment.class, MsgViewHolderTransfer.class);
        NimUIKit.registerMsgItemViewHolder(PayAttachment.class, MsgViewHolderPay.class);
        NimUIKit.registerMsgItemViewHolder(PokeMsgAttachment.class, MsgViewHolderPokeMsg.class);
        NimUIKit.registerMsgItemViewHolder(NewSystemAttachment.class, MsgViewHolderNewSystem.class);
        NimUIKit.registerMsgItemViewHolder(NotFriendTipAttachment.class, MsgViewHolderNotFriendTip.class);
        NimUIKit.setCommonP2PSessionCustomization(customization(new RedPacketAction(), new NewRedPacketAction(), new TransferAction(), new NewTransferAction(),
                new MyCardAction(), new MyPokeAction(), new MyStarAction(), new FileAction()));
        NimUIKit.setCommonTeamSessionCustomization(customization(new RedPacketAction(), new NewRedPacketAction(), new MyCardAction(),
                new MyPokeAction(), new MyStarAction(), new AckMessageAction(), new FileAction()));
    }

    private static SessionCustomization customization(BaseAction... actions) {
        SessionCustomization c = new SessionCustomization();
        c.actions = new ArrayList<>(Arrays.asList(actions));
        return c;
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String tid) {
        NimUIKit.startTeamSession(context, tid);
    }

    public static void startCustomerP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    /** Opens the chat of the first receiver of a group send. */
    public static void startGroupSendP2PSession(Context context, String account, String title, String content) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startGroupSendTeamSession(Context context, String tid, String title, String content) {
        NimUIKit.startTeamSession(context, tid);
    }

    /** A QR code read from a picture: a group's code opens its invitation. */
    public static void mScanQRCodeSuc(Context context, String codeData) {
        int i = codeData == null ? -1 : codeData.indexOf("SD=");
        String content = i < 0 ? "" : codeData.substring(i + 3);
        if (content.startsWith(QrcodeTypeEnum.GROUP_CODE.getMsg())) {
            InviteGroupChatAct.actionStart(context, content, 0);
        } else {
            Toast.makeText(context, R.string.toast_scan_qr_code_error, Toast.LENGTH_SHORT).show();
        }
    }
}
