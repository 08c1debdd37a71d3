/*
 * Shows a group's QR code card and lets the user save it to the photo album or share it. The group
 * id and team arrive in the launch bundle built by actionStart. initViewAndUtil fills the header,
 * builds the dialogs and starts two chained requests: one fetches the group code, one resolves it
 * to a link, and that link is encoded into the QR image. Saving snapshots the whole card layout
 * into a JPEG under DCIM. A plain save is followed by a success dialog, while a save for sharing
 * opens the friend/group selector, which passes the saved file path to the next page. The WEIXIN
 * share sends shareLink instead of an image.
 */
package com.sy.shenyou.ui.mine.act;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.netease.nimlib.sdk.team.model.Team;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.util.ShareUtil;
import com.sy.core.common.tools.click.ClickUtils;
import com.sy.core.common.tools.image.BitmapUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.message.act.SelectGroupAct;
import com.sy.shenyou.ui.message.act.SelectUsersAct;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.widget.dialog.HintToastSucceedDialog;
import com.sy.shenyou.widget.dialog.SavePhotoAlbumDialog;
import com.sy.shenyou.widget.dialog.SelectItemDialog;
import com.sy.shenyou.widget.dialog.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * * Description: (群二维码)
 */
public class GroupQRCodeAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_QRCode)
    ImageView ivQRCode;

    @BindView(R.id.iv_qrColor_head)
    ImageView ivQrColorHead;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.ll_iv_right)
    LinearLayout llIvRight;

    @BindView(R.id.fl_QRCode)
    FrameLayout flQRCode;

    @BindView(R.id.ll_QRcode_parent)
    LinearLayout llQRcodeParent;

    @BindView(R.id.btn_share)
    Button btnShare;

    //数据
    private Bitmap QRcodeBitmap;
    /**
     * Read from the launch bundle. initViewAndUtil reads its icon at once, so the activity needs a
     * non-null team.
     */
    private Team team;
    private String qrCode;
    private String groupId;
    /**
     * Stays empty until the link request succeeds, and the share button stays invisible until
     * then.
     */
    private String shareLink = "";
    private ShareDialog shareDialog;
    private ShareUtil shareUtil;
    private XPGroupModuleUtil xpGroupModuleUtil;
    public SavePhotoAlbumDialog savePhotoAlbumDialog;
    private HintToastSucceedDialog hintToastSucceedDialog;
    private SelectItemDialog selectPrivateOrGroup;//选择分享对象 好友/群组 弹出框
    /**
     * Holds the last saved image, whose path the share selector reads. saveImageByUniversal opens
     * that selector only after writing this file.
     */
    private File file;
    private final static int WRITE_EXTERNAL_STORAGE = 1;//外部存储 权限

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // These keys must match the ones actionStart puts.
        groupId = bundle.getString("groupId");
        team = (Team) bundle.getSerializable("team");
    }

    @Override
    public void initViewAndUtil() {
        //设置状态栏和开关字体模式
        hideStatusBar(true);
        //隐藏头标题
        hideTitleBar();
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        shareUtil = new ShareUtil(getActivity());

        // Kept invisible until initQRCode's second request succeeds, so the share dialog is only
        // reachable once shareLink and the QR bitmap exist.
        btnShare.setVisibility(View.INVISIBLE);

        //设置头像和昵称
        GlideUtil.loadImageAppGroupUrl(this, team.getIcon(), ivHead);
        // The same icon goes into the avatar and into the small image shown over the QR code.
        GlideUtil.loadImageAppGroupUrl(this, team.getIcon(), ivQrColorHead);

        if (team.getName() != null) {
            tvName.setText(team.getName());
        }
        //设置二维码
        initQRCode();

        //初始化头标题上右边的内容
        llIvRight.setVisibility(View.VISIBLE);
        llTitleRight.setVisibility(View.GONE);

        initDialog();

    }

    //时间戳
    private String getReqNo() {
        // Returns the current epoch milliseconds as decimal text.
        Long time = System.currentTimeMillis();
        return time + "";
    }

    //初始化弹框
    private void initDialog() {

        //保存二维码
        savePhotoAlbumDialog = new SavePhotoAlbumDialog(this, new SavePhotoAlbumDialog.OnPhotoListener() {
            @Override
            public void onSave() {
                // The save runs only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    //保存二维码
                    savePhoto(true);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        savePhotoAlbumDialog.setContent("保存二维码");

        //保存成功
        hintToastSucceedDialog = new HintToastSucceedDialog(this);
        hintToastSucceedDialog.setContent(getString(R.string.myqrcode_act_dialog_save_succeed));

        //分享弹框
        shareDialog = new ShareDialog(getActivity(), new ShareDialog.OnShareDialogListener() {
            @Override
            public void onWeChat(View v) {
                //分享给微信好友
                shareWeChat();
            }

            @Override
            public void onApp(View v) {//保存到相册后分享到APP
                shareAPP();
            }

            @Override
            public void onCancel(View v) {//取消

                shareDialog.getDialog().dismiss();
            }
        });

        // The null check ensures the selector and its listener are built only once per activity
        // instance.
        if (selectPrivateOrGroup == null) {
            selectPrivateOrGroup = new SelectItemDialog(getActivity());
            selectPrivateOrGroup.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {//发送给朋友
                    // Both checks must pass. With no saved file, or a path without a parent
                    // directory, the dialog just closes.
                    if (file != null) {
                        if (!TextUtils.isEmpty(file.getParent())) {
                            // SEND_GROUP_QRCode is passed through to the selector page together with
                            // the saved image path.
                            SelectUsersAct.actionStart(getActivity(), SelectUsersAct.SEND_GROUP_QRCode, file.getPath());
                        }
                    }
                    dialog.dismiss();
                }

                @Override
                public void two(Dialog dialog) {//分享群组
                    if (file != null) {
                        if (!TextUtils.isEmpty(file.getParent())) {

                            SelectGroupAct.actionStart(getActivity(), SelectGroupAct.SEND_GROUP_QRCode, file.getPath());
                        }
                    }
                    dialog.dismiss();
                }
            });

            selectPrivateOrGroup.setText("分享到好友", "分享到群组");
        }
    }

    private void savePhoto(boolean isToast) {
        // QRcodeBitmap doubles as the ready flag: it stays null until the link has been encoded,
        // and until then saving only shows an error toast.
        if (QRcodeBitmap != null) {
            // Snapshots llQRcodeParent rather than the QR bitmap, so the saved JPEG holds the
            // avatar, name and code exactly as drawn on screen.
            llQRcodeParent.buildDrawingCache();
            Bitmap bitmap = llQRcodeParent.getDrawingCache();
            saveImageByUniversal(bitmap, isToast);
        } else {
            showToast(R.string.myqrcode_act_dialog_save_error);
        }
    }

    //分享到微信
    private void shareWeChat() {
        // Shares the resolved link as a web page to the WEIXIN target, with a fixed title, a fixed
        // description and the share_logo drawable. This path needs no saved file and no storage
        // permission.
        shareUtil.shareUrl(SHARE_MEDIA.WEIXIN, shareLink, "邀请您加入深友", R.drawable.share_logo,
                "针对社群电商、私域流量运营社群打造的社交软件");
    }

    //分享到APP
    private void shareAPP() {
        // Saving with isToast false ends by opening the friend/group selector instead of the
        // success dialog, and that selector then sends the saved file.
        savePhoto(false);
    }

    //设置二维码
    private void initQRCode() {
        // The first request asks for the group's code with argument 1, and its result feeds the
        // second request, which returns the text that goes into the QR image. Nothing here runs on
        // failure, so the QR stays empty and the share button stays hidden.
        xpGroupModuleUtil.httpGetGroupQRCode(getSessionId(), groupId, 1, new RequestCallBack() {
            @Override
            public void success(Object o) {
                qrCode = (String) o;

                xpGroupModuleUtil.httpGetHttpUrl(getSessionId(), qrCode, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        String share = (String) o;
                        // Encodes the returned text as a black QR code 508 pixels on each side.
                        QRcodeBitmap = QRCodeEncoder.syncEncodeQRCode(share, 508, Color.parseColor("#000000"));
                        ivQRCode.setImageBitmap(QRcodeBitmap);
                        btnShare.setVisibility(View.VISIBLE);
                        //分享
                        String link = qrCode;
                        try {
                            URLEncoder.encode(qrCode, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The shared link is the same text the QR encodes, so scanning the code
                        // and opening the shared link lead to the same place.
                        shareLink = share;
                    }
                });
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        //设置状态栏和开关字体模式
        hideStatusBar(true);
        //隐藏头标题
        hideTitleBar();

        tvTitle.setText(R.string.groupqrcode_act_title);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_qrcode;
    }

    //启动群二维码页面
    public static void actionStart(Context context, String groupId, Team team) {

        // The keys match initData. team goes in as a Serializable and comes back through
        // getSerializable there.
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putSerializable("team", team);

        IntentUtil.intentToActivity(context, GroupQRCodeAct.class, bundle);
    }

    protected void saveImageByUniversal(Bitmap bitmap, boolean isToast) {
        // Without permission, the check only sends the request and this call writes nothing. The
        // user has to save again after granting.
        if (checkWriteStoragePermission()) {
            // Millisecond timestamps name the files, so repeated saves add new files rather than
            // replace earlier ones.
            String filename = System.currentTimeMillis() + ".jpg";
            String path_ = getPhotoAlbumPath();
            file = new File(path_, filename);

            BitmapUtil.saveBitmapFile(bitmap, file);
            // path_ ends with a separator, so path_ + filename is the same path as file, for
            // example <external root>/DCIM/<millis>.jpg.
            scanFile(getActivity(), path_ + filename);

            // isToast is true when the call comes from the save dialog or the save button, and
            // false when it comes from the share dialog's app option.
            if (isToast) {
                hintToastSucceedDialog.getDialog().show();
            } else {
                selectPrivateOrGroup.show();
            }
        }
    }

    private String getPhotoAlbumPath() {
        StringBuilder sb = new StringBuilder();
        // The trailing separator lets callers append a file name directly.
        sb.append(Environment.getExternalStorageDirectory());
        sb.append(File.separator);
        sb.append(Environment.DIRECTORY_DCIM);
        sb.append(File.separator);

        return sb.toString();
    }

    private void scanFile(Context context, String imgFile) {
        // Registers the new JPEG with the media store so galleries list it. The completion
        // callback does nothing.
        MediaScannerConnection.scanFile(context,
                new String[]{imgFile}, new String[]{"image/jpeg"},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    private boolean checkWriteStoragePermission() {
        //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            // Returning false after only asking for permission drops the current save; it is not
            // retried when the user answers.
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.ll_title_back, R.id.ll_iv_right, R.id.btn_save, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_iv_right://保存二维码
                // The title-bar icon opens the confirm dialog, whose save runs savePhoto(true).
                // btn_save skips that dialog and saves directly, with the same readiness check.
                savePhotoAlbumDialog.getDialog().show();
                break;
            case R.id.btn_save://保存二维码
                if (QRcodeBitmap != null) {
                    llQRcodeParent.buildDrawingCache();
                    Bitmap bitmap = llQRcodeParent.getDrawingCache();
                    saveImageByUniversal(bitmap, true);
                } else {
                    showToast(R.string.myqrcode_act_dialog_save_error);
                }
                break;
            case R.id.btn_share://分享二维码
                shareDialog.getDialog().show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires the @OnClick handler by looking views
        // up in the window, so it needs the layout inflated first.
        ButterKnife.bind(this);
    }

}
