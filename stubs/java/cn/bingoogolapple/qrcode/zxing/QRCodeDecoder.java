/* Stand-in for BGAQRCode's QRCodeDecoder: decodes a QR code from a picture file or bitmap with
 * zxing core; null when there is none (stubs/). */
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeDecoder {
    public static String syncDecodeQRCode(String picturePath) {
        return syncDecodeQRCode(BitmapFactory.decodeFile(picturePath));
    }

    public static String syncDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // The multi reader tries every finder-like triple: the single one stops at the first three
            // it confirms, and a finder-like run in the code's data or the card around it can be one.
            return new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints)[0].getText();
        } catch (Exception e) {
            try {
                return new QRCodeReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (Exception e2) {
                // A picture that holds the code alone (a saved code) is read as a pure barcode.
                hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
                try {
                    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
                } catch (Exception e3) {
                    return null;
                }
            }
        }
    }
}
