/*
 * Robolectric tests of the money-transfer flows: a payment from a chat through the old pay window
 * or through the wallet SDK's dialogs, a payment to a scanned code, acceptance by the payee and
 * refund of an unreceived SDK transfer. Each test funds a payer, sets up friends or transfers
 * through the stub server, then drives the screens and checks both the UI and the server-side
 * balances and transfer records. @Before points the SDK at the stub server before any test runs.
 */
package com.sy.shenyou.ui.session;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.PW;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.contactsTab;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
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

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.contact.act.AddFriendAct;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.message.act.PayResultTransferAct;
import com.sy.shenyou.ui.message.act.TransferAct;
import com.sy.shenyou.ui.message.act.TransferMsgAct;
import com.sy.shenyou.ui.mine.act.ScanQRcodeAct;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.Db;
import stubserver.Transfers;

/** Transfers to a friend (old wallet and wallet SDK) or to a scanned code, received, or back after a day. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {
    /**
     * View ids from the wallet SDK's resources, for its password field and its alert message.
     */
    private static final int PSW = com.fenretix.sdk.wepay.R.id.wepay_password, ALERT = com.fenretix.sdk.wepay.R.id.wepay_alert_msg;

    @Before
    public void sdk() {
        PaySupport.sdk();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The chat's last row as the list draws it. */
    private static View lastRow(MessageActivity chat) {
        ListView l = list(chat.getWindow().getDecorView());
        // Waits until the list has rows, then builds the last one afresh.
        waitFor(() -> l.getAdapter().getCount() > 0);
        return l.getAdapter().getView(l.getAdapter().getCount() - 1, null, l);
    }

    /** me logs in and opens the chat with the only session of the session list. */
    private static MessageActivity chatFromSessionList(Db.User me) {
        login(me.mobile, PW);
        Main2Act main = next(Main2Act.class);
        ListView sessions = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof RecentContactsFragment) sessions = (ListView) f.getView();
        ListView list = sessions;
        // Requires exactly one session, so the test must have created just the one conversation.
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        return next(MessageActivity.class);
    }

    private static MessageActivity chat(Db.User me, Db.User friend) {
        login(me.mobile, PW);
        // Opens the chat directly by account, without going through the session list.
        SessionHelper.startP2PSession(next(Main2Act.class), friend.userAccid);
        return next(MessageActivity.class);
    }

    /** Clicks the chat panel's action of that label. */
    private static void panel(MessageActivity chat, int label) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.messageActivityBottomLayout)).getChildAt(1)).getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++)
            if (((TextView) bar.getChildAt(i)).getText().toString().equals(chat.getString(label))) bar.getChildAt(i).performClick();
    }

    private static Transfers.T transferTo(Db.User u) {
        // Returns the first transfer found for this receiver in the stub server's state, so it
        // expects a single transfer per receiver.
        for (Transfers.T t : server().db.area(Transfers.State.class).all.values()) if (u.userAccid.equals(t.receiverAccount)) return t;
        throw new AssertionError("no transfer");
    }

    @Test
    public void oldWalletTransferFromTheChatWithThePayWindow() throws Exception {
        Db.User me = payer("甲"), friend = user("乙");
        friends(me, friend);
        MessageActivity chat = chat(me, friend);
        panel(chat, R.string.input_panel_transfer);
        TransferAct t = next(TransferAct.class);
        assertEquals("乙", text(t, R.id.tv_name));
        click(t, R.id.btn_submit);
        // Submitting with no amount must show the enter-amount toast.
        assertEquals(t.getString(R.string.toast_input_money), toast());
        type(t, R.id.et_num, "30");
        click(t, R.id.btn_submit);
        // A wrong password must be rejected before the correct one is tried on a second submit.
        payWindow("000000");
        waitFor(() -> "支付密码错误".equals(toast()));
        click(t, R.id.btn_submit);
        payWindow("123456");
        PayResultTransferAct r = next(PayResultTransferAct.class);
        assertEquals("待乙确认收款", text(r, R.id.tv_wait));
        assertEquals("30.00", text(r, R.id.tv_money));
        // 100 minus 30 leaves 70.
        assertTrue(balance(me, "70"));
    }

    @Test
    public void newWalletTransferFromTheChatThroughTheSdk() throws Exception {
        Db.User me = payer("甲"), friend = user("乙");
        friends(me, friend);
        MessageActivity chat = chat(me, friend);
        panel(chat, R.string.input_panel_new_transfer);
        TransferAct t = next(TransferAct.class);
        // 500 exceeds the payer's 100, so the SDK must answer with the insufficient-balance alert.
        type(t, R.id.et_num, "500");
        click(t, R.id.btn_submit);
        ((TextView) dialog(PSW).findViewById(PSW)).setText("123456");
        assertEquals("零钱余额不足", ((TextView) dialog(ALERT).findViewById(ALERT)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(com.fenretix.sdk.wepay.R.id.wepay_alert_confirm).performClick();
        // Closes the alert and then the password dialog, so the retry starts from a new dialog.
        dialog(PSW).findViewById(com.fenretix.sdk.wepay.R.id.wepay_close).performClick();
        type(t, R.id.et_num, "30");
        click(t, R.id.btn_submit);
        Dialog pay = dialog(PSW);
        ((TextView) pay.findViewById(PSW)).setText("123456");
        waitFor(t::isFinishing);
        assertTrue(balance(me, "70"));
        // The server record for the payee must reach order status 1.
        assertEquals(1, transferTo(friend).orderStatus);
    }

    @Test
    public void transferToAScannedCollectionCode() throws Exception {
        Db.User me = payer("甲"), friend = user("乙");
        contactsTab(me).findViewById(R.id.ll_iv_right).performClick();
        click(next(AddFriendAct.class), R.id.tv_qrcode_addfriend);
        ScanQRcodeAct scan = next(ScanQRcodeAct.class);
        ((ZXingView) scan.findViewById(R.id.zxingview)).onScan(server().url() + "share/index.html?SD=F" + friend.userAccid);
        // The scan result dialog offers a direct transfer, which opens the transfer screen for
        // that user.
        dialog(R.id.ll_directional).findViewById(R.id.ll_directional).performClick();
        TransferAct t = next(TransferAct.class);
        waitFor(() -> "乙".equals(text(t, R.id.tv_name)));
        type(t, R.id.et_num, "12.5");
        click(t, R.id.btn_submit);
        payWindow("123456");
        // 12.5 is shown as "12.50" and leaves 100 minus 12.5, that is 87.5.
        assertEquals("12.50", text(next(PayResultTransferAct.class), R.id.tv_money));
        assertTrue(balance(me, "87.5"));
        assertEquals(1, transferTo(friend).orderStatus);
    }

    @Test
    public void thePayeeAcceptsItFromTheTransferMessage() throws Exception {
        Db.User me = user("乙"), payer = payer("甲");
        friends(payer, me);
        // The transfer is made through the server before the payee logs in, so its message is
        // already in the chat.
        call(payer, "auth/account/transfer/transferToFans", "payPwd", "123456", "toAccid", me.userAccid, "money", "30", "remarks", "房租");
        MessageActivity chat = chatFromSessionList(me);
        // The row's visible text must end with the amount, the remark and the label.
        assertTrue(texts(lastRow(chat)), texts(lastRow(chat)).endsWith("|￥30.00|房租|深友转账|"));
        lastRow(chat).performClick();
        TransferMsgAct m = next(TransferMsgAct.class);
        waitFor(() -> m.findViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
        click(m, R.id.btn_confirm);
        waitFor(m::isFinishing);
        assertTrue(balance(me, "30"));
        assertTrue(texts(lastRow(chat)).contains("已被领取"));
        // Receiving again through the server must fail with the already-received message.
        AssertionError again = assertThrows(AssertionError.class, () -> call(me, "auth/account/transfer/receiptFansTransfer", "orderNo", transferTo(me).orderNo));
        assertTrue(again.getMessage().contains("转账已被领取"));
    }

    @Test
    public void anSdkTransferNotReceivedInADayGoesBack() throws Exception {
        Db.User me = user("乙"), payer = payer("甲");
        friends(payer, me);
        // The server returns a token that the SDK confirm step then uses.
        String token = call(payer, "auth/u5pay/transfer/transferToFans", "toAccid", me.userAccid, "money", "30").get("token").getAsString();
        // Confirms the payment with a raw form POST to the stub wallet endpoint, doing what the
        // SDK dialog would do.
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "wepay/wallet/transfer/confirmTransfer").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("walletId=" + payer.walletId + "&token=" + token + "&payPassword=123456").getBytes());
        assertTrue(new String(c.getInputStream().readAllBytes()).contains("SEND"));
        assertTrue(balance(payer, "70"));
        // Backdates the transfer by 25 hours, 25 × 3600 × 1000 = 90,000,000 ms, so it is more than
        // a day old.
        transferTo(me).createTime -= 25 * 3600 * 1000L;
        MessageActivity chat = chatFromSessionList(me);
        assertTrue(texts(lastRow(chat)).contains("深友零钱转账"));
        lastRow(chat).performClick();
        TransferMsgAct m = next(TransferMsgAct.class);
        // Opening the expired transfer must mark it expired and show the refund tip.
        waitFor(() -> "转账已过期".equals(text(m, R.id.tv_name)));
        assertEquals(m.getString(R.string.transfer_overdue_back_other), text(m, R.id.tv_tip));
        // The payer's 30 is returned, restoring 100.
        assertTrue(balance(payer, "100"));
    }
}
