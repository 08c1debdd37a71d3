/*
 * Tests the Mine tab and the profile edits end to end. Each test creates a user on the server,
 * opens the Mine tab through mineTab, drives one screen and checks both the server record held in
 * Db.User and the shown text. Waits poll both sides, since the record changes before or with the
 * label. QR tests decode the rendered bitmap with qrOf and feed codes back to the scanner. The
 * invite test registers a second user through the raw API with the code read from the invite link,
 * then claims both rewards.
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.shenyou.AppTestSupport;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.contact.FriendSupport;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.message.act.GroupJobsTest;
import com.sy.shenyou.ui.setting.act.InviteReceiveRewardAct;
import com.sy.shenyou.ui.setting.act.InviteRewardAct;
import com.sy.shenyou.ui.common.act.UserInfoAct;
import com.sy.shenyou.ui.mine.act.AlterNameAct;
import com.sy.shenyou.ui.mine.act.AlterPhoneAct;
import com.sy.shenyou.ui.mine.act.InformationHeadAct;
import com.sy.shenyou.ui.mine.act.MineInfoAct;
import com.sy.shenyou.ui.mine.act.MyQRcodeAct;
import com.sy.shenyou.ui.mine.act.RealNameInfoAct;
import com.sy.shenyou.ui.mine.act.ScanQRcodeAct;
import com.sy.shenyou.ui.mine.act.SetAccountAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import stubserver.Db;

/** The Mine tab and the profile jobs, each logged in from the launcher against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Each call logs in again and reaches the profile from a freshly loaded Mine tab.
     */
    private static MineInfoAct profile(Db.User u) {
        return open(mineTab(u), R.id.rl_my_info, MineInfoAct.class);
    }

    @Test
    public void mineTabShowsTheProfile() {
        Db.User u = user("secret1", "Ann");
        // The birth date is set on the server record before login, so the tab shows it once its
        // profile has loaded.
        u.birth = "1990-05-06";
        View tab = mineTab(u);
        assertTrue(text(tab, R.id.tv_id).contains(u.syNumber));
        assertTrue(text(tab, R.id.tv_birthday).contains("1990-05-06"));
    }

    @Test
    public void changeNick() {
        Db.User u = user("secret1", "Bea");
        MineInfoAct info = profile(u);
        AlterNameAct act = open(info, R.id.ll_name, AlterNameAct.class);
        type(act, R.id.edit_nick_name, "Neo");
        click(act, R.id.tb_right_layout);
        // Both the stored nick and the closed editor are required; the profile screen below then
        // shows the new name without being reopened.
        waitFor(() -> "Neo".equals(u.nick) && act.isFinishing());
        assertEquals("Neo", text(info.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void changeAvatarFromTheBigPicture() {
        Db.User u = user("secret1", "Cat");
        InformationHeadAct head = open(profile(u), R.id.iv_head, InformationHeadAct.class);
        click(head, R.id.tb_right_image);
        // The camera option of the picker dialog makes the capture request that takePhoto then
        // answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        takePhoto(head);
        // The avatar counts as saved once the record names a file that the server holds under
        // /oss/.
        waitFor(() -> u.avatar != null && server().files.containsKey("/oss/" + u.avatar));
    }

    @Test
    public void chooseSex() {
        Db.User u = user("secret1", "Dan");
        MineInfoAct info = profile(u);
        click(info, R.id.ll_sex);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_woman).performClick();
        // The woman option must store sex 1 on the record and show the matching label.
        waitFor(() -> u.sex == 1 && "女".equals(text(info.getWindow().getDecorView(), R.id.tv_sex)));
    }

    @Test
    public void chooseBirthday() {
        Db.User u = user("secret1", "Eve");
        MineInfoAct info = profile(u);
        click(info, R.id.ll_birthday);
        // Confirming the date picker without scrolling keeps its starting date, which the next
        // lines expect to be today.
        clickText("确定");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The expected date uses the same yyyy-MM-dd form as both the record and the label.
        waitFor(() -> today.equals(u.birth) && today.equals(text(info.getWindow().getDecorView(), R.id.tv_birthday)));
    }

    @Test
    public void changeWalletPhone() {
        Db.User u = user("secret1", "Hal");
        mineTab(u);
        // The screen is built directly; mineTab only serves to log the user in first.
        AlterPhoneAct act = Robolectric.buildActivity(AlterPhoneAct.class).setup().get();
        // A five-digit number is refused by toast; the eleven-digit one that follows is accepted
        // and the screen finishes.
        type(act, R.id.edit_nick_name, "12345");
        click(act, R.id.tb_right_layout);
        waitFor(() -> "手机号格式不正确".equals(toast()));
        type(act, R.id.edit_nick_name, "13912345678");
        click(act, R.id.tb_right_layout);
        waitFor(act::isFinishing);
    }

    @Test
    public void setAccountNumber() {
        Db.User u = user("secret1", "Ike");
        SetAccountAct act = open(profile(u), R.id.ll_account, SetAccountAct.class);
        type(act, R.id.edit_account, "1abcdef");
        click(act, R.id.tb_right_text);
        // The first value is refused with a dialog and nothing is saved; the second is written to
        // syNumber and closes the screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type(act, R.id.edit_account, "ike2024");
        click(act, R.id.tb_right_text);
        waitFor(() -> "ike2024".equals(u.syNumber) && act.isFinishing());
    }

    /** Decodes the code shown in the image view, seen on a white page. */
    private static String qrOf(Activity a, int id) {
        ImageView iv = a.findViewById(id);
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight(), W = w + 80;
        int[] px = new int[W * (h + 80)];
        b.getPixels(px, 40 * W + 40, W, 0, 0, w, h);
        // Pixels with alpha 0, meaning the margin (a new int array is all zero) and any
        // transparent pixels of the code, are made opaque white so the decoder sees dark modules
        // on white.
        for (int i = 0; i < px.length; i++) if (px[i] >>> 24 == 0) px[i] = 0xFFFFFFFF;
        return QRCodeDecoder.syncDecodeQRCode(Bitmap.createBitmap(px, W, h + 80, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void myCardCodeScansToMyOwnCard() {
        Db.User u = user("secret1", "Fay");
        View tab = mineTab(u);
        MyQRcodeAct card = open(open(tab, R.id.rl_my_info, MineInfoAct.class), R.id.ll_QRcode, MyQRcodeAct.class);
        String code = qrOf(card, R.id.iv_QRCode);
        // Personal-card codes end in SD=D followed by the account id.
        assertTrue(code, code.endsWith("SD=D" + u.userAccid));
        // 保存 writes the card (avatar, nick, code) to the album as a PNG.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(card, R.id.btn_save);
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM).listFiles();
        // Exactly one non-empty PNG must land in the DCIM folder of the emulated external storage.
        assertTrue(saved.length == 1 && saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The scanner is opened from the add menu of the main screen that hosts the tab.
        GroupJobsTest.addMenu((Main2Act) tab.getContext(), R.id.btn_scan);
        ScanQRcodeAct scan = next(ScanQRcodeAct.class);
        ((ZXingView) scan.findViewById(R.id.zxingview)).onScan(code);
        next(UserInfoAct.class);
        assertTrue(scan.isFinishing());
        GroupJobsTest.addMenu((Main2Act) tab.getContext(), R.id.btn_scan);
        scan = next(ScanQRcodeAct.class);
        ((ZXingView) scan.findViewById(R.id.zxingview)).onScan(code.replace("SD=D", "SD=D9"));
        waitFor(() -> "二维码已失效".equals(toast()));
    }

    @Test
    public void theScannerReadsOnAfterACodeOfNoKnownKind() {
        Db.User u = user("secret1", "Ida");
        View tab = mineTab(u);
        GroupJobsTest.addMenu((Main2Act) tab.getContext(), R.id.btn_scan);
        ScanQRcodeAct scan = next(ScanQRcodeAct.class);
        ZXingView camera = scan.findViewById(R.id.zxingview);
        // A foreign link whose SD value is of no known kind shows the wrong-code toast, and the
        // scanner still reads the next code on the same view.
        camera.onScan("https://shop.example.com/item?SD=42");
        assertEquals("请扫描正确的二维码", toast());
        camera.onScan(server().url() + "share/index.html?SD=D" + u.userAccid);
        next(UserInfoAct.class);
    }

    @Test
    public void gatheringCode() {
        Db.User u = user("secret1", "Gia");
        mineTab(u);
        Intent i = new Intent().putExtra("type", MyQRcodeAct.QR_CODE_TYPE_GATHERING);
        // Gathering codes end in SD=F followed by the account id.
        assertTrue(qrOf(Robolectric.buildActivity(MyQRcodeAct.class, i).setup().get(), R.id.iv_QRCode).endsWith("SD=F" + u.userAccid));
    }

    @Test
    public void realNameRecordIsMasked() {
        Db.User u = user("secret1", "Joe");
        u.realName = "张三丰";
        u.idcard = "110101199003071234";
        RealNameInfoAct act = open(profile(u), R.id.ll_real_name, RealNameInfoAct.class);
        View v = act.getWindow().getDecorView();
        // Masking keeps only the last character of the name and the last four of the 18-digit ID
        // number, so 14 stars precede 1234.
        assertEquals("**丰", text(v, R.id.tv_name));
        assertEquals("**************1234", text(v, R.id.tv_no));
    }

    @Test
    public void chooseRegion() {
        Db.User u = user("secret1", "Kay");
        MineInfoAct info = profile(u);
        // The click is retried inside the wait until a new dialog is shown; a single click is not
        // relied on to open the picker.
        waitFor(() -> {
            int n = ShadowDialog.getShownDialogs().size();
            click(info, R.id.ll_state);
            return ShadowDialog.getShownDialogs().size() > n;
        });
        clickText("OK");
        // The label is province, city and area joined by single spaces, as held on the record.
        waitFor(() -> u.areaName != null && text(info.getWindow().getDecorView(), R.id.tv_state).equals(u.provinceName + " " + u.cityName + " " + u.areaName));
    }

    private static View inviteRow(InviteReceiveRewardAct a) {
        RecyclerView list = a.findViewById(R.id.recyclerView_content);
        // Waits for exactly one row, the one invited user.
        waitFor(() -> list.getChildCount() == 1);
        return list.getChildAt(0);
    }

    @Test
    public void inviteRewards() throws Exception {
        Db.User u = user("secret1", "Lou");
        InviteRewardAct act = open(mineTab(u), R.id.tv_invite_reward, InviteRewardAct.class);
        String link = qrOf(act, R.id.img_qrcode), m = AppTestSupport.newMobile();
        FriendSupport.call(null, "noauth/user/login/getSmsCode", "mobile", m);
        FriendSupport.call(null, "noauth/user/login/phoneRegister", "mobile", m, "password", "secret1", "nick", "Newbie",
                "code", server().db.smsCodes.get(m), "inviteCode", link.substring(link.indexOf("inviteCode=") + 11));
        click(act, R.id.invite_friend);
        // The bill option of the share dialog saves the invite picture, confirmed by the success
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_bill).performClick();
        waitFor(() -> "保存成功".equals(toast()));
        View row = inviteRow(open(act, R.id.tb_right_layout, InviteReceiveRewardAct.class));
        row.findViewById(R.id.img_reward_bind_but).performClick();
        // The bind reward is refused while the invitee has no real-name verification.
        assertEquals("对方未实名验证，无法领取！", toast());
        row.findViewById(R.id.img_reward_but).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_open).performClick();
        // Opening the plain reward adds 1 to the balance.
        waitFor(() -> u.balance.compareTo(BigDecimal.ONE) == 0);
        // Setting identityAuthentication to 3 on the invitee's record lets the bind reward
        // through; a new list screen is built so its row loads again.
        server().db.byMobileOrNumber(m).identityAuthentication = 3;
        inviteRow(Robolectric.buildActivity(InviteReceiveRewardAct.class).setup().get()).findViewById(R.id.img_reward_bind_but).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_open).performClick();
        // The bind reward adds 5 more, for 6 in all.
        waitFor(() -> u.balance.compareTo(new BigDecimal(6)) == 0);
        View again = Robolectric.buildActivity(InviteRewardAct.class).setup().get().getWindow().getDecorView();
        // A rebuilt summary must count one invitee and a total starting with 6, whatever decimal
        // format follows.
        waitFor(() -> "1".equals(text(again, R.id.tv_invite_num)) && text(again, R.id.tv_invite_reward).startsWith("6"));
    }
}
