package com.brivodor.brivodor.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

/** Image loading through Glide; a load for an activity that is already gone is skipped. */
public class GlideUtils {

    public static void loadImageForUrl(Context context, ImageView imageView, String url) {
        if (canLoad(context, imageView)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void loadImageForDrawable(Context context, ImageView imageView, int resId) {
        if (canLoad(context, imageView)) {
            Glide.with(context).load(resId).into(imageView);
        }
    }

    /** Loads url with the given transformations applied in order (e.g. CenterCrop, then rounded corners). */
    @SafeVarargs
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView,
                                            Transformation<Bitmap>... transformations) {
        if (canLoad(context, imageView)) {
            Glide.with(context).load(url).transform(transformations).into(imageView);
        }
    }

    /** Puts the picture into the device's image gallery; true if it was stored. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        try {
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "brivodor_" + System.currentTimeMillis(), null);
            return url != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
