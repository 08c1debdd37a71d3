/* Stand-in for the NetEase IM UIKit's ContactSearch (stubs/) */
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.query.TextSearcher;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class ContactSearch {
    /** The query hits the user's account or name. */
    public static boolean hitRealUser(UserInfo user, TextQuery query) {
        return TextSearcher.contains(false, user.getAccount(), query.text) || TextSearcher.contains(false, user.getName(), query.text);
    }

    /** The query hits the alias the current user gave this friend. */
    public static boolean hitFriend(UserInfo user, TextQuery query) {
        return TextSearcher.contains(false, NimUIKit.getContactProvider().getAlias(user.getAccount()), query.text);
    }
}
