package com.sy.shenyou.base.impl;

import android.view.View;

/**
 * Contract for showing a no-network or error view in place of normal content, and for removing it
 * again.
 */
public interface NetworkInterface {

    /**
     * 设置成layout资源，弹框背景不透明
     *
     * @param layoutResID 替换的View的ID
     */
    void setNotNetView(int layoutResID);

    /**
     * 设置成View，弹框背景透明
     *
     * @param view 替换的View
     */
    void setNotNetView(View view);

    /**
     * 设置错误view红框背景透明的
     * @param layoutResID
     */
    void setReplaceView(int layoutResID);

    /**
     * View form of setReplaceView, paired with the layout-ID form above it.
     */
    void setReplaceView(View view);

    /**
     * view放在id为content的布局中
     */
    void setLayoutReplaceView();

    /**
     * view放在父布局中
     */
    void setContentReplaceView();

    /**
     * 移除view
     */
    void removeReplaceView();
}
