/*
 * Robolectric tests that drive the chat screen end to end against a stub server: a message is
 * delivered into the local message store, the user logs in, opens the session and then types, taps
 * input-panel actions or answers the screens those actions start. The static helpers are public
 * and are shared with other tests. They find the chat's list by walking the view tree, rebuild row
 * views straight from the adapter, flatten them to text, and click panel actions by their label.
 * Each test first builds its users and server state, because the session list and the chat only
 * show what exists at login.
 */
package com.sy.shenyou.ui.session;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sy.shenyou.file.browser.FileBrowserActivity;
import com.sy.shenyou.ui.common.act.NewSystemHtmlAct;
import com.sy.shenyou.ui.message.act.ApplicationVerificationAct;
import com.sy.shenyou.ui.message.act.SelectUsersAct;
import com.sy.shenyou.ui.session.activity.SendAckMsgActivity;
import com.sy.shenyou.ui.session.extension.CardMsgAttachment;
import com.sy.shenyou.R;
import com.sy.shenyou.database.MyRongUserInfoManager;
import com.sy.shenyou.ui.main.act.HwPushActivity;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.mine.act.StarAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** The friend writes; I log in and open the chat from the session list (the first tab). */
    private static MessageActivity chatFromSessionList(Db.User me, Db.User friend, String attachJson) {
        // The friend's account is the sender, so the chat opened is the one with the friend.
        return chatFrom(me, friend.userAccid, attachJson);
    }

    /**
     * The message is written into the store before login so that the session list has a row when
     * the main screen appears; a null attachJson makes it plain text.
     */
    public static MessageActivity chatFrom(Db.User me, String from, String attachJson) {
        NimStore.get().deliver(from, me.userAccid, SessionTypeEnum.P2P, "你好", attachJson);
        return openFirstSession(me);
    }

    /**
     * Every test signs in with the same fixed password, so the helper depends on the users having
     * been created with it.
     */
    public static MessageActivity openFirstSession(Db.User me) {
        login(me.mobile, "pw123456");
        Main2Act main = next(Main2Act.class);
        ListView sessions = null;
        // Scans all attached fragments and keeps the last session-list fragment it sees; that
        // fragment's root view is taken to be the ListView.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof RecentContactsFragment) sessions = (ListView) f.getView();
        // Copied into an effectively final local so that the waiting lambda can capture it.
        ListView list = sessions;
        // The adapter loads asynchronously, so this polls until at least one session row exists
        // before clicking.
        waitFor(() -> list.getAdapter().getCount() >= 1);
        // Clicks position 0, the top session; a null view is enough because only the position and
        // id are read.
        list.performItemClick(null, 0, 0);
        return next(MessageActivity.class);
    }

    /**
     * Flattens a view tree depth-first into the text of every TextView, each followed by "|";
     * other leaf views add nothing. For example, a row holding the labels "A" and "B" gives
     * "A|B|". EditTexts and buttons count as TextViews.
     */
    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    public static IMMessage item(MessageActivity chat, int i) {
        // Reads the adapter's backing item rather than a drawn view and casts it, so every list
        // item must be an IMMessage.
        return (IMMessage) firstList(chat.getWindow().getDecorView()).getAdapter().getItem(i);
    }

    public static void action(MessageActivity chat, int title) {
        // Relies on the bottom layout's fixed structure: child 1 holds the action panel and that
        // panel's child 0 is the row of action buttons.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.messageActivityBottomLayout)).getChildAt(1)).getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++)
            if (((TextView) bar.getChildAt(i)).getText().equals(chat.getString(title))) bar.getChildAt(i).performClick();
        // Runs the main looper until idle so that dialogs or activities posted by the click exist
        // before the caller looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the screen the chat started for a result, lets act finish it, and hands the result back to the chat. */
    public static <T extends Activity> void answer(Activity chat, Class<T> type, Consumer<T> act) {
        // Takes the oldest pending start-for-result that the chat issued, so an earlier unconsumed
        // one would be picked instead.
        ShadowActivity.IntentForResult r = shadowOf(chat).getNextStartedActivityForResult();
        // Fails fast if the chat started a different screen than the caller expects.
        assertEquals(type.getName(), r.intent.getComponent().getClassName());
        // The new screen is built with the exact intent the chat sent, so any extras the chat
        // passed reach it.
        T screen = Robolectric.buildActivity(type, r.intent).setup().get();
        act.accept(screen);
        // Hands back the code and data that the screen set before finishing, which runs the chat's
        // result handling just as a real return would.
        shadowOf(chat).receiveResult(r.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    public static String row(MessageActivity chat, int i) {
        ListView l = firstList(chat.getWindow().getDecorView());
        // Builds a new view for position i with no recycled view, so the row can be read even when
        // the list has not been laid out.
        return texts(l.getAdapter().getView(i, null, l));
    }

    /**
     * Depth-first search that returns the first ListView it meets, or null when the tree has none;
     * the chat's message list is expected to come first.
     */
    public static ListView firstList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = firstList(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    @Test
    public void sendsAMessageInAP2PChatAndShowsIt() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        MessageActivity chat = chatFromSessionList(me, friend, null);
        // Child 0 of the bottom layout is the text-input row; inside it, child 0 is the edit box
        // and child 1 is the send button.
        ViewGroup input = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.messageActivityBottomLayout)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("晚上见");
        input.getChildAt(1).performClick();
        // Row 0 is the delivered greeting and row 1 is the message just sent, so sending must
        // append in order.
        assertTrue(row(chat, 0).contains("你好"));
        assertTrue(row(chat, 1).contains("晚上见"));
        // The recent-contact entry must now show the sent text, which proves that sending updates
        // the session list data as well.
        assertEquals("晚上见", NimStore.get().queryRecentContact(friend.userAccid, SessionTypeEnum.P2P).getContent());
    }

    @Test
    public void showsACustomMessageThroughItsViewHolder() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        // The attachment JSON names the friend as sender; the row must show the fixed prefix
        // followed by the content.
        MessageActivity chat = chatFromSessionList(me, friend, "{\"type\":8,\"sendUserId\":\"" + friend.userAccid + "\",\"content\":\"在吗\"}");
        assertTrue(row(chat, 0), row(chat, 0).contains("戳一戳 在吗"));
    }

    @Test
    public void aPushClickOpensTheSessionItNames() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        login(me.mobile, "pw123456");
        next(Main2Act.class);
        // A deep-link intent carrying the friend's account as the session id.
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("pushscheme://com.sy.shenyou/hwpush?sessionID=" + friend.userAccid + "&sessionType=0"));
        // Checks the manifest routing first, so a failure tells apart a missing intent filter from
        // broken handling.
        assertEquals(HwPushActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(push, 0).activityInfo.name);
        Robolectric.buildActivity(HwPushActivity.class, push).setup();
        MessageActivity chat = next(MessageActivity.class);
        // The opened chat must target the account named in the link.
        assertEquals(friend.userAccid, chat.getIntent().getStringExtra(MessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void listsTheFavouritesFromTheMineTab() throws Exception {
        Db.User me = user("甲");
        // The favourite is saved through the server before login, so the list loads it on first
        // fetch.
        call(me, "auth/user/collect/saveCollect", "title", "聊天记录", "collectDataJson",
                "[{\"type\":\"1\",\"byUserAccid\":\"" + me.userAccid + "\",\"byUserNick\":\"甲\",\"content\":\"收藏这句\",\"time\":\"1\"}]");
        login(me.mobile, "pw123456");
        Main2Act main = next(Main2Act.class);
        // Switches to the fourth tab, which holds the favourites entry.
        click(main, R.id.ll_four);
        main.findViewById(R.id.rl_my_star).performClick();
        StarAct star = next(StarAct.class);
        RecyclerView list = star.findViewById(R.id.recyclerView_content);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView only creates its children during layout, so it is measured and laid out
        // by hand, 480 by 4000 pixels, before child 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertTrue(texts(list.getChildAt(0)).contains("收藏这句"));
    }

    @Test
    public void pokesFromTheInputPanel() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        MessageActivity chat = chatFromSessionList(me, friend, null);
        // Opens the poke dialog, which the looper idle inside action makes available as the latest
        // dialog.
        action(chat, R.string.input_panel_mypoke);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_msg)).setText("出来玩");
        d.findViewById(R.id.btn_confirm).performClick();
        // Sending is asynchronous; the row is only checked once the message reports success.
        waitFor(() -> item(chat, 1).getStatus() == MsgStatusEnum.success);
        assertTrue(row(chat, 1), row(chat, 1).contains("戳一戳 出来玩"));
    }

    @Test
    public void sendsAFilePickedInTheFileBrowser() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        MessageActivity chat = chatFromSessionList(me, friend, null);
        // The file is written at the root of external storage, where the file browser is expected
        // to list it.
        Files.write(new File(Environment.getExternalStorageDirectory(), "报告.txt").toPath(), "x".getBytes());
        action(chat, R.string.input_panel_file);
        answer(chat, FileBrowserActivity.class, b -> {
            ListView l = firstList(b.getWindow().getDecorView());
            // Clicks the entry whose adapter item equals the file name; this needs the browser's
            // adapter items to be plain name strings.
            for (int i = 0; i < l.getAdapter().getCount(); i++) if (l.getAdapter().getItem(i).equals("报告.txt")) l.performItemClick(null, i, i);
        });
        // The picked file must come back through the result and be sent as a file attachment that
        // keeps its display name.
        assertEquals("报告.txt", ((FileAttachment) item(chat, 1).getAttachment()).getDisplayName());
        assertEquals(MsgStatusEnum.success, item(chat, 1).getStatus());
    }

    /** I send the cards of the others (who may hide them) to 乙 from our chat; returns the chat. */
    private static MessageActivity sendCard(Db.User me, boolean hidden, Db.User... others) throws Exception {
        // The recipient, like every card owner, is made a friend of the sender.
        Db.User friend = user("乙");
        friends(friend, me);
        for (Db.User other : others) {
            friends(other, me);
            // Switches off the owner's card-search setting on the server, which is what should
            // block sending that card.
            if (hidden) call(other, "auth/user/updateUserInfo", "isEnableCardSearch", "false");
        }
        MessageActivity chat = chatFromSessionList(me, friend, null);
        action(chat, R.string.input_panel_mycard);
        SelectUsersAct pick = next(SelectUsersAct.class);
        RecyclerView list = pick.findViewById(R.id.recyclerView_content);
        // Waits until the picker lists exactly the friends given, which also means that the
        // recipient is absent from it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == others.length);
        // Selects every given friend by clicking each row's content area.
        for (int i = 0; i < others.length; i++) com.sy.shenyou.ui.contact.FriendSupport.row(list, i).findViewById(R.id.ll_content_parent).performClick();
        click(pick, R.id.btn_confirm);
        // Confirms the second, confirmation dialog that appears after the picker's own button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The picker closes once sending has been handled, so the chat and toasts are then ready
        // to check.
        waitFor(pick::isFinishing);
        return chat;
    }

    @Test
    public void sendsAFriendsCard() throws Exception {
        Db.User me = user("甲"), other = user("丙");
        MessageActivity chat = sendCard(me, false, other);
        assertEquals("发送名片成功", ShadowToast.getTextOfLatestToast());
        CardMsgAttachment card = (CardMsgAttachment) item(chat, 1).getAttachment();
        // The card must carry the chosen friend's account and number, not the recipient's.
        assertEquals(other.userAccid, card.getCardUserId());
        assertEquals(other.syNumber, card.getCardUserNo());
    }

    @Test
    public void sendsTwoFriendsCardsWithoutNamingEitherAsHidden() throws Exception {
        MessageActivity chat = sendCard(user("甲"), false, user("丙"), user("丁"));
        // Three rows: the greeting plus one card for each of the two friends.
        waitFor(() -> firstList(chat.getWindow().getDecorView()).getAdapter().getCount() == 3);
        // Neither friend has hidden their card, so no hidden-card toast may appear for either.
        assertFalse(ShadowToast.showedToast("丙关闭了通过名片加好友") || ShadowToast.showedToast("丁关闭了通过名片加好友"));
        assertEquals("发送名片成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardItsOwnerHidesIsNotSent() throws Exception {
        MessageActivity chat = sendCard(user("甲"), true, user("丙"));
        assertEquals("丙关闭了通过名片加好友", ShadowToast.getTextOfLatestToast());
        // Only the greeting remains, so the hidden card was never added to the chat.
        assertEquals(1, firstList(chat.getWindow().getDecorView()).getAdapter().getCount());
    }

    @Test
    public void onlyTheOwnerOrAManagerPokesInATeam() throws Exception {
        Db.User owner = user("甲"), b = user("乙"), c = user("丙");
        friends(b, owner);
        friends(c, owner);
        // The create-group call returns the new team id in its data field.
        String tid = call(owner, "auth/user/group/createGroup", "userAccids", b.userAccid + "," + c.userAccid).get("data").getAsString();
        // The owner's message creates the team session, so member b has a row to open.
        NimStore.get().deliver(owner.userAccid, tid, SessionTypeEnum.Team, "大家好", null);
        // b is a plain member, so the poke action must be refused with a toast instead of a
        // dialog.
        action(openFirstSession(b), R.string.input_panel_mypoke);
        waitFor(() -> "您不是群主或管理员".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTeamChatSendsAMessageAskingForReadReceipts() throws Exception {
        Db.User me = user("甲"), b = user("乙"), c = user("丙");
        friends(b, me);
        friends(c, me);
        String tid = call(me, "auth/user/group/createGroup", "userAccids", b.userAccid + "," + c.userAccid).get("data").getAsString();
        NimStore.get().deliver(b.userAccid, tid, SessionTypeEnum.Team, "大家好", null);
        MessageActivity chat = openFirstSession(me);
        // The chat must have been opened as a team session, because read-receipt messages are
        // offered there.
        assertEquals(SessionTypeEnum.Team.getValue(), chat.getIntent().getIntExtra(MessageActivity.EXTRA_TYPE, -1));
        action(chat, R.string.input_panel_ack_msg);
        answer(chat, SendAckMsgActivity.class, a -> {
            // The screen's content root has the edit box as child 0 and the send button as child
            // 1.
            ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) root.getChildAt(0)).setText("明早开会");
            root.getChildAt(1).performClick();
        });
        // The last row is read because the new message is appended after the delivered one.
        IMMessage m = item(chat, firstList(chat.getWindow().getDecorView()).getAdapter().getCount() - 1);
        assertEquals("明早开会", m.getContent());
        // The message must request read receipts as well as succeed.
        assertTrue(m.needMsgAck());
        assertEquals(MsgStatusEnum.success, m.getStatus());
    }

    @Test
    public void theWalletHelpersChatShowsAPayNoticeAndNoInput() throws Exception {
        // Delivered from the wallet helper account; the attachment drives which notice layout is
        // rendered.
        MessageActivity chat = chatFrom(user("甲"), "pay_helper", "{\"type\":10,\"notifyType\":1,\"amount\":100,\"payType\":1,\"times\":\"1700000000000\"}");
        assertTrue(row(chat, 0), row(chat, 0).contains("充值到账通知|") && row(chat, 0).contains("充值金额|"));
        // This chat must hide the whole bottom input area.
        assertEquals(View.GONE, chat.findViewById(R.id.messageActivityBottomLayout).getVisibility());
    }

    @Test
    public void aSystemNoticeOpensItsPage() throws Exception {
        MessageActivity chat = chatFrom(user("甲"), "system_helper", "{\"type\":14,\"id\":\"1\",\"title\":\"新版本\",\"subtitle\":\"看看新功能\",\"time\":\"1700000000000\"}");
        // The rebuilt row view must show the notice's title and subtitle.
        assertTrue(row(chat, 0), row(chat, 0).contains("新版本|") && row(chat, 0).contains("看看新功能|"));
        ListView l = firstList(chat.getWindow().getDecorView());
        // The click goes to a freshly built row view, so its listener must be set up in the view
        // code and not rely on layout.
        l.getAdapter().getView(0, null, l).findViewById(R.id.ll_newsystem).performClick();
        NewSystemHtmlAct page = next(NewSystemHtmlAct.class);
        // The page title appears asynchronously, so it is polled.
        waitFor(() -> page.getTitleView().getText().toString().equals("系统公告"));
    }

    @Test
    public void aNotFriendTipLeadsToTheFriendRequest() throws Exception {
        Db.User me = user("甲"), stranger = user("乙");
        MessageActivity chat = chatFrom(me, stranger.userAccid, "{\"type\":13,\"userId\":\"" + stranger.userAccid + "\",\"name\":\"乙\"}");
        ListView l = firstList(chat.getWindow().getDecorView());
        TextView tip = l.getAdapter().getView(0, null, l).findViewById(R.id.tv_content);
        // The tip is built from the attachment's name and opens with that name.
        assertTrue(tip.getText().toString().startsWith("乙开启了好友验证"));
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        ApplicationVerificationAct ask = next(ApplicationVerificationAct.class);
        // The request screen receives the stranger's number as an extra.
        assertEquals(stranger.syNumber, ask.getIntent().getExtras().getString("syNumber"));
    }

    @Test
    public void theCustomerServiceAnswersTheQuestion() throws Exception {
        Db.User me = user("甲");
        // The chat is with the stub server's customer-service account, which replies to messages
        // it receives.
        MessageActivity chat = chatFrom(me, com.sy.shenyou.AppTestSupport.server().customerService().userAccid, null);
        ViewGroup input = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.messageActivityBottomLayout)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("怎么提现");
        input.getChildAt(1).performClick();
        // Three rows: the greeting, the question and the automatic reply.
        waitFor(() -> firstList(chat.getWindow().getDecorView()).getAdapter().getCount() == 3);
        IMMessage reply = (IMMessage) firstList(chat.getWindow().getDecorView()).getAdapter().getItem(2);
        // The third item must come from the customer-service account, confirming that the reply
        // was received.
        assertEquals(com.sy.shenyou.AppTestSupport.server().customerService().userAccid, reply.getFromAccount());
    }
}
