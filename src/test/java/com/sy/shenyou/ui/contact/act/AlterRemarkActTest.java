/*
 * Sets a remark for a friend on AlterRemarkAct and checks that the friend's page, still open
 * underneath, shows the remark as his name. The friendship is made on the server. The page is
 * reached from the contacts tab's row at position 1, the only friend.
 */
package com.sy.shenyou.ui.contact.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.contactsTab;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.shenyou.R;
import com.sy.shenyou.ui.common.act.FriendInfoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class AlterRemarkActTest {
    @Test
    public void theRemarkBecomesTheFriendsName() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        friends(friend, me);
        RecyclerView list = contactsTab(me).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        FriendInfoAct info = next(FriendInfoAct.class);
        click(info, R.id.tv_alter_remark);
        AlterRemarkAct remark = next(AlterRemarkAct.class);
        type(remark, R.id.edit_nick_name, "老乙");
        click(remark, R.id.tb_right_layout);
        // The FriendInfoAct that is already open is read, so the remark has to reach it without
        // the page being reopened.
        waitFor(() -> "老乙".equals(((TextView) info.findViewById(R.id.tv_nickname)).getText().toString()));
    }
}
