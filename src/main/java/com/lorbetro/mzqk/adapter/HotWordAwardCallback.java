/*
 * Receives the outcome of an award that HotWordClickListener asked for. It reaches the click count
 * through parent.outer and writes the stored count through DeviceUtils.
 */
package com.lorbetro.mzqk.adapter;

import com.lorbetro.mzqk.uctils.AwardRequester;
import com.lorbetro.mzqk.uctils.DeviceUtils;

class HotWordAwardCallback implements AwardRequester.AwardCallback {
    final HotWordClickListener parent;

    HotWordAwardCallback(HotWordClickListener parent) {
        this.parent = parent;
    }

    /**
     * Success restarts counting from 0, both in memory and in storage.
     */
    @Override
    public void onSuccess(double money) {
        // The in-memory count is reset first, then the stored count is reset to the same 0.
        parent.outer.clickCount = 0;
        DeviceUtils.setClickCount(parent.outer.activity, 0);
    }

    /**
     * Error stores 10, the value at which HotWordClickListener stops counting.
     */
    @Override
    public void onError() {
        // Only the stored count changes; the in-memory clickCount keeps its value.
        DeviceUtils.setClickCount(parent.outer.activity, 10);

    }

}
