/*
 * Debounced handler for YYDetailBinding's download button. Each accepted click passes the button
 * to YYDetailActivity.onViewClicked(View), which is shared with the back view.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class YYDetailDownloadClickListener extends butterknife.internal.DebouncingOnClickListener {
    final YYDetailBinding binding;
    final YYDetailActivity activity;

    YYDetailDownloadClickListener(YYDetailBinding binding, YYDetailActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
