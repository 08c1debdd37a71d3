/*
 * Shows a full-width invite bill with a QR code and lets the user save the bill as a PNG in the
 * device's DCIM folder. showDialog encodes the QR image from the stored qrCode, puts it in
 * imgQrcode and shows the dialog. setQrCode must therefore be called first, and initDialogView
 * must already have set imgQrcode. Saving captures the drawing cache of the award layout and
 * writes it after a storage permission check. The media scanner is then asked to index the file so
 * it appears in galleries.
 */
package com.sy.shenyou.widget.dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.sy.core.common.tools.base.PixelsTools;
import com.sy.shenyou.R;
import com.sy.shenyou.http.api.GroupCloudApi;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.radPacket.util.RedUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 邀请好友账单一次性奖励弹窗
 */
public class InviteRewardBillDialog extends BaseCustomDialog implements View.OnClickListener {


    private ImageView imgQrcode;
    private String qrCode;
    private Bitmap QRcodeBitmap;
    private RelativeLayout awardAnimationLayout;

    private XPGroupModuleUtil xpGroupModuleUtil;
    private String redId;
    private RedUtil redUtil;
    private HintToastSucceedDialog hintToastSucceedDialog;

    public InviteRewardBillDialog(Context context) {
        super(context);
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public void initDialogView(View view) {
        xpGroupModuleUtil = new XPGroupModuleUtil(view.getContext());
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        imgQrcode = view.findViewById(R.id.img_qrcode);
        awardAnimationLayout = view.findViewById(R.id.awardAnimationLayout);
        hintToastSucceedDialog = new HintToastSucceedDialog(view.getContext());
        hintToastSucceedDialog.setContent("图片保存成功");

    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_invite_reward_bill;
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_save:
                savePhoto();
                break;
        }
    }

    /**
     * 保存图片
     */
    private void savePhoto() {
        //获取当前展示页面的Bitmap
        if (QRcodeBitmap != null) {
            // buildDrawingCache renders the layout so that getDrawingCache returns a bitmap of
            // what is shown, QR image included. The check above allows this only after showDialog
            // has produced the QR bitmap.
            awardAnimationLayout.buildDrawingCache();
            saveImageByUniversal(awardAnimationLayout.getDrawingCache());
        } else {
            showToast("保存失败");
        }
    }

    private String getPhotoAlbumPath() {
        // The path ends with a separator, so callers append a bare file name. For example,
        // "123.png" becomes the external storage root followed by DCIM/123.png.
        return Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator;
    }

    /**
     * save the picture.
     */
    protected void saveImageByUniversal(Bitmap mPhotoBitmap) {
        // Without the permission, the request is started and this call returns without saving. The
        // user has to tap save again after granting it.
        if (checkWriteStoragePermission()) {
            String fileName = System.currentTimeMillis() + ".png";
            String path = getPhotoAlbumPath();
            File file = new File(path);
            if (!file.exists()) {
                // mkdirs also creates missing parent folders. If it cannot, the write below throws
                // an IOException and the failure toast is shown.
                file.mkdirs();
            }
            File mImageFile = new File(path + fileName);
            try {
                mImageFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(mImageFile);
                try {
                    // PNG is lossless, so the quality value 100 has no effect. The finally block
                    // closes the stream even when compressing or flushing throws.
                    mPhotoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
                showToast("保存失败");
                return;
            }
            // The scan and the success message follow only when writing succeeded.
            scanFile(getActivity(), path + fileName);
        }
    }

    /**
     * The success toast appears as soon as the scan is requested, not when the scanner finishes.
     * The file is already fully written at this point.
     */
    private void scanFile(Context context, String filePath) {
        String[] paths = new String[]{filePath};
        // The file is written as PNG, so the scanner is given the PNG MIME type.
        String fileType = "image/png";
        showToast("图片保存成功");
        MediaScannerConnection.scanFile(context, paths, new String[]{fileType}, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }


    private boolean checkWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return false;
        } else {
            return true;
        }
    }

    public void showDialog() {
        // syncEncodeQRCode builds a 508-pixel black QR bitmap on the calling thread. Its content
        // is the H5 base address with qrCode appended as the SD parameter.
        QRcodeBitmap = QRCodeEncoder.syncEncodeQRCode(GroupCloudApi.H5_MYQRCODE + "?SD=" + qrCode, 508, Color.parseColor("#000000"));
        imgQrcode.setImageBitmap(QRcodeBitmap);
        show();
    }
}
