/*
 * Adding members to a group of owner, b and c, and editing one's group nickname, through the
 * details screen. Each test starts from a fresh three-member group in which d is a friend of the
 * owner but not a member. Child screens return their results through back, which forwards the
 * finished child's result to the parent by hand. Membership and nicknames are read back from
 * NimStore.
 */
package com.sy.shenyou.ui.message.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static com.sy.shenyou.ui.message.act.GroupJobsTest.group;
import static com.sy.shenyou.ui.message.act.GroupScreensTest.details;
import static com.sy.shenyou.ui.message.act.GroupScreensTest.text;
import static com.sy.shenyou.ui.message.act.GroupJobsTest.toast;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NimStore;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.mine.act.AlterNameAct;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class GroupMemberEditTest {
    private Db.User owner, b, c, d;
    private String tid;

    @Before
    public void setUp() throws Exception {
        owner = user("主");
        b = user("乙");
        c = user("丙");
        d = user("丁");
        tid = group(owner, b, c);
        // d is the one friend of the owner outside the group, so the owner's picker offers exactly
        // one person.
        friends(d, owner);
    }

    /** Taps the details' add tile once my friend list holds that many, and picks the one friend offered. */
    private static SelectUsersAct addTheOnlyFriendOffered(GroupChatDetailsAct a, int friends) {
        // The friend list is refreshed and awaited at the expected size first; otherwise the
        // picker could open with a stale list.
        MyRongIMUtil.getInstance(a).refreshFriendList(null);
        waitFor(() -> MyRongIMUtil.getInstance(a).newGetFriendList().size() == friends);
        // Position 3 of the head list, after the three members' heads, is used as the add tile.
        row(a.findViewById(R.id.recyclerView_headList), 3).findViewById(R.id.iv_head).performClick();
        SelectUsersAct s = next(SelectUsersAct.class);
        RecyclerView l = s.findViewById(R.id.recyclerView_content);
        // The picker leaves out people already in the group, so one row remains: for the owner, 3
        // friends minus b and c; for b, 2 friends minus the owner.
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getItemCount() == 1);
        row(l, 0).findViewById(R.id.ll_content_parent).performClick();
        click(s, R.id.btn_confirm);
        return s;
    }

    private static void back(Activity parent, Activity child) {
        waitFor(child::isFinishing);
        // Robolectric does not deliver a finished activity's result on its own, so the child's
        // result code and intent are handed to the parent here.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void theOwnerAddsAFriendFromTheAddTile() {
        GroupChatDetailsAct a = details(owner, tid);
        SelectUsersAct s = addTheOnlyFriendOffered(a, 3);
        back(a, s);
        waitFor(() -> NimStore.get().queryTeamMemberBlock(tid, d.userAccid) != null);
        // The toast and the member count of (4) confirm that d was added and the header refreshed.
        waitFor(() -> "添加群成员成功".equals(toast()) && text(a, R.id.tv_group_member).contains("(4)"));
    }

    @Test
    public void aMemberOfACheckedGroupInvitesWithAReasonForTheOwnerToApprove() throws Exception {
        // joinModel 1 makes the group checked, so a member's invitation needs the owner's
        // approval.
        call(owner, "auth/user/group/toggleJoinGroupModel", "tid", tid, "joinModel", "1");
        friends(d, b);
        GroupChatDetailsAct a = details(b, tid);
        SelectUsersAct s = addTheOnlyFriendOffered(a, 2);
        // The main looper is idled so the reason dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_msg)).setText("同事");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(s::isFinishing);
        // Finishing the picker does not make d a member; the invitation is only held.
        assertNull(NimStore.get().queryTeamMemberBlock(tid, d.userAccid));
        // Once the owner approves b's invitation of d, d is a member; this is asserted without
        // waiting.
        call(owner, "auth/user/group/examineJoinGroup", "tid", tid, "byUserAccid", b.userAccid, "userAccids", d.userAccid);
        assertNotNull(NimStore.get().queryTeamMemberBlock(tid, d.userAccid));
    }

    @Test
    public void aMemberSetsTheirGroupNicknameOfAtMostFifteenCharacters() {
        GroupChatDetailsAct a = details(b, tid);
        click(a, R.id.ll_my_group_nick);
        AlterNameAct n = next(AlterNameAct.class);
        // Sixteen characters, one over the limit.
        type(n, R.id.edit_nick_name, "一二三四五六七八九十一二三四五六");
        // The save is tapped again on each poll until the over-length toast appears.
        waitFor(() -> { click(n, R.id.tb_right_layout); return "昵称不能超过15个字符".equals(toast()); });
        type(n, R.id.edit_nick_name, "小乙");
        // A valid name makes the save finish the screen; the tap repeats until it does.
        waitFor(() -> { click(n, R.id.tb_right_layout); return n.isFinishing(); });
        back(a, n);
        // Both the stored team nickname and the details label must show the new nickname, the
        // label only after back delivers the result.
        waitFor(() -> "小乙".equals(NimStore.get().queryTeamMemberBlock(tid, b.userAccid).getTeamNick()));
        waitFor(() -> "小乙".equals(text(a, R.id.tv_my_group_nick)));
    }
}
