/*
 * Serves each bind request for a YYXZFragment by constructing a YYXZFragment_Unbinder, which does
 * the lookups and is returned for unbinding.
 */
package com.lorbetro.mzqk.fragment.yyxzfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YYXZFragment_ViewBinder implements ViewBinder<YYXZFragment> {
  @Override public Unbinder bind(Finder finder, YYXZFragment target, Object source) {
    return new YYXZFragment_Unbinder<>(target, finder, source);
  }
}
