/*
 * Carries a fragment's inflated view and saved state so that its initView can run later from a
 * posted callback.
 */
package com.lorbetro.mzqk.base;

import android.os.Bundle;
import android.view.View;

class DelayedViewRunnable implements Runnable {
    final BaseFragment fragment;
    final View view;
    final Bundle bundle;

    DelayedViewRunnable(BaseFragment fragment, View view, Bundle savedInstanceState) {
        this.fragment = fragment;
        this.view = view;
        // Null on a first creation, when no saved state exists.
        this.bundle = savedInstanceState;
    }

    @Override
    public void run() {
        fragment.initView(view, bundle);
    }
}
