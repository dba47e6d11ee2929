/*
 * Application entry that hands startup to Tinker's loader and the SampleApplicationLike delegate
 * class named here.
 */
package com.lorbetro.mzqk;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MyApplictation extends TinkerApplication {
  public MyApplictation() {
    // tinker patch flags
    super(7, "com.lorbetro.mzqk.SampleApplicationLike", "com.tencent.tinker.loader.TinkerLoader", false);
  }
}
