/*
 * On click, dismisses the activity's tipDialog and then finishes OpenManeryActivity, closing the
 * dialog before its owning activity goes away.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class OpenManeryCloseClickListener implements View.OnClickListener {
    final OpenManeryActivity activity;

    OpenManeryCloseClickListener(OpenManeryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tipDialog.dismiss();
        activity.finish();
    }
}
