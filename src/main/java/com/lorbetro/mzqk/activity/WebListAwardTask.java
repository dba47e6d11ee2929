/*
 * Posted by WebListActivity on its handler to run READ_MS after initData. It uses the same
 * activity as both context and callback.
 */
package com.lorbetro.mzqk.activity;

/** Reading time is up: asks for the award when the article shown is of mode 0. */
class WebListAwardTask implements Runnable {
  WebListActivity activity;

  WebListAwardTask(WebListActivity activity) {
    this.activity = activity;
  }

  public void run() {
    if (activity.loadState == 2) {
      // The second argument is the current time in milliseconds as a decimal string, built by
      // string concatenation.
      com.lorbetro.mzqk.uctils.AwardRequester.requestAward(WebListActivity.AWARD_TYPE, System.currentTimeMillis() + "", activity, activity);
    }
  }
}
