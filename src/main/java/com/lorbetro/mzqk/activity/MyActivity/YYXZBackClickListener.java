/*
 * Debounced handler for YYXZBinding's back view. Each accepted click passes the view to
 * YYXZActivity.onViewClicked(View), which the pager's handler also calls.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class YYXZBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final YYXZBinding binding;
    final YYXZActivity activity;

    YYXZBackClickListener(YYXZBinding binding, YYXZActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
