/*
 * Back button of OpenManeryActivity: it logs the seconds left, then either keeps the user on the
 * page with the tip dialog or finishes the activity, whose onDestroy may give up the task.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

import com.lorbetro.mzqk.uctils.DebugLog;

class OpenManeryBackClickListener implements View.OnClickListener {
    final OpenManeryActivity activity;

    OpenManeryBackClickListener(OpenManeryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DebugLog.log("" + activity.remainingSeconds);
        // With more than 1 second left and type not 3, the ad restarts in mode 0 and the tip shows
        // again; otherwise the screen closes.
        if (activity.remainingSeconds > 1 && activity.getIntent().getIntExtra("type", 0) != 3) {
            // Forces the banner before the dialog shows, and through showAd this also restarts the
            // start timer.
            activity.adMode = 0;
            activity.showAd(activity.adMode);
            activity.tipDialog.show();
        } else {
            activity.finish();
        }
    }
}
