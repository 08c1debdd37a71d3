/*
 * Follows the report path from a private chat's details: report, first reason, then the blacklist
 * option. It checks through the IM FriendService that the other user is blacklisted, then that
 * btn_remove on BlackDetailsAct takes him off the list and closes the screen.
 */
package com.sy.shenyou.ui.message.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.user;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.sy.shenyou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class BlackDetailsActTest {
    @Test
    public void blacklistsFromTheReportAndTakesOff() throws Exception {
        Db.User me = user("甲"), other = user("乙");
        click(PrivateChatJobsTest.details(me, other), R.id.tv_report_complaints);
        click(next(PrivateReportAct.class), R.id.tv_report0);
        click(next(PrivateReportNextAct.class), R.id.ll_to_black);
        BlackDetailsAct details = next(BlackDetailsAct.class);
        FriendService im = NIMClient.getService(FriendService.class);
        // Blacklisting completes asynchronously, so it is awaited before removal; removing first
        // would leave nothing to take off.
        waitFor(() -> im.isInBlackList(other.userAccid));
        click(details, R.id.btn_remove);
        // Both conditions must hold together: the user is off the list and the details screen is
        // finishing.
        waitFor(() -> !im.isInBlackList(other.userAccid) && details.isFinishing());
    }
}
