/*
 * Hands each bind request for a MyStudentFrgament to a new MyStudentFrgament_Unbinder, which does
 * the lookups and is returned for later unbinding.
 */
package com.lorbetro.mzqk.fragment.threefragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyStudentFrgament_ViewBinder implements ViewBinder<MyStudentFrgament> {
  @Override public Unbinder bind(Finder finder, MyStudentFrgament target, Object source) {
    return new MyStudentFrgament_Unbinder<>(target, finder, source);
  }
}
