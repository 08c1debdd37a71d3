/* Stand-in for the NetEase IM UIKit's VideoAction: sends a video chosen with the system picker, with
 * its length and size as the media retriever reads them (stubs/) */
package com.netease.nim.uikit.business.session.actions;

import android.media.MediaMetadataRetriever;

import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sy.shenyou.R;

import java.io.File;

/**
 * The UIKit's VideoAction lets the user record a new video or pick a stored one, but this stub
 * only picks an existing video file.
 */
public class VideoAction extends PickFileAction {
    public VideoAction() {
        super(android.R.drawable.ic_media_play, R.string.nim_input_panel_video, "video/*");
    }

    @Override
    IMMessage createMessage(File file) {
        long duration = 0;
        int width = 0, height = 0;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(file.getPath());
            duration = Long.parseLong(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception unreadable) {
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
        return MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file, duration, width, height, MD5.getStreamMD5(file.getPath()));
    }
}
