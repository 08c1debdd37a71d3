/* Stand-in for the NetEase IM SDK's QueryDirectionEnum (stubs/) */
package com.netease.nimlib.sdk.msg.constant;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
