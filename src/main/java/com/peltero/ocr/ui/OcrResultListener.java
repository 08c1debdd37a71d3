package com.peltero.ocr.ui;

import java.util.Map;

/**
 * A captured card image (its file path and kind) or the reason there is none.
 */
public interface OcrResultListener {
    void onSuccess(OcrControl ocrControl, Map<String, String> resultMap);

    void onFail(OcrControl ocrControl, String msg);
}
