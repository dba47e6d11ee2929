/*
 * Forwards a debounced tap on the back view to the activity's onViewClicked(View). It passes the
 * view so that the shared handler can tell which control fired.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class BackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginActivityBinding binder;
    final LginActivity activity;

    BackClickListener(LoginActivityBinding binder, LginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
