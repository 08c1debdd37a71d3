/* Stand-in for the NetEase IM SDK's NimUserInfo (stubs/) */
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

public interface NimUserInfo extends UserInfo {
    GenderEnum getGenderEnum();

    String getExtension();
}
