/* Stand-in for the NetEase IM SDK's StatusBarNotificationConfig (stubs/) */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
}
