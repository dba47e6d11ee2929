/*
 * Forwards a debounced tap on the delete icon to the activity's no-argument onViewClicked. The
 * back, login and send-SMS listeners call the overload that takes a view instead.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class DeleteClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginActivityBinding binder;
    final LginActivity activity;

    DeleteClickListener(LoginActivityBinding binder, LginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
