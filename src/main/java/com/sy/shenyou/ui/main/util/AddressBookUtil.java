package com.sy.shenyou.ui.main.util;

import android.content.Context;

import com.sy.shenyou.ui.contact.util.NewFriendUtil;

/**
 * The contacts tab's helper: the unread friend requests count and the keyboard.
 */
public class AddressBookUtil extends NewFriendUtil {
    public AddressBookUtil(Context context) {
        super(context);
    }
}
