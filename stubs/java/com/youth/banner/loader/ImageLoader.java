/* Stand-in for the banner library's ImageLoader: the app loads each page's image (stubs/). */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
