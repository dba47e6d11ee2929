/*
 * Loads the user's balance on creation and again whenever the screen comes back. It lets the user
 * pick one of four amounts and passes the pick on to TiXianActivty. money holds the pick in yuan
 * and is converted to fen only when the next screen starts. ZhiFuBaoBalanceObserver writes the
 * balance into tvMyYue.
 */
package com.lorbetro.mzqk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

/**
 * 支付宝提现: the balance and the amount to withdraw (novice 1, 30, 50 or 80 yuan); the withdraw
 * button goes on to the Alipay account form with the amount in fen.
 */
public class ZhiFuBaoActivity extends BaseActivity {

    @BindView(R.id.tv_my_yue)
    TextView tvMyYue;
    @BindView(R.id.tv_my_ti_xinshou)
    RadioButton tvMyTiXinshou;
    @BindView(R.id.tv_my_ti_30)
    RadioButton tvMyTi30;
    @BindView(R.id.tv_my_ti_50)
    RadioButton tvMyTi50;
    @BindView(R.id.tv_my_ti_80)
    RadioButton tvMyTi80;
    @BindView(R.id.tv_my_ti_money)
    TextView tvMyTiMoney;
    @BindView(R.id.tv_zhifu_back)
    ImageView tvBack;

    /** The chosen amount in yuan, 0 until one is chosen. */
    int money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhi_fu_bao;
    }

    @Override
    protected void initView() {
        tvBack.setOnClickListener(new ZhiFuBaoBackClickListener(this));
    }

    @Override
    protected void initData() {
        // The first balance request, made through the shared composer and dialog.
        loadBalance();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading here shows the new balance after a withdrawal, because returning from
        // TiXianActivty restarts this activity.
        loadBalance();
    }

    /**
     * 余额
     */
    public void loadBalance() {
        RetroFactory.getInstance().getMyInfo(DeviceUtils.userParams(this)).compose(transformer).subscribe(new ZhiFuBaoBalanceObserver(this, this, loadingDialog));
    }

    @OnClick({R.id.tv_my_ti_xinshou, R.id.tv_my_ti_30, R.id.tv_my_ti_50, R.id.tv_my_ti_80, R.id.tv_my_ti_money})
    public void onViewClicked(View view) {
        // A tap on the amount label itself matches no case and leaves money unchanged. If an
        // amount was picked before, it just rewrites the same text.
        switch (view.getId()) {
            case R.id.tv_my_ti_xinshou:
                money = 1;
                break;
            case R.id.tv_my_ti_30:
                money = 30;
                break;
            case R.id.tv_my_ti_50:
                money = 50;
                break;
            case R.id.tv_my_ti_80:
                money = 80;
                break;
        }
        // Before any pick money is 0, so the label keeps its layout text.
        if (money > 0) {
            tvMyTiMoney.setText("提现金额：" + money + "元");
        }
    }

    @OnClick(R.id.tv_zhifu_tixian)
    public void tixian() {
        // Stops with a toast while no amount is chosen.
        if (money == 0) {
            ToastUtils.show("请选择提现金额");
            return;
        }
        // Converted to fen, for example 30 yuan becomes 3000, which TiXianActivty sends as
        // "money".
        startActivity(new Intent(this, TiXianActivty.class).putExtra("money", money * 100));
    }
}
