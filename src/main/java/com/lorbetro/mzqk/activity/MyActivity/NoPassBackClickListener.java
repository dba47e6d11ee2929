/*
 * Closes NoPassManeryActivity when its view is clicked; unlike the MyInfo listeners it does not
 * debounce repeated taps.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class NoPassBackClickListener implements View.OnClickListener {
    final NoPassManeryActivity activity;

    NoPassBackClickListener(NoPassManeryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
