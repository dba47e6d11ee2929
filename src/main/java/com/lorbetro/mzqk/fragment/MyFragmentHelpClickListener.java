/*
 * Set by MyFragmentBinder on tv_my_help; each tap that the debouncing base lets through calls
 * MyFragment.onClicked, without passing the tapped view.
 */
package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentHelpClickListener extends DebouncingOnClickListener {
  final MyFragment fragment;

  MyFragmentHelpClickListener(MyFragmentBinder binder, MyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicked();
  }

  final MyFragmentBinder binder;
}
