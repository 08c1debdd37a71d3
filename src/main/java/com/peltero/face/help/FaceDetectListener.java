/*
 * Callbacks for text hints, one finished action, and the final result with a string-to-string
 * image map and transaction id.
 */
package com.peltero.face.help;

import java.util.HashMap;

public interface FaceDetectListener {
    void onTipHint(final String str);

    void onGuideHint(final String str);

    void onDetectCompletion(final FaceResultEnum ev, final HashMap<String, String> image, final String transId, final FaceMotion actionID, final FaceAction[] sortAction);

    void onActionSuccess();
}
