/* Stand-in for EpMedia's EpEditor. The re-encoding engine (ffmpeg) is not here: exec writes the
 * input video unchanged to the output path, then reports success, or failure when it cannot
 * (stubs/). */
package VideoHandle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class EpEditor {
    public static class OutputOption {
        public final String outPath;
        public int frameRate, bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        try {
            File out = new File(option.outPath);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            Files.copy(new File(video.getVideoPath()).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            if (listener != null) listener.onFailure();
            return;
        }
        if (listener != null) {
            listener.onProgress(1f);
            listener.onSuccess();
        }
    }
}
