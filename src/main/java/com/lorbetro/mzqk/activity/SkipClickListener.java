/*
 * Forwards a debounced tap on the skip view of the phone-login follow-up screen to the activity's
 * no-argument onViewClicked.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class SkipClickListener extends butterknife.internal.DebouncingOnClickListener {
    final PhoneLoginYaoActivityBinding binder;
    final PhoneLoginYaoActivity activity;

    SkipClickListener(PhoneLoginYaoActivityBinding binder, PhoneLoginYaoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
