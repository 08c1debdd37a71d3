package com.sy.shenyou.ui.message.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.PW;
import static com.sy.shenyou.ui.contact.FriendSupport.user;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.main.act.Main2Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class BlackDetailsActTest {
    @Test
    public void blacklistsFromTheReportAndTakesOff() {
        Db.User me = user("甲"), other = user("乙");
        login(me.mobile, PW);
        PrivateReportNextAct.actionStart(next(Main2Act.class), other.userAccid, "骚扰");
        click(next(PrivateReportNextAct.class), R.id.ll_to_black);
        BlackDetailsAct details = next(BlackDetailsAct.class);
        FriendService im = NIMClient.getService(FriendService.class);
        waitFor(() -> im.isInBlackList(other.userAccid));
        click(details, R.id.btn_remove);
        waitFor(() -> !im.isInBlackList(other.userAccid) && details.isFinishing());
    }
}
