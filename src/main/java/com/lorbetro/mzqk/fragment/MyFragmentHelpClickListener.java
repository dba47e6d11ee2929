package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Calls MyFragment.onClicked() on a tap; the tapped view is not passed.
 */
class MyFragmentHelpClickListener extends a_2 {
  final MyFragment fragment;

  MyFragmentHelpClickListener(MyFragmentBinder binder, MyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onClicked();
  }

  final MyFragmentBinder binder;
}
