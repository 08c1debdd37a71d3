/* Stand-in for mdragvideo's IjkVideoView: the platform VideoView, turned a quarter for LEFT or
 * RIGHT (stubs/). */
package com.miaoyongjun.mdragvideo.media;

import android.content.Context;
import android.widget.VideoView;

public class IjkVideoView extends VideoView {
    public enum RotateDirection { DEFAULT, LEFT, RIGHT }

    public IjkVideoView(Context context) {
        super(context);
    }

    public void setRotateDirection(RotateDirection direction) {
        setRotation(direction == RotateDirection.LEFT ? -90 : direction == RotateDirection.RIGHT ? 90 : 0);
    }
}
