/*
 * Runnable that asks the given PortalView for a new layout pass when it runs.
 */
package com.qihoo360.videosdk.page.portal;

class RelayoutTask implements Runnable {

    final PortalView view;

    RelayoutTask(PortalView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}
