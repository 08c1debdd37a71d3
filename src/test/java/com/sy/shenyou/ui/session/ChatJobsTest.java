package com.sy.shenyou.ui.session;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sy.shenyou.R;
import com.sy.shenyou.database.MyRongUserInfoManager;
import com.sy.shenyou.ui.main.act.HwPushActivity;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.mine.act.StarAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** The friend writes; I log in and open the chat from the session list (the first tab). */
    private static MessageActivity chatFromSessionList(Db.User me, Db.User friend, String attachJson) {
        NimStore.get().deliver(friend.userAccid, me.userAccid, SessionTypeEnum.P2P, "你好", attachJson);
        login(me.mobile, "pw123456");
        Main2Act main = next(Main2Act.class);
        ListView sessions = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof RecentContactsFragment) sessions = (ListView) f.getView();
        ListView list = sessions;
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        return next(MessageActivity.class);
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static String row(MessageActivity chat, int i) {
        ListView l = firstList(chat.getWindow().getDecorView());
        return texts(l.getAdapter().getView(i, null, l));
    }

    private static ListView firstList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = firstList(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    @Test
    public void sendsAMessageInAP2PChatAndShowsIt() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        MessageActivity chat = chatFromSessionList(me, friend, null);
        ViewGroup input = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.messageActivityBottomLayout)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("晚上见");
        input.getChildAt(1).performClick();
        assertTrue(row(chat, 0).contains("你好"));
        assertTrue(row(chat, 1).contains("晚上见"));
        assertEquals("晚上见", NimStore.get().queryRecentContact(friend.userAccid, SessionTypeEnum.P2P).getContent());
    }

    @Test
    public void showsACustomMessageThroughItsViewHolder() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        MessageActivity chat = chatFromSessionList(me, friend, "{\"type\":8,\"sendUserId\":\"" + friend.userAccid + "\",\"content\":\"在吗\"}");
        assertTrue(row(chat, 0), row(chat, 0).contains("戳一戳 在吗"));
    }

    @Test
    public void aPushClickOpensTheSessionItNames() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        login(me.mobile, "pw123456");
        next(Main2Act.class);
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("pushscheme://com.sy.shenyou/hwpush?sessionID=" + friend.userAccid + "&sessionType=0"));
        assertEquals(HwPushActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(push, 0).activityInfo.name);
        Robolectric.buildActivity(HwPushActivity.class, push).setup();
        MessageActivity chat = next(MessageActivity.class);
        assertEquals(friend.userAccid, chat.getIntent().getStringExtra(MessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void listsTheFavouritesFromTheMineTab() throws Exception {
        Db.User me = user("甲");
        call(me, "auth/user/collect/saveCollect", "title", "聊天记录", "collectDataJson",
                "[{\"type\":\"1\",\"byUserAccid\":\"" + me.userAccid + "\",\"byUserNick\":\"甲\",\"content\":\"收藏这句\",\"time\":\"1\"}]");
        login(me.mobile, "pw123456");
        Main2Act main = next(Main2Act.class);
        click(main, R.id.ll_four);
        main.findViewById(R.id.rl_my_star).performClick();
        StarAct star = next(StarAct.class);
        RecyclerView list = star.findViewById(R.id.recyclerView_content);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertTrue(texts(list.getChildAt(0)).contains("收藏这句"));
    }
}
