/*
 * Checks that a fan can be followed back from MyFansAct and then shows up in MyFollowAct. The fan
 * follows me through a direct server call before sign-in, so the fans list holds exactly one row
 * when it loads. Tapping that row's follow button must turn its label to 相互关注, and the follow list
 * must then hold one row.
 */
package com.sy.shenyou.ui.common.act;

import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.PW;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.shenyou.R;
import com.sy.shenyou.ui.main.act.Main2Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class MyFansActTest {
    @Test
    public void followsAFanBackAndListsThem() throws Exception {
        Db.User me = user("甲"), fan = user("乙");
        call(fan, "api/focus/addOne", "byUserId", me.userAccid);
        login(me.mobile, PW);
        MyFansAct.actionStart(next(Main2Act.class));
        RecyclerView fans = next(MyFansAct.class).findViewById(R.id.recyclerView_content);
        // The adapter can still be null while the list loads, so it is checked before the count.
        waitFor(() -> fans.getAdapter() != null && fans.getAdapter().getItemCount() == 1);
        Button follow = row(fans, 0).findViewById(R.id.btn_follow);
        follow.performClick();
        waitFor(() -> "相互关注".equals(follow.getText().toString()));
        MyFollowAct.actionStart(fans.getContext());
        RecyclerView follows = next(MyFollowAct.class).findViewById(R.id.recyclerView_content);
        waitFor(() -> follows.getAdapter() != null && follows.getAdapter().getItemCount() == 1);
    }
}
