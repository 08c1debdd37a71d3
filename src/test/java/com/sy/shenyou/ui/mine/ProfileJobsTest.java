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

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.sy.shenyou.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import stubserver.Db;

/** The Mine tab and the profile jobs, each logged in from the launcher against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static MineInfoAct profile(Db.User u) {
        return open(mineTab(u), R.id.rl_my_info, MineInfoAct.class);
    }

    @Test
    public void mineTabShowsTheProfile() {
        Db.User u = user("secret1", "Ann");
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
        waitFor(() -> "Neo".equals(u.nick) && act.isFinishing());
        assertEquals("Neo", text(info.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void changeAvatarFromTheBigPicture() {
        Db.User u = user("secret1", "Cat");
        InformationHeadAct head = open(profile(u), R.id.iv_head, InformationHeadAct.class);
        click(head, R.id.tb_right_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        takePhoto(head);
        waitFor(() -> u.avatar != null && server().files.containsKey("/oss/" + u.avatar));
    }

    @Test
    public void chooseSex() {
        Db.User u = user("secret1", "Dan");
        MineInfoAct info = profile(u);
        click(info, R.id.ll_sex);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_woman).performClick();
        waitFor(() -> u.sex == 1 && "女".equals(text(info.getWindow().getDecorView(), R.id.tv_sex)));
    }

    @Test
    public void chooseBirthday() {
        Db.User u = user("secret1", "Eve");
        MineInfoAct info = profile(u);
        click(info, R.id.ll_birthday);
        clickText("确定");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(() -> today.equals(u.birth) && today.equals(text(info.getWindow().getDecorView(), R.id.tv_birthday)));
    }

    @Test
    public void changeWalletPhone() {
        Db.User u = user("secret1", "Hal");
        mineTab(u);
        AlterPhoneAct act = Robolectric.buildActivity(AlterPhoneAct.class).setup().get();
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
        mineTab(u);
        SetAccountAct act = Robolectric.buildActivity(SetAccountAct.class).setup().get();
        type(act, R.id.edit_account, "1abcdef");
        click(act, R.id.tb_right_text);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type(act, R.id.edit_account, "ike2024");
        click(act, R.id.tb_right_text);
        waitFor(() -> "ike2024".equals(u.syNumber) && act.isFinishing());
    }

    private static String qrOf(MyQRcodeAct act) {
        ImageView iv = act.findViewById(R.id.iv_QRCode);
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) if (px[i] >>> 24 == 0) px[i] = 0xFFFFFFFF;
        return QRCodeDecoder.syncDecodeQRCode(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888));
    }

}
