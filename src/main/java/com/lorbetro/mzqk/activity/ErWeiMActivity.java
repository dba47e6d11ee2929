/*
 * Screen that shows the activity_erwei layout; its only behavior is a back control that closes it
 * through ErWeiMFinishListener.
 */
package com.lorbetro.mzqk.activity;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;

public class ErWeiMActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_erwei;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_back).setOnClickListener(new ErWeiMFinishListener(this));
    }

    @Override
    protected void initData() {

    }


}
