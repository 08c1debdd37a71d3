/*
 * Exercises both sides of a friend request. One test sends a request from the app through
 * FriendSupport.request and checks the server's count of new requests for the other user. The
 * other test makes the request on the server, accepts it through the new friends list and the
 * add-friend page, and checks the IM friend list.
 */
package com.sy.shenyou.ui.contact.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.contactsTab;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.contact.FriendSupport;
import com.sy.shenyou.ui.message.act.ApplicationVerificationAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {
    @Test
    public void findsAUserByNumberAndSendsARequest() throws Exception {
        Db.User me = user("甲"), other = user("乙");
        ApplicationVerificationAct verify = FriendSupport.request(me, other);
        click(verify, R.id.tb_right_layout);
        waitFor(verify::isFinishing);
        // getNewFansNum answers with a number as data, so call returns the whole reply and the
        // count is read from data: one request gives 1.
        assertEquals(1, call(other, "auth/user/fans/getNewFansNum").get("data").getAsInt());
    }

    @Test
    public void acceptsARequestFromTheNewFriendsList() throws Exception {
        Db.User me = user("甲"), other = user("乙");
        // The request addresses me by mobile number, which this endpoint accepts as well as the
        // number used in FriendSupport.friends.
        call(other, "auth/user/fans/addFansByMobileOrSyNumber", "mobileOrSyNumber", me.mobile, "content", "我是乙");
        RecyclerView contacts = contactsTab(me).findViewById(R.id.recyclerView);
        // Row 0 of the contacts list carries the new friends entry.
        row(contacts, 0).findViewById(R.id.rl_newfriend).performClick();
        NewFriendAct requests = next(NewFriendAct.class);
        RecyclerView list = requests.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Agreeing opens the requester's add-friend page, and its button completes the acceptance.
        row(list, 0).findViewById(R.id.tv_agree).performClick();
        AddFriendInfoAct info = next(AddFriendInfoAct.class);
        click(info, R.id.btn_add_friend);
        waitFor(info::isFinishing);
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend(other.userAccid));
    }
}
