/*
 * Binds HelpActivy's views. A back text view, three edit texts and a submit button are found in
 * source and stored on the activity. The back view and the submit button get debounced listeners
 * that call onClicked() and onViewClicked() respectively. unbind() detaches both listeners, nulls
 * every stored field and may run only once.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class HelpBinding<T extends HelpActivy> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind(). A null value makes a repeated
     * unbind() throw IllegalStateException.
     */
    protected T target;

    /**
     * Raw references to the two clickable views, held so unbind() can remove their listeners.
     */
    private View backView;
    private View commitView;

    public HelpBinding(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws if its id is missing from source, so a layout lacking any id
        // bound here fails at bind time.
        View tvHelpBackView = finder.findRequiredView(source, R.id.tv_help_back, "field 'tvHelpBack' and method 'onClicked'");
        target.tvHelpBack = finder.castView(tvHelpBackView, R.id.tv_help_back, "field 'tvHelpBack'", TextView.class);
        backView = tvHelpBackView;
        tvHelpBackView.setOnClickListener(new HelpBackClickListener(this, target));
        // The three edit texts need no handler, so they are found and cast in one step.
        target.tvHelpPhone = finder.findRequiredViewAsType(source, R.id.tv_help_phone, "field 'tvHelpPhone'", EditText.class);
        target.tvHelpMaile = finder.findRequiredViewAsType(source, R.id.tv_help_maile, "field 'tvHelpMaile'", EditText.class);
        target.tvHelpCent = finder.findRequiredViewAsType(source, R.id.tv_help_cent, "field 'tvHelpCent'", EditText.class);
        View vtHelpCommidView = finder.findRequiredView(source, R.id.vt_help_commid, "field 'vtHelpCommid' and method 'onViewClicked'");
        target.vtHelpCommid = finder.castView(vtHelpCommidView, R.id.vt_help_commid, "field 'vtHelpCommid'", Button.class);
        commitView = vtHelpCommidView;
        vtHelpCommidView.setOnClickListener(new HelpCommitClickListener(this, target));
    }

    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        backView.setOnClickListener(null);
        backView = null;
        target.tvHelpBack = null;
        target.tvHelpPhone = null;
        target.tvHelpMaile = null;
        target.tvHelpCent = null;
        commitView.setOnClickListener(null);
        commitView = null;
        target.vtHelpCommid = null;

        this.target = null;
    }
}
