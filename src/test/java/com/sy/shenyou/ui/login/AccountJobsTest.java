/*
 * Runs the account flows from the launcher under Robolectric against the stub server. These cover
 * registering, reading the agreement, signing in, wrong or empty passwords, resetting a password,
 * completing a first profile, logging out, a saved login, and removing or switching saved
 * accounts. SMS codes are read back from the server's smsCodes store. Results are checked in
 * Preferences, the server's db, the screen that opens next, or the latest toast or dialog.
 * settings, changeUser and row are the shared steps for the Mine tab's settings and the
 * saved-account list.
 */
package com.sy.shenyou.ui.login;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.launch;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.user;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sy.shenyou.AppTestSupport;
import com.sy.shenyou.R;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.ui.common.act.ProtocolAct;
import com.sy.shenyou.ui.login.act.LoginAct;
import com.sy.shenyou.ui.login.act.RegisterAct;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.mine.act.AccountSettingAct;
import com.sy.shenyou.ui.mine.act.ChangeLoginUserAct;
import com.sy.shenyou.ui.mine.act.ImproveInformationAct;
import com.sy.shenyou.ui.setting.act.AlterPswAct;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import stubserver.Db;

/** The account jobs, each from the launcher against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Turns a missing toast into the text "null", so the comparisons below never receive a null.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithTheSmsCodeTheServerSent() {
        LoginAct login = launch();
        click(login, R.id.tv_register);
        RegisterAct reg = next(RegisterAct.class);
        String mobile = AppTestSupport.newMobile();
        type(reg, R.id.edit_mobile, mobile);
        click(reg, R.id.btn_get_code);
        // Both the stored code and the success toast are awaited, so the code is present before it
        // is typed below.
        waitFor(() -> server().db.smsCodes.containsKey(mobile) && "发送验证码成功".equals(toast()));
        type(reg, R.id.edit_code, server().db.smsCodes.get(mobile));
        type(reg, R.id.edit_psw, "secret1");
        type(reg, R.id.edit_psw2, "secret1");
        click(reg, R.id.btn_submit);
        // A late 401 for the last test's requests also closes the screen: the number on the login screen shows the reply handled.
        waitFor(() -> reg.isFinishing() && mobile.equals(((TextView) login.findViewById(R.id.edit_mobile)).getText().toString()));
        assertEquals("secret1", server().db.byMobileOrNumber(mobile).password);
        assertEquals(mobile, ((TextView) login.findViewById(R.id.edit_mobile)).getText().toString());
    }

    /** 《用户协议》 on the login and the register screen shows the server's registration agreement. */
    @Test
    public void theAgreementLinkShowsTheRegistrationAgreement() {
        LoginAct login = launch();
        click(login, R.id.tv_protocol);
        ProtocolAct p = next(ProtocolAct.class);
        // Waiting for the title 注册协议 checks that the registration agreement is the one shown.
        waitFor(() -> "注册协议".equals(((TextView) p.findViewById(R.id.tb_title)).getText().toString()));
        // The login screen is still open beneath, so its register link is tapped on it directly.
        click(login, R.id.tv_register);
        RegisterAct reg = next(RegisterAct.class);
        click(reg, R.id.tv_protocol);
        ProtocolAct q = next(ProtocolAct.class);
        waitFor(() -> "注册协议".equals(((TextView) q.findViewById(R.id.tb_title)).getText().toString()));
    }

    @Test
    public void loginShowsTheFourTabs() {
        Db.User u = user("secret1", "Ann");
        LoginAct login = login(u.mobile, "secret1");
        Main2Act main = next(Main2Act.class);
        assertTrue(login.isFinishing());
        assertEquals(u.userAccid, Preferences.getUserAccount());
        // The main screen's pager holds four pages, and the fourth tab is labelled 我的.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tv_four)).getText().toString());
    }

    @Test
    public void wrongPasswordAndEmptyFieldGetTheirMessages() {
        Db.User u = user("secret1", "Bob");
        login(u.mobile, "wrong!");
        // A wrong password needs the server's answer, so its toast is awaited.
        waitFor(() -> "账号或密码错误".equals(toast()));
        login(u.mobile, "");
        // The empty-password message is asserted without waiting, so it has to be shown by the
        // time login returns.
        assertEquals("请输入密码", toast());
    }

    @Test
    public void findPasswordBySmsCode() {
        Db.User u = user("secret1", "Cid");
        LoginAct login = launch();
        click(login, R.id.tv_find_psw);
        AlterPswAct act = next(AlterPswAct.class);
        type(act, R.id.edit_mobile, u.mobile);
        click(act, R.id.tv_code);
        // Only the stored code is awaited here; no toast is checked.
        waitFor(() -> server().db.smsCodes.containsKey(u.mobile));
        type(act, R.id.edit_code, server().db.smsCodes.get(u.mobile));
        type(act, R.id.edit_psw, "newpass");
        type(act, R.id.edit_psw2, "newpass");
        click(act, R.id.tv_save);
        waitFor(act::isFinishing);
        // Signing in with the new password and reaching the main screen proves the reset worked.
        login(u.mobile, "newpass");
        next(Main2Act.class);
    }

    @Test
    public void firstLoginWithoutNickCompletesTheProfile() {
        // A null nickname sends the first login to ImproveInformationAct instead of the main
        // screen.
        Db.User u = user("secret1", null);
        login(u.mobile, "secret1");
        ImproveInformationAct act = next(ImproveInformationAct.class);
        // The nickname is handed to the screen as an EventBus MessageEvent of type
        // MY_INFORMATION_NICK rather than typed.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_INFORMATION_NICK, "Dora"));
        click(act, R.id.btn_next);
        next(Main2Act.class);
        // u is read after the flow, so the nickname must have reached the server's record for this
        // user.
        assertEquals("Dora", u.nick);
    }

    /** The Mine tab's settings. */
    private static AccountSettingAct settings(Main2Act main) {
        main.findViewById(R.id.iv_setting).performClick();
        return next(AccountSettingAct.class);
    }

    /** Settings' 切换登录用户. */
    private static ChangeLoginUserAct changeUser(Main2Act main) {
        click(settings(main), R.id.tv_change_login_user);
        return next(ChangeLoginUserAct.class);
    }

    @Test
    public void logoutLeadsBackToLogin() {
        Db.User u = user("secret1", "Gus");
        login(u.mobile, "secret1");
        Main2Act main = next(Main2Act.class);
        // The token is captured before logging out so the server's token map can be checked
        // afterwards.
        String token = Preferences.getMyToken();
        AccountSettingAct act = settings(main);
        click(act, R.id.tv_logout);
        // btn_left of the confirmation dialog confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        next(LoginAct.class);
        // Logging out clears the saved token and removes it from the server's byToken map.
        assertEquals(null, Preferences.getMyToken());
        assertTrue(!server().db.byToken.containsKey(token));
    }

    @Test
    public void savedLoginSkipsTheLoginScreen() {
        Db.User u = user("secret1", "Hal");
        login(u.mobile, "secret1");
        next(Main2Act.class);
        // Launching again with a saved login goes straight on to the main screen and finishes the
        // login screen.
        LoginAct again = launch();
        assertNotNull(next(Main2Act.class));
        assertTrue(again.isFinishing());
    }

    /** The saved-account row the test picks, bound even when it is scrolled out of view. */
    private static View row(ChangeLoginUserAct a, Predicate<View> p) {
        RecyclerView list = a.findViewById(R.id.recyclerView_content);
        RecyclerView.Adapter ad = list.getAdapter();
        for (int i = 0; i < ad.getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for a position that has no laid-out
            // holder, so one is created and bound by hand and its view is tested.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h == null) {
                h = ad.createViewHolder(list, ad.getItemViewType(i));
                ad.bindViewHolder(h, i);
            }
            if (p.test(h.itemView)) return h.itemView;
        }
        // Reaching the end without a match throws, which aRemovedSavedAccountStaysRemoved expects
        // for a deleted account.
        throw new AssertionError("no such row");
    }

    @Test
    public void aRemovedSavedAccountStaysRemoved() {
        Db.User u = user("secret1", "Kim");
        login(u.mobile, "secret1");
        Main2Act main = next(Main2Act.class);
        // A saved account's row name ends with the mobile from index 7 on, followed by a closing
        // parenthesis; for an 11-digit mobile that is its last four digits.
        Predicate<View> saved = v -> v.findViewById(R.id.tv_name) != null && ((TextView) v.findViewById(R.id.tv_name)).getText().toString().endsWith(u.mobile.substring(7) + ")");
        row(changeUser(main), saved).findViewById(R.id.tv_delete).performClick();
        // sy_api_left confirms the removal in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.sy_api_left).performClick();
        // The list is opened anew so it reflects what is saved after the removal.
        ChangeLoginUserAct again = changeUser(main);
        assertThrows(AssertionError.class, () -> row(again, saved));
    }

    @Test
    public void switchToAnotherSavedAccount() {
        Db.User a = user("secret1", "Ivy"), b = user("secret1", "Jay");
        login(a.mobile, "secret1");
        ChangeLoginUserAct act = changeUser(next(Main2Act.class));
        // The row with tv_change_login opens a login screen for adding another account.
        row(act, v -> v.findViewById(R.id.tv_change_login) != null).findViewById(R.id.tv_change_login).performClick();
        LoginAct add = next(LoginAct.class);
        type(add, R.id.edit_mobile, b.mobile);
        type(add, R.id.edit_psw, "secret1");
        click(add, R.id.btn_login);
        Main2Act main = next(Main2Act.class);
        assertEquals(b.userAccid, Preferences.getUserAccount());
        act = changeUser(main);
        row(act, v -> v.findViewById(R.id.tv_name) != null && ((TextView) v.findViewById(R.id.tv_name)).getText().toString().endsWith(a.mobile.substring(7) + ")")).performClick();
        // Picking a's row asks for confirmation, and sy_api_left switches back so that a becomes
        // the current account again.
        ShadowDialog.getLatestDialog().findViewById(R.id.sy_api_left).performClick();
        next(Main2Act.class);
        assertEquals(a.userAccid, Preferences.getUserAccount());
    }
}
