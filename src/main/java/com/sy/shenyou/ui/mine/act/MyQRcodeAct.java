/*
 * Shows the signed-in user's QR code in one of two modes chosen by the launch type: a gathering
 * code, or a card code that first loads the user's avatar and nick. In both modes a first server
 * call returns a code string and a second call turns it into a link. The link is encoded into
 * QRcodeBitmap, shown in ivQRCode and kept in shareLink. Saving and in-app sharing snapshot the
 * llQRcodeParent layout into a file in the DCIM folder, gated by a storage-permission check and by
 * QRcodeBitmap being non-null. In-app sharing then opens a picker that passes the file path to a
 * friend or group selection screen, while WeChat sharing sends only the link.
 */
package com.sy.shenyou.ui.mine.act;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.util.ShareUtil;
import com.sy.core.common.tools.image.BitmapUtil;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.BalanceInfoBean;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.m_enum.QrcodeTypeEnum;
import com.sy.shenyou.ui.main.util.MineUtil;
import com.sy.shenyou.ui.message.act.SelectGroupAct;
import com.sy.shenyou.ui.message.act.SelectUsersAct;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.widget.dialog.HintToastSucceedDialog;
import com.sy.shenyou.widget.dialog.SavePhotoAlbumDialog;
import com.sy.shenyou.widget.dialog.SelectItemDialog;
import com.sy.shenyou.widget.dialog.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description: 我的二维码核心功能类
 */
public class MyQRcodeAct extends MyTitleBarActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_QRCode)
    ImageView ivQRCode;
    @BindView(R.id.ll_QRcode_parent)
    LinearLayout llQRcodeParent;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;
    @BindView(R.id.fl_title_parent)
    FrameLayout flTitleParent;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_iv_right)
    LinearLayout llIvRight;
    @BindView(R.id.fl_QRCode)
    FrameLayout flQRCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_share)
    Button btnShare;

    private static final int WRITE_EXTERNAL_STORAGE = 1;
    //QRcode类型  收款码、名片
    public static final int QR_CODE_TYPE_GATHERING = 0x68;
    /**
     * The two type values are only compared against type; any other value leaves the screen in
     * neither mode.
     */
    public static final int QR_CODE_TYPE_CARD = 0x1C1;
    /**
     * Stays 0 when the bundle has no "type" entry, and 0 matches neither constant, so no request
     * is made and no labels are set.
     */
    private int type = 0;
    private MineUtil mineUtil;
    private MineInfoBean mineInfoBean;
    private BalanceInfoBean balanceInfoBean;
    /**
     * Set only after both requests in initViewAndUtil succeed; the save paths and in-app sharing
     * treat null as "code not ready" and show an error toast instead.
     */
    private Bitmap QRcodeBitmap;
    private XPGroupModuleUtil xpGroupModuleUtil;
    /**
     * Written only by saveImageByUniversal1, which the friend/group picker reads its path from;
     * saveImageByUniversal uses its own local File and leaves this field untouched.
     */
    private File file;
    private ShareUtil shareUtil;
    private ShareDialog shareDialog;
    /**
     * Holds "" until the link request succeeds; shareWeChat sends whatever value it holds at that
     * moment.
     */
    private String shareLink = "";

    private HintToastSucceedDialog hintToastSucceedDialog;
    private WalletDetailUtil walletDetailUtil;
    /**
     * Code string from the first request, handed to httpGetHttpUrl to obtain the link that is
     * encoded.
     */
    private String qrCode;
    private SelectItemDialog selectPrivateOrGroup;
    public SavePhotoAlbumDialog savePhotoAlbumDialog;


    @Override
    protected int layoutResID() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the key that actionStart writes; the bundle must be non-null here, and a missing
        // key yields 0.
        type = savedInstanceState.getInt("type");
    }

    @Override
    public void initViewAndUtil() {
        hideStatusBar(true);
        hideTitleBar();
        shareUtil = new ShareUtil(getActivity());
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        walletDetailUtil = new WalletDetailUtil(getActivity());
        // initDialog must run before any save path, because the save methods show
        // hintToastSucceedDialog, which it creates.
        initDialog();
        initWidget();
        mineUtil = new MineUtil(getActivity());
        if (mineUtil != null) {
            // Gathering mode chains three steps: get the TRANSFER_CODE string, resolve it to a
            // link, then encode the link. Each step starts inside the previous success callback,
            // and only success is overridden, so if either call does not succeed QRcodeBitmap
            // stays null.
            if (type == QR_CODE_TYPE_GATHERING) {
                xpGroupModuleUtil.httpGetGroupQRCode(getSessionId(), NimUIKit.getAccount(), QrcodeTypeEnum.TRANSFER_CODE.getValue(), new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        qrCode = (String) result;
                        xpGroupModuleUtil.httpGetHttpUrl(getSessionId(), qrCode, new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                String linkText = (String) result;
                                // Encodes at 420 pixels, black on background colour 0 (fully
                                // transparent), with no logo.
                                QRcodeBitmap = QRCodeEncoder.syncEncodeQRCode(linkText, 420, Color.parseColor("#000000"), 0, null);
                                ivQRCode.setImageBitmap(QRcodeBitmap);
                                shareLink = linkText;
                            }
                        });
                    }
                });
            } else if (type == QR_CODE_TYPE_CARD) {
                // Card mode loads the profile first, and the QR requests start only after it
                // returns. Avatar and nick from the server replace the UserData values initWidget
                // showed.
                mineUtil.requestUserInfo("MyQRcodeAct", new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        mineInfoBean = (MineInfoBean) result;
                        // A null avatar or nick leaves the value initWidget set from UserData in
                        // place.
                        if (mineInfoBean.getAvatar() != null) {
                            GlideUtil.loadImageAppUrl(MyQRcodeAct.this, mineInfoBean.getAvatar(), ivUserHead);
                        }
                        if (mineInfoBean.getNick() != null) {
                            tvName.setText(mineInfoBean.getNick());
                        }
                        try {
                            xpGroupModuleUtil.httpGetGroupQRCode(getSessionId(), NimUIKit.getAccount(), QrcodeTypeEnum.USER_CODE.getValue(), new RequestCallBack() {
                                @Override
                                public void success(Object result) {
                                    qrCode = (String) result;
                                    xpGroupModuleUtil.httpGetHttpUrl(getSessionId(), qrCode, new RequestCallBack() {
                                        @Override
                                        public void success(Object result) {
                                            String linkText = (String) result;
                                            // Card codes are 508 pixels, using the overload
                                            // without background or logo arguments.
                                            QRcodeBitmap = QRCodeEncoder.syncEncodeQRCode(linkText, 508, Color.parseColor("#000000"));
                                            ivQRCode.setImageBitmap(QRcodeBitmap);
                                            shareLink = linkText;
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        }

        //分享Dialog
        shareDialog = new ShareDialog(getActivity(), new ShareDialog.OnShareDialogListener() {
            @Override
            public void onApp(View v) {
                shareAPP();
            }

            @Override
            public void onWeChat(View v) {
                shareWeChat();
            }

            @Override
            public void onCancel(View v) {
                shareDialog.getDialog().dismiss();
            }
        });

        // Built once. Option one opens the friend selection screen and option two the group
        // selection screen, each given the saved snapshot's path.
        if (selectPrivateOrGroup == null) {
            selectPrivateOrGroup = new SelectItemDialog(getActivity());
            selectPrivateOrGroup.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    // Skips the launch when no snapshot has been saved yet or its path has no
                    // parent folder; the dialog is dismissed either way.
                    if (file != null && !TextUtils.isEmpty(file.getParent())) {
                        SelectUsersAct.actionStart(getActivity(), SelectUsersAct.SEND_GROUP_QRCode, file.getPath());
                    }
                    dialog.dismiss();
                }

                @Override
                public void two(Dialog dialog) {
                    if (file != null && !TextUtils.isEmpty(file.getParent())) {
                        SelectGroupAct.actionStart(getActivity(), SelectGroupAct.SEND_GROUP_QRCode, file.getPath());
                    }
                    dialog.dismiss();
                }

            });
            selectPrivateOrGroup.setText("分享到好友", "分享到群组");
        }
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void initTitle() {

    }

    /**
     * 分享到微信
     */
    private void shareWeChat() {
        // Shares shareLink as a web link with a fixed title, logo and description; no image is
        // sent, and QRcodeBitmap is not checked on this path.
        shareUtil.shareUrl(SHARE_MEDIA.WEIXIN, shareLink, "邀请您加入深友", R.drawable.share_logo, "针对社群电商、私域流量运营社群打造的社交软件");
        return;
    }

    /**
     * 分享到app
     */
    private void shareAPP() {
        // Passing false makes saveImageByUniversal1 open the friend/group picker instead of the
        // success dialog.
        savePhoto(false);
    }

    private void savePhoto(boolean isSave) {
        if (QRcodeBitmap == null) {
            showToast(R.string.myqrcode_act_dialog_save_error);
            return;
        }
        // Uses the view's drawing cache instead of createViewBitmap; that cached bitmap is what is
        // saved under a .jpg name.
        llQRcodeParent.buildDrawingCache();
        saveImageByUniversal1(llQRcodeParent.getDrawingCache(), isSave);
    }

    private void initWidget() {
        // Gathering mode also restyles the title bar (back icon, white title, more icon); card
        // mode keeps the layout's own title-bar styling.
        if (type == QR_CODE_TYPE_GATHERING) {
            tvTitle.setText(R.string.text_qr_code_gathering);
            // Nick and avatar come from the cached UserData first, so something is shown before
            // any request returns.
            tvName.setText(UserData.getInstance().getNick());
            ivHead.setVisibility(View.GONE);
            ivUserHead.setVisibility(View.VISIBLE);

            GlideUtil.loadImageAppUrl(getActivity(), UserData.getInstance().getAvatar(), ivUserHead);
            llIvRight.setVisibility(View.VISIBLE);
            llTitleRight.setVisibility(View.GONE);
            ivBack.setImageResource(R.drawable.icon_back);
            tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            ivMore.setImageResource(R.drawable.nav_more);
            tvHint2.setVisibility(View.VISIBLE);
            tvHint2.setText(R.string.text_qrcode_pay_hint);
        } else if (type == QR_CODE_TYPE_CARD) {
            tvTitle.setText(R.string.text_qr_code_visiting_card);
            tvName.setText(UserData.getInstance().getNick());
            ivHead.setVisibility(View.GONE);
            ivUserHead.setVisibility(View.VISIBLE);
            tvHint2.setVisibility(View.VISIBLE);
            tvHint2.setText(R.string.text_qrcode_hint);
            GlideUtil.loadImageAppUrl(getActivity(), UserData.getInstance().getAvatar(), ivUserHead);
            llIvRight.setVisibility(View.VISIBLE);
            llTitleRight.setVisibility(View.GONE);
        }
    }

    /**
     * Draws v at its current laid-out size into a new ARGB_8888 bitmap; before layout, width or
     * height is 0 and Bitmap.createBitmap throws.
     */
    private static Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    private void initDialog() {
        // The album dialog's save action repeats the btn_save path: it snapshots with
        // createViewBitmap and writes a PNG.
        savePhotoAlbumDialog = new SavePhotoAlbumDialog(this, new SavePhotoAlbumDialog.OnPhotoListener() {
            @Override
            public void onSave() {
                if (QRcodeBitmap != null) {
                    Bitmap bitmap = createViewBitmap(llQRcodeParent);
                    saveImageByUniversal(bitmap);
                } else {
                    showToast(R.string.myqrcode_act_dialog_save_error);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        savePhotoAlbumDialog.setContent("保存二维码");
        hintToastSucceedDialog = new HintToastSucceedDialog(this);
        hintToastSucceedDialog.setContent(getString(R.string.myqrcode_act_dialog_save_succeed));
    }

    /**
     * 照片保存至本地
     *
     * @param bitmap
     */
    protected void saveImageByUniversal(Bitmap bitmap) {
        // Without the permission the system request is started and nothing is saved; the user has
        // to tap again after granting it.
        if (checkWriteStoragePermission()) {
            // Millisecond timestamps keep repeated saves from overwriting each other unless two
            // saves land in the same millisecond.
            String mFileName = System.currentTimeMillis() + ".png";
            //获取要保存的文件路径
            String mPath = getPhotoAlbumPath();
            File fileFolder = new File(mPath);
            if (!fileFolder.exists()) {
                fileFolder.mkdirs();
            }
            //保存文件
            File file = new File(mPath + mFileName);
            FileOutputStream outputStream = null;
            try {
                file.createNewFile();//创建文件
                outputStream = new FileOutputStream(file);//创建文件流
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);//将Bitmap压缩写入文件流
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Runs only when writing succeeded; scanFile also shows the
            // success dialog.
            scanFile(getActivity(), mPath + mFileName);
        }
    }

    /**
     * 保存图片后显示成功提示或选择分享对象。
     *
     * @param bitmap
     */
    protected void saveImageByUniversal1(Bitmap bitmap, boolean isSave) {
        if (checkWriteStoragePermission()) {
            String mFileName = System.currentTimeMillis() + ".jpg";
            //获取要保存的文件路径
            String mPath = getPhotoAlbumPath();
            // Kept in the field so the friend/group picker can read this path after the dialog
            // opens.
            file = new File(mPath, mFileName);
            //保存文件
            BitmapUtil.saveBitmapFile(bitmap, file);
            //更新相册显示
            scanFile1(getActivity(), mPath + mFileName);
            // isSave picks the follow-up: true shows the success dialog, false opens the
            // friend/group picker.
            if (isSave) {
                hintToastSucceedDialog.getDialog().show();
            } else {
                selectPrivateOrGroup.show();
            }
        }
    }

    private String getPhotoAlbumPath() {
        // Builds the external storage root plus DCIM with a trailing separator, which the callers
        // rely on when they append a file name.
        return Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator;
    }

    private void scanFile(Context context, String filePath) {
        //图片文件路径
        String[] filePaths = new String[]{filePath};
        String[] mimeTypes = new String[]{"image/png"};
        // The success dialog is shown as soon as scanning is requested, not when it finishes; the
        // completion callback only posts an empty task.
        hintToastSucceedDialog.getDialog().show();
        MediaScannerConnection.scanFile(context, filePaths, mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                //扫描完成
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    private void scanFile1(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the system
     * request with code 0 and returns false without waiting for the answer.
     */
    private boolean checkWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return false;
        }
        return true;
    }

    /**
     * 将图片渲染成圆角
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap pic, float roundPx) {
        // Masks pic to a rounded rectangle: the rounded rect is drawn opaque, then SRC_IN keeps
        // pic's pixels only inside that shape and leaves the corners transparent. Only the paint's
        // alpha matters for the mask. For example, a 100x100 pic with roundPx 50 comes out as a
        // circle.
        Bitmap pexPicBitmap = Bitmap.createBitmap(pic.getWidth(), pic.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pexPicBitmap);
        final Paint paint = new Paint();
        //宽高
        final Rect rect = new Rect(0, 0, pic.getWidth(), pic.getHeight());
        final RectF rectF = new RectF(rect);
        //设置边缘光滑，去掉锯齿
        paint.setAntiAlias(true);
        //相当于清屏
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        //先画了一个带圆角的矩形
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(pic, rect, rect, paint);
        return pexPicBitmap;
    }

    /**
     * Entry point; type should be one of the two QR_CODE_TYPE constants, or the screen shows
     * neither mode.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, MyQRcodeAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers through MyQRcodeAct_ViewBinding.
        ButterKnife.bind(this);
    }

    private void initRightListener() {
        getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhotoAlbumDialog.getDialog().show();
            }
        });

    }

    /**
     * One handler serves all four bound clicks; ll_iv_right opens the album dialog, whose save
     * does the same as btn_save.
     */
    @OnClick({R.id.btn_share, R.id.btn_save, R.id.ll_iv_right, R.id.ll_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.btn_save:
                // Blocks saving until both requests have produced the code, so no half-built
                // layout is written.
                if (QRcodeBitmap == null) {
                    showToast(R.string.myqrcode_act_dialog_save_error);
                    return;
                }
                Bitmap bitmap = createViewBitmap(llQRcodeParent);
                saveImageByUniversal(bitmap);
                break;
            case R.id.ll_iv_right:
                savePhotoAlbumDialog.getDialog().show();
                break;
            case R.id.btn_share:
                shareDialog.getDialog().show();
                break;

        }
    }
}
