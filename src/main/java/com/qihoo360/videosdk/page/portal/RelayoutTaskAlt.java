/*
 * Runnable that requests a fresh layout pass on the given PortalView.
 */
package com.qihoo360.videosdk.page.portal;

class RelayoutTaskAlt implements Runnable {
    final PortalView view;
    RelayoutTaskAlt(PortalView view) {
        this.view = view;
    }

    public void run() {
        this.view.requestLayout();
    }
}
