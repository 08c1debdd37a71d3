/* Stand-in for the NetEase IM UIKit's ContactHelper (stubs/) */
package com.netease.nim.uikit.business.contact.core.util;

import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Wraps a user as an IContact whose name is looked up through UserInfoHelper on each call.
 */
public class ContactHelper {
    public static IContact makeContactFromUserInfo(final UserInfo user) {
        return new IContact() {
            @Override
            public String getContactId() {
                return user.getAccount();
            }

            @Override
            public String getDisplayName() {
                return UserInfoHelper.getUserDisplayName(user.getAccount());
            }
        };
    }
}
