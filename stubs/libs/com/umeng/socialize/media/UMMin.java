// Plain stand-in for Umeng share's UMMin (com.umeng.socialize.media, a WeChat mini-program card), written for this
// project: nothing is shared, so its fields are not kept.
package com.umeng.socialize.media;

public class UMMin {
    public UMMin(String url) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
