/*
 * Provides two media helpers: re-encoding a recorded video through EpEditor at a fixed frame rate
 * and bit rate, and playing a bundled red-packet sound when the user's sound setting allows it.
 * The most recent SoundPool is kept in a static field, so each new play frees the one before it.
 */
package com.sy.shenyou.utils;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class VideoUtil extends XPBaseUtil {

    /**
     * Shared by all calls to playSound; holds the pool from the latest call, even one whose load
     * failed.
     */
    private static SoundPool sLastSoundPool;



    public VideoUtil(Context c) {
        super(c);

    }


    /**
     * 视频压缩处理
     *
     * @param inputPath  录制的视频保存路径
     * @param outPutPath 压缩后的视频保存路径
     * @param listener   压缩完成的回调
     */
    public void setCompactVideo(String inputPath, String outPutPath, OnEditorListener listener) {
        EpVideo epVideo = new EpVideo(inputPath);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPutPath);
        // These output settings are fixed whatever the input is; the result and any error arrive
        // through the listener passed in.
        outputOption.frameRate = 10;
        outputOption.bitRate = 5;
        EpEditor.exec(epVideo, outputOption, listener);
    }

    public static void playSound(Context context) {
        // When the sound setting is off, no pool is created and the previous one is not released.
        if (!MyRongIMUtil.getInstance(context).getRedPacketSoundStatus()) {
            return;
        }
        // A new SoundPool is created on every call; the one from the previous call is released.
        if (sLastSoundPool != null) {
            sLastSoundPool.release();
        }
        SoundPool mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        sLastSoundPool = mSoundPool;
        try {
            AssetFileDescriptor afd = context.getApplicationContext().getAssets().openFd("sound/open_red.mp3");
            final int streamID;
            try {
                // Loading is asynchronous, so playback waits for the load-complete listener set
                // below; the descriptor is closed in finally whether or not load throws.
                streamID = mSoundPool.load(afd, 1);
            } finally {
                afd.close();
            }
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    //播放音频，第二个参数为左声道音量;第三个参数为右声道音量;第四个参数为优先级;第五个参数为循环次数，0不循环，-1循环;第六个参数为播放比率，范围0.5到2，通常为1
                    mSoundPool.play(streamID, 1, 1, 1, 0, 1);
                }
            });
        } catch (Exception e) {
            // A missing asset or failed load is only logged; the new pool stays in sLastSoundPool
            // and is released on the next call.
            Log.e("zxd", "SoundPoolerror");
            e.printStackTrace();
        }
    }

}
