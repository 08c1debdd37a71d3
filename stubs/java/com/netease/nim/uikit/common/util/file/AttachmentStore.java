/* Stand-in for the NetEase IM UIKit's AttachmentStore (stubs/) */
package com.netease.nim.uikit.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AttachmentStore {
    /** Copies a file, making the target's folders; returns the bytes copied, or -1 on failure. */
    public static long copy(String src, String dst) {
        if (src == null || dst == null) return -1;
        File out = new File(dst);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        long n = 0;
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] b = new byte[8192];
            for (int r; (r = in.read(b)) > 0; n += r) os.write(b, 0, r);
            return n;
        } catch (Exception e) {
            return -1;
        }
    }
}
