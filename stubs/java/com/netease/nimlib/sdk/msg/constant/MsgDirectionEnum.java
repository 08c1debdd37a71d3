/* Stand-in for the NetEase IM SDK's MsgDirectionEnum (stubs/) */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
