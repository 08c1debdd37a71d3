/* Stand-in for the NetEase IM UIKit's UserInfoHelper (stubs/) */
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserInfoHelper {
    /** The user's own name, or the account when the user is unknown or unnamed. */
    public static String getUserName(String account) {
        UserInfo u = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return u == null || TextUtils.isEmpty(u.getName()) ? account : u.getName();
    }

    /** The alias the current user gave this friend, else the user's name. */
    public static String getUserDisplayName(String account) {
        String alias = NimUIKit.getContactProvider().getAlias(account);
        return TextUtils.isEmpty(alias) ? getUserName(account) : alias;
    }
}
