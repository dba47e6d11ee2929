/*
 * Adds nothing to its parent: touches on the ad's text layout run the same click reports and page
 * opening.
 */
package com.lorbetro.mzqk.uctils;

import com.lorbetro.mzqk.bean.NewsListBean;

/**
 * The same tap handling as ClickReportTouchListener, for the ad's text layout.
 */
class AdTouchListener extends ClickReportTouchListener {
    AdTouchListener(NewsAdBinder binder, NewsListBean listBean) {
        super(binder, listBean);
    }
}
