package com.brivodor.brivodor.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.brivodor.brivodor.CrossApp;

/** Toasts on the application context; empty messages are not shown. */
public class ToastUtils {

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(int resId) {
        show(CrossApp.get().getString(resId), Toast.LENGTH_SHORT, false);
    }

    public static void showLengthToast(String msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    /** A short toast in the middle of the screen. */
    public static void showToastWithDIY(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    private static void show(String msg, int duration, boolean center) {
        if (TextUtils.isEmpty(msg) || CrossApp.get() == null) {
            return;
        }
        Toast toast = Toast.makeText(CrossApp.get(), msg, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
