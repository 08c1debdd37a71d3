package com.sy.shenyou.utils;

import android.content.Context;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

import java.util.List;

/**
 * The letter titles over the contact and blacklist lists: the index library's decoration.
 */
public class SuspensionDecoration extends com.mcxtzhang.indexlib.suspension.SuspensionDecoration {
    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        super(context, datas);
    }
}
