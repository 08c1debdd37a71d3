package com.sy.shenyou.ui.contact.util;

import android.content.Context;

import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * 群组: the group list screen's helper (the list itself comes from the IM SDK's teams).
 */
public class GroupListUtil extends XPBaseUtil {
    public GroupListUtil(Context context) {
        super(context);
    }
}
