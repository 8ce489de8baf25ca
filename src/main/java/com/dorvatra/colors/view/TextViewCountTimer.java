/*
 * Counts down on a TextView: each tick shows the whole seconds left and disables it, and on finish
 * it shows the retry text and enables it again.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TextViewCountTimer extends CountDownTimer {

    TextView mTv;
    Context context;

    public TextViewCountTimer(Context context, long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.mTv = tv;
        this.context = context;
    }

    @Override
    public void onFinish() {
        mTv.setText("重新获取");
        mTv.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59900 ms left shows as 59s.
        mTv.setText((millisUntilFinished / 1000) + "s");
        mTv.setEnabled(false);
    }

}
