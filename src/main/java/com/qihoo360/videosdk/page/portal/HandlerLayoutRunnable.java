/*
 * When run, requests a layout pass on the owning NewsPortalView.
 */
package com.qihoo360.videosdk.page.portal;

class HandlerLayoutRunnable implements Runnable {
    final NewsPortalView owner;
    HandlerLayoutRunnable(NewsPortalView o) {
        owner = o;
    }

    @Override
    public void run() {
        owner.requestLayout();
    }
}
