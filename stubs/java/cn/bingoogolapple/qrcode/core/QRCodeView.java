/* Stand-in for BGAQRCode's QRCodeView. The camera is a device: this view has none (starting it
 * reports the open-camera error); a decoded string comes from onScan (what a camera frame would
 * give) or from a picture through decodeQRCode, and goes to the delegate while spotting, once
 * per startSpot (stubs/). */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView = new ScanBoxView();
    private Delegate delegate;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        if (delegate != null) delegate.onScanQRCodeOpenCameraError();
    }

    public void stopCamera() {
        stopSpot();
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onScan(String result) {
        if (!spotting || result == null) return;
        spotting = false;
        if (delegate != null) delegate.onScanQRCodeSuccess(result);
    }

    public void decodeQRCode(String picturePath) {
        String result = QRCodeDecoder.syncDecodeQRCode(picturePath);
        if (delegate != null) delegate.onScanQRCodeSuccess(result);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
