/*
 * Debounced handler for the help screen's feedback view (tv_help_fankui). Each accepted click
 * calls HelpAndFanActivity.onViewClicked(), while the back view's handler calls onBackClicked().
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class HelpAndFanFeedbackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final HelpAndFanBinding binding;
    final HelpAndFanActivity activity;

    HelpAndFanFeedbackClickListener(HelpAndFanBinding binding, HelpAndFanActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
