/* Stand-in for the NetEase IM UIKit's contact provider and ContactChangedObservable: friends and
 * blacklist from the IM SDK, with their change notices passed on to ContactChangedObservers (stubs/) */
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * Relays the IM SDK's friend and blacklist notices to a copy of the observer list, skipping any
 * empty account list. registerObserver removes before adding, so an observer is held at most once,
 * and keeps both SDK observers subscribed only while some observer is registered.
 */
public class ContactProvider {
    private final List<ContactChangedObserver> observers = new ArrayList<>();
    private final Observer<FriendChangedNotify> friendObserver = n -> {
        List<String> added = new ArrayList<>();
        for (Friend f : n.getAddedOrUpdatedFriends()) added.add(f.getAccount());
        for (ContactChangedObserver o : new ArrayList<>(observers)) {
            if (!added.isEmpty()) o.onAddedOrUpdatedFriends(added);
            if (!n.getDeletedFriends().isEmpty()) o.onDeletedFriends(n.getDeletedFriends());
        }
    };
    private final Observer<BlackListChangedNotify> blackObserver = n -> {
        for (ContactChangedObserver o : new ArrayList<>(observers)) {
            if (!n.getAddedAccounts().isEmpty()) o.onAddUserToBlackList(n.getAddedAccounts());
            if (!n.getRemovedAccounts().isEmpty()) o.onRemoveUserFromBlackList(n.getRemovedAccounts());
        }
    };

    private static FriendService service() {
        return NIMClient.getService(FriendService.class);
    }

    public boolean isMyFriend(String account) {
        return service().isMyFriend(account);
    }

    /** The alias the current user gave a friend, or null. */
    public String getAlias(String account) {
        Friend f = service().getFriendByAccount(account);
        return f == null ? null : f.getAlias();
    }

    public synchronized void registerObserver(ContactChangedObserver observer, boolean register) {
        observers.remove(observer);
        if (register) observers.add(observer);
        FriendServiceObserve s = NIMClient.getService(FriendServiceObserve.class);
        s.observeFriendChangedNotify(friendObserver, !observers.isEmpty());
        s.observeBlackListChangedNotify(blackObserver, !observers.isEmpty());
    }
}
