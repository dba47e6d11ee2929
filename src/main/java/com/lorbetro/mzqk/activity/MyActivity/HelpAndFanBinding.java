/*
 * Finds the help list, the back text view and the feedback text view in source and assigns them to
 * a HelpAndFanActivity. Each text view gets its own debounced listener object because the two
 * reach different activity methods. unbind() detaches both listeners and nulls every assigned
 * field.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

/**
 * Binds HelpAndFanActivity. lv_help_list is a plain field, tv_help_back calls onBackClicked() and
 * tv_help_fankui calls onViewClicked().
 */
public class HelpAndFanBinding<T extends HelpAndFanActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() treats null as already cleared and
     * throws IllegalStateException on a repeat call.
     */
    protected T target;

    /**
     * Raw references to the two clickable views, kept so unbind() can remove their listeners
     * without reading the activity's fields.
     */
    private View backView;
    private View feedbackView;

    public HelpAndFanBinding(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        // The list needs no handler, so findRequiredViewAsType casts it in one step. The clickable
        // views go through findRequiredView and castView so the raw View can also be kept.
        target.lvHelpList = finder.findRequiredViewAsType(source, R.id.lv_help_list, "field 'lvHelpList'", ListView.class);
        View tvHelpBackView = finder.findRequiredView(source, R.id.tv_help_back, "field 'tvHelpBack' and method 'onBackClicked'");
        target.tvHelpBack = finder.castView(tvHelpBackView, R.id.tv_help_back, "field 'tvHelpBack'", TextView.class);
        backView = tvHelpBackView;
        tvHelpBackView.setOnClickListener(new HelpAndFanBackClickListener(this, target));
        View tvHelpFankuiView = finder.findRequiredView(source, R.id.tv_help_fankui, "field 'tvHelpFankui' and method 'onViewClicked'");
        target.tvHelpFankui = finder.castView(tvHelpFankuiView, R.id.tv_help_fankui, "field 'tvHelpFankui'", TextView.class);
        feedbackView = tvHelpFankuiView;
        tvHelpFankuiView.setOnClickListener(new HelpAndFanFeedbackClickListener(this, target));
    }

    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvHelpList = null;
        backView.setOnClickListener(null);
        backView = null;
        target.tvHelpBack = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        target.tvHelpFankui = null;

        // Cleared last so that any later unbind() hits the null check.
        this.target = null;
    }
}
