package com.lorbetro.mzqk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.uctils.DeviceUtils;

/**
 * 邀请好友: the user's invite code, with the ways to the QR page and the friend list.
 */
public class YaoQingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yao_qing;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_yaoqing_code)).setText(DeviceUtils.getInviteCode(this));
        findViewById(R.id.tv_yaoqing_erwei).setOnClickListener(this);
        findViewById(R.id.tv_yaoqing_friend).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, v.getId() == R.id.tv_yaoqing_erwei ? ErWeiMActivity.class : GetMoneyActivity.class));
    }
}
