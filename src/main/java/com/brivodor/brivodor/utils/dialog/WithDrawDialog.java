package com.brivodor.brivodor.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brivodor.brivodor.R;

/**
 * Confirm dialog before exchanging points: title, optional message, the card, the amount and the
 * fee, with "取消" and a confirm button ("确定" unless setPositive names it). Set up with the
 * chained setters, then show(). The buttons only call the listener: the listener dismisses it.
 */
public class WithDrawDialog extends Dialog {

    private final TextView titleTv;
    private final TextView messageTv;
    private final TextView bankBelongTv;
    private final TextView withDrawNumTv;
    private final TextView feeTv;
    private final TextView negtiveBn;
    private final TextView positiveBn;
    private final View columnLine;
    private OnClickBottomListener onClickBottomListener;

    public WithDrawDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_withdraw);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.withdraw_title);
        messageTv = findViewById(R.id.withdraw_message);
        bankBelongTv = findViewById(R.id.withdraw_bank_belong);
        withDrawNumTv = findViewById(R.id.withdraw_num_value);
        feeTv = findViewById(R.id.withdraw_fee);
        negtiveBn = findViewById(R.id.withdraw_negtive);
        positiveBn = findViewById(R.id.withdraw_positive);
        columnLine = findViewById(R.id.withdraw_column_line);
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    public WithDrawDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    /** An empty message hides the message line. */
    public WithDrawDialog setMessage(String message) {
        messageTv.setText(message);
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public WithDrawDialog setBankBelong(String bankBelong) {
        bankBelongTv.setText(bankBelong);
        return this;
    }

    public WithDrawDialog setWithDrawNum(String withDrawNum) {
        withDrawNumTv.setText(withDrawNum);
        return this;
    }

    public WithDrawDialog setFee(String fee) {
        feeTv.setText(fee);
        return this;
    }

    /** The confirm button's text. */
    public WithDrawDialog setPositive(String positive) {
        positiveBn.setText(positive);
        return this;
    }

    /** true: only the confirm button. */
    public WithDrawDialog setSingle(boolean single) {
        negtiveBn.setVisibility(single ? View.GONE : View.VISIBLE);
        columnLine.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public WithDrawDialog setOnClickBottomListener(OnClickBottomListener listener) {
        onClickBottomListener = listener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
