/*
 * Does nothing on ticks. When it ends, it sets the activity's adDelay to 10000 and adMode to 1,
 * then calls showAd with that mode.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import com.lorbetro.mzqk.uctils.CountDownBase;

class OpenManeryStartTimer extends CountDownBase {
    final OpenManeryActivity activity;

    OpenManeryStartTimer(OpenManeryActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished, int milTick) {
    }

    @Override
    public void onFinish() {
        activity.adDelay = 10000;
        activity.adMode = 1;
        activity.showAd(activity.adMode);
    }
}
