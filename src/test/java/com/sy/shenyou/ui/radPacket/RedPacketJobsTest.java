/*
 * Robolectric tests that send red packets from chats and open them, checking screens, toasts,
 * balances and the stored last message. Senders come from payer, and the balances checked imply a
 * start of 100: sending 5 leaves 95, and an expired 5 comes back to 100. Sending goes through
 * redAction, which clicks a chat action chosen by its class, and then either through payWindow for
 * the old action or through the wallet SDK's password dialog for the new one; the attachment's
 * isU5pay is false for the first and true for the second. Receipts are checked through the UI and
 * through call, which raises AssertionError when the server refuses.
 */
package com.sy.shenyou.ui.radPacket;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static com.sy.shenyou.ui.message.act.GroupScreensTest.groupChat;
import static com.sy.shenyou.ui.session.ChatJobsTest.openFirstSession;
import static com.sy.shenyou.ui.session.PaySupport.balance;
import static com.sy.shenyou.ui.session.PaySupport.dialog;
import static com.sy.shenyou.ui.session.PaySupport.list;
import static com.sy.shenyou.ui.session.PaySupport.payWindow;
import static com.sy.shenyou.ui.session.PaySupport.payer;
import static com.sy.shenyou.ui.session.PaySupport.texts;
import static com.sy.shenyou.ui.session.PaySupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.contact.FriendSupport;
import com.sy.shenyou.ui.message.act.SelectUsersAct;
import com.sy.shenyou.ui.session.PaySupport;
import com.sy.shenyou.ui.session.action.NewRedPacketAction;
import com.sy.shenyou.ui.session.action.RedPacketAction;
import com.sy.shenyou.ui.session.extension.RedPacketAttachment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import stubserver.Db;
import stubserver.RedPackets;

/** Red packet jobs: sent from a chat's action (pay window or wallet SDK), opened from the chat, expiry, system rewards. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {
    /**
     * The wallet SDK's password field; dialog(PSW) finds the dialog that holds it, and the tests
     * only set six digits into it, with no submit click, before the SDK answers.
     */
    private static final int PSW = com.fenretix.sdk.wepay.R.id.wepay_password;

    @Before
    public void sdk() {
        // Runs before every test, so each one starts with PaySupport.sdk applied.
        PaySupport.sdk();
    }

    private static String group(Db.User owner, Db.User... others) throws Exception {
        for (Db.User u : others) friends(u, owner);
        // Every other user befriends the owner, but only the first two are invited, so at least
        // two others are needed; the returned data is the group id, later used as the Team contact
        // id.
        return call(owner, "auth/user/group/createGroup", "userAccids", others[0].userAccid + "," + others[1].userAccid).get("data").getAsString();
    }

    /** Clicks the chat's red packet action, the old wallet's or the new one's, and returns the screen it opens. */
    private static <T extends Activity> T redAction(MessageActivity chat, boolean oldWallet, Class<T> screen) {
        // The action bar is the first child of the bottom layout's second child, and its children
        // line up by index with the session customization's actions.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.messageActivityBottomLayout)).getChildAt(1)).getChildAt(0);
        // The session type comes from the chat intent's EXTRA_TYPE, defaulting to 0, so P2P and
        // group chats each read their own action list.
        List<BaseAction> l = NimUIKit.getCommonSessionCustomization(SessionTypeEnum.typeOfValue(chat.getIntent().getIntExtra(MessageActivity.EXTRA_TYPE, 0))).actions;
        // The class must match exactly, so a subclass of the wanted action is not clicked.
        for (int i = 0; i < l.size(); i++) if (l.get(i).getClass() == (oldWallet ? RedPacketAction.class : NewRedPacketAction.class)) bar.getChildAt(i).performClick();
        return next(screen);
    }

    private static View row(MessageActivity chat, int i) {
        ListView l = list(chat.getWindow().getDecorView());
        // Waits until row i exists, then builds a new view from the adapter on every call, so a
        // later call shows the message's current state.
        waitFor(() -> l.getAdapter().getCount() > i);
        return l.getAdapter().getView(i, null, l);
    }

    private static RedPacketAttachment last(String id, SessionTypeEnum type) {
        // The cast holds only when the contact's last message carries a RedPacketAttachment.
        return (RedPacketAttachment) NimStore.get().queryRecentContact(id, type).getAttachment();
    }

    @Test
    public void sendsToAFriendWithThePayWindow() throws Exception {
        Db.User me = payer("甲"), friend = user("乙");
        SendRedEnvelopeAct a = redAction(FriendSupport.chatWith(me, friend), true, SendRedEnvelopeAct.class);
        click(a, R.id.btn_submit);
        // Submitting without an amount only shows the input-money hint.
        assertEquals(a.getString(R.string.red_package_input_money), toast());
        type(a, R.id.edit_money, "5");
        click(a, R.id.btn_submit);
        payWindow("000000");
        // A wrong password keeps the screen open with this toast, and the next submit opens the
        // pay window again.
        waitFor(() -> "支付密码错误".equals(toast()));
        click(a, R.id.btn_submit);
        payWindow("123456");
        waitFor(a::isFinishing);
        // 100 less 5 leaves 95.
        assertTrue(balance(me, "95"));
        // A packet paid in the pay window is stored with isU5pay false.
        assertTrue(!last(friend.userAccid, SessionTypeEnum.P2P).isU5pay());
    }

    @Test
    public void sendsToAFriendThroughTheWalletSdk() throws Exception {
        Db.User me = payer("甲"), friend = user("乙");
        SendRedEnvelopeAct a = redAction(FriendSupport.chatWith(me, friend), false, SendRedEnvelopeAct.class);
        type(a, R.id.edit_money, "5");
        click(a, R.id.btn_submit);
        ((TextView) dialog(PSW).findViewById(PSW)).setText("000000");
        Dialog alert = dialog(com.fenretix.sdk.wepay.R.id.wepay_alert_msg);
        assertEquals("支付密码错误", ((TextView) alert.findViewById(com.fenretix.sdk.wepay.R.id.wepay_alert_msg)).getText().toString());
        alert.findViewById(com.fenretix.sdk.wepay.R.id.wepay_alert_cancel).performClick();
        ((TextView) dialog(PSW).findViewById(PSW)).setText("123456");
        waitFor(a::isFinishing);
        assertTrue(balance(me, "95"));
        // The SDK path stores the packet with isU5pay true.
        assertTrue(last(friend.userAccid, SessionTypeEnum.P2P).isU5pay());
    }

    @Test
    public void theFriendOpensItOnceAndSeesIt() throws Exception {
        Db.User sender = payer("甲"), me = user("乙");
        // The server returns the packet's order number, kept here to try a second receipt.
        String no = call(sender, "auth/account/red/sendToUser", "toAccid", me.userAccid, "money", "5", "remark", "发财", "payPwd", "123456").get("data").getAsString();
        MessageActivity chat = openFirstSession(me);
        // Before it is opened, the row shows the remark and the unclaimed label among its |-joined
        // texts.
        assertTrue(texts(row(chat, 0)).contains("发财|") && texts(row(chat, 0)).contains("|领取红包|"));
        row(chat, 0).performClick();
        dialog(R.id.iv_open).findViewById(R.id.iv_open).performClick();
        CheckPrivateRedEnvelopeAct c = next(CheckPrivateRedEnvelopeAct.class);
        // The receiver screen fills in the amount with two decimals once the receipt returns.
        waitFor(() -> ((TextView) c.findViewById(R.id.tv_receiver_money)).getText().toString().equals("5.00"));
        assertTrue(balance(me, "5"));
        // Waits for a second chat row to appear before row 0 is rebuilt and checked for 已领取.
        texts(row(chat, 1));
        assertTrue(texts(row(chat, 0)).contains("已领取"));
        // A second receipt of the same packet is refused.
        assertThrows(AssertionError.class, () -> call(me, "auth/account/red/receiptPersonalRed", "redOrderNo", no));
    }

    @Test
    public void groupLuckyThroughTheWalletSdkSplitsTheWholeAmountOncePerMember() throws Exception {
        Db.User me = payer("甲"), b = user("乙"), c = user("丙");
        String tid = group(me, b, c);
        SendGroupRedEnvelopeAct a = redAction(groupChat(me), false, SendGroupRedEnvelopeAct.class);
        type(a, R.id.edit_money, "10");
        click(a, R.id.btn_submit);
        // An amount without a count only shows the count hint.
        assertEquals(a.getString(R.string.red_package_input_count), toast());
        type(a, R.id.edit_num, "2");
        click(a, R.id.btn_submit);
        ((TextView) dialog(PSW).findViewById(PSW)).setText("123456");
        waitFor(a::isFinishing);
        // Sending 10 takes the payer from 100 to 90, whatever the split.
        assertTrue(balance(me, "90"));
        String no = last(tid, SessionTypeEnum.Team).getRedOrderNo();
        call(b, "auth/u5pay/red/receiptGroupRed", "redOrderNo", no);
        // Each member may receive only once, so 乙's second try is refused.
        assertThrows(AssertionError.class, () -> call(b, "auth/u5pay/red/receiptGroupRed", "redOrderNo", no));
        call(c, "auth/u5pay/red/receiptGroupRed", "redOrderNo", no);
        // The two shares must add up to exactly 10; compareTo ignores scale, so 10.00 also
        // matches.
        assertEquals(0, new BigDecimal("10").compareTo(b.balance.add(c.balance)));
        // The sender's own receipt is refused as well.
        assertThrows(AssertionError.class, () -> call(me, "auth/u5pay/red/receiptGroupRed", "redOrderNo", no));
    }

    @Test
    public void groupEvenSharesThroughThePayWindowRefuseOverBalance() throws Exception {
        Db.User me = payer("甲"), b = user("乙"), c = user("丙");
        group(me, b, c);
        SendGroupRedEnvelopeAct a = redAction(groupChat(me), true, SendGroupRedEnvelopeAct.class);
        click(a, R.id.ll_red_type);
        // ll_normal picks even shares, where the amount is per share: two shares of 60 need 120
        // and are refused with 余额不足, while two of 30 take 60 and leave 40.
        dialog(R.id.ll_normal).findViewById(R.id.ll_normal).performClick();
        type(a, R.id.edit_num, "2");
        type(a, R.id.edit_money, "60");
        click(a, R.id.btn_submit);
        payWindow("123456");
        waitFor(() -> "余额不足".equals(toast()));
        type(a, R.id.edit_money, "30");
        click(a, R.id.btn_submit);
        payWindow("123456");
        waitFor(a::isFinishing);
        assertTrue(balance(me, "40"));
    }

    @Test
    public void aMemberOpensAGroupPacketAndSeesWhoGotWhat() throws Exception {
        Db.User sender = payer("甲"), me = user("乙"), c = user("丙");
        String tid = group(sender, me, c);
        // Mode 0 with money 9 and num 3 costs the sender 27, as the final 100 − 27 = 73 shows, and
        // each opener gets 9.
        call(sender, "auth/account/red/sendToGroup", "toTid", tid, "money", "9", "mode", "0", "num", "3", "payPwd", "123456");
        MessageActivity chat = groupChat(me);
        row(chat, 0).performClick();
        dialog(R.id.iv_open).findViewById(R.id.iv_open).performClick();
        CheckGroupRedEnvelopeAct g = next(CheckGroupRedEnvelopeAct.class);
        RecyclerView list = g.findViewById(R.id.recyclerView);
        waitFor(() -> {
            // Moves the main looper's clock on by 10 ms at each check, so the detail screen's
            // delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return list.getAdapter().getItemCount() == 1;
        });
        assertEquals("9.00", ((TextView) g.findViewById(R.id.tv_money)).getText().toString());
        // The receiver row's time starts with today's month and day in MM-dd form.
        assertTrue(((TextView) FriendSupport.row(list, 0).findViewById(R.id.tv_time)).getText().toString().startsWith(new SimpleDateFormat("MM-dd ").format(new Date())));
        assertTrue(balance(me, "9") && balance(sender, "73"));
    }

    @Test
    public void theExclusiveModesPickerListsTheOtherMembersAndOnlyThePickedOneGetsIt() throws Exception {
        Db.User me = payer("甲"), b = user("乙"), c = user("丙");
        String tid = group(me, b, c);
        SendGroupRedEnvelopeAct a = redAction(groupChat(me), true, SendGroupRedEnvelopeAct.class);
        click(a, R.id.ll_red_type);
        // ll_directional picks the exclusive mode, whose picker lists the two members other than
        // the sender.
        dialog(R.id.ll_directional).findViewById(R.id.ll_directional).performClick();
        click(a, R.id.tv_assign_friend);
        SelectUsersAct pick = next(SelectUsersAct.class);
        RecyclerView members = pick.findViewById(R.id.recyclerView_content);
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            View r = FriendSupport.row(members, i);
            // Only the row named 乙 is tapped, so 乙 is the single pick.
            if (((TextView) r.findViewById(R.id.tv_name)).getText().toString().equals("乙")) r.findViewById(R.id.ll_content_parent).performClick();
        }
        click(pick, R.id.btn_confirm);
        type(a, R.id.edit_money, "3");
        click(a, R.id.btn_submit);
        payWindow("123456");
        waitFor(a::isFinishing);
        String no = last(tid, SessionTypeEnum.Team).getRedOrderNo();
        AssertionError e = assertThrows(AssertionError.class, () -> call(c, "auth/account/red/receiptGroupRed", "redOrderNo", no));
        // Another member's receipt is refused with a message naming 定向红包.
        assertTrue(e.getMessage().contains("定向红包"));
        call(b, "auth/account/red/receiptGroupRed", "redOrderNo", no);
        // The 3 moves from the payer's 100 to 乙, leaving 3 and 97.
        assertTrue(balance(b, "3") && balance(me, "97"));
    }

    @Test
    public void after24HoursTheRestGoesBackAndThePacketShowsExpired() throws Exception {
        Db.User sender = payer("甲"), me = user("乙");
        String no = call(sender, "auth/account/red/sendToUser", "toAccid", me.userAccid, "money", "5", "payPwd", "123456").get("data").getAsString();
        // Moves the stored packet's createTime back by 24 h (86,400,000 ms), so it is a day old
        // when the chat opens.
        server().db.area(RedPackets.State.class).reds.get(no).createTime -= 24 * 3600 * 1000L;
        MessageActivity chat = openFirstSession(me);
        row(chat, 0).performClick();
        // Opening it shows the expired tip.
        assertEquals(chat.getString(R.string.red_package_system_expired2), ((TextView) dialog(R.id.tv_tip2).findViewById(R.id.tv_tip2)).getText().toString());
        // The full 5 is refunded, so the sender is back at 100.
        assertTrue(balance(sender, "100"));
        RedPacketPastdueAct.actionStart(chat, 1);
        // Started directly with 1, the screen's manner text reads the return string.
        assertEquals(chat.getString(R.string.red_package_return), ((TextView) next(RedPacketPastdueAct.class).findViewById(R.id.tv_manner)).getText().toString());
    }

    @Test
    public void aSystemRewardShowsItsAmount() {
        Db.User me = user("甲");
        // Writes a reward of 8.88 for the user straight into the stub database; it then shows as
        // row 0 of the user's first session.
        RedPackets.reward(server().db, me, new BigDecimal("8.88"));
        row(openFirstSession(me), 0).performClick();
        SystemRedEnvelopeAct s = next(SystemRedEnvelopeAct.class);
        waitFor(() -> ((TextView) s.findViewById(R.id.tv_receiver_money)).getText().toString().equals("8.88"));
        // Opening the reward screen credits the user 8.88 from a start of 0.
        assertTrue(balance(me, "8.88"));
    }
}
