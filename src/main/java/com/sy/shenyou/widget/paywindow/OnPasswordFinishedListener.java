package com.sy.shenyou.widget.paywindow;

/** Called by PayWindow once the six-digit pay password is entered. */
public interface OnPasswordFinishedListener {
    void onFinish(String password);
}
