/*
 * Rotates the app's own ads in one panel and starts the earning task on request. initData asks
 * GGManager for the ads with this activity as listener, and onLoaded stores them and shows the
 * first. Each showAd call then starts a StarManeyCountDownTimer. The start button posts the device
 * sso and the "type" extra, and StarManeyStartObserver turns the reply into the next screen.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;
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
 * Start earning: shows the app's own ads in turn (one every adDelay ms) and opens the earning page
 * (OpenManeryActivity) with a task token from the server.
 */
public class StarManeyActivity extends BaseActivity implements GGManager.GGLoadListener {
    TextView tvBack;
    ImageView bannerContainer;
    TextView tvTiShi;
    ImageView bannerimae;
    TextView tv_text1;
    TextView tvOpenMeny;
    RelativeLayout rl_banner;
    RelativeLayout rl_bannerimage;
    ImageView ivIconeGg;
    TextView tvTeileGg;
    TextView ivCentGg;
    ImageView gvCentGg;
    LinearLayout inMygg;
    List<MyGGbean.ListBean> adList;
    OpenDownloadDialog downloadDialog;
    /**
     * Time in milliseconds handed to each timer; the timer's tick interval is 1000 ms.
     */
    long adDelay = 5000;
    /**
     * Counts the ads shown so far and is kept across calls, so the rotation continues where it
     * left off.
     */
    int adIndex;
    StarManeyCountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_maney;
    }

    @Override
    protected void initData() {
        new GGManager(false, this).loadMyGG(this);
    }

    @Override
    public void onLoaded(List<MyGGbean.ListBean> ads) {
        adList = ads;
        showAd();
    }

    /** Shows the next own ad and times the one after it. */
    void showAd() {
        // Before the ads arrive, or when none come back, nothing is shown and no timer starts.
        if (adList == null || adList.isEmpty()) {
            return;
        }
        // Post-increment, then wrap: with 3 ads, successive calls use positions 0, 1, 2, 0, 1.
        int position = adIndex++ % adList.size();
        tvTeileGg.setText(adList.get(position).getTitle());
        ivCentGg.setText(adList.get(position).getDescription());
        inMygg.setVisibility(View.VISIBLE);
        inMygg.setOnClickListener(new StarManeyItemClickListener(this, position));
        // Each call replaces the field, so onDestroy can cancel only the latest timer.
        timer = new StarManeyCountDownTimer(this, adDelay, 1000);
        timer.start();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_open_meny:
                HashMap<String, Object> params = new HashMap<>();
                params.put("sso", DeviceUtils.getSso(this));
                params.put("type", getIntent().getIntExtra("type", 0));
                RetroFactory.getInstance().startManey(params).compose(transformer)
                        .subscribe(new StarManeyStartObserver(this, this, loadingDialog));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
