/*
 * Drops the title and makes the window background transparent, so only the dialog_loading content
 * shows; show and dismiss are guarded so repeated calls do nothing.
 */
package com.brivodor.brivodor.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.brivodor.brivodor.R;

/** A small "加载中" spinner shown over the screen while a request runs. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Not shown once its activity is finishing (that would fail). */
    @Override
    public void show() {
        Context context = getContext();
        // Walks the ContextWrapper chain to reach the hosting Activity; the base == context check
        // stops a wrapper that returns itself from looping forever.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            Context base = ((android.content.ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Only a showing dialog reaches Dialog.dismiss, so extra calls are harmless.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
