/* Stand-in for the umeng share SDK's SHARE_MEDIA: the share targets (stubs/). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA, MORE
}
