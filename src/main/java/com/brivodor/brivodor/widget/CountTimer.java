package com.brivodor.brivodor.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown shown on a button (the SMS-code buttons): each tick writes the seconds left plus the
 * units into the view, and the end writes the finish tip. The tip and units are read when they
 * are shown, so they may be set after start().
 */
public class CountTimer {

    private final TextView mView;
    private final CountDownTimer mTimer;
    private String mFinishTip;
    private String mUnits = "";
    private boolean isStart = false;
    private OnTimerListener mListener;

    public CountTimer(Context context, TextView view, long millisInFuture, long countDownInterval) {
        mView = view;
        mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                mView.setText((millisUntilFinished + 999) / 1000 + mUnits);
                if (mListener != null) {
                    mListener.onTickTimer(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                isStart = false;
                if (mFinishTip != null) {
                    mView.setText(mFinishTip);
                }
                if (mListener != null) {
                    mListener.onFinishTimer();
                }
            }
        };
    }

    /**
     * Restarts the countdown from the full time when it is already running.
     */
    public void start() {
        mTimer.cancel();
        isStart = true;
        mTimer.start();
        if (mListener != null) {
            mListener.onStartTimer();
        }
    }

    public void cancel() {
        mTimer.cancel();
        isStart = false;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setFinishTip(String finishTip) {
        mFinishTip = finishTip;
    }

    public void setUnits(String units) {
        mUnits = units == null ? "" : units;
    }

    public void setTimerListener(OnTimerListener listener) {
        mListener = listener;
    }

    public interface OnTimerListener {
        void onStartTimer();

        void onFinishTimer();

        void onTickTimer(long millisUntilFinished);
    }
}
