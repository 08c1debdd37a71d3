package com.peltero.ocr.ui;

/**
 * What the OCR service may do to the capture screen.
 */
public interface OcrControl {
    void showLoading();

    void closeLoading();

    void close();
}
