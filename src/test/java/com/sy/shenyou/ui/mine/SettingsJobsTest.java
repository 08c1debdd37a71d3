/*
 * Drives each settings screen reachable from the Mine tab with Robolectric against the stub
 * server. Every test first creates a user with user() and starts from mineTab(u), usually through
 * settings(). It then moves from screen to screen with open(), which takes the current activity, a
 * view id and the next activity type. Effects are checked on the stub database's Db.User record,
 * or through toasts, dialogs, WebView content and shared preferences. Results that arrive after a
 * server round trip are polled with waitFor rather than asserted once.
 */
package com.sy.shenyou.ui.mine;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.user;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.mine.MineTestSupport.clickText;
import static com.sy.shenyou.ui.mine.MineTestSupport.mineTab;
import static com.sy.shenyou.ui.mine.MineTestSupport.open;
import static com.sy.shenyou.ui.mine.MineTestSupport.takePhoto;
import static com.sy.shenyou.ui.mine.MineTestSupport.text;
import static com.sy.shenyou.ui.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.sy.api.widget.MySpecificDialog;
import com.sy.shenyou.AppTestSupport;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.mine.act.AboutAppAct;
import com.sy.shenyou.ui.setting.act.ServiceContactAct;
import com.sy.shenyou.ui.common.act.ProtocolAct;
import com.sy.shenyou.ui.mine.act.AccountAndSecurityAct;
import com.sy.shenyou.ui.mine.act.AccountSettingAct;
import com.sy.shenyou.ui.mine.act.BlackListAct;
import com.sy.shenyou.ui.mine.act.ChatBackgroundAct;
import com.sy.shenyou.ui.mine.act.DeviceListAct;
import com.sy.shenyou.ui.mine.act.FontSizeSettingAct;
import com.sy.shenyou.ui.mine.act.MineInfoAct;
import com.sy.shenyou.ui.mine.act.MsgNoticeAct;
import com.sy.shenyou.ui.mine.act.MyPhotoAct;
import com.sy.shenyou.ui.mine.act.SetBgAct;
import com.sy.shenyou.ui.mine.act.UniversalSettingAct;
import com.sy.shenyou.ui.mine.act.UpdatePswAct;
import com.sy.shenyou.ui.setting.act.AboutUsAct;
import com.sy.shenyou.ui.setting.act.AlterPswAct;
import com.sy.shenyou.ui.setting.act.BindMobileAct;
import com.sy.shenyou.ui.setting.act.BindMobileSuccessAct;
import com.sy.shenyou.ui.setting.act.PrivacyAct;
import com.sy.shenyou.ui.setting.act.SubmitSuggestAct;
import com.sy.shenyou.ui.shop.act.CustomerServiceWebViewAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.Db;

/** The settings jobs, from the Mine tab's settings of a user logged in against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Opens the account settings screen from the settings icon of u's Mine tab, so each test that
     * uses it starts from a fresh tab for its own user.
     */
    private static AccountSettingAct settings(Db.User u) {
        return open(mineTab(u), R.id.iv_setting, AccountSettingAct.class);
    }

    /**
     * Presses the sy_api_left button of the most recently created dialog, which these tests use to
     * accept a confirmation prompt; it needs such a dialog to have just been shown, since
     * getLatestDialog() is null when none exists and the call would then fail.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.sy_api_left).performClick();
    }

    @Test
    public void accountAndSecurity() {
        Db.User u = user("secret1", "Ann");
        // The mobile shown on the account-and-security screen must match the one the stub database
        // holds for u.
        AccountAndSecurityAct act = open(settings(u), R.id.tv_account_safety, AccountAndSecurityAct.class);
        assertEquals(u.mobile, text(act.getWindow().getDecorView(), R.id.tv_mobile));
        open(act, R.id.ll_change_psw, AlterPswAct.class);
    }

    @Test
    public void updatePassword() {
        Db.User u = user("secret1", "Bea");
        // The returned tab is unused; the call only prepares u's session before UpdatePswAct is
        // built directly instead of being reached by a click.
        mineTab(u);
        UpdatePswAct act = Robolectric.buildActivity(UpdatePswAct.class).setup().get();
        type(act, R.id.edit_psw_old, "secret1");
        type(act, R.id.edit_psw, "secret2");
        type(act, R.id.edit_psw2, "secret2");
        click(act, R.id.tb_right_layout);
        // The stub record changes only after the request completes, so the test polls u.password
        // instead of asserting right after the click.
        waitFor(() -> "secret2".equals(u.password));
    }

    @Test
    public void deviceListRemovesAnotherDevice() throws Exception {
        Db.User u = user("secret1", "Dan");
        // Logs the same account in from a second device by posting the login form straight to the
        // stub server, so the device list later holds two entries: the test's own device and the
        // one named pad.
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "shenyou/noauth/user/login/login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mobileOrSyNumber=" + u.mobile + "&password=secret1&phoneUuid=pad-1&platformString=pad").getBytes());
        }
        // A 200 response shows the second login was accepted before the device list is opened.
        assertEquals(200, c.getResponseCode());
        PrivacyAct privacy = open(settings(u), R.id.tv_privacy, PrivacyAct.class);
        DeviceListAct act = open(privacy, R.id.tv_device_list, DeviceListAct.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Waits until both sessions are listed, since the list is filled after the screen starts.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Only rows already laid out as children are inspected; the row whose name reads pad gets
        // its tv_agree button pressed, which asks for that device to be removed.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("pad".equals(text(list.getChildAt(i), R.id.tv_name))) list.getChildAt(i).findViewById(R.id.tv_agree).performClick();
        }
        // Re-reads the list from the activity and waits for the count to drop from 2 to 1.
        waitFor(() -> ((RecyclerView) act.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void privacySwitchesReachTheServer() {
        Db.User u = user("secret1", "Eve");
        PrivacyAct act = open(settings(u), R.id.tv_privacy, PrivacyAct.class);
        // The test relies on mobile search starting enabled; one click must turn the server-side
        // flag off.
        click(act, R.id.sb_is_search_phone);
        waitFor(() -> !u.isEnableMobileSearch);
    }

    @Test
    public void blackListShowsBlockedUsers() {
        Db.User u = user("secret1", "Fay");
        Db.User bad = user("secret1", "Troll");
        PrivacyAct privacy = open(settings(u), R.id.tv_privacy, PrivacyAct.class);
        // Blocks the second account through the IM SDK's friend service before the blacklist
        // screen opens, so that screen loads with exactly one blocked user.
        NIMClient.getService(FriendService.class).addToBlackList(bad.userAccid);
        BlackListAct act = open(privacy, R.id.tv_black_list, BlackListAct.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void messageNoticeSoundSwitch() {
        Db.User u = user("secret1", "Gil");
        MsgNoticeAct act = open(settings(u), R.id.tv_msg_notice, MsgNoticeAct.class);
        // The sound switch starts selected, and clicking it must clear isEnableSound on the
        // server.
        assertTrue(act.findViewById(R.id.sy_switch).isSelected());
        click(act, R.id.sy_switch);
        waitFor(() -> !u.isEnableSound);
    }

    @Test
    public void universalSettingDeletesAllMessages() {
        Db.User u = user("secret1", "Hal");
        UniversalSettingAct act = open(settings(u), R.id.tv_universally, UniversalSettingAct.class);
        // Deleting all messages first asks for confirmation, and the success toast only appears
        // after confirm().
        click(act, R.id.tv_delete_all_msg);
        confirm();
        assertEquals("删除聊天记录成功", toast());
    }

    @Test
    public void fontSizeIsKept() {
        Db.User u = user("secret1", "Ike");
        UniversalSettingAct universal = open(settings(u), R.id.tv_universally, UniversalSettingAct.class);
        FontSizeSettingAct act = open(universal, R.id.tv_font_size, FontSizeSettingAct.class);
        ((SeekBar) act.findViewById(R.id.eb_font_size)).setProgress(5);
        // Saving through the right title text stores the choice; the test expects seek bar
        // progress 5 to be kept as 20 under fontsize in the MyFontSize preferences, where 0 would
        // mean nothing was written.
        click(act, R.id.tb_right_text);
        assertEquals(20, act.getSharedPreferences("MyFontSize", Context.MODE_PRIVATE).getInt("fontsize", 0));
    }

    @Test
    public void chatBackgroundFromCameraThenDeleteAll() {
        Db.User u = user("secret1", "Jon");
        UniversalSettingAct universal = open(settings(u), R.id.tv_universally, UniversalSettingAct.class);
        ChatBackgroundAct act = open(universal, R.id.tv_chat_background, ChatBackgroundAct.class);
        click(act, R.id.tv_photograph_bg);
        // takePhoto answers the camera request started by the photograph button, and the screen
        // then reports the background as set.
        takePhoto(act);
        assertEquals("设置成功", toast());
        // Removing all backgrounds is confirmed through the same dialog button as other
        // destructive actions.
        click(act, R.id.tv_delete_all_bg);
        confirm();
        assertEquals("删除所有背景图成功", toast());
    }

    @Test
    public void setMomentsWallImage() {
        Db.User u = user("secret1", "Kim");
        MyPhotoAct photos = open(mineTab(u), R.id.rl_my_photo, MyPhotoAct.class);
        // Tapping the cover opens a menu, and its change-cover entry leads to SetBgAct.
        click(photos, R.id.iv_bg);
        clickText("更换相册封面");
        SetBgAct act = next(SetBgAct.class);
        // Saving before any image is picked only shows the not-changed toast.
        click(act, R.id.tb_right_layout);
        assertEquals(act.getString(R.string.setbg_act_toast_not_change), toast());
        click(act, R.id.tv_one);
        takePhoto(act);
        click(act, R.id.tb_right_layout);
        // The three conditions are checked together because the upload, the server update of
        // u.topicWall and the screen closing all finish asynchronously; the uploaded file must be
        // stored under /oss/ followed by the new wall name.
        waitFor(() -> u.topicWall != null && server().files.containsKey("/oss/" + u.topicWall) && act.isFinishing());
    }

    @Test
    public void feedbackNeedsTextThenIsSent() {
        Db.User u = user("secret1", "Lea");
        SubmitSuggestAct act = open(settings(u), R.id.tv_feedback, SubmitSuggestAct.class);
        // An empty suggestion is refused and the screen stays open.
        click(act, R.id.btn_submit);
        assertFalse(act.isFinishing());
        type(act, R.id.edit_content, "更多表情");
        click(act, R.id.btn_submit);
        waitFor(act::isFinishing);
    }

    /**
     * Waits until the WebView has received HTML through loadDataWithBaseURL and returns that HTML;
     * the content is loaded after the activity starts, so reading it at once could find nothing.
     */
    private static String page(Activity a, int id) {
        WebView w = a.findViewById(id);
        waitFor(() -> shadowOf(w).getLastLoadDataWithBaseURL() != null);
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Reads the toolbar title text from the activity's whole view tree.
     */
    private static String title(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.tb_title);
    }

    @Test
    public void protocolAndServicePages() {
        Db.User u = user("secret1", "Mia");
        AccountSettingAct set = settings(u);
        ProtocolAct p = open(set, R.id.tv_protocol, ProtocolAct.class);
        // The protocol screen renders the agreement HTML in its WebView and sets its title from
        // the page type.
        assertTrue(page(p, R.id.webView).contains("使用本应用即表示同意本协议"));
        assertEquals("用户协议", title(p));
        CustomerServiceWebViewAct cs = open(set, R.id.tv_service, CustomerServiceWebViewAct.class);
        WebView w = cs.findViewById(R.id.webView);
        // The customer service screen loads the stub server's service/index.html by URL instead of
        // from HTML data.
        waitFor(() -> (server().url() + "service/index.html").equals(shadowOf(w).getLastLoadedUrl()));
        // ServiceContactAct is only started, so the test only checks that it gets through setup
        // without failing.
        Robolectric.buildActivity(ServiceContactAct.class).setup();
    }

    @Test
    public void aboutAppOffersTheNewerVersion() {
        Db.User u = user("secret1", "Ned");
        AccountSettingAct set = settings(u);
        // Sets the installed version name to 0.9.0 so that the 1.0.0 offered by the stub server
        // counts as newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.sy.shenyou").versionName = "0.9.0";
        AboutAppAct act = open(set, R.id.tv_about, AboutAppAct.class);
        assertEquals("0.9.0", text(act.getWindow().getDecorView(), R.id.tv_version));
        assertTrue(page(act, R.id.webView_content).contains("一款即时通讯与社交应用"));
        // The update toast joins the app name with the newer version number.
        waitFor(() -> (act.getString(R.string.app_name) + "有新版本：1.0.0").equals(toast()));
        AboutUsAct us = Robolectric.buildActivity(AboutUsAct.class).setup().get();
        assertTrue(page(us, R.id.webView).contains("一款即时通讯与社交应用"));
        click(us, R.id.tv_check_version);
        // The manual check shows a MySpecificDialog, and confirm() then accepts the update.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MySpecificDialog && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        // A one-element array lets the lambda store the intent it found, since lambdas can only
        // capture effectively final locals.
        Intent[] i = {null};
        // getNextStartedActivity consumes one recorded intent per call, so earlier screen launches
        // are skipped until the VIEW intent for the download appears.
        waitFor(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(i[0].getAction()));
        assertTrue(i[0].getDataString().endsWith("/download/index.html"));
    }

    @Test
    public void versionCheckWhenUpToDate() {
        Db.User u = user("secret1", "Oli");
        mineTab(u);
        AboutUsAct us = Robolectric.buildActivity(AboutUsAct.class).setup().get();
        click(us, R.id.tv_check_version);
        // Without the version override, the stub server reports no newer version.
        waitFor(() -> "已是最新版本".equals(toast()));
    }

    /** The profile's mobile row. */
    private static BindMobileAct bindMobile(Db.User u) {
        // Reaches the bind-mobile screen through the profile screen's mobile row.
        return open(open(mineTab(u), R.id.rl_my_info, MineInfoAct.class), R.id.ll_mobile, BindMobileAct.class);
    }

    @Test
    public void bindMobileWithSmsCode() {
        Db.User u = user("secret1", "Pia");
        BindMobileAct act = bindMobile(u);
        // A fresh number is used so the binding does not clash with a mobile already in the stub
        // database.
        String m = AppTestSupport.newMobile();
        type(act, R.id.edit_mobile, m);
        click(act, R.id.tv_code);
        // Waits both for the stub server to record a code for this number and for the sent toast.
        waitFor(() -> server().db.smsCodes.containsKey(m) && act.getString(R.string.tv_send_code_succeed).equals(toast()));
        // A wrong code is rejected and u.mobile stays as it was.
        type(act, R.id.edit_code, "1234567");
        click(act, R.id.btn_save);
        waitFor(() -> "验证码错误".equals(toast()));
        // The real code is read back from the stub database's smsCodes map.
        type(act, R.id.edit_code, server().db.smsCodes.get(m));
        click(act, R.id.btn_save);
        BindMobileSuccessAct ok = next(BindMobileSuccessAct.class);
        // After the success screen opens, the server record already holds the new number.
        assertEquals(m, u.mobile);
        assertEquals(m, text(ok.getWindow().getDecorView(), R.id.tv_mobile));
        // The success screen closes on its save button.
        click(ok, R.id.tv_save);
        assertTrue(ok.isFinishing());
    }

    @Test
    public void bindMobileNeedsACodeRequestFirst() {
        BindMobileAct act = bindMobile(user("secret1", "Quin"));
        type(act, R.id.edit_mobile, "13800000000");
        type(act, R.id.edit_code, "123456");
        // Saving without having requested a code shows the get-code toast and leaves the screen
        // open.
        click(act, R.id.btn_save);
        assertEquals(act.getString(R.string.toast_get_code), toast());
        assertFalse(act.isFinishing());
    }
}
