/*
 * Runs a CountDownTimer that writes the seconds left into a TextView and makes it clickable again
 * when time is up.
 */
package com.zalsavio.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

// Counts down on the "send code" button, which cannot be clicked until the time is up.
public class TimeCount extends CountDownTimer {

    private final TextView view;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setClickable(false);
        // Rounds up, so the label never shows 0s while time remains: 4200 ms gives 5s and 1 ms
        // gives 1s.
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setClickable(true);
        view.setText("重新获取");
    }
}
