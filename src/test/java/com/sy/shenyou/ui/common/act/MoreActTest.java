/*
 * Walks a friend's More screen through its three actions under Robolectric against the stub
 * server. The friendship is made with direct server calls. The contacts tab, the friend's page and
 * its top-right button then open MoreAct. Each action is checked where it takes effect: the
 * blacklist in the IM FriendService, the moments setting on the server, and the deletion in the IM
 * friend list together with the screen closing.
 */
package com.sy.shenyou.ui.common.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.contactsTab;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.sy.shenyou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class MoreActTest {
    @Test
    public void hidesMomentsBlacklistsAndDeletesAFriend() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        friends(friend, me);
        RecyclerView list = contactsTab(me).findViewById(R.id.recyclerView);
        // With one friend the list holds two items, so the friend's row is at position 1.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        click(next(FriendInfoAct.class), R.id.tb_right_layout);
        MoreAct more = next(MoreAct.class);
        FriendService im = NIMClient.getService(FriendService.class);
        click(more, R.id.ll_set_black);
        waitFor(() -> im.isInBlackList(friend.userAccid));
        click(more, R.id.ll_set_don_show_him);
        waitFor(() -> {
            try {
                // Waits until the server reports isFansViewSelfDynamic as false for the friend.
                // call's checked exception is rewrapped as an AssertionError, so a failed request
                // fails the test.
                return !call(me, "auth/user/fans/getFansUserInfoByAccid", "userAccid", friend.userAccid).get("isFansViewSelfDynamic").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        click(more, R.id.tv_del_friend);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two).performClick();
        // Runs the work that the confirm tap posted to the main looper before the final wait.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !im.isMyFriend(friend.userAccid) && more.isFinishing());
    }
}
