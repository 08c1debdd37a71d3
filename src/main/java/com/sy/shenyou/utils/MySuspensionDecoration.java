package com.sy.shenyou.utils;

import android.content.Context;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.List;

/**
 * The letter titles over the index-bar lists (contacts, groups, people to pick).
 */
public class MySuspensionDecoration extends SuspensionDecoration {
    public MySuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        super(context, datas);
    }
}
