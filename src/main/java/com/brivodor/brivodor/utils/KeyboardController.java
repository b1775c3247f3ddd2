package com.brivodor.brivodor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Fed every touch of its activity (BaseActivity.dispatchTouchEvent): a touch that starts outside the focused
 * text field hides the soft keyboard and clears that field's focus.
 */
public class KeyboardController {

    private final Activity mActivity;

    public KeyboardController(Activity activity) {
        mActivity = activity;
    }

    public void capture(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focused = mActivity.getCurrentFocus();
        if (!(focused instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        focused.getGlobalVisibleRect(rect);
        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
            focused.clearFocus();
        }
    }
}
