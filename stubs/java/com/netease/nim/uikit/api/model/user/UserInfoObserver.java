/* Stand-in for the NetEase IM UIKit's UserInfoObserver (stubs/) */
package com.netease.nim.uikit.api.model.user;

import java.util.List;

public interface UserInfoObserver {
    void onUserInfoChanged(List<String> accounts);
}
