/* Stand-in for the NetEase IM SDK's NIMClient: hands out the in-process services of NimStore (stubs/) */
package com.netease.nimlib.sdk;

public final class NIMClient {
    private NIMClient() {
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(NimStore.get());
    }

    public static StatusCode getStatus() {
        return NimStore.get().getAccount() == null ? StatusCode.UNLOGIN : StatusCode.LOGINED;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimStore.get().notifyConfig = config;
    }

    public static void toggleNotification(boolean on) {
        NimStore.get().notifyOn = on;
    }
}
