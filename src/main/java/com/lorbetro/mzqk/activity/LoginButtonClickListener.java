/*
 * Forwards a debounced tap on the login button to onViewClicked(View). The send-SMS and back views
 * share this handler.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class LoginButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginActivityBinding binder;
    final LginActivity activity;

    LoginButtonClickListener(LoginActivityBinding binder, LginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
