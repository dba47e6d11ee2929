/*
 * Click handler that dismisses the ShareDialog it was built with, whichever view was clicked.
 */
package com.lorbetro.mzqk.uctils;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    DismissClickListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
