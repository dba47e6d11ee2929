/*
 * Runnable that, when it runs, shows the page the pager has current at that moment, not the one
 * current when it was posted. Pages that are not PortalView instances are skipped.
 */
package com.qihoo360.videosdk.page.portal;

import android.view.ViewGroup;

class DeferredBindTask implements Runnable {

    final PortalViewHelper helper;

    DeferredBindTask(PortalViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        ViewGroup viewGroup = helper.pagerAdapter.getPage(helper.viewPager.getCurrentItem());
        PortalView page;
        if(viewGroup instanceof PortalView) {
            page = (PortalView)viewGroup;
        } else {
            page = null;
        }

        if(page != null) {
            page.show();
        }
    }

}
