/*
 * Loads images into ImageViews through Glide, tied to the given context. The AppUrl variants first
 * turn a path into a file-server url with BaseCloudApi.getFileUrl. Some add the default single or
 * group portrait as placeholder and error image, the BG ones crop to fill, and one blurs with the
 * Blur transformation. Blur's cache key, equals and hashCode let Glide reuse cached blurred
 * results.
 */
package com.sy.shenyou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sy.shenyou.R;
import com.sy.shenyou.http.api.BaseCloudApi;

import java.security.MessageDigest;

/**
 * Image loading over Glide. The *AppUrl methods take a path on the app's file server (or a full
 * url) and fall back to the default portrait (group portrait for groups); BG ones crop to fill.
 */
public class GlideUtil {

    /** model: a drawable id, a url, a file. */
    public static void loadImage(Context context, Object model, ImageView iv) {
        Glide.with(context).load(model).into(iv);
    }

    /** Only fetches the image into Glide's cache. */
    public static void loadImage(Context context, Object model) {
        Glide.with(context).load(model).preload();
    }

    public static void loadImage(Context context, Object model, int placeholder, ImageView iv) {
        // The same drawable serves as both placeholder and error image.
        loadImage(context, model, placeholder, placeholder, iv);
    }

    public static void loadImage(Context context, Object model, int placeholder, int error, ImageView iv) {
        Glide.with(context).load(model).placeholder(placeholder).error(error).into(iv);
    }

    public static void loadImageAppUrl(Context context, String url, int placeholder, ImageView iv) {
        // Unlike the overload without a placeholder, this lets the caller pick the placeholder,
        // which is also used on error.
        loadImage(context, BaseCloudApi.getFileUrl(url), placeholder, iv);
    }

    public static void loadImageAppUrl(Context context, String url, ImageView iv) {
        Glide.with(context).load(BaseCloudApi.getFileUrl(url)).placeholder(R.drawable.rc_default_portrait)
                .error(R.drawable.rc_default_portrait).into(iv);
    }

    public static void loadImageAppGroupUrl(Context context, String url, ImageView iv) {
        Glide.with(context).load(BaseCloudApi.getFileUrl(url)).placeholder(R.drawable.rc_default_group_portrait)
                .error(R.drawable.rc_default_group_portrait).into(iv);
    }

    public static void loadImageAppUrlNoDefault(Context context, String url, ImageView iv) {
        Glide.with(context).load(BaseCloudApi.getFileUrl(url)).into(iv);
    }

    public static void loadImageAppUrlBG(Context context, String url, ImageView iv) {
        Glide.with(context).load(BaseCloudApi.getFileUrl(url)).centerCrop().into(iv);
    }

    public static void loadGifAppUrlBG(Context context, String url, ImageView iv) {
        Glide.with(context).asGif().load(BaseCloudApi.getFileUrl(url)).centerCrop().into(iv);
    }

    /** The image blurred (shrunk to 1/16 and stretched back with filtering), e.g. behind a profile. */
    public static void loadBlurImageAppUrl(Context context, String url, ImageView iv) {
        Glide.with(context).load(BaseCloudApi.getFileUrl(url)).transform(new Blur()).into(iv);
    }

    private static class Blur extends BitmapTransformation {
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap src, int outWidth, int outHeight) {
            // Shrinking with filtering averages the pixels, and scaling back up spreads them,
            // which gives the blur. Math.max keeps each side at least 1 px: a 10×40 source becomes
            // 1×2 instead of 0×2, which createScaledBitmap would reject.
            Bitmap small = Bitmap.createScaledBitmap(src, Math.max(1, src.getWidth() / 16), Math.max(1, src.getHeight() / 16), true);
            // The result takes Glide's target size, not the source size.
            return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest md) {
            // The key is fixed because every Blur has the same parameters, so cache entries match
            // across instances.
            md.update("GlideUtil.Blur".getBytes());
        }

        @Override
        public boolean equals(Object o) {
            // All Blur instances count as equal, in line with the fixed cache key and hashCode.
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.hashCode();
        }
    }
}
