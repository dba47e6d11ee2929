/*
 * Closes MainActivity's current popup dialog when the popup's close view is clicked.
 */
package com.lorbetro.mzqk;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }

}
