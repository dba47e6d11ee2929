/*
 * Binds TiXianActivty's back view, the name and account edit fields, and the help button. Only the
 * back view and the help button are clickable. Both of their listeners call the same
 * onViewClicked(view), so the activity must tell them apart by the view's id.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class TiXianBinding<T extends TiXianActivty> implements Unbinder {
  protected T target;

  private View backView;

  private View helpView;

  public TiXianBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_tixian_back, "field 'tvTixianBack' and method 'onViewClicked'");
    target.tvTixianBack = finder.castView(view, R.id.tv_tixian_back, "field 'tvTixianBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new TiXianBackClickListener(this, target));
    target.tvTixianName = finder.findRequiredViewAsType(source, R.id.tv_tixian_name, "field 'tvTixianName'", EditText.class);
    target.tvTixianZhifubao = finder.findRequiredViewAsType(source, R.id.tv_tixian_zhifubao, "field 'tvTixianZhifubao'", EditText.class);
    // The local view is reused here. The back view was already saved in backView, so its listener
    // can still be removed later.
    view = finder.findRequiredView(source, R.id.vt_help_commid, "field 'vtHelpCommid' and method 'onViewClicked'");
    target.vtHelpCommid = finder.castView(view, R.id.vt_help_commid, "field 'vtHelpCommid'", Button.class);
    helpView = view;
    view.setOnClickListener(new TiXianHelpClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Guards against a double unbind: the second call finds target null and throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    backView.setOnClickListener(null);
    helpView.setOnClickListener(null);
    // Both clickable views are detached first and then forgotten, so no view keeps a listener that
    // points at the activity.
    backView = helpView = null;
    target.tvTixianBack = null;
    target.tvTixianName = null;
    target.tvTixianZhifubao = null;
    target.vtHelpCommid = null;

    this.target = null;
  }
}
