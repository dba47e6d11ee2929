/*
 * Set by MyFragmentBinder on tv_my_gengxin; each tap that the debouncing base lets through calls
 * MyFragment's no-argument onViewClicked, so the view is not passed.
 */
package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentUpdateClickListener extends DebouncingOnClickListener {
  final MyFragment fragment;

  MyFragmentUpdateClickListener(MyFragmentBinder binder, MyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }

  final MyFragmentBinder binder;
}
