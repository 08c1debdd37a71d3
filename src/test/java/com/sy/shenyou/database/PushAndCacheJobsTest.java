/*
 * Checks two jobs of the logged-in app. The notice switch turns off the IM SDK's push service.
 * Login fills MyRongUserInfoManager's friend cache from the server.
 */
package com.sy.shenyou.database;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertFalse;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.mine.act.AccountSettingAct;
import com.sy.shenyou.ui.mine.act.MsgNoticeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class PushAndCacheJobsTest {

    @Test
    public void pushSwitchTurnsTheImPushOff() {
        Db.User me = user("Ola");
        login(me.mobile, "pw123456");
        // Goes from the main screen's settings icon to the account settings, and from there to the
        // message notice screen.
        next(Main2Act.class).findViewById(R.id.iv_setting).performClick();
        click(next(AccountSettingAct.class), R.id.tv_msg_notice);
        MsgNoticeAct act = next(MsgNoticeAct.class);
        // A single tap must flip the switch off. Both the SDK's push state and the switch's
        // selected state must then read off.
        click(act, R.id.sb_switch);
        assertFalse(NIMClient.getService(MixPushService.class).isEnable());
        assertFalse(act.findViewById(R.id.sb_switch).isSelected());
    }

    @Test
    public void loginKeepsTheFriendsInTheUserCache() throws Exception {
        Db.User me = user("Pia"), friend = user("Quinn");
        friends(me, friend);
        login(me.mobile, "pw123456");
        next(Main2Act.class);
        // The cache fills asynchronously after login. The test polls until the friend's entry
        // exists and carries the nick the server holds; waitFor fails it after 60 seconds.
        waitFor(() -> {
            FriendBean b = MyRongUserInfoManager.getInstance().getFriendBean(friend.userAccid);
            return b != null && "Quinn".equals(b.getNick());
        });
    }
}
