/*
 * Binds YYXZActivity. The back text view, the title text view, the tab layout and the view pager
 * are found in source and assigned to the activity. The back view and the view pager each get a
 * debounced listener that calls onViewClicked(View). unbind() detaches both listeners, nulls the
 * four fields and throws on a second call.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class YYXZBinding<T extends YYXZActivity> implements Unbinder {
    protected T target;

    private View backView;
    /**
     * Holds the pager as a plain View only so unbind() can clear its listener.
     */
    private View viewPagerView;

    public YYXZBinding(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        View tvBackView = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = finder.castView(tvBackView, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView = tvBackView;
        tvBackView.setOnClickListener(new YYXZBackClickListener(this, target));
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        // This local shadows the field of the same name, which is why the assignment below needs
        // this.
        View viewPagerView = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onViewClicked'");
        target.viewPager = finder.castView(viewPagerView, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        this.viewPagerView = viewPagerView;
        viewPagerView.setOnClickListener(new YYXZPagerClickListener(this, target));
    }

    public void unbind() {
        T target = this.target;
        // A null target means unbind() already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        backView.setOnClickListener(null);
        backView = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.tablayout = null;
        viewPagerView.setOnClickListener(null);
        viewPagerView = null;
        target.viewPager = null;

        this.target = null;
    }
}
