/*
 * Checks app-wide rules through the UI against StubServer. First, registration's input checks stop
 * a bad form before any account exists. Second, the app logs out when the server no longer accepts
 * its session.
 */
package com.sy.shenyou;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.launch;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sy.shenyou.ui.login.act.LoginAct;
import com.sy.shenyou.ui.login.act.RegisterAct;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.mine.act.MyWalletAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** The rules of the author's libraries that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @Test
    public void registerRefusesAShortOrUnequalPasswordAndAnEmptyField() {
        LoginAct login = launch();
        // Starts from the launcher without logging in and reaches the register screen through the
        // login screen's link.
        click(login, R.id.tv_register);
        RegisterAct reg = next(RegisterAct.class);
        String mobile = AppTestSupport.newMobile();
        type(reg, R.id.edit_mobile, mobile);
        type(reg, R.id.edit_code, "123456");
        type(reg, R.id.edit_psw, "abc12");
        type(reg, R.id.edit_psw2, "abc12");
        click(reg, R.id.btn_submit);
        // The code and both password entries are filled, so only the five-character password can
        // cause this refusal.
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_psw, "abc123");
        type(reg, R.id.edit_psw2, "abc124");
        click(reg, R.id.btn_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // A single space counts as no code. The passwords still differ, yet the code's message
        // comes, so the code is checked before the passwords are compared.
        type(reg, R.id.edit_code, " ");
        click(reg, R.id.btn_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the three submits created an account for this mobile number.
        assertNull(server().db.byMobileOrNumber(mobile));
    }

    @Test
    public void aReplyWithCode401LogsTheAppOut() {
        Db.User u = user("secret1", "Ida");
        login(u.mobile, "secret1");
        Main2Act main = next(Main2Act.class);
        // Forgets every issued token, so the wallet request that follows is refused.
        server().db.byToken.clear();
        main.findViewById(R.id.rl_wallet).performClick();
        // The wallet screen opens first. Its refused reply then sends the app back to the login
        // screen, with the expiry message in the desc extra.
        next(MyWalletAct.class);
        LoginAct again = next(LoginAct.class);
        assertEquals("登录已失效，请重新登录", again.getIntent().getStringExtra("desc"));
    }
}
