/*
 * Debounced handler for StarManeyBinding's open view. Each accepted click passes the clicked view
 * to StarManeyActivity.onViewClicked(View), which the back view's handler also calls.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class StarManeyOpenClickListener extends butterknife.internal.DebouncingOnClickListener {
    final StarManeyBinding binding;
    final StarManeyActivity activity;

    StarManeyOpenClickListener(StarManeyBinding binding, StarManeyActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
