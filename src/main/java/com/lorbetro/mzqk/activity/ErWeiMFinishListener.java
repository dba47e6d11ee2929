/*
 * Click handler that closes its ErWeiMActivity, which it is bound to when constructed.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class ErWeiMFinishListener implements View.OnClickListener {
    ErWeiMActivity activity;

    ErWeiMFinishListener(ErWeiMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
