package com.lorbetro.mzqk.activity;

import android.view.View;

/**
 * Forwards a debounced submit tap to onSubmitClicked; the view is not passed.
 */
class PhoneLoginClickListener extends butterknife.internal.DebouncingOnClickListener {
    final PhoneLoginYaoActivityBinding binder;
    final PhoneLoginYaoActivity activity;

    PhoneLoginClickListener(PhoneLoginYaoActivityBinding binder, PhoneLoginYaoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSubmitClicked();
    }
}
