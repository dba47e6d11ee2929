/*
 * Closes only the activity's tipDialog on click and leaves OpenManeryActivity running, unlike
 * OpenManeryCloseClickListener, which also finishes it.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class OpenManeryDismissClickListener implements View.OnClickListener {
    final OpenManeryActivity activity;

    OpenManeryDismissClickListener(OpenManeryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tipDialog.dismiss();
    }
}
