package com.sy.shenyou;

import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sy.core.common.tools.base.DateUtil;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.ui.common.act.MyFansAct;
import com.sy.shenyou.ui.login.act.LoginAct;
import com.sy.shenyou.ui.main.act.Main2Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import stubserver.Db;

/** The rules of the author's libraries that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    private static EditText edit(String text) {
        EditText e = new EditText(RuntimeEnvironment.getApplication());
        e.setText(text);
        return e;
    }

    @Test
    public void moneyRoundsHalfUpAndAmountFieldsKeepTwoPlaces() {
        assertEquals("1.01", DoubleUtil.toFormatString(1.005));
        assertEquals("2.35", DoubleUtil.toFormatString(" 2.345"));
        EditText e = edit("");
        EditUtil.setMoneyEditType(e);
        e.setText("12.345");
        assertEquals("12.34", e.getText().toString());
        e.setText(".5");
        assertEquals("0.5", e.getText().toString());
        e.setText("05");
        assertEquals("5", e.getText().toString());
    }

    @Test
    public void passwordsMustMatchAndEmptyFieldsShowTheirHint() {
        assertFalse(EditUtil.checkSamePsw(RuntimeEnvironment.getApplication(), edit("abc12"), edit("abc12"), 6));
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        assertFalse(EditUtil.checkSamePsw(RuntimeEnvironment.getApplication(), edit("abc123"), edit("abc124"), 6));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(EditUtil.checkSamePsw(RuntimeEnvironment.getApplication(), edit("abc123"), edit(" abc123"), 6));
        EditText empty = edit(" ");
        empty.setHint("请输入手机号");
        assertNull(EditUtil.getEditsStringAutoTip(RuntimeEnvironment.getApplication(), edit("a"), empty));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void datesAndSpans() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        assertEquals("1970-01-02 08:00:00", DateUtil.getYyyyMMddHHmmssStr("86400000"));
        assertEquals("昨天", DateUtil.getYyyyMMddHHmmssStr("昨天"));
        assertEquals("59秒", DateUtil.requestTimeBetween(0, 59999));
        assertEquals("2小时", DateUtil.requestTimeBetween(0, 2 * 3600000 + 5));
    }

    @Test
    public void aReplyWithCode401LogsTheAppOut() {
        Db.User u = user("secret1", "Ida");
        login(u.mobile, "secret1");
        next(Main2Act.class);
        server().db.byToken.clear();
        Robolectric.buildActivity(MyFansAct.class).setup();
        LoginAct again = next(LoginAct.class);
        assertEquals("登录已失效，请重新登录", again.getIntent().getStringExtra("desc"));
    }
}
