/*
 * Binds SoWebActivity's back label and WebView, and routes debounced taps on the back label to
 * onViewClicked. unbind removes that listener and nulls the fields and target.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;

public class SoWebActivityBinder<T extends SoWebActivity> implements Unbinder {
    protected T target;

    private View backView;

    public SoWebActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView = view;
        // The listener is set on backView so unbind can detach it from the same reference.
        backView.setOnClickListener(new SoWebBackClickListener(this,target));
        // wvNewSo is the WebView that SoWebViewClient loads followed links into.
        target.wvNewSo = finder.findRequiredViewAsType(source, R.id.wv_so_web, "field 'wvNewSo'", WebView.class);
    }

    @Override
    public void unbind() {
        backView.setOnClickListener(null);
        target.tvBack = null;
        target.wvNewSo = null;
        target = null;
    }
}
