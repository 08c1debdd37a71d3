package com.sy.shenyou.base.impl;

import com.sy.shenyou.config.MessageEvent;

/**
 * Contract for components that receive module messages through an event bus; register and
 * unregister are meant to be called as a pair.
 */
public interface EventBusInterface {

    /**
     * 注册事件
     */
    void registerEventBus();

    /**
     * 取消注册事件
     */
    void unregisterEventBus();

    /**
     * 消息
     * @param type 模块类型
     * @param args 参数
     */
    void postEvent(int type, Object... args);

    /**
     * 回调
     * @param messageEvent
     */
    void onEventCallBack(MessageEvent messageEvent);
}
