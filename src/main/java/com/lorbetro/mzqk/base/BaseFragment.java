/*
 * Base for fragments that inflate getLayoutId(), bind Butter Knife fields, and call initView 200
 * ms later through a handler, with onDestroyView dropping any pending call.
 */
package com.lorbetro.mzqk.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    public BaseActivity activity;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Fields are bound before the delayed initView, so subclasses can use them there.
        ButterKnife.bind(this, view);
        handler.postDelayed(new DelayedViewRunnable(this, view, savedInstanceState), 200);
        return view;
    }

    @Override
    public void onDestroyView() {
        // A view destroyed within those 200 ms gets no initView.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
