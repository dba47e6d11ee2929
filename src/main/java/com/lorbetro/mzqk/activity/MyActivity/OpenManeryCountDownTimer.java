/*
 * Counts down OpenManeryActivity's viewing time, updating ggtime and the tip dialog text on every
 * tick. When the timer ends it may request the reward.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import com.lorbetro.mzqk.uctils.CountDownBase;

class OpenManeryCountDownTimer extends CountDownBase {
    final OpenManeryActivity activity;

    OpenManeryCountDownTimer(OpenManeryActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished, int milTick) {
        // The count drops by one per tick whatever millisUntilFinished says; starting from 60, the
        // label reads 59 after the first tick.
        activity.remainingSeconds--;
        activity.ggtime.setText("" + activity.remainingSeconds);
        // At 1 or less the tip dialog is closed, though its text is still rewritten on the next
        // line.
        if (activity.remainingSeconds <= 1) {
            activity.tipDialog.dismiss();
        }
        activity.tipText.setText("您还有" + activity.remainingSeconds + "秒就到1分钟了，再坚持一下就有钱了哦！~~");
    }

    @Override
    public void onFinish() {
        // Intent type 3 never rewards. Otherwise requestReward runs only if the count reached 1 or
        // less and canReward is set, and ggtime then shows 0.
        if (activity.getIntent().getIntExtra("type", 0) != 3) {
            if (activity.remainingSeconds <= 1) {
                if (activity.canReward) {
                    activity.requestReward();
                    activity.ggtime.setText("0");
                }
            }
        }
    }
}
