/*
 * Touch listener for a news-list ad. When the finger lifts, it fires a GET for each of the first
 * ad's click URLs through Httpget, with ResponseCallback for the answers. It then starts GGWed
 * with the ad's link as extra "url" from binder.owner.activity.
 */
package com.lorbetro.mzqk.uctils;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.bean.NewsListBean;
import com.lorbetro.mzqk.net.Httpget;

/**
 * A tap on the ad (finger lifted): reports every click URL of the first ad, then opens its page in
 * GGWed.
 */
class ClickReportTouchListener implements View.OnTouchListener {
    final NewsAdBinder binder;
    final NewsListBean listBean;

    ClickReportTouchListener(NewsAdBinder binder, NewsListBean listBean) {
        this.binder = binder;
        this.listBean = listBean;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Down and move events do nothing, so one tap yields exactly one report round and one
        // page.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // An empty ads list throws IndexOutOfBoundsException here.
            NewsListBean.AdsBean ad = listBean.getAds().get(0);
            if (ad.getClick_url() != null) {
                for (String url : ad.getClick_url()) {
                    // Reports are enqueued and not awaited, so the page opens while they are still
                    // in flight.
                    Httpget.executeGet(url).enqueue(new ResponseCallback(binder));
                }
            }
            Intent intent = new Intent(binder.owner.activity, GGWed.class);
            intent.putExtra("url", ad.getLink());
            binder.owner.activity.startActivity(intent);
        }
        // Returning true consumes every event, including down and move, so the view's own
        // onTouchEvent and any click listener on it never run.
        return true;
    }
}
