/* Stand-in for Matisse's SelectionCreator: forResult starts the system document picker for the
 * chosen media types, with multiple choice when more than one may be picked (stubs/). */
package com.zhihu.matisse;

import android.content.Intent;

import java.util.Set;

/**
 * Matisse shows its own gallery; here forResult opens the system picker, where maxSelectable above
 * one only allows multiple choice and sets no cap.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> types;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> types) {
        this.matisse = matisse;
        this.types = types;
    }

    public SelectionCreator maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    /**
     * These options are accepted and ignored.
     */
    public SelectionCreator countable(boolean countable) { return this; }
    public SelectionCreator showSingleMediaType(boolean single) { return this; }
    public SelectionCreator capture(boolean enable) { return this; }
    public SelectionCreator spanCount(int count) { return this; }
    public SelectionCreator restrictOrientation(int orientation) { return this; }
    public SelectionCreator thumbnailScale(float scale) { return this; }
    public SelectionCreator theme(int themeId) { return this; }

    public void forResult(int requestCode) {
        String[] mimes = new String[types.size()];
        int i = 0;
        boolean image = true, video = true;
        for (MimeType t : types) {
            mimes[i++] = t.toString();
            image &= t.toString().startsWith("image/");
            video &= t.toString().startsWith("video/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(image ? "image/*" : video ? "video/*" : "*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, mimes)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        if (matisse.fragment != null) matisse.fragment.startActivityForResult(intent, requestCode);
        else matisse.activity.startActivityForResult(intent, requestCode);
    }
}
