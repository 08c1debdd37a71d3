/*
 * Launches the app's login screen under Robolectric with native graphics, draws its window into a
 * bitmap and writes that bitmap as a PNG. It then prints the StubServer address next to the file's
 * location.
 */
package com.sy.shenyou;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start command: stubs/server, then the app from its launcher; the screen is saved as a PNG (-Dscreen=path, default target/screen.png). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The qualifiers give 360 by 640 dp at xhdpi, whose density factor is 2, so the window
        // measures 720 by 1280 pixels.
        View screen = AppTestSupport.launch().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The screen system property overrides the default path.
        File file = new File(System.getProperty("screen", "target/screen.png"));
        // Creates the folder for the file if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("stub server at " + AppTestSupport.server().url() + ", screen saved to " + file.getAbsolutePath());
        // The test passes as long as some PNG bytes were written.
        assertTrue(file.length() > 0);
    }
}
