/*
 * initData sends the standard user parameters to getFriendList, runs the stream through
 * BaseActivity's transformer and subscribes GetMoneyObserver with the loading dialog; the back
 * view only finishes the activity.
 */
package com.lorbetro.mzqk.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;

/**
 * 我的好友: the friends this user invited, or a tip when there are none.
 */
public class GetMoneyActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.lv_yaoqing_list)
    ListView lvYaoqingList;
    @BindView(R.id.tv_my_tishi)
    TextView tvMytishi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_money;
    }

    @Override
    protected void initData() {
        // The activity is passed twice, as the observer's owner and as its Context.
        RetroFactory.getInstance().getFriendList(DeviceUtils.userParams(this)).compose(transformer).subscribe(new GetMoneyObserver(this, this, loadingDialog));
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
