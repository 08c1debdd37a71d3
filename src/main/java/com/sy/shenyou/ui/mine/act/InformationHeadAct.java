/*
 * Shows a profile head image and lets the user save it, read a QR code from it, or replace it. The
 * image location comes in as the "head" string and the int "type", which actionStart packs and
 * initData reads back. Long-pressing the image downloads it on a new thread and builds a menu on
 * the UI thread. The title bar's right icon opens a photo picker, and the picked file comes back
 * through onActivityResult. That file is uploaded with MineInfoUtil, the view is refreshed, and an
 * event chosen by type is posted. initDialog and initWidget read type and head, which only
 * initData fills in.
 */
package com.sy.shenyou.ui.mine.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.image.BitmapUtil;
import com.sy.core.common.tools.net.DownLoadUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.util.MineInfoUtil;
import com.sy.shenyou.ui.session.SessionHelper;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.PhotoUtil;
import com.sy.shenyou.widget.dialog.SelectPhotoDialog;

import java.io.File;

import org.json.JSONObject;

public class InformationHeadAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;

    private SelectPhotoDialog selectPhotoDialog;
    private PhotoUtil photoUtil;
    private MineInfoUtil mineInfoUtil;
    /**
     * Image location shared by Glide loading, the long-press menu and saving. After a new photo is
     * uploaded it is replaced by that file's local path.
     */
    private String head;
    /**
     * Caller-supplied mode. 0 and 1 show the save option in the picker, and 2 calls setOtherShow.
     * After an upload, 0 and 1 each post their own event and 2 posts none.
     */
    private int type;
    /**
     * Long-press menu. Its items are cleared and rebuilt on every press.
     */
    protected CustomAlertDialog alertDialog;

    @Override
    public void initViewAndUtil() {
        hideStatusBar();
        photoUtil = new PhotoUtil(getActivity());
        mineInfoUtil = new MineInfoUtil(getActivity());
        initDialog();
        initRightListener();
        initWidget();
        alertDialog = new CustomAlertDialog(this);
        // Returning true consumes the long press, so no other long-click handling runs after the
        // menu.
        ivHead.setOnLongClickListener(v -> {
            showWatchPictureAction();
           return true;
        });
    }

    /**
     * Works as a toggle: a second long press while the menu is open only dismisses it. Otherwise
     * the image is downloaded, the menu items are added, and the menu is shown once the download
     * succeeds.
     */
    protected void showWatchPictureAction() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
            return;
        }
        // Without clearing, each long press would add another copy of the save and QR items.
        alertDialog.clearData();
        new Thread(new Runnable() {
            @Override
            public void run() {
                //加载图片数据
                DownLoadUtil.downLoadImage(getActivity(), head, new DownLoadUtil.OnDownLoadImageCallBack() {
                    @Override
                    public void onSuccess(final File file) {
                        if (file != null) {
                            // The QR decode involves a file copy and image decoding. It runs here,
                            // before the post to the UI thread, so the UI thread only adds menu
                            // items.
                            final String codeStr = getQrCodeStr(file.getPath());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String path = file.getPath();
                                    Log.e("zxd", "imageMsgListpath=" + path);
                                    // An empty path ends the task without showing the menu.
                                    if (TextUtils.isEmpty(path)) {
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(path)) {
                                        String save = getString(R.string.save_to_device);
                                        alertDialog.addItem(save, new CustomAlertDialog.onSeparateItemClickListener() {
                                            @Override
                                            public void onClick() {
                                                saveImg();
                                            }
                                        });
                                        // The code was decoded before switching to the UI thread.
                                        Log.e("zxd", "codeStrcodeStr=" + codeStr);
                                        // The recognize item appears only when decoding produced
                                        // text. A null from getQrCodeStr, caused by an empty path
                                        // or a failed copy, leaves only the save item.
                                        if (!TextUtils.isEmpty(codeStr)) {
                                            String discriminate = getString(R.string.rc_discriminate_qrcode);
                                            alertDialog.addItem(discriminate, new CustomAlertDialog.onSeparateItemClickListener() {
                                                @Override
                                                public void onClick() {
                                                    scanQRCodeSuc(codeStr);
                                                }
                                            });
                                        }
                                    }
                                    // The menu is shown even when it holds only the save item.
                                    alertDialog.show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("图片下载失败");
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Copies the downloaded file into the system image directory under "headImg" plus the current
     * milliseconds plus ".jpg", then decodes the copy as a QR code. Returns null for an empty path
     * or when AttachmentStore.copy reports -1.
     */
    public String getQrCodeStr(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        String pathZxd = "headImg" + System.currentTimeMillis();
        String dirPath = pathZxd + ".jpg";
        // The file name is appended with no separator, so getSystemImagePath must end in one for
        // the copy to land inside that directory.
        String dstPath = StorageUtil.getSystemImagePath() + dirPath;
        Log.e("zxd", "dstPath=" + dstPath);
        long copyResult = AttachmentStore.copy(path, dstPath);
        if (copyResult == -1) {
            return null;
        } else {
            return QRCodeDecoder.syncDecodeQRCode(dstPath);
        }
    }

    /**
     * Hands the decoded text to SessionHelper together with this activity.
     */
    public void scanQRCodeSuc(String codeData) {
        SessionHelper.mScanQRCodeSuc(this, codeData);
    }
    //处理dialog
    private void initDialog() {
        // Camera and album choices both pass false to PhotoUtil. Their results arrive later in
        // onActivityResult.
        selectPhotoDialog = new SelectPhotoDialog(getActivity(), new SelectPhotoDialog.OnSelectPhotoClickListener() {
            @Override
            public void onCamera(View v) {
                photoUtil.takeCamera(false);
            }

            @Override
            public void onPhoto(View v) {
                photoUtil.choosePhoto(false);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        // A type outside 0 to 2 leaves the dialog's default visibility unchanged.
        if(type == 0) {
            selectPhotoDialog.setSaveShow(true);
        } else if(type == 1) {
            selectPhotoDialog.setSaveShow(true);
        } else if(type == 2) {
            selectPhotoDialog.setOtherShow();
        }
        selectPhotoDialog.setSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0, 1 and 2 all save the current head image. Any other type makes the save
                // button do nothing.
                if(type == 0) {
                    saveImg();
                } else if(type == 1) {
                    saveImg();
                } else if(type == 2) {
                    saveImg();
                }
            }
        });
    }

    /**
     * Downloads head on a new thread, decodes the file on the UI thread, and passes the bitmap to
     * saveImageByUniversal. A null file means nothing is saved and no message is shown.
     */
    private void saveImg() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //加载图片数据
                DownLoadUtil.downLoadImage(getActivity(), head, new DownLoadUtil.OnDownLoadImageCallBack() {
                    @Override
                    public void onSuccess(final File file) {
                        if (file != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // BitmapFactory.decodeFile returns null when the file cannot
                                    // be decoded, and that value is passed on as is.
                                    Bitmap bigBitmap = BitmapFactory.decodeFile(file.getPath());
                                    saveImageByUniversal(bigBitmap);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("图片下载失败");
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * If the write permission is missing, this only requests it and returns, so the user has to
     * start the save again after granting it.
     */
    protected void saveImageByUniversal(Bitmap bitmap) {
        if (checkWriteStoragePermission()) {
            //用于扫描
            String fileName = System.currentTimeMillis() + ".jpg";
            String path = getPhotoAlbumPath();
            File file = new File(path, fileName);
            BitmapUtil.saveBitmapFile(bitmap, file);
            // path already ends with a separator, so path + fileName matches the File built above.
            scanFile(getActivity(), path + fileName);
        }
    }

    /**
     * Returns the external storage root plus DCIM. The trailing separator is what scanFile's
     * string concatenation relies on.
     */
    private String getPhotoAlbumPath() {
        return Environment.getExternalStorageDirectory() + File.separator +
                Environment.DIRECTORY_DCIM + File.separator;
    }

    /**
     * The success toast is shown as soon as the scan is requested. The scan lets the gallery index
     * the new JPEG, and its completion callback does nothing.
     */
    private void scanFile(Context context, String filePath) {
        String[] paths = new String[]{filePath};
        String[] mimeTypes = new String[]{"image/jpeg"};
        Toast.makeText(getActivity(),"保存成功",Toast.LENGTH_SHORT).show();
        MediaScannerConnection.scanFile(context, paths, mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * Request code 0 is used. false is returned right after requesting, whatever the user then
     * chooses.
     */
    private boolean checkWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return false;
        }
        return true;
    }

    private void initWidget() {
        // Shows the default portrait as placeholder while head loads.
        GlideUtil.loadImage(getActivity(), head, R.drawable.rc_default_portrait,ivHead);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getInt returns 0 for a missing key, so a bundle without "type" behaves like type
        // 0.
        head = bundle.getString("head");
        type = bundle.getInt("type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initTitle() {
        // Puts nav_more in the right slot of the title bar, which initRightListener then hooks to
        // the photo picker.
        setTitle(true, getString(R.string.informationhead_act_title),R.drawable.nav_more);
        setTitleBarBackgroundColor(R.color.color181818);
        setLeftImageResource(R.drawable.back);
        getTitleView().setTextColor(getResources().getColor(R.color.white));
        hideStatusBar(true);
    }

    private void initRightListener() {
        getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoDialog.show();
            }
        });
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_information_head;
    }


    /**
     * The keys "head" and "type" must match the ones initData reads.
     */
    public static void actionStart(Context context, String head,int type) {
        Bundle bundle = new Bundle();
        bundle.putString("head",head);
        bundle.putInt("type",type);
        IntentUtil.intentToActivity(context, InformationHeadAct.class, bundle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil handles the camera or album result. Once it succeeds, head points to the new
        // local file, so later saves and long presses use that file.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, final File file) {
                head = file.getPath();
                mineInfoUtil.alterAvatar(file, new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        // optString returns an empty string when the response has no "data" field,
                        // so the event can carry an empty URL.
                        String url = ((JSONObject) object).optString("data");
                        GlideUtil.loadImage(getActivity(), file, R.drawable.rc_default_portrait,ivHead);
                        // For type 0 the picker's save option is hidden after a change. Type 2
                        // only refreshes the image view.
                        if(type == 0) {
                            selectPhotoDialog.setSaveShow(false);
                            postEvent(MessageEvent.MY_INFORMATION_HEAD,head,url);
                        } else if (type == 1){
                            postEvent(MessageEvent.MY_REQUEST_2_HEAD,head,url);
                        }
                    }
                });
            }
        });
    }
}
