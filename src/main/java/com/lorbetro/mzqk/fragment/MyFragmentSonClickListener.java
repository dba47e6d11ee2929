package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Calls MyFragment.onclinMy() on a tap; the tapped view is not passed.
 */
class MyFragmentSonClickListener extends a_2 {
  final MyFragment fragment;

  MyFragmentSonClickListener(MyFragmentBinder binder, MyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onclinMy();
  }

  final MyFragmentBinder binder;
}
