/*
 * When run, requests a new layout pass on the owning NewsPortalView.
 */
package com.qihoo360.videosdk.page.portal;

class HandlerLayoutRetryRunnable implements Runnable {
    final NewsPortalView owner;
    HandlerLayoutRetryRunnable(NewsPortalView o) {
        owner = o;
    }

    @Override
    public void run() {
        owner.requestLayout();
    }
}
