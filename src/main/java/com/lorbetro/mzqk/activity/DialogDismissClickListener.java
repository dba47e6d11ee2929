/*
 * Closes the activity's dialog on click and does nothing else. The confirm listener is the version
 * that also navigates away.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final PhoneYanActivity activity;

    DialogDismissClickListener(PhoneYanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
