package com.brivodor.brivodor.utils.dialog;

import android.graphics.Color;

/**
 * One button of a PromptDialog: its text, its text colour and what a tap does. The listener may
 * be null, then a tap only closes the dialog.
 */
public class PromptButton {
    private final String text;
    private final PromptButtonListener listener;
    private int textColor = Color.parseColor("#333333");

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    PromptButtonListener getListener() {
        return listener;
    }
}
