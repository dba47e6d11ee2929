/*
 * Forwards a debounced tap on the send-SMS view to onViewClicked(View). The view is passed so that
 * the handler can tell this tap apart from back and login.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class SendSmsClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginActivityBinding binder;
    final LginActivity activity;

    SendSmsClickListener(LoginActivityBinding binder, LginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
