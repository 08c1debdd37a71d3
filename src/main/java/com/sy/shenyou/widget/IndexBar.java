package com.sy.shenyou.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter bar beside the contact lists: the index library's bar under the app's name.
 */
public class IndexBar extends com.mcxtzhang.indexlib.IndexBar.widget.IndexBar {
    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
