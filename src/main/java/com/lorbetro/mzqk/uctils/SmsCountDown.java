/*
 * Drives a send-code TextView from a countdown: each tick disables it and writes the whole seconds
 * left, and the finish re-enables it and restores its label. The view can be attached after the
 * countdown starts.
 */
package com.lorbetro.mzqk.uctils;

import android.app.Activity;
import android.widget.TextView;

/**
 * The 60 s wait on a send-code button: it shows the seconds left and can't be tapped until the end.
 */
public class SmsCountDown extends CountDownBase {
    private final Activity activity;
    private TextView textView;

    public SmsCountDown(Activity activity, boolean startNow) {
        super(60000, 1000);
        this.activity = activity;
        if (startNow) {
            start();
        }
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished, int percent) {
        if (textView != null && !activity.isFinishing()) {
            textView.setEnabled(false);
            // Integer division drops the fraction, so 59500 ms left shows "59s".
            textView.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            textView.setEnabled(true);
            textView.setText("获取验证码");
        }
    }
}
