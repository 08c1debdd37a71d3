/*
 * Group scenarios driven partly through the UI and partly through direct stub-server calls, with
 * results read back from the local NimStore. The static helpers here are shared with the other
 * group tests. group creates a group on the server, main signs a user in, and addMenu opens the
 * add menu. tips and review let an admin open an invite tip in the group chat and approve it.
 * toast reads the latest toast.
 */
package com.sy.shenyou.ui.message.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.contactsTab;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.session.ChatJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    /**
     * Each other user is first made a friend of the owner, then the createGroup call's data field
     * is returned as the group id; for two users the ids string is "idB,idC,", with a trailing
     * comma.
     */
    static String group(Db.User owner, Db.User... others) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (Db.User u : others) {
            friends(u, owner);
            ids.append(u.userAccid).append(',');
        }
        return call(owner, "auth/user/group/createGroup", "userAccids", ids.toString()).get("data").getAsString();
    }

    static Main2Act main(Db.User u) {
        // Every user made through FriendSupport shares the password PW, so the mobile alone picks
        // the account.
        login(u.mobile, com.sy.shenyou.ui.contact.FriendSupport.PW);
        return next(Main2Act.class);
    }

    /** Taps the sessions tab's 添加 and the add-friend menu's button. */
    public static void addMenu(Main2Act main, int button) {
        click(main, R.id.ll_one);
        main.getRightTextView().performClick();
        // The menu is a PopupWindow, so the button is found in the latest popup's content view,
        // not in the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
    }

    static String toast() {
        // String.valueOf turns a missing toast into "null", so callers' contains and equals checks
        // fail instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGroupNeedsTwoPickedFriendsAndBecomesTheImTeam() throws Exception {
        Db.User me = user("甲"), b = user("乙"), c = user("丙");
        friends(b, me);
        friends(c, me);
        View tab = contactsTab(me);
        RecyclerView contacts = tab.findViewById(R.id.recyclerView);
        // Three rows is the header plus both friends; waiting makes sure the friend list has
        // loaded before the picker opens.
        waitFor(() -> contacts.getAdapter().getItemCount() == 3);
        addMenu((Main2Act) tab.getContext(), R.id.btn_group_chat);
        SelectUsersAct pick = next(SelectUsersAct.class);
        RecyclerView list = pick.findViewById(R.id.recyclerView_content);
        // The picker shows only the two friends, with no header row.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.ll_content_parent).performClick();
        click(pick, R.id.btn_confirm);
        // Confirming with one friend picked is refused with the two-friend minimum toast, and no
        // team is created.
        waitFor(() -> toast().contains("至少选择两位好友"));
        row(list, 1).findViewById(R.id.ll_content_parent).performClick();
        click(pick, R.id.btn_confirm);
        // With the second friend picked, confirm creates exactly one IM team in the local store.
        waitFor(() -> NimStore.get().queryTeamListBlock().size() == 1);
        Team t = NimStore.get().queryTeamListBlock().get(0);
        assertEquals(me.userAccid, t.getCreator());
        assertNotNull(NimStore.get().queryTeamMemberBlock(t.getId(), c.userAccid));
    }

    @Test
    public void onlyTheOwnerDissolves() throws Exception {
        Db.User owner = user("主"), b = user("乙"), c = user("丙");
        String tid = group(owner, b, c);
        Main2Act main = main(b);
        // b, a plain member, calls the dissolve request directly; the success callback is left
        // empty because the refusal is checked through the toast.
        new XPGroupModuleUtil(main).httpDissolveGroup(main.getSessionId(), tid, new RequestCallBack() {
            @Override
            public void success(Object data) {
            }
        });
        waitFor(() -> toast().contains("只有群主可以操作"));
        // The team must still exist after the refused dissolve.
        assertNotNull(NimStore.get().queryTeamBlock(tid));
    }

    @Test
    public void theOwnerRenamesTheGroup() throws Exception {
        Db.User owner = user("主"), b = user("乙"), c = user("丙");
        String tid = group(owner, b, c);
        click(GroupScreensTest.details(owner, tid), R.id.ll_name);
        EditGroupNameAct edit = next(EditGroupNameAct.class);
        type(edit, R.id.et_name, "新群名");
        // tb_right_layout is the title bar's right action, which saves the name.
        click(edit, R.id.tb_right_layout);
        waitFor(() -> "新群名".equals(NimStore.get().queryTeamBlock(tid).getName()));
    }

    @Test
    public void muteAllFromManagementMutesTheMembers() throws Exception {
        Db.User owner = user("主"), b = user("乙"), c = user("丙");
        String tid = group(owner, b, c);
        GroupChatDetailsAct d = GroupScreensTest.details(owner, tid);
        click(d, R.id.tv_group_management);
        GroupManagementAct m = next(GroupManagementAct.class);
        click(m, R.id.cb_all_mute);
        waitFor(() -> NimStore.get().queryTeamMemberBlock(tid, b.userAccid).isMute());
        // Mute-all mutes members such as b but leaves the owner unmuted.
        assertEquals(false, NimStore.get().queryTeamMemberBlock(tid, owner.userAccid).isMute());
        click(m, R.id.cb_join_check);
        // Turning the join check on sets the team's verify type to Apply.
        waitFor(() -> NimStore.get().queryTeamBlock(tid).getVerifyType() == VerifyTypeEnum.Apply);
        // Opened again, the switches show the group's state, so one tap turns the join check off.
        m.finish();
        click(d, R.id.tv_group_management);
        GroupManagementAct again = next(GroupManagementAct.class);
        // Both switches are awaited as checked before tapping, so the tap toggles from the stored
        // state rather than from a default.
        waitFor(() -> ((CheckBox) again.findViewById(R.id.cb_join_check)).isChecked() && ((CheckBox) again.findViewById(R.id.cb_all_mute)).isChecked());
        click(again, R.id.cb_join_check);
        // Turning the check off returns the verify type to Free.
        waitFor(() -> NimStore.get().queryTeamBlock(tid).getVerifyType() == VerifyTypeEnum.Free);
    }

    /** The messages of the admin's group chat, where the invite tips land. */
    static ListView tips(Db.User admin) {
        return ChatJobsTest.firstList(GroupScreensTest.groupChat(admin).getWindow().getDecorView());
    }

    /** The admin taps the invite tip fromEnd messages from the chat's end and lets all it names in (JoinGroupCheckAct). */
    static void review(ListView tips, int fromEnd) {
        // Waiting for at least fromEnd messages keeps the index below non-negative; with 5
        // messages and fromEnd 1, position 4, the last one, is used.
        waitFor(() -> tips.getAdapter().getCount() >= fromEnd);
        // getView builds a fresh row view for that position, and clicking it opens the tip's
        // review screen.
        tips.getAdapter().getView(tips.getAdapter().getCount() - fromEnd, null, tips).performClick();
        click(next(JoinGroupCheckAct.class), R.id.btn_confirm);
    }

    @Test
    public void anAdminLetsInvitedPeopleIn() throws Exception {
        Db.User owner = user("主"), b = user("乙"), c = user("丙"), d = user("丁");
        String tid = group(owner, b, c);
        // d is a friend of b only, so b, not the owner, can invite him.
        friends(d, b);
        // joinModel 1 makes the group checked, so b's invitation waits for approval.
        call(owner, "auth/user/group/toggleJoinGroupModel", "tid", tid, "joinModel", "1");
        call(b, "auth/user/group/joinGroup", "tid", tid, "userAccids", d.userAccid, "remark", "朋友");
        // Right after the invitation d is not yet a member.
        assertEquals(null, NimStore.get().queryTeamMemberBlock(tid, d.userAccid));
        // The invitation is the latest message, hence 1 from the end.
        review(tips(owner), 1);
        waitFor(() -> NimStore.get().queryTeamMemberBlock(tid, d.userAccid) != null);
    }
}
