/*
 * Default methods give both base classes one EventBus wiring. Registration is guarded against
 * repeats, postEvent wraps a type and its arguments in a MessageEvent, and onEventCallBack does
 * nothing until a class overrides it.
 */
package com.sy.shenyou.base;

import com.sy.shenyou.base.impl.EventBusInterface;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/** Event bus and session members shared by MyTitleBarActivity and MyTitleBarFragment. */
public interface EventBusHost extends EventBusInterface {
    @Override
    default void registerEventBus() {
        // EventBus throws when the same subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    default void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    default void postEvent(int type, Object... args) {
        EventBus.getDefault().post(new MessageEvent(type, args));
    }

    @Override
    default void onEventCallBack(MessageEvent messageEvent) {
    }

    default String getSessionId() {
        return UserData.getInstance().getSessionId();
    }
}
