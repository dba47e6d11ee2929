/*
 * Debounced handler for StarManeyBinding's back view. Each accepted click passes the clicked view
 * to StarManeyActivity.onViewClicked(View), which the open view's handler also calls.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class StarManeyBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final StarManeyBinding binding;
    final StarManeyActivity activity;

    StarManeyBackClickListener(StarManeyBinding binding, StarManeyActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
