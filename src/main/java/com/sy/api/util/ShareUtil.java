package com.sy.api.util;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a web link (title, description, link) as text through the system share sheet, where
 * the user picks the app; the platform and thumbnail are not needed for that.
 */
public class ShareUtil {
    private final Activity activity;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void shareUrl(SHARE_MEDIA media, String url, String title, int thumbRes, String desc) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n" + url);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
