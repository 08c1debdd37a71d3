/* Stand-in for the NetEase IM UIKit's MessageListPanelHelper: tells open chats about messages added
 * or cleared outside them (stubs/) */
package com.netease.nim.uikit.business.session.helper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListPanelHelper {
    private static final MessageListPanelHelper I = new MessageListPanelHelper();
    private final List<LocalMessageObserver> observers = new ArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return I;
    }

    public synchronized void registerObserver(LocalMessageObserver o, boolean register) {
        observers.remove(o);
        if (register) observers.add(o);
    }

    public void notifyAddMessage(IMMessage message) {
        for (LocalMessageObserver o : copy()) o.onAddMessage(message);
    }

    public void notifyClearMessages(String account) {
        for (LocalMessageObserver o : copy()) o.onClearMessages(account);
    }

    private synchronized List<LocalMessageObserver> copy() {
        return new ArrayList<>(observers);
    }

    public interface LocalMessageObserver {
        void onAddMessage(IMMessage message);

        void onClearMessages(String account);
    }
}
