/*
 * Drives the real-name form, the ID card and bank card OCR screens, face capture and the wallet's
 * face-pay option through their app entries. SDK screens are started with a wrapper that carries a
 * request map and an End listener. End keeps the outcome as one string, and ends() waits for it to
 * appear. Each check compares that string, as type, code and message, and whether the screen is
 * finishing. The timeout case advances the main looper by hand on both sides of the configured
 * 3000 ms limit.
 */
package com.sy.shenyou.ui.mine;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.user;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.mine.MineTestSupport.clickText;
import static com.sy.shenyou.ui.mine.MineTestSupport.mineTab;
import static com.sy.shenyou.ui.mine.MineTestSupport.open;
import static com.sy.shenyou.ui.mine.MineTestSupport.text;
import static com.sy.shenyou.ui.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.idl.face.MtFaceApi;
import com.peltero.face.ui.FaceDetectClearFullActivity;
import com.peltero.ocr.ui.OcrBankCardActivity;
import com.peltero.ocr.ui.OcrIdCardActivity;
import com.peltero.saas.BasePersonService;
import com.peltero.saas.OcrService;
import com.peltero.saas.ServiceResultListener;
import com.peltero.saas.consts.AuthErrorType;
import com.peltero.saas.consts.ServiceType;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.mine.act.MyNewWalletAct;
import com.sy.shenyou.ui.mine.act.VerifiedAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubserver.Db;

/** Face and OCR verification: the app's entries end in the licence server's refusal of the device auth; the face screen ends by its timeout, a close or a denied camera. */
@RunWith(RobolectricTestRunner.class)
public class FaceJobsTest {
    /** The licence server stand-in's refusal of the device auth (stubs/server Licence). */
    private static final String REFUSED = "设备认证未通过";

    /**
     * Records the latest outcome; end is volatile so a write from whichever thread runs the
     * callback is seen by the polling read in ends().
     */
    private static final class End implements ServiceResultListener {
        volatile String end;

        public void success(String token) {
            end = "success " + token;
        }

        public void fail(AuthErrorType type, String code, String msg) {
            // Failure is stored as type, code and message joined by single spaces, e.g. NET_ERR,
            // FP00401 and the refusal text, which is the form every assertion compares against.
            end = type + " " + code + " " + msg;
        }
    }

    /**
     * Each call creates a fresh user on the server, logs in from the launcher and returns the main
     * screen.
     */
    private static Main2Act main() {
        Db.User u = user("secret1", "Ivy");
        login(u.mobile, u.password);
        return next(Main2Act.class);
    }

    private static Map<String, String> params(String... kv) {
        Map<String, String> m = new HashMap<>();
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static String ends(End e) {
        // Blocks until some callback has set end; a later callback would overwrite it.
        waitFor(() -> e.end != null);
        return e.end;
    }

    /** Whether a screen of the package was started since the last call. */
    private static boolean started(String pkg) {
        boolean found = false;
        // Drains the queue of started activities, so each call sees only starts since the previous
        // call and consumes them.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Matches by class-name prefix, so any screen in the package counts.
            found |= i.getComponent().getClassName().startsWith(pkg);
        }
        return found;
    }

    @Test
    public void realNameFaceCheckOnVerifiedEndsInRefusal() {
        Main2Act m = main();
        VerifiedAct.actionStart(m, "R1", "E1", true);
        VerifiedAct v = next(VerifiedAct.class);
        type(v, R.id.edit_code, "123456");
        click(v, R.id.btn_certification);
        // With only the code filled, the request is stopped locally by the toast about the empty
        // name.
        assertEquals("name为空", toast());
        type(v, R.id.edit_realName, "张三");
        type(v, R.id.edit_number, "110101199001011234");
        click(v, R.id.btn_certification);
        // With name and ID number filled, the request reaches the server and its refusal comes
        // back as a toast.
        waitFor(() -> REFUSED.equals(toast()));
        assertFalse(v.isFinishing());
        // The refusal keeps the form open and starts no face screen.
        assertFalse(started("com.peltero.face"));
    }

    @Test
    public void ocrScreensHandTheCardToTheRefusingService() {
        Main2Act m = main();
        End id = new End(), card = new End();
        OcrIdCardActivity.startIdCardFront(m, new OcrService.ServiceOcrWrapper(ServiceType.TYPE_IDCARD_OCR, params("reqNo", "R9"), id));
        OcrIdCardActivity o = next(OcrIdCardActivity.class);
        assertEquals("请将身份证人像面放入框内", text(o.getWindow().getDecorView(), com.peltero.face.R.id.ocr_hint));
        // Taking the picture hands it to the service, whose refusal ends the listener with a
        // NET_ERR failure and closes the screen.
        click(o, com.peltero.face.R.id.ocr_take);
        assertEquals("NET_ERR FP00401 " + REFUSED, ends(id));
        assertTrue(o.isFinishing());
        OcrBankCardActivity.startBankCard(m, new OcrService.ServiceOcrWrapper(ServiceType.TYPE_BANKCARD_OCR, params("reqNo", "R10"), card));
        OcrBankCardActivity b = next(OcrBankCardActivity.class);
        click(b, com.peltero.face.R.id.ocr_close);
        // Closing reports the cancel at once, so card.end is read without waiting.
        assertEquals("OCR_ERR FO99999 用户取消操作", card.end);
        assertTrue(b.isFinishing());
    }

    @Test
    public void faceScreenEndsOnTimeoutCloseOrDenial() {
        Main2Act m = main();
        End timedOut = new End(), closed = new End(), denied = new End();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // time_out_detect sets the capture limit in milliseconds; the camera permission is granted
        // first so the screen can start capturing.
        MtFaceApi.startFaceClear(m, 0, "{\"time_out_detect\":3000}", new BasePersonService.ServiceFaceWrapper(ServiceType.TYPE_SAME, params("reqNo", "R11"), timedOut));
        FaceDetectClearFullActivity f = next(FaceDetectClearFullActivity.class);
        // At 2900 ms the screen is still running; the next 200 ms pass the 3000 ms limit and the
        // timeout failure arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(f.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("FACE_ERR FA99999 采集超时，请重试", timedOut.end);
        assertTrue(f.isFinishing());
        // A null config sets no timeout, and this run ends through the close button instead.
        MtFaceApi.startFaceClear(m, 0, null, new BasePersonService.ServiceFaceWrapper(ServiceType.TYPE_SAME, params("reqNo", "R12"), closed));
        FaceDetectClearFullActivity g = next(FaceDetectClearFullActivity.class);
        click(g, com.peltero.face.R.id.detect_close);
        assertEquals("FACE_ERR FA99999 用户取消操作", closed.end);
        assertTrue(g.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MtFaceApi.startFaceClear(m, 0, null, new BasePersonService.ServiceFaceWrapper(ServiceType.TYPE_SAME, params("reqNo", "R13"), denied));
        FaceDetectClearFullActivity h = next(FaceDetectClearFullActivity.class);
        // The denied permission result is fed in directly, as the system would deliver it after
        // its dialog.
        h.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("FACE_ERR FA99999 请开启摄像头权限", denied.end);
        assertTrue(h.isFinishing());
    }

    @Test
    public void walletFaceOptionIsNotRecognisedAndFallsBackToPassword() {
        Db.User u = user("secret1", "Jo");
        // Balance and pay password are set on the user's server record before the Mine tab is
        // opened.
        u.balance = new BigDecimal("100");
        u.payPassword = "123456";
        MyNewWalletAct w = open(mineTab(u), R.id.rl_new_wallet, MyNewWalletAct.class);
        click(w, R.id.tv_my_psw);
        // The pay dialog is found by waiting for a dialog that contains the face-switch view.
        Dialog pay = dialog(com.fenretix.sdk.wepay.R.id.wepay_switch_face);
        pay.findViewById(com.fenretix.sdk.wepay.R.id.wepay_switch_face).performClick();
        pay.findViewById(com.fenretix.sdk.wepay.R.id.wepay_confirm_pay).performClick();
        // Switching to face and confirming ends in a message dialog reporting the face check as
        // failed.
        waitFor(() -> dialog(android.R.id.message).isShowing() && "人脸识别未通过".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message)));
        // Choosing the password option brings up the password dialog.
        clickText("使用密码");
        Dialog again = dialog(com.fenretix.sdk.wepay.R.id.wepay_password);
        ((TextView) again.findViewById(com.fenretix.sdk.wepay.R.id.wepay_password)).setText("123456");
        // Entering the six-digit pay password is enough; the dialog closing is the sign the
        // payment went through.
        waitFor(() -> !again.isShowing());
    }

    /**
     * Waits until the latest dialog is showing and contains id, so an older dialog still on screen
     * is not returned.
     */
    private static Dialog dialog(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }
}
