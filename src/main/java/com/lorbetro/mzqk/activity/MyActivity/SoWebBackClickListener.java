/*
 * Forwards a debounced tap on the back label to SoWebActivity.onViewClicked, which takes no
 * argument, so the clicked view is not passed on.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SoWebBackClickListener extends DebouncingOnClickListener {
    final SoWebActivityBinder binder;
    final SoWebActivity activity;

    SoWebBackClickListener(SoWebActivityBinder binder, SoWebActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
