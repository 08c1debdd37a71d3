/* Stand-in for BGAQRCode's ScanBoxView: holds the tip text under the scan box (stubs/). */
package cn.bingoogolapple.qrcode.core;

public class ScanBoxView {
    private String tipText = "";

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
