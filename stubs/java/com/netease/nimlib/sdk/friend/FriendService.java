/* Stand-in for the NetEase IM SDK's FriendService (stubs/) */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.List;

public interface FriendService {
    boolean isMyFriend(String account);

    List<String> getFriendAccounts();

    Friend getFriendByAccount(String account);

    InvocationFuture<Void> deleteFriend(String account);

    InvocationFuture<Void> addToBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);

    boolean isInBlackList(String account);

    List<String> getBlackList();

    boolean isNeedMessageNotify(String account);

    InvocationFuture<Void> setMessageNotify(String account, boolean notify);
}
