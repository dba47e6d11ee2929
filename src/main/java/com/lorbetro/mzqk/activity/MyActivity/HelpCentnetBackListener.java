/*
 * Click handler for the back view of HelpCentnetActivity; any click finishes that activity.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class HelpCentnetBackListener implements View.OnClickListener {
    final HelpCentnetActivity activity;

    HelpCentnetBackListener(HelpCentnetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
