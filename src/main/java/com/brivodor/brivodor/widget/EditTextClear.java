/*
 * Keeps the right compound drawable in step with focus and text: a text watcher and onFocusChanged
 * both call updateClearIcon, which puts the clear drawable in slot 2 or removes it. onTouchEvent
 * treats an ACTION_UP inside the right padding area as a clear tap only while that slot is filled,
 * and the other three drawables are left as they were.
 */
package com.brivodor.brivodor.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.brivodor.brivodor.R;

/** An EditText that shows a clear button at its end while it has focus and text; tapping the button empties it. */
public class EditTextClear extends AppCompatEditText {

    private Drawable mClearDrawable;

    public EditTextClear(Context context) {
        super(context);
        init();
    }

    public EditTextClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here; if the
        // resource yields null, the view acts as a plain edit text.
        mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.edit_text_clear);
        if (mClearDrawable != null) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state, since text given by the super constructor arrives before the
        // watcher exists.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        // Index 2 is the right slot; d[0], d[1] and d[3] are passed back so the left, top and
        // bottom drawables survive.
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from where the total right padding begins, which covers the
            // drawable and its padding, to the right edge; e.g. width 600 and padding 60 give x
            // 540..600. setText("") fires the watcher, which hides the icon.
            int start = getWidth() - getTotalPaddingRight();
            if (event.getX() >= start && event.getX() <= getWidth()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
