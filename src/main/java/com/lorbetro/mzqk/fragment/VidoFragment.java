/*
 * Relays fragment lifecycle events to the embedded feed view, one SDK call per event, each made
 * after the matching super call.
 */
package com.lorbetro.mzqk.fragment;

import android.os.Bundle;
import android.view.View;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseFragment;
import com.qihoo360.videosdk.exportui.VideoEmbedListView;

/**
 * Video tab: the video SDK's embedded feed, started by its layout attributes. The fragment's
 * lifecycle and the host's keys are passed on to the feed.
 */
public class VidoFragment extends BaseFragment {
    VideoEmbedListView videoListView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Started here rather than in a lifecycle override; videoListView must already be bound at
        // this point.
        videoListView.callOnCreate();
    }

    /**
     * Asked by MainActivity before it handles a key; true when the visible feed used it as back.
     */
    public boolean handleKeyDown() {
        // isHidden is checked first, so a hidden feed's callOnBackPressed is never called and the
        // key goes on to MainActivity.
        return !isHidden() && videoListView.callOnBackPressed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Focus follows visibility: a shown feed gets true, a hidden one gets false.
        videoListView.callOnFocus(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoListView.callOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoListView.callOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoListView.callOnDestroy();
    }
}
