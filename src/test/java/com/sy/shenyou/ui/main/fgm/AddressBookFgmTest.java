package com.sy.shenyou.ui.main.fgm;

import static com.sy.shenyou.AppTestSupport.waitFor;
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
    public void listsTheServersFriends() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        friends(friend, me);
        RecyclerView list = contactsTab(me).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2); // the header and the friend
        assertEquals("乙", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
    }
}
