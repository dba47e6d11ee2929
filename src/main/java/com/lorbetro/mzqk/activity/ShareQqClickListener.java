package com.lorbetro.mzqk.activity;

import android.view.View;

/**
 * Forwards a debounced tap on the QQ icon to onPlatformClicked, shared with WeChat.
 */
class ShareQqClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginActivityBinding binder;
    final LginActivity activity;

    ShareQqClickListener(LoginActivityBinding binder, LginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPlatformClicked(view);
    }
}
