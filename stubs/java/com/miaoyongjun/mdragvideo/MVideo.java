/* Stand-in for mdragvideo's MVideo, a plain video viewer: start opens a full-screen dialog that
 * shows the preview image (through the bound ImageLoaderAdapter) over an IjkVideoView playing the
 * url; the preview hides once playback starts, a tap closes it (stubs/). */
package com.miaoyongjun.mdragvideo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.miaoyongjun.mdragvideo.media.IjkVideoView;

public class MVideo {
    private static final MVideo INSTANCE = new MVideo();
    private int progressColor = Color.WHITE;
    private String previewImage;
    private IjkVideoView.RotateDirection direction = IjkVideoView.RotateDirection.DEFAULT;
    private ImageLoaderAdapter loader;

    public static MVideo getInstance() {
        return INSTANCE;
    }

    public MVideo setProgressColor(int color) {
        progressColor = color;
        return this;
    }

    public MVideo setPreviewImage(String url) {
        previewImage = url;
        return this;
    }

    public MVideo setRotateDirection(IjkVideoView.RotateDirection direction) {
        this.direction = direction;
        return this;
    }

    public MVideo bind(ImageLoaderAdapter adapter) {
        loader = adapter;
        return this;
    }

    /**
     * The thumb view is not read and there is no drag gesture here; the library animates the
     * player out of and back into the thumb and closes it on a drag.
     */
    public void start(Activity activity, View thumb, String videoUrl) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        IjkVideoView video = new IjkVideoView(activity);
        video.setRotateDirection(direction);
        root.addView(video, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        ImageView preview = new ImageView(activity);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (loader != null && previewImage != null) loader.bind(preview, previewImage);
        root.addView(preview, -1, -1);
        ProgressBar progress = new ProgressBar(activity);
        progress.getIndeterminateDrawable().setTint(progressColor);
        root.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        video.setOnPreparedListener(mp -> {
            preview.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            video.start();
        });
        video.setOnErrorListener((mp, what, extra) -> {
            progress.setVisibility(View.GONE);
            return true;
        });
        root.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> video.stopPlayback());
        dialog.setContentView(root);
        if (videoUrl != null) video.setVideoURI(Uri.parse(videoUrl));
        dialog.show();
    }
}
