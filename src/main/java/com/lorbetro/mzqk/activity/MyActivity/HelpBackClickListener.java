/*
 * Debounced handler for the back view bound by HelpBinding. Each accepted click calls
 * HelpActivy.onClicked(), not the onViewClicked() used by the submit button.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class HelpBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final HelpBinding binding;
    final HelpActivy activity;

    HelpBackClickListener(HelpBinding binding, HelpActivy activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked();
    }
}
