package com.brivodor.brivodor.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Action sheet and warning alert with the calls of me.leefeng.promptlibrary.PromptDialog that the
 * app makes. The views are built in code. A tap on a button closes the prompt and then runs the
 * button's listener. Whenever a prompt closes and the activity implements DimissRemind, its
 * remind() is called.
 */
public class PromptDialog {

    /**
     * Implemented by a host activity that wants to know when a prompt has closed.
     */
    public interface DimissRemind {
        void remind();
    }

    private final Activity activity;
    private final Builder defaultBuilder = new Builder();
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getDefaultBuilder() {
        return defaultBuilder;
    }

    /**
     * Shows a sheet at the bottom: the title (when not empty) and buttons[1..] in one group, and
     * buttons[0], the cancel button, on its own below. With cancelable, a tap outside or Back closes
     * the sheet without running a listener.
     */
    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        int gap = dp(10);
        LinearLayout root = vertical();
        root.setPadding(gap, gap, gap, gap);
        LinearLayout group = vertical();
        group.setBackground(rounded());
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, Color.parseColor("#999999"), 13);
            titleView.setPadding(gap, gap, gap, gap);
            group.addView(titleView);
        }
        for (int i = 1; i < buttons.length; i++) {
            if (group.getChildCount() > 0) {
                group.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            group.addView(button(buttons[i]));
        }
        root.addView(group);
        if (buttons.length > 0) {
            TextView cancel = button(buttons[0]);
            cancel.setBackground(rounded());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = gap;
            root.addView(cancel, params);
        }
        show(root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, cancelable);
    }

    /**
     * Shows a centred alert with the text and two buttons side by side, the first on the left. A
     * tap outside closes it only when the builder is touchAble. withAnim is accepted for the
     * library's signature; the prompt opens without an animation.
     */
    public void showWarnAlert(String text, PromptButton left, PromptButton right, boolean withAnim) {
        LinearLayout root = vertical();
        root.setBackground(rounded());
        TextView message = text(text, Color.parseColor("#333333"), 16);
        message.setPadding(dp(20), dp(24), dp(20), dp(24));
        root.addView(message);
        root.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(button(left), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(line(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        row.addView(button(right), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(row);
        show(root, Gravity.CENTER, dp(270), defaultBuilder.touchAble);
    }

    private void show(View content, int gravity, int width, boolean cancelable) {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (activity instanceof DimissRemind) {
                    ((DimissRemind) activity).remind();
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(final PromptButton promptButton) {
        TextView view = text(promptButton.getText(), promptButton.getTextColor(), 17);
        view.setMinHeight(dp(50));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first, so a listener may open another prompt.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (promptButton.getListener() != null) {
                    promptButton.getListener().onClick(promptButton);
                }
            }
        });
        return view;
    }

    private TextView text(String value, int color, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private LinearLayout vertical() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private View line() {
        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        return line;
    }

    private GradientDrawable rounded() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(defaultBuilder.round));
        return drawable;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * Settings shared by the prompts of one PromptDialog.
     */
    public static class Builder {
        /**
         * Whether a tap outside closes the warning alert.
         */
        boolean touchAble;
        /**
         * Corner radius in dp.
         */
        float round = 8;

        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        public Builder round(float round) {
            this.round = round;
            return this;
        }

        /**
         * How long a loading prompt stays, in ms, in the library. Accepted for the call chain only:
         * this class shows no loading prompt.
         */
        public Builder loadingDuration(long loadingDuration) {
            return this;
        }
    }
}
