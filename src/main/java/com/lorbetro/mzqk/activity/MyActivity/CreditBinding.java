/*
 * Butter Knife-style binding for CreditActivity. The constructor finds the title text view, the
 * web view and the loading background in source, assigns them to the target, and gives the title a
 * debounced click that reaches onViewClicked(). unbind() undoes all of this and may run only once.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class CreditBinding<T extends CreditActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the clickable title view so unbind() can remove its listener.
     */
    private View backView;

    public CreditBinding(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        View tvDuibaView = finder.findRequiredView(source, R.id.tv_duiba_teile, "field 'tvDuibaTeile' and method 'onViewClicked'");
        target.tvDuibaTeile = finder.castView(tvDuibaView, R.id.tv_duiba_teile, "field 'tvDuibaTeile'", TextView.class);
        backView = tvDuibaView;
        tvDuibaView.setOnClickListener(new CreditClickListener(this, target));
        target.wvNewSo = finder.findRequiredViewAsType(source, R.id.wv_duiba, "field 'wvNewSo'", WebView.class);
        target.LodingBg = finder.findRequiredView(source, R.id.vv_loading_bg, "field 'LodingBg'");
    }

    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind() already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        backView.setOnClickListener(null);
        backView = null;
        target.tvDuibaTeile = null;
        target.wvNewSo = null;
        target.LodingBg = null;

        this.target = null;
    }
}
