package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls MyFragment.showStudents() on a tap; the tapped view is not passed.
 */
class MyFragmentSonClickListener extends DebouncingOnClickListener {
  final MyFragment fragment;

  MyFragmentSonClickListener(MyFragmentBinder binder, MyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.showStudents();
  }

  final MyFragmentBinder binder;
}
