/* Stand-in for the NetEase IM SDK's ResponseCode (stubs/) */
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUIDPASS = 302;
    int RES_FORBIDDEN = 403;
    int RES_ENONEXIST = 404;
    int RES_EPARAM = 414;
    int RES_TEAM_ENACCESS = 802;
    int RES_TEAM_SEND_MUTED = 812;
    int RES_EXCEPTION = 1000;
    int RES_IN_BLACK_LIST = 7101;
}
