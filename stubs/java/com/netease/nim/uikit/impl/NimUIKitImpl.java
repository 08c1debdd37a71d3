/* Stand-in for the NetEase IM UIKit's NimUIKitImpl: only the switch the app sets (stubs/) */
package com.netease.nim.uikit.impl;

public final class NimUIKitImpl {
    /** Whether the user enabled message encryption; the stand-in chat sends plain messages either way. */
    public static boolean encryption;

    private NimUIKitImpl() {
    }
}
