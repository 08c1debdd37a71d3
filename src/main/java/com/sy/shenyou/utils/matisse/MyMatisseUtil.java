package com.sy.shenyou.utils.matisse;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.Set;

/**
 * Opens the media picker for the activity; the picked items come back in its onActivityResult
 * (Matisse.obtainResult).
 */
public class MyMatisseUtil {
    private final Activity activity;

    public MyMatisseUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * maxSelectable: how many may be picked; singleMediaType 1: only one kind of media at a time
     * (images or videos); countable: number the picks.
     */
    public void openMatisse(int maxSelectable, int singleMediaType, Set<MimeType> mimeTypes, boolean countable, int requestCode) {
        Matisse.from(activity)
                .choose(mimeTypes, singleMediaType == 1)
                .countable(countable)
                .maxSelectable(maxSelectable)
                .thumbnailScale(0.85f)
                .forResult(requestCode);
    }
}
