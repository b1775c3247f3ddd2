/*
 * Draws the source bitmap through a clamped BitmapShader into a pooled ARGB_8888 bitmap of the
 * same size, filling only a rounded rectangle inset by margin, so everything outside that shape
 * stays transparent. Glide tells transformations apart through equals, hashCode and
 * updateDiskCacheKey, and all three combine radius, margin and cornerType, so instances with equal
 * values share cached results.
 */
package com.brivodor.brivodor.utils.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of a picture (all four, or only the top two), leaving margin px
 * transparent around it.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.brivodor.brivodor.utils.glide.RoundedCornersTransformation";

    public enum CornerType {
        ALL, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size and ignores outWidth and outHeight; ARGB_8888 with
        // alpha is needed so the cut-off corners can be transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        // TOP draws a rounded rectangle only 2*radius tall, then a plain rectangle from
        // margin+radius to bottom that covers its lower rounded corners; e.g. margin 0, radius 15,
        // height 100 gives a round rect 0..30 and a plain rect 15..100. Math.min keeps both inside
        // short bitmaps.
        if (cornerType == CornerType.TOP) {
            canvas.drawRoundRect(new RectF(margin, margin, right, Math.min(bottom, margin + 2f * radius)),
                    radius, radius, paint);
            canvas.drawRect(new RectF(margin, Math.min(bottom, margin + (float) radius), right, bottom), paint);
        } else {
            canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin * 100 + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key string must change whenever any field changes, or the disk cache would return an
        // image drawn with other values; UTF-8 fixes the bytes.
        messageDigest.update((ID + "radius=" + radius + "margin=" + margin + "cornerType=" + cornerType)
                .getBytes(Charset.forName("UTF-8")));
    }
}
