/*
 * initData requests the help list with the standard user parameters for HelpListObserver and wires
 * the 我的反馈 view by hand, since it has no ButterKnife OnClick. The feedback view opens HelpActivy
 * and back finishes.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.adapter.HelpCenterAdapter;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;

/**
 * 帮助中心: the help list, the way to the feedback form, and the questions the user sent (我的反馈).
 */
public class HelpAndFanActivity extends BaseActivity {

    @BindView(R.id.lv_help_list)
    ListView lvHelpList;
    @BindView(R.id.tv_help_back)
    TextView tvHelpBack;
    @BindView(R.id.tv_help_fankui)
    TextView tvHelpFankui;

    HelpCenterAdapter helpAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_and_fan;
    }

    @Override
    protected void initData() {
        RetroFactory.getInstance().getHelpList(DeviceUtils.userParams(this)).compose(transformer).subscribe(new HelpListObserver(this, this, loadingDialog));
        // tv_help_mine is looked up with findViewById instead of being bound; its listener swaps
        // GongLueFragment into fl_help_mine on each click.
        findViewById(R.id.tv_help_mine).setOnClickListener(new HelpAndFanMineClickListener(this));
    }

    @OnClick(R.id.tv_help_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_help_fankui)
    public void onViewClicked() {
        // The form opens on top, and this screen stays below it in the back stack.
        startActivity(new Intent(this, HelpActivy.class));
    }
}
