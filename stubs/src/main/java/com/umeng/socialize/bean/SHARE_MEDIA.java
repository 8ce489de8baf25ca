// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean, Umeng social SDK, not served by any registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
