/*
 * initData builds the tip dialog, starts loading own ads through GGManager (the list comes back in
 * onLoaded), shows the first ad and starts a countdown of remainingSeconds that ticks each second.
 * Every showAd call replaces the start timer, which runs adDelay before firing. requestReward and
 * the quit request both send taskParams, and canReward decides in onDestroy whether the task is
 * given up.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.bean.MyGGbean;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.GGManager;
import com.lorbetro.mzqk.uctils.OpenDownloadDialog;

import java.util.HashMap;
import java.util.List;

/**
 * The earning page: after a minute on it (ggtime counts down), the task of extra "wMd5" is rewarded
 * once, unless extra "type" is 3. Meanwhile the banner (mode 0) and the own ads (mode 1) take turns.
 */
public class OpenManeryActivity extends BaseActivity implements GGManager.GGLoadListener {
    TextView tvBack;
    FrameLayout bannerContainer;
    LinearLayout xunfeibanner;
    LinearLayout xunfeibanne2;
    LinearLayout baidubanner;
    LinearLayout llCentHengfu;
    ImageView bannerimae;
    TextView tv_text1;
    ImageView ivIconeGg;
    TextView tvTeileGg;
    TextView ivCentGg;
    ImageView gvCentGg;
    LinearLayout inMygg;
    RelativeLayout rl_banner;
    RelativeLayout rl_bannerimage;
    ImageView XiaoMi;
    TextView ggtime;
    Dialog tipDialog;
    TextView tipText;
    /**
     * Seconds left of the minute; read once in initData, giving a 60000 ms countdown with 1000 ms
     * ticks.
     */
    int remainingSeconds = 60;
    /**
     * True until a reward reply succeeds; while it is true, onDestroy sends the quit request.
     */
    boolean canReward = true;
    int adMode;
    /**
     * Milliseconds each ad turn lasts before the start timer fires.
     */
    long adDelay = 5000;
    int adIndex;
    /**
     * Null until onLoaded runs; while it is null or empty, showAd shows the banner even in mode 1.
     */
    List<MyGGbean.ListBean> adList;
    OpenDownloadDialog downloadDialog;
    OpenManeryCountDownTimer countDownTimer;
    OpenManeryStartTimer startTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_manery;
    }

    @Override
    protected void initData() {
        tipDialog = new Dialog(this, R.style.dialog);
        tipDialog.setContentView(R.layout.dialog_open_tip);
        tipText = tipDialog.findViewById(R.id.tv_tip_text);
        tipDialog.findViewById(R.id.tv_tip_close).setOnClickListener(new OpenManeryCloseClickListener(this));
        tipDialog.findViewById(R.id.tv_tip_dismiss).setOnClickListener(new OpenManeryDismissClickListener(this));
        tvBack.setOnClickListener(new OpenManeryBackClickListener(this));
        GGManager ggManager = new GGManager(false, this);
        // The handler is set before loadMyGG starts the load.
        ggManager.setHandler(new OpenManeryCallback(this));
        ggManager.loadMyGG(this);
        // adMode is still 0 here, so the page opens on the banner.
        showAd(adMode);
        countDownTimer = new OpenManeryCountDownTimer(this, remainingSeconds * 1000L, 1000);
        countDownTimer.start();
    }

    @Override
    public void onLoaded(List<MyGGbean.ListBean> ads) {
        adList = ads;
    }

    /** Mode 1 shows the next own ad (when there is one), mode 0 the banner; the start timer then turns to mode 1. */
    void showAd(int mode) {
        // Cancelling first keeps a single start timer pending, and the delay restarts from this
        // switch.
        if (startTimer != null) {
            startTimer.cancel();
        }
        if (mode == 1 && adList != null && !adList.isEmpty()) {
            // adIndex 7 with 3 ads gives position 1 and leaves adIndex at 8, so own ads cycle in
            // list order.
            int position = adIndex++ % adList.size();
            tvTeileGg.setText(adList.get(position).getTitle());
            ivCentGg.setText(adList.get(position).getDescription());
            inMygg.setOnClickListener(new OpenManeryItemClickListener(this, position));
            gvCentGg.setOnClickListener(new OpenManeryItemActionListener(this, position));
            inMygg.setVisibility(View.VISIBLE);
            rl_banner.setVisibility(View.GONE);
        } else {
            inMygg.setVisibility(View.GONE);
            rl_banner.setVisibility(View.VISIBLE);
        }
        // Started in both branches, so the turn timer runs whether the banner or an own ad is
        // showing.
        startTimer = new OpenManeryStartTimer(this, adDelay, 1000);
        startTimer.start();
    }

    void requestReward() {
        RetroFactory.getInstance().getManeyReward(taskParams()).compose(transformer)
                .subscribe(new OpenManeryRewardObserver(this, this, loadingDialog));
    }

    HashMap<String, Object> taskParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sso", DeviceUtils.getSso(this));
        // The same wMd5 extra goes into both the reward request and the quit request.
        params.put("wMd5", getIntent().getStringExtra("wMd5"));
        return params;
    }

    @Override
    protected void onDestroy() {
        // Timers stop first, so no tick or finish runs after the activity is torn down.
        countDownTimer.cancel();
        startTimer.cancel();
        if (canReward) {
            // Left before the reward: the task is given up.
            showLoadingDialog(false);
            RetroFactory.getInstance().quitManey(taskParams()).compose(transformer)
                    .subscribe(new OpenManeryQuitObserver(this, this, null));
        }
        super.onDestroy();
    }
}
