/*
 * Wires the fragment's rcGonglueList to the RecyclerView recycle_gonglue_list, and clears it again
 * on unbind.
 */
package com.lorbetro.mzqk.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;

public class GongLueFragmentBinder<T extends GongLueFragment> implements Unbinder {
    protected T target;

    public GongLueFragmentBinder(T target, Finder finder, Object source) {
        this.target = target;
        // Throws when the view is missing or of another type; the string names the field in that
        // error.
        target.rcGonglueList = finder.findRequiredViewAsType(source, R.id.recycle_gonglue_list, "field 'rcGonglueList'", RecyclerView.class);
    }

    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rcGonglueList = null;
        this.target = null;
    }
}
