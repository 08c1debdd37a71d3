/*
 * Runs a camera QR scanner and sends each decoded result to another screen. ZXingView reports back
 * through the QRCodeView.Delegate methods. onScanQRCodeSuccess then picks a path from the type
 * extra and from the text after "SD=": a group invite, a profile lookup via toNewUser, or a
 * transfer dialog, while text without that marker is opened as a URI. Images picked through
 * PhotoUtil come back in onActivityResult and are decoded by the same view, so they reach the same
 * callback. The camera runs between onStart and onStop, and isOpenLight tracks the flashlight so
 * the light button can toggle it.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.compat.StatusBarCompat;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.AddFriendInfoBean;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.m_enum.QrcodeTypeEnum;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.common.act.UserInfoAct;
import com.sy.shenyou.ui.contact.act.AddFriendInfoAct;
import com.sy.shenyou.ui.message.act.TransferAct;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.utils.PhotoUtil;
import com.sy.shenyou.widget.dialog.SelectNewWalletDialog;

import java.io.File;

/** 扫描二维码 */
public class ScanQRcodeAct extends MyTitleBarActivity implements QRCodeView.Delegate {

    private static final String TAG = ScanQRcodeAct.class.getSimpleName();
    //相册选中图片回调
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.btn_QRcode)
    Button btnQRcode;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_light)
    ImageView ivLight;

    /**
     * Mirrors the flashlight state. setChangeLight is its only writer, and the light button passes
     * this value in to flip it.
     */
    private boolean isOpenLight = false;
    private PhotoUtil photoUtil;
    private XPFansModuleUtil xpFansModuleUtil;

    /**
     * Set from the "type" extra. 0 turns on the result routing in onScanQRCodeSuccess, and any
     * other value skips the routing and only vibrates.
     */
    private int type = 0;//扫描调用的类型

    @Override
    public void initViewAndUtil() {
        hideTitleBar();
        StatusBarCompat.translucentStatusBar(getActivity(), true);        //透明主题
        photoUtil = new PhotoUtil(this);
        xpFansModuleUtil = new XPFansModuleUtil(this);

        // The right-hand title text opens the same photo picker as the photo icon.
        initRightListener();
        initScanQRCode();

    }


    @Override
    protected void initTitle() {
        hideStatusBar(true);
        hideTitleBar();
    }


    private void initScanQRCode() {
        // Without this delegate, decoded results and brightness changes would not reach this
        // activity.
        zxingview.setDelegate(this);
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoUtil.choosePhoto(false);
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt yields 0 when the caller gave no type, and 0 selects the routing branch.
        type = bundle.getInt("type");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_scan_qrcode;
    }


    public static void actionStart(Context c, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(c, ScanQRcodeAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The camera starts here and stops in onStop, so it is held only while the screen is visible,
     * and scanning restarts each time the user comes back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //获取拍摄头,并开始预览
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();//开启并显示小块矩

    }

    /**
     * Passing true to setChangeLight always turns the flashlight off and resets the icon, so the
     * light never stays on after the screen is left.
     */
    @Override
    protected void onStop() {
        //停止识别
        zxingview.stopCamera();
        //判断是否打开闪光灯,关闭
        setChangeLight(true);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    //振动...
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds to signal that a scan was handled.
        vibrator.vibrate(200);
    }

    private void toUser(String userId) {
        xpFansModuleUtil.httpUserData(getSessionId(), userId, new RequestCallBack() {
            @Override
            public void success(Object b) {
                SelectFriendListBean selectFriendListBean = (SelectFriendListBean) b;
                finish();
                //如果是自己就跳自己的，否则加粉丝组装
                if (userId.equals(NimUIKit.getAccount())) {
                    FriendBean friendBean = new FriendBean();
                    friendBean.setNick(selectFriendListBean.getNick());
                    friendBean.setAvatar(selectFriendListBean.getAvatar());
                    friendBean.setUserAccid(selectFriendListBean.getUserAccid());
                    friendBean.setSyNumber(selectFriendListBean.getSyNumber());
                    UserInfoAct.actionStart(ScanQRcodeAct.this, friendBean);
                } else {
                    if (selectFriendListBean.isFans()) {
                        FriendBean friendBean = selectFriendListBean.getFriendBean();
                        FriendInfoAct.actionStart(ScanQRcodeAct.this, friendBean);
                    } else {
                        AddFriendInfoBean addFriendInfoBean = selectFriendListBean.getAddFriendInfoBean();
                        AddFriendInfoAct.actionStart(ScanQRcodeAct.this, addFriendInfoBean);
                    }
                }
            }
        });
    }

    /**
     * Looks up the profile behind a scanned user code. Only the success callback is overridden
     * here. On success the scanner closes and one of three screens opens, each given the scanned
     * code: the user's own profile when the returned accid equals the logged-in NIM account, the
     * friend view when isFans is true, and otherwise the add-friend screen.
     */
    private void toNewUser(String userIdCode) {
        xpFansModuleUtil.httpUserDataByCode(userIdCode, new RequestCallBack() {
            @Override
            public void success(Object b) {
                SelectFriendListBean selectFriendListBean = (SelectFriendListBean) b;
                finish();
                //如果是自己就跳自己的，否则加粉丝组装
                if (selectFriendListBean.getUserAccid().equals(NimUIKit.getAccount())) {
                    Log.e("zxd", "httpUserDataByCode2");
                    FriendBean friendBean = new FriendBean();
                    friendBean.setNick(selectFriendListBean.getNick());
                    friendBean.setAvatar(selectFriendListBean.getAvatar());
                    friendBean.setUserAccid(selectFriendListBean.getUserAccid());
                    friendBean.setSyNumber(selectFriendListBean.getSyNumber());
                    UserInfoAct.actionStart(ScanQRcodeAct.this, userIdCode, friendBean);
                } else {
                    if (selectFriendListBean.isFans()) {
                        Log.e("zxd", "httpUserDataByCode3");
                        FriendBean friendBean = selectFriendListBean.getFriendBean();

                        FriendInfoAct.actionStart(ScanQRcodeAct.this, userIdCode, friendBean);
                    } else {
                        Log.e("zxd", "httpUserDataByCode4");
                        AddFriendInfoBean addFriendInfoBean = selectFriendListBean.getAddFriendInfoBean();
                        AddFriendInfoAct.actionStart(ScanQRcodeAct.this, userIdCode, addFriendInfoBean);
                    }
                }
            }
        });
    }


    /**
     * 扫描后的结果回调
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        // A null result shows an error toast and returns before the vibration at the end.
        if (result == null) {
            showToast(R.string.toast_scan_qr_code_error);
            return;
        }

        if (type == 0) {
            if (result.contains("SD=")) {
                // Keeps everything after the first "SD=". For "x?SD=abc", indexOf gives 2, plus 3
                // is 5, so qrCodeContent is "abc". Only the enum prefixes below are tested, and
                // content that matches none of them shows a toast and restarts spotting.
                final String qrCodeContent = result.substring(result.indexOf("SD=") + "SD=".length(), result.length());

                if (qrCodeContent.startsWith(QrcodeTypeEnum.GROUP_CODE.getMsg())) {
                    //群二维码  跳转到邀请加入群聊界面
                    if (qrCodeContent != null) {
                        //解析成功
                        finish();
                        // The scanner finishes before the invite screen starts, so pressing back
                        // does not return to it; the other branches follow the same order.
                        InviteGroupChatAct.actionStart(ScanQRcodeAct.this, qrCodeContent, 0);
                    } else {
                        showToast(R.string.toast_scan_true_qr_code);
                        zxingview.startSpot();
                    }
                } else if (qrCodeContent.startsWith(QrcodeTypeEnum.USER_CODE.getMsg())) {
                    //个人名片 跳转到添加好友信息界面
                    toNewUser(qrCodeContent);

                } else if (qrCodeContent.startsWith(QrcodeTypeEnum.TRANSFER_CODE.getMsg())) {
                    //转账二维码
                    SelectNewWalletDialog selectNewWalletDialog = new SelectNewWalletDialog(getActivity(), new SelectNewWalletDialog.OnSelectPhotoClickListener() {

                        // The two dialog choices differ only in the final boolean passed to
                        // TransferAct: true from onCamera and false from onPhoto. Both finish the
                        // scanner first.
                        @Override
                        public void onCamera(View view) {
                            finish();
                            TransferAct.actionStart(getActivity(), qrCodeContent, TransferAct.TYPE_FACE_TO_FACE, qrCodeContent, true);


                        }

                        @Override
                        public void onPhoto(View view) {
                            finish();
                            TransferAct.actionStart(getActivity(), qrCodeContent, TransferAct.TYPE_FACE_TO_FACE, qrCodeContent, false);

                        }

                        // Cancelling leaves the scanner screen open.
                        @Override
                        public void onCancel(View view) {

                        }
                    });
                    selectNewWalletDialog.show();
                } else {
                    showToast(R.string.toast_scan_true_qr_code);
                    zxingview.startSpot();
                }
            } else {
                // Any text without "SD=" is handed to the system as an ACTION_VIEW intent, so a
                // web link opens in a browser. An exception from startActivity, such as when no
                // app can handle the URI, is caught and shown as a toast.
                finish();
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(result);
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showToast(R.string.toast_scan_qr_code_error);
                    zxingview.startSpot();
                }
            }
        } else if (type == 1) {
        }


        //扫码成功提示震动
        vibrate();
    }

    /**
     * 拍照的明亮度的变化状态
     *
     * @param isDark 拍摄头周围是否较暗
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {


        // When it is dark, the hint is added after a newline, but only if it is not already there.
        // When light returns, the tip is cut at that newline. For example, "Scan" becomes
        // "Scan\nhint" when dark and goes back to "Scan" when bright.
        String tipText = zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n" + getString(R.string.scan_qrcode_open_light);
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    /**
     * 开启相机失败的回调
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logs the error; nothing is shown to the user.
        Log.e(TAG, getString(R.string.scan_qrcode_camear_error));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //开启小块矩
        zxingview.startSpotAndShowRect();
        // Whatever file PhotoUtil returns is decoded by zxingview, and the result arrives in
        // onScanQRCodeSuccess just like a camera scan. Spotting above restarts for every activity
        // result, not only for picked photos.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                zxingview.decodeQRCode(file.getPath());
            }
        });
    }


    @OnClick({R.id.ll_back, R.id.iv_photo, R.id.iv_light, R.id.btn_QRcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_photo:
                // 启动相册扫描二维码
                photoUtil.choosePhoto(false);
                break;
            case R.id.iv_light:
                // Passing the current state flips it: when the light is open (true) this closes
                // it, and when it is closed (false) this opens it.
                setChangeLight(isOpenLight);
                break;
            case R.id.btn_QRcode: //生成二维码
                MyQRcodeAct.actionStart(getActivity(), MyQRcodeAct.QR_CODE_TYPE_CARD);
                break;
        }


    }

    //判断是否打开闪光灯  闪光灯控制/很关键
    private void setChangeLight(boolean close) {
        // When close is false, the flashlight turns on and the open icon is shown; when it is
        // true, the flashlight turns off. isOpenLight is updated in both branches, so it always
        // matches the icon.
        if (!close) {
            zxingview.openFlashlight();
            ivLight.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sm_ic_light_open));
            isOpenLight = true;
        } else {
            zxingview.closeFlashlight();
            ivLight.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sm_ic_light));
            isOpenLight = false;
        }
    }


}
