/* Stand-in for Matisse's MimeType: the media types a pick may return (stubs/). */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Holds only the MIME name, without the file extensions Matisse's enum keeps.
 */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/bmp"), WEBP("image/webp"),
    MPEG("video/mpeg"), MP4("video/mp4"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"),
    MKV("video/x-matroska"), WEBM("video/webm"), AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String name) {
        mimeTypeName = name;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.range(JPEG, WEBP);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
