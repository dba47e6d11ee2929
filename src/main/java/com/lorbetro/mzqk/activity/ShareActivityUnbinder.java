/*
 * Binding for ShareActivity. The constructor fills the activity's view fields and sends back and
 * search clicks to onViewClicked, and unbind detaches and clears them.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;

public class ShareActivityUnbinder<T extends ShareActivity> implements Unbinder {
  protected T target;

  public ShareActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Each clickable view gets its own ShareClickListener; both forward to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new ShareClickListener(target));
    // The local variable is reused for the search button once the back button is wired.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view.setOnClickListener(new ShareClickListener(target));
    // The remaining views are found and type-checked in one step; a missing id or a wrong type
    // throws here.
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.lvSearchResult = finder.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lvSearchResult'", ListView.class);
    target.llSearchHome = finder.findRequiredViewAsType(source, R.id.ll_search_home, "field 'llSearchHome'", LinearLayout.class);
    target.gvHotWord = finder.findRequiredViewAsType(source, R.id.gv_hot_word, "field 'gvHotWord'", GridView.class);
    target.lvHistory = finder.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
  }

  @Override
  public void unbind() {
    // Listeners are removed through the activity's fields, so those must still be set; unbind must
    // run only once, since target is null afterwards.
    target.tvBack.setOnClickListener(null);
    target.tvSearch.setOnClickListener(null);
    target.tvBack = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.lvSearchResult = null;
    target.llSearchHome = null;
    target.gvHotWord = null;
    target.lvHistory = null;
    target = null;
  }
}
