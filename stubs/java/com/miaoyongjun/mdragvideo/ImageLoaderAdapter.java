/* Stand-in for mdragvideo's ImageLoaderAdapter: the app loads the preview image (stubs/). */
package com.miaoyongjun.mdragvideo;

import android.widget.ImageView;

public interface ImageLoaderAdapter {
    void bind(ImageView imageView, String url);
}
