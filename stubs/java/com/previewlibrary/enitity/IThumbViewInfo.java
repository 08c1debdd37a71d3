/* Stand-in for previewlibrary's IThumbViewInfo: one image (or video) to preview (stubs/). */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
