/*
 * Does nothing on ticks, then sets StarManeyActivity's adDelay to 10000 and calls showAd,
 * following the pattern of OpenManeryStartTimer but with no ad mode.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import com.lorbetro.mzqk.uctils.CountDownBase;

class StarManeyCountDownTimer extends CountDownBase {
    final StarManeyActivity activity;

    StarManeyCountDownTimer(StarManeyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished, int milTick) {
    }

    @Override
    public void onFinish() {
        activity.adDelay = 10000;
        activity.showAd();
    }
}
