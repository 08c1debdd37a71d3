/*
 * Covers the pages around contacts: a friend's page, one's own page, the follow list, the group
 * list and the friend request screen. Each test builds its state with direct server calls through
 * FriendSupport and signs in through the launcher. It then taps through the screens and checks the
 * text shown, the next activity and its extras, a toast, or the data the server stored. main signs
 * a user in and hands back the main screen, and text reads a TextView found under any view.
 */
package com.sy.shenyou.ui.contact.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.PW;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.contactsTab;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.request;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.circle.act.CircleOfFriendsAct;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.common.act.MyFollowAct;
import com.sy.shenyou.ui.common.act.UserInfoAct;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.message.act.ApplicationVerificationAct;
import com.sy.shenyou.ui.mine.act.FriendPhotoAct;
import com.sy.shenyou.ui.mine.act.MyPhotoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class FriendPagesTest {
    private static Main2Act main(Db.User u) {
        login(u.mobile, PW);
        return next(Main2Act.class);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aFriendsPageShowsHisRemarkAndOpensHisChatAndAlbum() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        friends(friend, me);
        // The remark is stored on the server before sign-in, so the page must show it from its
        // first load.
        call(me, "auth/user/fans/updateRemarks", "userAccid", friend.userAccid, "remark", "老乙");
        RecyclerView list = contactsTab(me).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        FriendInfoAct info = next(FriendInfoAct.class);
        View page = info.getWindow().getDecorView();
        // Once the account line holds the friend's number, the page's data has loaded and the
        // other fields can be read.
        waitFor(() -> text(page, R.id.tv_account).contains(friend.syNumber));
        assertEquals("老乙", text(page, R.id.tv_nickname));
        // With a remark set, the name line shows the remark and the remark line shows 昵称： followed
        // by the friend's own nickname.
        assertEquals("昵称：乙", text(page, R.id.tv_remark));
        click(info, R.id.tv_user_photo);
        // The album screen opens on top of the page, so the chat tap that follows is still made on
        // info.
        next(FriendPhotoAct.class);
        click(info, R.id.btn_chat);
        assertEquals(friend.userAccid, next(MessageActivity.class).getIntent().getStringExtra(MessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void myOwnPageRefusesAChatWithMyself() throws Exception {
        Db.User me = user("甲");
        call(me, "auth/user/topic/publishTopic", "content", "我的动态");
        Main2Act main = main(me);
        click(main, R.id.ll_three);
        main.getRightTextView().performClick();
        RecyclerView posts = next(CircleOfFriendsAct.class).findViewById(R.id.recyclerView_content);
        // One published post gives two items here, with the post at position 1; its avatar opens
        // the author's page.
        waitFor(() -> posts.getAdapter().getItemCount() == 2);
        row(posts, 1).findViewById(R.id.iv_avatar).performClick();
        UserInfoAct page = next(UserInfoAct.class);
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.tv_account).contains(me.syNumber));
        assertEquals("甲", text(page.getWindow().getDecorView(), R.id.tv_nickname));
        click(page, R.id.btn_chat);
        // A chat with oneself is refused with a toast, and no chat screen is expected.
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
        click(page, R.id.tv_user_photo);
        next(MyPhotoAct.class);
    }

    @Test
    public void unfollowsFromTheFollowList() throws Exception {
        Db.User me = user("甲"), star = user("乙");
        // The follow is made on the server, so the list holds one row when it loads.
        call(me, "api/focus/addOne", "byUserId", star.userAccid);
        MyFollowAct.actionStart(main(me));
        RecyclerView list = next(MyFollowAct.class).findViewById(R.id.recyclerView_content);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.btn_follow).performClick();
        // The row's follow button asks for confirmation, and tv_right confirms it. The row must
        // then leave both the screen's list and the server's list of follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, call(me, "api/focus/listMyFocus").getAsJsonArray("list").size());
    }

    @Test
    public void theGroupListOpensAGroupsChat() throws Exception {
        Db.User me = user("甲"), b = user("乙"), c = user("丙");
        friends(b, me);
        friends(c, me);
        // createGroup answers with data that is not an object, so call returns the whole reply and
        // the group id is read from its data field.
        String tid = call(me, "auth/user/group/createGroup", "userAccids", b.userAccid + "," + c.userAccid).get("data").getAsString();
        RecyclerView contacts = contactsTab(me).findViewById(R.id.recyclerView);
        // With two friends the contacts list holds three items, and row 0 carries the group entry.
        waitFor(() -> contacts.getAdapter().getItemCount() == 3);
        row(contacts, 0).findViewById(R.id.rl_group).performClick();
        RecyclerView groups = next(GroupListAct.class).findViewById(R.id.recyclerView);
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        row(groups, 0).performClick();
        Intent chat = next(MessageActivity.class).getIntent();
        // The chat must open with the group id as its account.
        assertEquals(tid, chat.getStringExtra(MessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void sendsARequestWithAGreetingAndARemark() throws Exception {
        Db.User me = user("甲"), other = user("乙");
        ApplicationVerificationAct verify = request(me, other);
        // The greeting is prefilled as 我是 followed by the sender's nickname, here 我是甲.
        assertEquals("我是甲", text(verify.getWindow().getDecorView(), R.id.edit_content));
        type(verify, R.id.edit_content, "我是你同学甲");
        type(verify, R.id.edit_remark, "同学乙");
        click(verify, R.id.tb_right_layout);
        waitFor(verify::isFinishing);
        assertEquals("我是你同学甲", call(other, "auth/user/fans/findNewFansApplyByPage", "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
        // The remark list answers with an array as data, so call returns the whole reply and the
        // array is read from it. The remark belongs to the requester, me.
        assertEquals("同学乙", call(me, "auth/user/fans/getSocialFansRemarkList").getAsJsonArray("data").get(0).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void aRequestToSomeoneWhoBlockedMeIsRefused() throws Exception {
        Db.User me = user("甲"), other = user("乙");
        // other blacklists me on the server (isBlack 1) before the request is made.
        call(other, "auth/user/fans/setBlackOrRecovery", "userAccid", me.userAccid, "isBlack", "1");
        ApplicationVerificationAct verify = request(me, other);
        click(verify, R.id.tb_right_layout);
        waitFor(() -> "对方拒绝添加你为好友".equals(ShadowToast.getTextOfLatestToast()));
        // A refused request leaves the request screen open.
        assertFalse(verify.isFinishing());
    }
}
