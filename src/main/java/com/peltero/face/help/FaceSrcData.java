/*
 * Mutable carrier for one camera frame and its geometry, handed to FaceApiManager.sendData or
 * sendLiveData. Setters store references as given, so the byte array and Rect objects stay shared
 * with the caller, and changing them after sending changes what the receiver sees. Fields left
 * unset stay null, false or 0.
 */
package com.peltero.face.help;

import android.graphics.Rect;

public class FaceSrcData {
    // 图片源
    private byte[] data;
    private Rect previewRect;
    private Rect detectRect;
    private boolean soundEnable;
    private  FaceBound faceBound;
    private Rect rect;
    /**
     * previewDegree and rotationDegrees are separate fields; setting one never updates the other,
     * and both start at 0.
     */
    private int previewDegree;
    /**
     * Width and height start at 0 until set; nothing here checks them against the length of the
     * data array.
     */
    private int previewSizeWidth;
    private int previewSizeHeight;
    private int rotationDegrees;

    /**
     * Returns the stored array itself, not a copy, so writes through it change this frame.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public Rect getPreviewRect() {
        return previewRect;
    }

    public void setPreviewRect(Rect previewRect) {
        this.previewRect = previewRect;
    }

    public Rect getDetectRect() {
        return detectRect;
    }

    public void setDetectRect(Rect detectRect) {
        this.detectRect = detectRect;
    }

    public boolean isSoundEnable() {
        return soundEnable;
    }

    public void setSoundEnable(boolean soundEnable) {
        this.soundEnable = soundEnable;
    }

    public int getPreviewDegree() {
        return previewDegree;
    }

    public void setPreviewDegree(int previewDegree) {
        this.previewDegree = previewDegree;
    }

    public FaceBound getFaceBound() {
        return faceBound;
    }

    public void setFaceBound(FaceBound faceBound) {
        this.faceBound = faceBound;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getPreviewSizeWidth() {
        return previewSizeWidth;
    }

    public void setPreviewSizeWidth(int previewSizeWidth) {
        this.previewSizeWidth = previewSizeWidth;
    }

    public int getPreviewSizeHeight() {
        return previewSizeHeight;
    }

    public void setPreviewSizeHeight(int previewSizeHeight) {
        this.previewSizeHeight = previewSizeHeight;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public void setRotationDegrees(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }
}
