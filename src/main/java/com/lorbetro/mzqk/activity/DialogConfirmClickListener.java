/*
 * Handles the dialog's confirm button. It closes the activity's dialog, starts MainActivity with a
 * "login" extra of 1, and then finishes the current activity so that it leaves the back stack.
 */
package com.lorbetro.mzqk.activity;

import android.content.Intent;
import android.view.View;

import com.lorbetro.mzqk.MainActivity;

class DialogConfirmClickListener implements View.OnClickListener {

    final PhoneYanActivity activity;

    DialogConfirmClickListener(PhoneYanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("login", 1);
        activity.startActivity(intent);
        activity.finish();
    }
}
