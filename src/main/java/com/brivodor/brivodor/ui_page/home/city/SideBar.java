/*
 * Splits the view's height into equal cells, one for each entry of LETTERS, and maps each touch's
 * y position to the cell under the finger. choose is the only touch state: it is set when the
 * finger enters a new cell and reset to -1 on lift or cancel, and onDraw reads it to colour that
 * cell. Every touch event asks for a redraw, and the listener hears only changes of cell.
 */
package com.brivodor.brivodor.ui_page.home.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index of "热门", A-Z and "#". Touching or dragging over it reports the letter under the
 * finger and shows it in the given TextView until the finger lifts.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener listener;
    private TextView mTextDialog;
    /**
     * Index into LETTERS of the highlighted cell, or -1 while no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 560 px tall bar gives 28 cells of 20 px, and entry i is drawn on the baseline
        // 20i + 15, three quarters of the way down its cell.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF7A00") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to the cell count; for example y = 130 on a 560 px bar gives 130 / 560 × 28 =
        // 6.5, which truncates to 6, the cell for "F". Indices outside 0 to 27 are ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            // Only entering a different cell reaches this point, so holding still or moving within
            // one cell sends nothing new to the listener.
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true claims the whole gesture, so the move and up events keep arriving here.
        return true;
    }
}
