/* Stand-in for the NetEase IM UIKit's user info provider and UserInfoObservable: reads users from the
 * IM SDK and tells UserInfoObservers when the SDK reports changed users (stubs/) */
package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The one-account getUserInfoAsync wraps the list fetch, succeeding only with a non-empty answer
 * and giving its first user. The SDK update observer is subscribed only while some observer is
 * registered, and relays the changed users' accounts.
 */
public class UserInfoProvider {
    private final List<UserInfoObserver> observers = new ArrayList<>();
    private final Observer<List<NimUserInfo>> sdkObserver = users -> {
        List<String> accounts = new ArrayList<>();
        for (NimUserInfo u : users) accounts.add(u.getAccount());
        for (UserInfoObserver o : new ArrayList<>(observers)) o.onUserInfoChanged(accounts);
    };

    private static UserService service() {
        return NIMClient.getService(UserService.class);
    }

    public UserInfo getUserInfo(String account) {
        return account == null ? null : service().getUserInfo(account);
    }

    public void getUserInfoAsync(String account, final SimpleCallback<NimUserInfo> cb) {
        getUserInfoAsync(Collections.singletonList(account), (ok, users, code) ->
                cb.onResult(ok && !users.isEmpty(), ok && !users.isEmpty() ? users.get(0) : null, code));
    }

    public void getUserInfoAsync(List<String> accounts, SimpleCallback<List<NimUserInfo>> cb) {
        service().fetchUserInfo(accounts).setCallback(SimpleCallback.of(cb));
    }

    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        observers.remove(observer);
        if (register) observers.add(observer);
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(sdkObserver, !observers.isEmpty());
    }
}
