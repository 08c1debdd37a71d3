/*
 * Tests the one-to-one chat details screen under Robolectric. details() makes the two users
 * friends, opens the chat through ChatJobsTest.chatFrom, finds the first ImageButton in the chat
 * window and clicks it to reach PrivateChatDetailsAct. The tests pin the chat and check the
 * session store. They turn on burn-after-reading and reopen the details to see the icon kept. They
 * also walk the report flow through three screens to the submitted form and its toast. Asserts
 * that depend on server replies or main-looper work go through waitFor first.
 */
package com.sy.shenyou.ui.message.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.session.ChatJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class PrivateChatJobsTest {

    /** The friend writes; I open the chat from the session list and its details from the button above it. */
    static PrivateChatDetailsAct details(Db.User me, Db.User friend) throws Exception {
        // The order matters: the friendship is set up first, then the chat is opened, and only
        // then is its window searched for the button.
        friends(friend, me);
        MessageActivity chat = ChatJobsTest.chatFrom(me, friend.userAccid, null);
        // The first ImageButton found depth-first in the decor view is taken as the details
        // button; if the tree held none, button() returns null and this call throws.
        button(chat.getWindow().getDecorView()).performClick();
        return next(PrivateChatDetailsAct.class);
    }

    /**
     * Depth-first search in child order, v itself included, that returns the first ImageButton it
     * meets or null when there is none; any other ImageButton laid out earlier in the tree would
     * be found instead.
     */
    static View button(View v) {
        if (v instanceof ImageButton) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View b = button(((ViewGroup) v).getChildAt(i));
            if (b != null) return b;
        }
        return null;
    }

    @Test
    public void pinsTheChatFromItsDetails() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        PrivateChatDetailsAct d = details(me, friend);
        // Pinning is checked in the session store for the friend's P2P session, not on screen.
        click(d, R.id.tv_is_top);
        assertTrue(NimStore.get().isStickTopSession(friend.userAccid, SessionTypeEnum.P2P));
    }

    @Test
    public void burnAfterReadingShowsAsOnWhenTheDetailsOpenAgain() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        friends(friend, me);
        // The button is kept so the same chat can open its details a second time after the first
        // details screen is finished.
        View more = button(ChatJobsTest.chatFrom(me, friend.userAccid, null).getWindow().getDecorView());
        more.performClick();
        PrivateChatDetailsAct d = next(PrivateChatDetailsAct.class);
        // The toggle waits until the friend's settings have loaded, so it acts on a loaded screen
        // rather than one still being filled.
        waitFor(() -> loaded(d));
        click(d, R.id.tv_burning_after_reading);
        // The selected state is recognised by the resource id that the right-hand compound
        // drawable was created from.
        waitFor(() -> burnIcon(d) == R.drawable.slxq_sel);
        d.finish();
        more.performClick();
        PrivateChatDetailsAct again = next(PrivateChatDetailsAct.class);
        waitFor(() -> loaded(again));
        // The assert runs on a new details instance, so the on state must come back through
        // loading, not from the first screen's views.
        assertEquals(R.drawable.slxq_sel, burnIcon(again));
    }

    /** The friend's settings have come back from the server: the timed clear label is filled. */
    private static boolean loaded(PrivateChatDetailsAct d) {
        return ((TextView) d.findViewById(R.id.tv_regularly_clear_chat_history)).length() > 0;
    }

    /**
     * Index 2 of getCompoundDrawables is the right drawable (left, top, right, bottom); 0 stands
     * for no right icon and cannot equal a real resource id.
     */
    private static int burnIcon(PrivateChatDetailsAct d) {
        Drawable right = ((TextView) d.findViewById(R.id.tv_burning_after_reading)).getCompoundDrawables()[2];
        return right == null ? 0 : shadowOf(right).getCreatedFromResId();
    }

    @Test
    public void reportsTheFriendWithTheChosenReason() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        click(details(me, friend), R.id.tv_report_complaints);
        PrivateReportAct reasons = next(PrivateReportAct.class);
        click(reasons, R.id.tv_report2);
        PrivateReportNextAct nextStep = next(PrivateReportNextAct.class);
        click(nextStep, R.id.tv_to_report);
        GroupReportNextAct form = next(GroupReportNextAct.class);
        // The reason picked on the list screen reaches the form as the reportMsg extra; tv_report2
        // is expected to carry exactly this text.
        assertEquals("广告骚扰", form.getIntent().getStringExtra("reportMsg"));
        type(form, R.id.edit_content, "发广告");
        click(form, R.id.btn_commit);
        // Submitting the form must also finish both earlier report screens, not only the form
        // itself.
        waitFor(() -> nextStep.isFinishing() && reasons.isFinishing());
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}
