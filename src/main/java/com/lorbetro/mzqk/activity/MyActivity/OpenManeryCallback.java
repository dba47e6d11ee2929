package com.lorbetro.mzqk.activity.MyActivity;

import com.lorbetro.mzqk.uctils.GGRequestHelper;

/**
 * Implements no methods; it only holds the activity.
 */
class OpenManeryCallback implements GGRequestHelper.GGRequestMarker {

    final OpenManeryActivity activity;

    OpenManeryCallback(OpenManeryActivity activity) {
        this.activity = activity;
    }
}
