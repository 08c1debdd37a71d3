/*
 * init registers one attachment parser and nine message view holders with the NIM SDK and its UI
 * kit. It then builds one customization for one-to-one chats and one for team chats, each with its
 * own action list and a details button. These settings only apply to chats the kit shows after
 * init has run. For one-to-one chats, special gives helper and customer-service accounts their own
 * fragment and returns null for every other account. The start methods hand off to the kit; the
 * group-send ones pass a customization that carries a title and the receiver ids.
 */
package com.sy.shenyou.ui.session;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.m_enum.QrcodeTypeEnum;
import com.sy.shenyou.ui.message.act.GroupChatDetailsAct;
import com.sy.shenyou.ui.message.act.PrivateChatDetailsAct;
import com.sy.shenyou.ui.message.fgm.CustomerMessageFragment;
import com.sy.shenyou.ui.message.fgm.GroupSendMessageFragment;
import com.sy.shenyou.ui.message.fgm.HelperMessageFragment;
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
import com.sy.shenyou.ui.session.extension.JoinGroupTipAttachment;
import com.sy.shenyou.ui.session.extension.MultiRetweetAttachment;
import com.sy.shenyou.ui.session.extension.NewSystemAttachment;
import com.sy.shenyou.ui.session.extension.NotFriendTipAttachment;
import com.sy.shenyou.ui.session.extension.PayAttachment;
import com.sy.shenyou.ui.session.extension.PokeMsgAttachment;
import com.sy.shenyou.ui.session.extension.RedPacketAttachment;
import com.sy.shenyou.ui.session.extension.RedPacketTipAttachment;
import com.sy.shenyou.ui.session.extension.TransferAttachment;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderJoinGroupTip;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderMultiRetweet;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderNewSystem;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderNotFriendTip;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderPay;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderPokeMsg;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderRedPacket;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderRedPacketTip;
import com.sy.shenyou.ui.session.viewholder.MsgViewHolderTransfer;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.utils.xp.XPRongIMUtil;

import java.util.ArrayList;
import java.util.Arrays;

/** The app's chat: its custom messages (parser and view holders), the input panel's actions, and where chats start. */
public class SessionHelper {

    public static void init() {
        // The parser turns the JSON of received custom attachments into the attachment classes
        // below, and the view-holder registrations that follow are keyed by those classes.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketTipAttachment.class, MsgViewHolderRedPacketTip.class);
        NimUIKit.registerMsgItemViewHolder(TransferAttachment.class, MsgViewHolderTransfer.class);
        NimUIKit.registerMsgItemViewHolder(PayAttachment.class, MsgViewHolderPay.class);
        NimUIKit.registerMsgItemViewHolder(PokeMsgAttachment.class, MsgViewHolderPokeMsg.class);
        NimUIKit.registerMsgItemViewHolder(NewSystemAttachment.class, MsgViewHolderNewSystem.class);
        NimUIKit.registerMsgItemViewHolder(NotFriendTipAttachment.class, MsgViewHolderNotFriendTip.class);
        NimUIKit.registerMsgItemViewHolder(MultiRetweetAttachment.class, MsgViewHolderMultiRetweet.class);
        NimUIKit.registerMsgItemViewHolder(JoinGroupTipAttachment.class, MsgViewHolderJoinGroupTip.class);
        // One-to-one chats get both red-packet actions and both transfer actions. The team list
        // has no transfers but adds AckMessageAction. Each list creates new action objects, so the
        // two customizations share none.
        SessionCustomization p2p = customization(new RedPacketAction(), new NewRedPacketAction(), new TransferAction(), new NewTransferAction(),
                new MyCardAction(), new MyPokeAction(), new MyStarAction(), new FileAction());
        // details(false) makes the button open PrivateChatDetailsAct, and each customization gets
        // its own new button list.
        p2p.buttons = details(false);
        NimUIKit.setCommonP2PSessionCustomization(p2p);
        // special is consulted per account and returns null for ordinary accounts, meaning they
        // get no account-specific customization.
        NimUIKit.setP2PCustomizations(SessionHelper::special);
        SessionCustomization team = customization(new RedPacketAction(), new NewRedPacketAction(), new MyCardAction(),
                new MyPokeAction(), new MyStarAction(), new AckMessageAction(), new FileAction());
        team.buttons = details(true);
        NimUIKit.setCommonTeamSessionCustomization(team);
    }

    /** The button above a chat that opens its details. */
    private static ArrayList<SessionCustomization.OptionsButton> details(boolean team) {
        // team is captured from the call, so each button list holds a button fixed to one kind of
        // details screen.
        SessionCustomization.OptionsButton details = new SessionCustomization.OptionsButton() {
            @Override
            public void onClick(Context context, View view, String sessionId) {
                if (team) openGroupDetails(context, sessionId);
                else PrivateChatDetailsAct.actionStart(context, sessionId);
            }
        };
        details.iconId = R.drawable.nav_more;
        // Copied into a new ArrayList because Arrays.asList gives a fixed-size List, not an
        // ArrayList.
        return new ArrayList<>(Arrays.asList(details));
    }

    /** Loads the group's details into the cache its details screen reads (MyRongIMUtil), then opens that screen. */
    private static void openGroupDetails(Context context, String tid) {
        // GroupChatDetailsAct starts only inside success, after the cache is set, so the screen
        // never reads it before the data arrives. The group is fetched again on every tap.
        new XPRongIMUtil(context).httpGroupData(UserData.getInstance().getSessionId(), tid, new RequestCallBack() {
            @Override
            public void success(Object data) {
                // The cast assumes httpGroupData delivers a GroupDetailsBean; any other type
                // throws ClassCastException.
                MyRongIMUtil.getInstance(context).setGroupDetailsBean((GroupDetailsBean) data);
                GroupChatDetailsAct.actionStart(context, tid);
            }
        });
    }

    /** The customer service's chat (auto reply) and the helpers' chats (no input). */
    private static SessionCustomization special(String account) {
        Context c = NimUIKit.getContext();
        // account is compared with equals, so a null account throws NullPointerException here.
        boolean helper = account.equals(c.getString(R.string.name_pay_target_id)) || account.equals(c.getString(R.string.name_u5pay_target_id))
                || account.equals(c.getString(R.string.name_system_target_id));
        // Customer service is only tested for non-helper accounts, so an id matching both gets the
        // helper fragment.
        if (!helper && !account.equals(NimUIKit.getCustomerServiceId())) return null;
        // The new customization sets only the fragment class; its actions and buttons stay unset,
        // unlike the common ones built in init.
        SessionCustomization s = new SessionCustomization();
        s.fragment = helper ? HelperMessageFragment.class : CustomerMessageFragment.class;
        return s;
    }

    private static SessionCustomization customization(BaseAction... actions) {
        SessionCustomization c = new SessionCustomization();
        // Copies the varargs into a mutable ArrayList in the order they were given.
        c.actions = new ArrayList<>(Arrays.asList(actions));
        return c;
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String tid) {
        NimUIKit.startTeamSession(context, tid);
    }

    /**
     * Opens the same chat as startP2PSession; the customer-service fragment comes from special
     * when account equals NimUIKit.getCustomerServiceId().
     */
    public static void startCustomerP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    /** A group send's chat: opened on the first receiver, titled title; content holds the comma-joined ids of every receiver. */
    public static void startGroupSendP2PSession(Context context, String account, String title, String content) {
        // The customization from groupSend holds only the fragment, title and ids, without the
        // actions or details button set up in init.
        NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, groupSend(title, content));
    }

    /**
     * Same as the P2P variant, but opens a team chat by tid.
     */
    public static void startGroupSendTeamSession(Context context, String tid, String title, String content) {
        NimUIKit.startChatting(context, tid, SessionTypeEnum.Team, groupSend(title, content));
    }

    private static SessionCustomization groupSend(String title, String ids) {
        // GroupSend is a SessionCustomization that also carries title and ids for
        // GroupSendMessageFragment.
        GroupSendMessageFragment.GroupSend c = new GroupSendMessageFragment.GroupSend();
        c.fragment = GroupSendMessageFragment.class;
        c.title = title;
        c.ids = ids;
        return c;
    }

    /** A QR code read from a picture: a group's code opens its invitation. */
    public static void mScanQRCodeSuc(Context context, String codeData) {
        // Takes everything after the first "SD=": for "x?SD=abc", i is 2 and content is "abc". A
        // null text, or one without the marker, gives an empty content.
        int i = codeData == null ? -1 : codeData.indexOf("SD=");
        String content = i < 0 ? "" : codeData.substring(i + 3);
        // Only content that starts with the group-code prefix opens the invitation; the whole
        // content, prefix included, is passed on along with the fixed argument 0.
        if (content.startsWith(QrcodeTypeEnum.GROUP_CODE.getMsg())) {
            InviteGroupChatAct.actionStart(context, content, 0);
        } else {
            Toast.makeText(context, R.string.toast_scan_qr_code_error, Toast.LENGTH_SHORT).show();
        }
    }
}
