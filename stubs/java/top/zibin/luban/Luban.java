/* Stand-in for Luban: image compression with android.graphics. A file above ignoreBy KB that the
 * filter accepts is decoded at a power-of-two sample size that brings its long side near 1280 px
 * and written to the target dir as JPEG (PNG if it has alpha) at quality 60; others are returned
 * as they are. get() works on the calling thread, launch() on a worker with callbacks on the main
 * thread (stubs/). */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Luban, this stub does not rotate JPEGs by their EXIF orientation, and picks its sample
 * size by the loop below.
 */
public class Luban {
    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreKb = 100;
    private String targetDir;
    private CompressionPredicate filter;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        paths.add(file.getAbsolutePath());
        return this;
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public <T> Luban load(List<T> list) {
        for (T t : list) paths.add(t instanceof File ? ((File) t).getAbsolutePath() : String.valueOf(t));
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        filter = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener l) {
        listener = l;
        return this;
    }

    public List<File> get() throws IOException {
        List<File> out = new ArrayList<>();
        for (String p : paths) out.add(compress(p));
        return out;
    }

    public File get(String path) throws IOException {
        return compress(path);
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        // onStart is called once per batch, with files run in turn on one new thread; Luban calls
        // it before each file.
        if (listener != null) listener.onStart();
        new Thread(() -> {
            for (String p : paths) {
                try {
                    File f = compress(p);
                    main.post(() -> { if (listener != null) listener.onSuccess(f); });
                } catch (IOException | RuntimeException e) {
                    main.post(() -> { if (listener != null) listener.onError(e); });
                }
            }
        }).start();
    }

    private File compress(String path) throws IOException {
        File src = new File(path);
        if ((filter != null && !filter.apply(path)) || src.length() <= ignoreKb * 1024L) return src;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int longSide = Math.max(opts.outWidth, opts.outHeight);
        if (longSide <= 0) throw new IOException("not an image: " + path);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (longSide / (opts.inSampleSize * 2) >= 1280) opts.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) throw new IOException("cannot decode " + path);
        boolean alpha = bitmap.hasAlpha();
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + (alpha ? ".png" : ".jpg"));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(alpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
