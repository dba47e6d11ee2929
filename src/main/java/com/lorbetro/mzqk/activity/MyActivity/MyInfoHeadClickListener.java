/*
 * Forwards a debounced tap on the ivMyHead image to MyInfoActivity.onViewClicked, passing the view
 * so the activity can tell which control was pressed.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoHeadClickListener extends DebouncingOnClickListener {
    final MyInfoActivity activity;
    final MyInfoActivityBinder binder;

    MyInfoHeadClickListener(MyInfoActivityBinder binder, MyInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
