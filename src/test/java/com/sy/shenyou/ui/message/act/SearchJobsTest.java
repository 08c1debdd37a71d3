/*
 * Tests message search from two entry points: the search button of one chat's details and the
 * search bar under the system messages screen, which covers all chats. Messages are delivered
 * straight into the session store before any screen opens. search() types the keyword, waits until
 * the list shows an exact row count, clicks one row and returns the chat it opens. Tests then
 * check which account that chat is for, or the name shown on a row.
 */
package com.sy.shenyou.ui.message.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.session.ChatJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /** Types the keyword, searches, and opens the chat of the result at position i once count results are listed. */
    private static MessageActivity search(Activity s, String keyword, int count, int i) {
        type(s, R.id.edt_search, keyword);
        click(s, R.id.tv_search);
        ListView l = s.findViewById(R.id.recyclerView_group);
        // The count must match exactly, not at least, so a list with more rows than expected keeps
        // the wait going.
        waitFor(() -> l.getAdapter().getCount() == count);
        // getView(i, null, l) builds a fresh row for position i instead of taking an on-screen
        // child; its ll_parent carries the click that opens the chat.
        l.getAdapter().getView(i, null, l).findViewById(R.id.ll_parent).performClick();
        return next(MessageActivity.class);
    }

    @Test
    public void findsAMessageOfTheChatFromItsDetails() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        // Only one message, from the friend and containing the keyword, is delivered, so the list
        // is expected to hold a single result.
        NimStore.get().deliver(friend.userAccid, me.userAccid, SessionTypeEnum.P2P, "周末去爬山", null);
        click(PrivateChatJobsTest.details(me, friend), R.id.tv_search);
        MessageActivity chat = search(next(SearchAct.class), "爬山", 1, 0);
        // The opened chat must be the friend's, identified by the account extra of
        // MessageActivity.
        assertEquals(friend.userAccid, chat.getIntent().getStringExtra(MessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void findsMessagesOfAllChatsFromTheSystemMessages() throws Exception {
        Db.User me = user("甲"), a = user("乙"), b = user("丙");
        NimStore.get().deliver(a.userAccid, me.userAccid, SessionTypeEnum.P2P, "周末爬山吗", null);
        NimStore.get().deliver(b.userAccid, me.userAccid, SessionTypeEnum.P2P, "爬山带水", null);
        NimStore.get().deliver(b.userAccid, me.userAccid, SessionTypeEnum.P2P, "晚饭吃什么", null);
        // Login happens after delivery, so the messages are already stored when the search screens
        // open.
        login(me.mobile, com.sy.shenyou.ui.contact.FriendSupport.PW);
        SystemMessageAct.actionStart(next(Main2Act.class));
        click(next(SystemMessageAct.class), R.id.ll_search);
        AllSearchAct s = next(AllSearchAct.class);
        // Two of the three messages contain the keyword, yet three rows are expected: the list
        // holds one row more than its matches, as the last test also shows with one match and two
        // rows.
        MessageActivity chat = search(s, "爬山", 3, 1);
        // The regex alternation accepts either sender, so the test does not rely on the order in
        // which the results are listed.
        assertTrue(chat.getIntent().getStringExtra(MessageActivity.EXTRA_ACCOUNT).matches(a.userAccid + "|" + b.userAccid));
    }

    @Test
    public void listsMyMessageUnderThePartnersNameInTheSearchOfAllChats() throws Exception {
        Db.User me = user("甲"), a = user("乙");
        NimStore.get().deliver(me.userAccid, a.userAccid, SessionTypeEnum.P2P, "周末爬山吗", null);
        login(me.mobile, com.sy.shenyou.ui.contact.FriendSupport.PW);
        SystemMessageAct.actionStart(next(Main2Act.class));
        click(next(SystemMessageAct.class), R.id.ll_search);
        AllSearchAct s = next(AllSearchAct.class);
        type(s, R.id.edt_search, "爬山");
        click(s, R.id.tv_search);
        ListView l = s.findViewById(R.id.recyclerView_group);
        // One matching message gives two rows; row 1 is the one that carries the result's name.
        waitFor(() -> l.getAdapter().getCount() == 2);
        assertEquals(a.nick, ((TextView) l.getAdapter().getView(1, null, l).findViewById(R.id.tv_name)).getText().toString());
    }
}
