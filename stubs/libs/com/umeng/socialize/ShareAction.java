// Plain stand-in for Umeng share's ShareAction (com.umeng.socialize), written for this project: there is no
// share service here, so nothing is shared. share() reports onError and open() reports onCancel to the
// UMShareListener, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMMin media) {
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The share cannot be done: the listener gets onError. */
    public void share() {
        report(true);
    }

    /** No share board can be shown, so no platform is ever picked: the listener gets onCancel. */
    public void open(ShareBoardConfig config) {
        report(false);
    }

    private void report(final boolean error) {
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error) {
                    l.onError(p, new IllegalStateException("no share service is present"));
                } else {
                    l.onCancel(p);
                }
            }
        });
    }
}
