/*
 * Binds MainActivity's views for Butter Knife. The constructor finds each required view in source,
 * casts it into the activity's field, and gives the four tab buttons debounced listeners that call
 * onViewClicked. It keeps its own references to those four views so that unbind can detach their
 * listeners. unbind then nulls every bound field and target, so a second unbind throws.
 */
package com.lorbetro.mzqk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
  protected T target;

  private View zixunView;

  private View voidView;

  private View soView;

  private View meView;

  public MainActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the view is missing or has another type; the quoted text
    // names the field in that error.
    target.flMainFr = finder.findRequiredViewAsType(source, R.id.fl_main_fr, "field 'flMainFr'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_main_zixun, "field 'tvMainZixun' and method 'onViewClicked'");
    target.tvMainZixun = finder.castView(view, R.id.tv_main_zixun, "field 'tvMainZixun'", RadioButton.class);
    // Kept so that unbind can remove the listener after the activity's field has been cleared.
    zixunView = view;
    // Butter Knife's debouncing listener turns off a shared flag on each click until a posted
    // reset runs. A second click on any tab button before that reset is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_main_void, "field 'tvMainVoid' and method 'onViewClicked'");
    target.tvMainVoid = finder.castView(view, R.id.tv_main_void, "field 'tvMainVoid'", RadioButton.class);
    voidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_main_so, "field 'tvMainSo' and method 'onViewClicked'");
    target.tvMainSo = finder.castView(view, R.id.tv_main_so, "field 'tvMainSo'", RadioButton.class);
    soView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_main_me, "field 'tvMainMe' and method 'onViewClicked'");
    target.tvMainMe = finder.castView(view, R.id.tv_main_me, "field 'tvMainMe'", RadioButton.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frmain = finder.findRequiredViewAsType(source, R.id.radio, "field 'frmain'", LinearLayout.class);
    target.rlMain = finder.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.flMainFr = null;
    target.tvMainZixun = null;
    target.tvMainVoid = null;
    target.tvMainSo = null;
    target.tvMainMe = null;
    target.frmain = null;
    target.rlMain = null;
    // Listeners are removed through the stored views because the activity's fields were nulled
    // above.
    zixunView.setOnClickListener(null);
    zixunView = null;
    voidView.setOnClickListener(null);
    voidView = null;
    soView.setOnClickListener(null);
    soView = null;
    meView.setOnClickListener(null);
    meView = null;
    target = null;
  }
}
