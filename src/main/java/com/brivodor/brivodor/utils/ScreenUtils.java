package com.brivodor.brivodor.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
