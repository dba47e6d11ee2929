/*
 * A layout-only screen: initData just hooks tv_back to NoPassBackClickListener and makes no
 * request, so nothing in it changes after start.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;

/**
 * Tells the user there is no earning task for now; back closes it.
 */
public class NoPassManeryActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_pass_manery;
    }

    @Override
    protected void initData() {
        findViewById(R.id.tv_back).setOnClickListener(new NoPassBackClickListener(this));
    }
}
