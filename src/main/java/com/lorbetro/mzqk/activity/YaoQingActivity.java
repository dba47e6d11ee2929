/*
 * Shows the invite code and opens ErWeiMActivity when its view is tapped. Both are set in
 * initView, which runs after BaseActivity has set the layout and bound the views, so findViewById
 * can find them.
 */
package com.lorbetro.mzqk.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.base.StartClickListener;
import com.lorbetro.mzqk.uctils.DeviceUtils;

/**
 * 邀请好友: the user's invite code, and the way to the face-to-face QR page.
 */
public class YaoQingActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yao_qing;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_yaoqing_code)).setText(DeviceUtils.getInviteCode(this));
        findViewById(R.id.tv_yaoqing_erwei).setOnClickListener(new StartClickListener(this, ErWeiMActivity.class, false));
    }

    @Override
    protected void initData() {

    }

    /**
     * The back view only closes the screen.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
