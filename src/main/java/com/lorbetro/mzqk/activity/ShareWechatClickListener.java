package com.lorbetro.mzqk.activity;

import android.view.View;

/**
 * Forwards a debounced tap on the WeChat icon to onPlatformClicked, which the QQ icon also uses.
 */
class ShareWechatClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginActivityBinding binder;
    final LginActivity activity;

    ShareWechatClickListener(LoginActivityBinding binder, LginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPlatformClicked(view);
    }
}
