/*
 * Screens around a group of owner, b and c, created afresh before each test. Each test opens the
 * screen it needs through the UI, such as details, management, QR code, share, scan, announcement,
 * members, reports and chat record. It checks the results in NimStore, the stub server, toasts or
 * the next activity. Static helpers open a user's group chat and details, read dialog views after
 * idling the main looper, and wait for a RecyclerView to reach an exact row count. The group chat
 * is reached from the contacts tab's group list, which works here because each user in these tests
 * belongs to exactly one group.
 */
package com.sy.shenyou.ui.message.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.contactsTab;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static com.sy.shenyou.ui.message.act.GroupJobsTest.group;
import static com.sy.shenyou.ui.message.act.GroupJobsTest.main;
import static com.sy.shenyou.ui.message.act.GroupJobsTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.contact.act.AddFriendInfoAct;
import com.sy.shenyou.ui.contact.act.GroupListAct;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.mine.act.AccountSettingAct;
import com.sy.shenyou.ui.mine.act.GroupQRCodeAct;
import com.sy.shenyou.ui.mine.act.GroupSendAct;
import com.sy.shenyou.ui.mine.act.InviteGroupChatAct;
import com.sy.shenyou.ui.mine.act.ScanQRcodeAct;
import com.sy.shenyou.widget.dialog.GroupApplicationDialog;
import com.sy.shenyou.widget.dialog.GroupIsJoinDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;
import stubserver.Groups;

@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {
    private Db.User owner, b, c;
    private String tid;

    @Before
    public void setUp() throws Exception {
        owner = user("主");
        b = user("乙");
        c = user("丙");
        tid = group(owner, b, c);
    }

    /** Signs u in and opens his only group's chat from the contacts tab's group list. */
    public static MessageActivity groupChat(Db.User u) {
        RecyclerView contacts = contactsTab(u).findViewById(R.id.recyclerView);
        // Row 0 of the contacts list carries the group-list entry.
        row(contacts, 0).findViewById(R.id.rl_group).performClick();
        row(list(next(GroupListAct.class), R.id.recyclerView, 1), 0).performClick();
        return next(MessageActivity.class);
    }

    /** The group's details, from the button above its chat. */
    static GroupChatDetailsAct details(Db.User u, String tid) {
        PrivateChatJobsTest.button(groupChat(u).getWindow().getDecorView()).performClick();
        GroupChatDetailsAct d = next(GroupChatDetailsAct.class);
        // Waiting for (3) makes sure the member count has loaded before the details are used.
        waitFor(() -> text(d, R.id.tv_group_member).contains("(3)"));
        return d;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View dialog(int id) {
        // Dialogs are shown through posted work, so the looper is idled before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView l = a.findViewById(id);
        // The adapter is null until the screen loads, and the count must match exactly, not just
        // reach a minimum.
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getItemCount() == rows);
        return l;
    }

    private static void pick(RecyclerView l, int position) {
        row(l, position).findViewById(R.id.ll_content_parent).performClick();
    }

    private static void right(MyTitleBarActivity a) {
        a.getRightTextView().performClick();
        // Idling lets any dialog or toast from the right action appear before the caller checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, Class<?> type, String text) {
        // A depth-first search returning the first match in child order; a null text matches any
        // view of the type, while a given text requires the type to be a TextView.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type, text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void launchChatNeedsOnePickedFriendAndOpensTheirChat() {
        GroupJobsTest.addMenu(main(owner), R.id.btn_chat);
        LaunchChatAct l = next(LaunchChatAct.class);
        RecyclerView friends = list(l, R.id.recyclerView_content, 2);
        right(l);
        // Pressing the right button with nobody picked gives only the select-friend toast.
        assertEquals(l.getString(R.string.toast_select_friend), toast());
        pick(friends, 1);
        // Row order is not fixed, so the picked user is identified by the name in row 1.
        Db.User picked = ((TextView) row(friends, 1).findViewById(R.id.tv_name)).getText().toString().equals(b.nick) ? b : c;
        right(l);
        assertTrue(l.isFinishing());
        assertEquals(picked.userAccid, next(MessageActivity.class).getIntent().getStringExtra(MessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void groupSendOpensAChatTitledWithThePickedThatSendsToEachOfThem() throws Exception {
        View tab = contactsTab(owner);
        RecyclerView contacts = tab.findViewById(R.id.recyclerView);
        // Three rows is the header plus b and c, so the friend list is loaded before the pickers
        // are used.
        waitFor(() -> contacts.getAdapter().getItemCount() == 3);
        Main2Act main = (Main2Act) tab.getContext();
        click(main, R.id.ll_four);
        main.findViewById(R.id.iv_setting).performClick();
        click(next(AccountSettingAct.class), R.id.tv_group_send_msg);
        GroupSendAct s = next(GroupSendAct.class);
        click(s, R.id.tv_group_send_group);
        SelectGroupsAct g = next(SelectGroupsAct.class);
        pick(list(g, R.id.recyclerView_content, 1), 0);
        right(g);
        // Picking the one group opens that group's chat directly.
        assertEquals(tid, next(MessageActivity.class).getIntent().getStringExtra(MessageActivity.EXTRA_ACCOUNT));
        click(s, R.id.tv_group_send_friend);
        SelectUsersAct u = next(SelectUsersAct.class);
        RecyclerView friends = list(u, R.id.recyclerView_content, 2);
        pick(friends, 0);
        pick(friends, 1);
        click(u, R.id.btn_confirm);
        MessageActivity chat = next(MessageActivity.class);
        // The title lists both picked names in either order.
        assertTrue(chat.getTitle().toString(), chat.getTitle().toString().matches("群发给：(乙,丙|丙,乙)"));
        // The first child of the bottom layout holds the text field at index 0 and the send button
        // at index 1.
        ViewGroup input = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.messageActivityBottomLayout)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("周末聚餐");
        input.getChildAt(1).performClick();
        assertEquals("周末聚餐", NimStore.get().queryRecentContact(b.userAccid, SessionTypeEnum.P2P).getContent());
        // The message reaches both friends as separate P2P sessions, read without waiting right
        // after the send.
        assertEquals("周末聚餐", NimStore.get().queryRecentContact(c.userAccid, SessionTypeEnum.P2P).getContent());
    }

    @Test
    public void aMemberSticksMutesAndHidesNicknamesFromDetails() {
        GroupChatDetailsAct d = details(b, tid);
        assertEquals(NimStore.get().queryTeamBlock(tid).getName(), d.tvName.getText().toString());
        click(d, R.id.tv_is_top);
        waitFor(() -> NimStore.get().isStickTopSession(tid, SessionTypeEnum.Team));
        click(d, R.id.tv_is_hint);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        waitFor(() -> text(d, R.id.tv_hint_config_text).equals(d.getString(R.string.team_notify_mute)));
        assertEquals(TeamMessageNotifyTypeEnum.Mute, NimStore.get().queryTeamBlock(tid).getMessageNotifyType());
        click(d, R.id.tv_show_group_nick);
        // Hiding nicknames stores 0 under showNick in b's member extension.
        waitFor(() -> Integer.valueOf(0).equals(NimStore.get().queryTeamMemberBlock(tid, b.userAccid).getExtension().get("showNick")));
        click(d, R.id.ll_head);
        // For a plain member, tapping the avatar row shows a dialog with this message.
        assertEquals(d.getString(R.string.dialog_select_group_head_content), ((TextView) dialog(R.id.sy_api_message)).getText().toString());
    }

    @Test
    public void theOwnerChangesTheAvatarAndTransfersTheGroup() {
        GroupChatDetailsAct d = details(owner, tid);
        click(d, R.id.ll_head);
        dialog(R.id.ll_camera).performClick();
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The camera result is delivered by hand as a 200x200 bitmap under the "data" extra.
        shadowOf(d).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> NimStore.get().queryTeamBlock(tid).getIcon() != null);
        // The icon URL minus the server's base URL, with a leading slash, must be a file the stub
        // server holds.
        assertNotNull(server().files.get(NimStore.get().queryTeamBlock(tid).getIcon().replace(server().url(), "/")));
        click(d, R.id.tv_group_management);
        GroupManagementAct m = next(GroupManagementAct.class);
        click(m, R.id.tv_transfer);
        SelectUsersAct p = next(SelectUsersAct.class);
        // The transfer picker offers the two other members; the first one becomes the new owner.
        pick(list(p, R.id.recyclerView_content, 2), 0);
        click(p, R.id.btn_confirm);
        dialog(R.id.sy_api_left).performClick();
        waitFor(() -> !owner.userAccid.equals(NimStore.get().queryTeamBlock(tid).getCreator()));
        // After the transfer the former owner is a normal member.
        assertEquals(TeamMemberType.Normal, NimStore.get().queryTeamMemberBlock(tid, owner.userAccid).getType());
    }

    @Test
    public void membersAreListedAndSearched() {
        GroupChatDetailsAct d = details(b, tid);
        click(d, R.id.tv_group_member);
        GroupMembersAct m = next(GroupMembersAct.class);
        list(m, R.id.recyclerView_content, 3);
        type(m, R.id.edit_search, "丙");
        ((TextView) m.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching 丙 narrows the three members to one row.
        RecyclerView found = list(m, R.id.recyclerView_content, 1);
        row(found, 0).performClick();
        next(AddFriendInfoAct.class);
    }

    @Test
    public void aMemberLeavesFromDetailsAndTheGroupLeavesHisList() {
        // c, a plain member, takes the group-list route himself instead of going through details.
        RecyclerView contacts = contactsTab(c).findViewById(R.id.recyclerView);
        row(contacts, 0).findViewById(R.id.rl_group).performClick();
        RecyclerView groups = list(next(GroupListAct.class), R.id.recyclerView, 1);
        row(groups, 0).performClick();
        PrivateChatJobsTest.button(next(MessageActivity.class).getWindow().getDecorView()).performClick();
        GroupChatDetailsAct d = next(GroupChatDetailsAct.class);
        // For a member this button leaves the group; confirming on the left does it.
        click(d, R.id.tv_dissolve_group);
        dialog(R.id.sy_api_left).performClick();
        waitFor(() -> NimStore.get().queryTeamMemberBlock(tid, c.userAccid) == null && d.isFinishing());
        // The group list opened earlier empties without being reopened.
        waitFor(() -> groups.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theOwnerSeesMutedInactiveAndDepartedMembers() throws Exception {
        Db.User d = user("丁");
        // The group is not checked, so d joins directly and can then leave.
        call(owner, "auth/user/group/joinGroup", "tid", tid, "userAccids", d.userAccid);
        // b is gagged for ten minutes so the muted list has one entry.
        call(owner, "auth/user/group/addGroupMemberGag", "tid", tid, "groupMemberAccid", b.userAccid, "timeMinute", "10");
        // c's last activity is moved back four days, 4 × 86400000 ms.
        Groups.lastActive(server().db, tid, c.userAccid, System.currentTimeMillis() - 4 * 86400000L);
        call(d, "auth/user/group/exitGroup", "tid", tid);
        click(details(owner, tid), R.id.tv_group_management);
        GroupManagementAct m = next(GroupManagementAct.class);
        click(m, R.id.tv_prohibited);
        ProhibitedListAct p = next(ProhibitedListAct.class);
        // Agreeing in b's row lifts his mute.
        row(list(p, R.id.recyclerView_content, 1), 0).findViewById(R.id.tv_agree).performClick();
        waitFor(() -> !NimStore.get().queryTeamMemberBlock(tid, b.userAccid).isMute());
        click(m, R.id.tv_not_active);
        NotActiveListAct n = next(NotActiveListAct.class);
        // The type-0 list must hold one member and the type-1 list none, with only c's last
        // activity moved back.
        waitFor(() -> inactive(n, 0) == 1 && inactive(n, 1) == 0);
        click(m, R.id.tv_exit_members);
        ExitGroupAct e = next(ExitGroupAct.class);
        assertEquals("退出群聊", ((TextView) row(list(e, R.id.recyclerView_content, 1), 0).findViewById(R.id.tv_msg)).getText().toString());
    }

    private static int inactive(NotActiveListAct a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            RecyclerView l = f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView_content);
            // Assumes each fragment has arguments; -1 for a list not yet shown keeps waitFor
            // polling.
            if (f.getArguments().getInt("type") == type && l != null && l.getAdapter() != null) return l.getAdapter().getItemCount();
        }
        return -1;
    }

    @Test
    public void theOwnerPublishesAnAnnouncementThatMembersRead() {
        GroupChatDetailsAct d = details(owner, tid);
        click(d, R.id.ll_group_notice);
        GroupAnnouncementAct a = next(GroupAnnouncementAct.class);
        right(a);
        // Publishing an empty announcement gives the input-required toast.
        assertEquals(a.getString(R.string.toast_input_group_of_announcement), toast());
        type(a, R.id.edt_content, "周五聚餐");
        right(a);
        dialog(R.id.sy_api_left).performClick();
        // A finger's second tap on the right button, while the publish is under way, asks nothing again.
        long t = SystemClock.uptimeMillis();
        // Raw down and up events with the same time stand in for a real tap, so the button's own
        // touch handling is tested, not performClick.
        a.getRightTextView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        a.getRightTextView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // Only the first publish shows the confirm dialog; the second tap leaves none showing.
        assertFalse(dialog(R.id.sy_api_left).isShown());
        waitFor(a::isFinishing);
        click(d, R.id.ll_group_notice);
        // The member-facing details screen shows the published text.
        assertEquals("周五聚餐", text(next(GroupAnnouncementDetailsAct.class), R.id.tv_content));
    }

    /** The group's code, from u's group details. */
    private GroupQRCodeAct code(Db.User u) {
        click(details(u, tid), R.id.ll_QRcode);
        GroupQRCodeAct q = next(GroupQRCodeAct.class);
        // The share button becomes visible only once the code screen has loaded.
        waitFor(() -> q.findViewById(R.id.btn_share).getVisibility() == View.VISIBLE);
        return q;
    }

    /** Shares the code to a group of the app: the group picker. */
    private static SelectGroupAct share(GroupQRCodeAct q) {
        // Storage permission is granted first so sharing can save the code image.
        shadowOf(q.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(q, R.id.btn_share);
        dialog(R.id.ll_app).performClick();
        dialog(R.id.tv_two).performClick();
        return next(SelectGroupAct.class);
    }

    @Test
    public void theQrCodeLinksTheGroupAndIsSharedToAGroup() {
        GroupQRCodeAct q = code(owner);
        Bitmap code = ((BitmapDrawable) ((ImageView) q.findViewById(R.id.iv_QRCode)).getDrawable()).getBitmap();
        // The decoded content must end in SD=A followed by the group id.
        assertTrue(QRCodeDecoder.syncDecodeQRCode(code).endsWith("SD=A" + tid));
        SelectGroupAct s = share(q);
        pick(list(s, R.id.recyclerView_content, 1), 0);
        right(s);
        dialog(R.id.btn_confirm).performClick();
        // Success needs both the toast and the picker closing.
        waitFor(() -> "分享成功".equals(toast()) && s.isFinishing());
    }

    @Test
    public void aMutedMemberCannotShareIntoTheGroup() throws Exception {
        // b is gagged before sharing, so his share into the group is refused.
        call(owner, "auth/user/group/addGroupMemberGag", "tid", tid, "groupMemberAccid", b.userAccid, "timeMinute", "10");
        SelectGroupAct s = share(code(b));
        pick(list(s, R.id.recyclerView_content, 1), 0);
        right(s);
        dialog(R.id.btn_confirm).performClick();
        waitFor(() -> "您在当前群被禁言".equals(toast()));
    }

    /** d scans the group's code with 扫一扫 of the sessions tab's 添加: the invitation. */
    private InviteGroupChatAct scan(Db.User d) {
        GroupJobsTest.addMenu(main(d), R.id.btn_scan);
        ((ZXingView) next(ScanQRcodeAct.class).findViewById(R.id.zxingview)).onScan(server().url() + "share/index.html?SD=A" + tid);
        return next(InviteGroupChatAct.class);
    }

    @Test
    public void aScannedCodeLetsAStrangerJoinOnce() throws Exception {
        Db.User d = user("丁");
        InviteGroupChatAct i = scan(d);
        // btn_join is enabled only once the invitation has loaded the group.
        waitFor(() -> i.findViewById(R.id.btn_join).isEnabled());
        assertEquals(NimStore.get().queryTeamBlock(tid).getName(), text(i, R.id.tv_name));
        click(i, R.id.btn_join);
        // The join's reply closes the screen (MY_JOIN_GROUP): the member scans again.
        waitFor(() -> i.isFinishing() && NimStore.get().queryTeamMemberBlock(tid, d.userAccid) != null);
        InviteGroupChatAct again = scan(d);
        waitFor(() -> again.findViewById(R.id.btn_join).isEnabled());
        click(again, R.id.btn_join);
        // A second join by a member gives the already-in-group toast.
        waitFor(() -> "已在群聊中".equals(toast()));
    }

    @Test
    public void aCheckedGroupHoldsEachScannedJoinForTheOwner() throws Exception {
        // joinModel 1 makes scanned joins wait for the owner.
        call(owner, "auth/user/group/toggleJoinGroupModel", "tid", tid, "joinModel", "1");
        Db.User d = user("丁"), e = user("戊");
        for (Db.User u : new Db.User[]{d, e}) {
            InviteGroupChatAct i = scan(u);
            waitFor(() -> i.findViewById(R.id.btn_join).isEnabled());
            click(i, R.id.btn_join);
            ((TextView) dialog(R.id.edit_remark)).setText("同事");
            dialog(R.id.sy_api_left).performClick();
            // The reason dialog's left button sends the ask, after which the invitation screen
            // closes.
            waitFor(i::isFinishing);
        }
        assertNull(NimStore.get().queryTeamMemberBlock(tid, d.userAccid));
        // Both asks are held under the owner; each tip is reviewed on its own, the first one first.
        ListView tips = GroupJobsTest.tips(owner);
        for (Db.User u : new Db.User[]{d, e}) {
            // d's tip came first, so it is second from the end; e's is last.
            GroupJobsTest.review(tips, u == d ? 2 : 1);
            waitFor(() -> NimStore.get().queryTeamMemberBlock(tid, u.userAccid) != null);
        }
        // Reviewing d's tip again reports it as already handled.
        GroupJobsTest.review(tips, 2);
        waitFor(() -> "该邀请已处理".equals(toast()));
    }

    @Test
    public void theJoinDialogsAskBeforeJoiningAndTakeTheReason() {
        Activity a = main(b);
        String[] said = new String[2];
        new GroupIsJoinDialog(a, new GroupIsJoinDialog.OnGroupIsJoinListener() {
            public void onConfirm() {
                said[0] = "join";
            }

            public void onCancel() {
            }
        }, "乙", 3).getDialog().show();
        assertEquals("该群共3人，是否加入？", ((TextView) dialog(R.id.tv_content)).getText().toString());
        dialog(R.id.tv_confirm).performClick();
        new GroupApplicationDialog(a, new GroupApplicationDialog.OnGroupApplicationListener() {
            public void onLeft(String txt) {
                said[1] = txt;
            }

            public void onRight() {
            }
        }).show();
        ((TextView) dialog(R.id.edit_content)).setText("我是乙");
        dialog(R.id.btn_left).performClick();
        // The join dialog's confirm and the application dialog's left button each report to their
        // listener, the latter with the typed reason.
        assertArrayEquals(new String[]{"join", "我是乙"}, said);
    }

    @Test
    public void aMemberReportsTheGroup() {
        GroupChatDetailsAct d = details(b, tid);
        click(d, R.id.tv_report_complaints);
        GroupReportActivity r = next(GroupReportActivity.class);
        click(r, R.id.text_report_1);
        GroupReportNextAct n = next(GroupReportNextAct.class);
        type(n, R.id.edit_mobile, "13900001111");
        type(n, R.id.edit_content, "发广告");
        click(n, R.id.btn_commit);
        // Committing closes both report screens.
        waitFor(() -> "提交成功".equals(toast()) && n.isFinishing() && r.isFinishing());
    }

    @Test
    public void theOwnerSetsTheClearTimerAndClearsTheRecord() {
        GroupChatDetailsAct d = details(owner, tid);
        // An old message is delivered from b so there is a record to clear.
        NimStore.get().deliver(b.userAccid, tid, SessionTypeEnum.Team, "旧消息", null);
        click(d, R.id.ll_chat_record);
        GroupMessageRecordingAct g = next(GroupMessageRecordingAct.class);
        click(g, R.id.ll_regularly_clear_chat_history);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = (NumberPicker) find(root, NumberPicker.class, null);
        // NumberPicker.setValue does not call the change listener, so the listener is fired by
        // hand from 0 to 1.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);
        find(root, TextView.class, "OK").performClick();
        // Choice 1 is stored as timeType 1 in the team's server extension and shown as 24小时.
        waitFor(() -> NimStore.get().queryTeamBlock(tid).getExtServer().contains("\"timeType\":1"));
        assertEquals("24小时", text(g, R.id.tv_regularly_clear_chat_history));
        click(g, R.id.tv_clear_chat_record);
        dialog(R.id.sy_api_left).performClick();
        // The clear's success toast is checked right after confirming, without waiting.
        assertEquals("清理聊天记录成功", toast());
    }

    @Test
    public void aFaceToFaceGroupOffersTheOtherMembers() {
        // Face-to-face mode for this group offers the members other than the owner: exactly b and
        // c.
        SelectUsersAct.actionStart(main(owner), SelectUsersAct.SEND_GROUP_FACETIME, tid, 1);
        RecyclerView l = list(next(SelectUsersAct.class), R.id.recyclerView_content, 2);
        String names = ((TextView) row(l, 0).findViewById(R.id.tv_name)).getText() + "|" + ((TextView) row(l, 1).findViewById(R.id.tv_name)).getText();
        assertTrue(names, names.contains(b.nick) && names.contains(c.nick));
    }
}
