/*
 * Reuses the ID card capture page with a null card side, its own hint, and a result map that holds
 * only the saved image path under bankcardImgPath.
 */
package com.peltero.ocr.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes a photo of a bank card for the service.
 */
public class OcrBankCardActivity extends OcrIdCardActivity {

    public static void startBankCard(Context context, OcrResultListener l) {
        start(context, OcrBankCardActivity.class, null, l);
    }

    @Override
    protected String hint() {
        return "请将银行卡正面放入框内";
    }

    @Override
    protected Map<String, String> result(String path) {
        Map<String, String> map = new HashMap<>();
        map.put("bankcardImgPath", path);
        return map;
    }
}
