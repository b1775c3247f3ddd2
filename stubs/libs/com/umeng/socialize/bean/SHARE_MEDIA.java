// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), written for this project: the platforms the
// app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
