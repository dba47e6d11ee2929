/*
 * Hosts the video SDK's channel pager in a plain activity. onCreate starts the SDK, fills in scene
 * 2 with pull-to-refresh enabled, inflates the pager layout and builds a PortalViewHelper on it.
 * Each lifecycle callback and the back key are then passed to PageLifecycle under the same scene
 * and subscene.
 */
package com.qihoo360.videosdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorbetro.mzqk.sdk.SdkInit;
import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.page.manager.PageLifecycle;
import com.qihoo360.videosdk.page.portal.PortalViewHelper;

/**
 * The video SDK's channel pager on its own, as a host shows it: the channel titles over a page of
 * each channel's videos (swipe or tap a title to change channel, pull down refreshes, scrolling to
 * the end loads more). The host starts the SDK, builds the pager and passes on its lifecycle.
 */
public class PortalExampleActivity extends Activity {
    private final SceneCommData scene = new SceneCommData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInit.init(this, false);
        // The lifecycle calls below use this scene and the subscene left at its default, so these
        // values must match the pager's.
        scene.scene = 2;
        scene.enablePullToRefresh = true;
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.videosdk_layout_portal, null);
        setContentView(root);
        new PortalViewHelper(root, scene);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageLifecycle.onResume(scene.scene, scene.subscene);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageLifecycle.onPause(scene.scene, scene.subscene);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageLifecycle.onDestroy(scene.scene, scene.subscene);
    }

    @Override
    public void onBackPressed() {
        // When PageLifecycle does not handle back, the activity does, which normally finishes it.
        if (!PageLifecycle.onBackPressed(scene.scene, scene.subscene)) {
            super.onBackPressed();
        }
    }
}
