/*
 * The constructor inflates dialog_common, finds each view once and wires both buttons to whatever
 * listener is set at click time, so it may be set before or after show(). Each setter changes its
 * view directly and returns this so calls chain; outside taps do not close the dialog.
 */
package com.brivodor.brivodor.wxapi;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivodor.brivodor.R;

/**
 * A prompt with an optional picture, a title, a message and one ("确定") or two ("取消" / "确定") buttons; set up with the chained
 * setters, then show(). The buttons only call the listener: the listener dismisses the dialog.
 */
public class CommonDialog extends Dialog {

    private final ImageView imageIv;
    private final TextView titleTv;
    private final TextView messageTv;
    private final TextView negativeBn;
    private final TextView positiveBn;
    /**
     * Divider between the two buttons, hidden together with the negative button.
     */
    private final View columnLine;
    /**
     * May be null; a click then does nothing and the dialog stays open.
     */
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only outside taps are blocked; the dialog stays cancelable through back.
        setCanceledOnTouchOutside(false);
        imageIv = findViewById(R.id.image);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        // The id is spelled negtive to match the layout.
        negativeBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        columnLine = findViewById(R.id.column_line);
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negativeBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * A null or empty title hides the view instead of leaving a blank row.
     */
    public CommonDialog setTitle(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Shows the picture resId above the title (hidden until set). */
    public CommonDialog setImageResId(int resId) {
        imageIv.setImageResource(resId);
        imageIv.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The message view stays visible whatever text is set.
     */
    public CommonDialog setMessage(String message) {
        messageTv.setText(message);
        return this;
    }

    /** colorRes: a colour resource id. */
    public CommonDialog setMesColor(int colorRes) {
        // Passing a colour value instead of a resource id makes the lookup throw.
        messageTv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** true: only the "确定" button. */
    public CommonDialog setSingle(boolean single) {
        // The divider is hidden too, so one button shows without a stray line.
        negativeBn.setVisibility(single ? View.GONE : View.VISIBLE);
        columnLine.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        // Read at click time, so replacing it takes effect on the next tap.
        onClickBottomListener = listener;
        return this;
    }

    /**
     * onNegtiveClick can only fire while the negative button is visible.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
