package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

/**
 * Debounced tv_help_back handler that calls onBackClicked(), a different method from the feedback
 * button's.
 */
class HelpAndFanBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final HelpAndFanBinding binding;
    final HelpAndFanActivity activity;

    HelpAndFanBackClickListener(HelpAndFanBinding binding, HelpAndFanActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClicked();
    }
}
