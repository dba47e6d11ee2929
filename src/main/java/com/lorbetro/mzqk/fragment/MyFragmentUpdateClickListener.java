package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Calls MyFragment.onViewClicked() with no arguments; the tapped view is dropped.
 */
class MyFragmentUpdateClickListener extends a_2 {
  final MyFragment fragment;

  MyFragmentUpdateClickListener(MyFragmentBinder binder, MyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked();
  }

  final MyFragmentBinder binder;
}
