/*
 * Debounced click handler for the credit screen's title view. Each click that passes the debounce
 * calls CreditActivity.onViewClicked() without passing the view.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

class CreditClickListener extends butterknife.internal.DebouncingOnClickListener {
    final CreditBinding binding;
    final CreditActivity activity;

    CreditClickListener(CreditBinding binding, CreditActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
