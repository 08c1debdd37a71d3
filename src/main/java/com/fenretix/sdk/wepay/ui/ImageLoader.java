package com.fenretix.sdk.wepay.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The wallet SDK's image loader. */
public class ImageLoader {
    /** Shows the image at url in view, with placeholder while loading and on failure. */
    public static void loadUrl(String url, int placeholder, ImageView view) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
