/*
 * Implements GGManager.GGRequestMarker and holds a reference to OpenManeryActivity; it defines no
 * methods of its own.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import com.lorbetro.mzqk.uctils.GGManager;

class OpenManeryCallback implements GGManager.GGRequestMarker {

    final OpenManeryActivity activity;

    OpenManeryCallback(OpenManeryActivity activity) {
        this.activity = activity;
    }
}
