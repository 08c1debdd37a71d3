package com.sy.shenyou.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;

import com.sy.shenyou.DemoCache;
import com.sy.shenyou.widget.dialog.InviteRewardRedPacketDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Takes a photo with the camera or picks one from the gallery for the activity given; the result,
 * handed over in onActivityResult, comes back as a bitmap and a jpg file in the app's cache (cut
 * to the centre square when crop was asked for). Also saves pictures to the gallery and keeps the
 * chat background pictures.
 */
public class PhotoUtil {
    public static final int REQUEST_CAMERA = 0x5101;
    public static final int REQUEST_GALLERY = 0x5102;
    private final Activity activity;
    private boolean crop;
    private InviteRewardRedPacketDialog.InviteDialogCallBack inviteCallBack;

    public interface OnPhotoBackListener {
        void onSuccess(Bitmap bitmap, File file);
    }

    public PhotoUtil(Activity activity) {
        this.activity = activity;
    }

    public void takeCamera(boolean crop) {
        this.crop = crop;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void choosePhoto(boolean crop) {
        this.crop = crop;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** Only the results of takeCamera and choosePhoto are used; others are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data, OnPhotoBackListener listener) {
        if (resultCode != Activity.RESULT_OK || data == null || listener == null) return;
        Bitmap bitmap = null;
        try {
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) return;
        if (crop) {
            int s = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - s) / 2, (bitmap.getHeight() - s) / 2, s, s);
        }
        File file = save(bitmap, new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg"));
        if (file != null) listener.onSuccess(bitmap, file);
    }

    public void setInviteCallBack(InviteRewardRedPacketDialog.InviteDialogCallBack callBack) {
        inviteCallBack = callBack;
    }

    /** Saves the pictures (e.g. a QR code and a screenshot) to the gallery folder; tells the result text. */
    public void savePhoto(Bitmap... bitmaps) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        boolean ok = true;
        for (Bitmap b : bitmaps) {
            if (b != null) ok &= save(b, new File(dir, "IMG_" + System.nanoTime() + ".jpg")) != null;
        }
        if (inviteCallBack != null) inviteCallBack.onSuccess(ok ? "保存成功" : "保存失败");
    }

    private static File chatBgDir() {
        return new File(DemoCache.getContext().getFilesDir(), "chat_bg");
    }

    /** Keeps a chat background picture; returns its path, null if it could not be written. */
    public static String copyChatBGAssetsImgToSdCard(Bitmap bitmap) {
        File f = bitmap == null ? null : save(bitmap, new File(chatBgDir(), "bg_" + System.currentTimeMillis() + ".jpg"));
        return f != null ? f.getPath() : null;
    }

    /** Deletes all kept chat backgrounds; true when none is left. */
    public static boolean deleteChatBgAssets() {
        File[] files = chatBgDir().listFiles();
        if (files != null) for (File f : files) f.delete();
        files = chatBgDir().listFiles();
        return files == null || files.length == 0;
    }

    private static File save(Bitmap bitmap, File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
