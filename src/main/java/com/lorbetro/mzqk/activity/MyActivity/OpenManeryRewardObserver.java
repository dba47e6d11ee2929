/*
 * Observer for the reward request: a successful reply is cast to LoginBean and passed to
 * onRewarded, which only clears the activity's canReward; errors stay with BaseObserver, and
 * nothing here clears canReward on error.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.net.BaseObserver;

/** The reply to the reward request made when the minute is up. */
class OpenManeryRewardObserver extends BaseObserver {
    final OpenManeryActivity activity;

    OpenManeryRewardObserver(OpenManeryActivity activity, Activity context, ProgressDialog dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override
    protected void onHandleSuccess(Object data) {
        onRewarded((LoginBean) data);
    }

    /**
     * A successful response clears canReward, so the countdown's onFinish will not request the
     * reward again.
     */
    protected void onRewarded(LoginBean mLoginBean) {
        // With canReward false, onDestroy no longer sends the quit request.
        activity.canReward = false;
    }
}
