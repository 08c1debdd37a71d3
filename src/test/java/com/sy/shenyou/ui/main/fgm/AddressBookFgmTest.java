/*
 * Checks that the contacts tab's friend list tracks the stub server while it stays open. One
 * friendship gives two rows with the friend at position 1. A second friendship, made after the tab
 * is shown, raises the count to three without reopening. When the first friend removes me through
 * deleteFans, the count falls back to two and position 1 holds the remaining friend.
 */
package com.sy.shenyou.ui.main.fgm;

import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.contactsTab;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.shenyou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class AddressBookFgmTest {
    @Test
    public void listsTheServersFriendsAndFollowsTheirChanges() throws Exception {
        Db.User me = user("甲"), friend = user("乙"), other = user("丙");
        friends(friend, me);
        RecyclerView list = contactsTab(me).findViewById(R.id.recyclerView);
        // The count is awaited, not asserted, because the adapter fills only after the tab has
        // loaded the list.
        waitFor(() -> list.getAdapter().getItemCount() == 2); // the header and the friend
        assertEquals("乙", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        // The same list reference is polled again, so reaching three shows that the open tab
        // picked up the new friendship.
        friends(other, me);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The friend, not me, makes the call, with my accid as the argument; the tab must still
        // notice it from my side.
        call(friend, "auth/user/fans/deleteFans", "userAccid", me.userAccid);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // With the header at position 0, position 1 now belongs to 丙, who was added second.
        assertEquals("丙", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
    }
}
