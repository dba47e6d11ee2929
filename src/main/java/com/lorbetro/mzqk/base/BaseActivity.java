/*
 * Base of the app's screens. onCreate sets the layout from getLayoutId, binds the views with
 * Butter Knife, builds this activity's own LoadingTransformer and ProgressDialog, and posts
 * ActivityReadyTask. The static transformer and loadingDialog point at the objects of the activity
 * most recently created or resumed, so subclasses and observers use them without passing them
 * around.
 */
package com.lorbetro.mzqk.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;

/**
 * Every screen's base: sets the layout, binds its views, then runs initView() before initData().
 * The activity on top owns the shared request composer and loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Composes a request: retry once, work on io, show the loading dialog, answer on main. */
    public static ObservableTransformer transformer;
    /** The shared loading dialog that the composer shows and BaseObserver dismisses. */
    public static ProgressDialog loadingDialog;
    /** Whether the composer shows the loading dialog for the next request. */
    boolean showLoadingDialog = true;

    /**
     * Kept per instance so that onResume can put them back into the statics after another screen
     * has replaced them.
     */
    private ObservableTransformer ownTransformer;
    private ProgressDialog ownDialog;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The views must be bound after setContentView and before anything that uses the annotated
        // fields.
        ButterKnife.bind(this);
        ownTransformer = new LoadingTransformer(this);
        ownDialog = new ProgressDialog(this);
        ownDialog.setMessage("加载中...");
        takeShared();
        // Posting to the main thread's handler delays the task until after onCreate and the rest
        // of the current message have run.
        new Handler().post(new ActivityReadyTask(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen makes its composer and dialog the shared ones again.
        // Otherwise requests would use the objects of the screen that was last created.
        takeShared();
    }

    private void takeShared() {
        transformer = ownTransformer;
        loadingDialog = ownDialog;
    }

    public void showLoadingDialog(boolean show) {
        // Stays in effect for later requests until it is set again.
        showLoadingDialog = show;
    }

    public void hideSystemKeyBoard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then nothing is hidden.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
