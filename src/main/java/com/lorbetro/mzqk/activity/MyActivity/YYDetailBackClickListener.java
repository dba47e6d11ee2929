/*
 * Debounced handler for YYDetailBinding's back view. Each accepted click passes the view to
 * YYDetailActivity.onViewClicked(View), which the download button's handler also calls.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class YYDetailBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final YYDetailBinding binding;
    final YYDetailActivity activity;

    YYDetailBackClickListener(YYDetailBinding binding, YYDetailActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
