/*
 * Debounced click handler on YYXZBinding's view pager. Each accepted click passes the pager to
 * YYXZActivity.onViewClicked(View), which is shared with the back view.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class YYXZPagerClickListener extends butterknife.internal.DebouncingOnClickListener {
    final YYXZBinding binding;
    final YYXZActivity activity;

    YYXZPagerClickListener(YYXZBinding binding, YYXZActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
