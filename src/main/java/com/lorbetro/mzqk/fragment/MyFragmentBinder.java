/*
 * Binds a MyFragment to its layout with Butter Knife, using two kinds of binding. The help and
 * update views are stored on the fragment and also get debouncing listeners, which call onClicked
 * and onViewClicked with no arguments. tv_my_son only gets a listener, which calls showStudents.
 * unbind nulls the eight fragment fields, detaches the three listeners and clears target, after
 * which another unbind throws.
 */
package com.lorbetro.mzqk.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.view.CircleImageView;

public class MyFragmentBinder<T extends MyFragment> implements Unbinder {
  protected T target;

  private View helpView;

  private View gengxinView;

  private View sonView;

  public MyFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names both the field and the method, so a missing tv_my_help view, or one
    // that is not a TextView, fails with a message saying what needed it.
    View view = finder.findRequiredView(source, R.id.tv_my_help, "field 'tvMyHelp' and method 'onClicked'");
    target.tvMyHelp = finder.castView(view, R.id.tv_my_help, "field 'tvMyHelp'", TextView.class);
    helpView = view;
    helpView.setOnClickListener(new MyFragmentHelpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_my_gengxin, "field 'tvMyGengxin' and method 'onViewClicked'");
    target.tvMyGengxin = finder.castView(view, R.id.tv_my_gengxin, "field 'tvMyGengxin'", TextView.class);
    gengxinView = view;
    gengxinView.setOnClickListener(new MyFragmentUpdateClickListener(this, target));
    target.tvLogin = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvVison = finder.findRequiredViewAsType(source, R.id.tv_van_viosn, "field 'tvVison'", TextView.class);
    target.llNewsTwo = finder.findRequiredViewAsType(source, R.id.ll_news_two, "field 'llNewsTwo'", LinearLayout.class);
    target.tvMyLingqu = finder.findRequiredViewAsType(source, R.id.tv_my_lingqu, "field 'tvMyLingqu'", TextView.class);
    // tvMyYue is typed as the app's CircleImageView, so the layout must put a view of that class
    // at tv_my_yue or binding throws.
    target.tvMyYue = finder.findRequiredViewAsType(source, R.id.tv_my_yue, "field 'tvMyYue'", CircleImageView.class);
    target.tvMyTixian = finder.findRequiredViewAsType(source, R.id.tv_my_tixian, "field 'tvMyTixian'", LinearLayout.class);
    sonView = finder.findRequiredView(source, R.id.tv_my_son, "method 'showStudents'");
    sonView.setOnClickListener(new MyFragmentSonClickListener(this, target));
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvMyHelp = null;
    target.tvMyGengxin = null;
    target.tvLogin = null;
    target.tvVison = null;
    target.llNewsTwo = null;
    target.tvMyLingqu = null;
    target.tvMyYue = null;
    target.tvMyTixian = null;
    helpView.setOnClickListener(null);
    helpView = null;
    gengxinView.setOnClickListener(null);
    gengxinView = null;
    sonView.setOnClickListener(null);
    sonView = null;
    target = null;
  }
}
