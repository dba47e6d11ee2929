/*
 * Debounced handler for HelpBinding's submit button. Each accepted click calls
 * HelpActivy.onViewClicked(), which is separate from the back view's onClicked() handler.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class HelpCommitClickListener extends butterknife.internal.DebouncingOnClickListener {
    final HelpBinding binding;
    final HelpActivy activity;

    HelpCommitClickListener(HelpBinding binding, HelpActivy activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
