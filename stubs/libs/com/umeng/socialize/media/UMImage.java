// Plain stand-in for Umeng share's UMImage (com.umeng.socialize.media), written for this project: nothing is
// shared, so the image is not kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, Bitmap bitmap) {
    }
}
