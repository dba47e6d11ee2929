/*
 * Binds a YYXZFragment to its layout by looking up the recycler view and the refresh layout by id
 * into the target's fields. unbind nulls both fields and drops the target, and a second unbind
 * throws IllegalStateException.
 */
package com.lorbetro.mzqk.fragment.yyxzfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;

public class YYXZFragment_Unbinder<T extends YYXZFragment> implements Unbinder {
  protected T target;

  public YYXZFragment_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here.
    target.yyxzRecyclerView = finder.findRequiredViewAsType(source, R.id.yyxz_recyclerView, "field 'yyxzRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.yyxzRecyclerView = null;
    target.swipeRefreshLayout = null;
    this.target = null;
  }
}
