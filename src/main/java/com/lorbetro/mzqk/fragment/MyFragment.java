/*
 * Builds the wallet tab. It registers a login listener with MainActivity and wires each row to its
 * screen. When a session token exists, it marks the user as logged in and loads the balance, which
 * onResume loads again. Network results go to observers that write back into this fragment's
 * views.
 */
package com.lorbetro.mzqk.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.activity.GetMoneyActivity;
import com.lorbetro.mzqk.activity.LginActivity;
import com.lorbetro.mzqk.activity.YaoQingActivity;
import com.lorbetro.mzqk.activity.ZhiFuBaoActivity;
import com.lorbetro.mzqk.activity.MyActivity.HelpAndFanActivity;
import com.lorbetro.mzqk.activity.MyActivity.MyInfoActivity;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.base.BaseFragment;
import com.lorbetro.mzqk.base.StartClickListener;
import com.lorbetro.mzqk.fragment.threefragment.MyStudentFrgament;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.AppUtils;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.view.CircleImageView;

/**
 * Wallet tab: the login line, balance, withdrawal, apprentices, help and the update check.
 */
public class MyFragment extends BaseFragment {
    TextView tvMyHelp;
    TextView tvMyGengxin;
    TextView tvLogin;
    TextView tvVison;
    LinearLayout llNewsTwo;
    TextView tvMyLingqu;
    CircleImageView tvMyYue;
    LinearLayout tvMyTixian;

    /**
     * Set in initView and null before it, which is why onResume checks it.
     */
    Context context;
    int clickCount;
    long lastClickTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        context = getActivity();
        MyFragmentLoginListener loginListener = new MyFragmentLoginListener(this);
        ((MainActivity) activity).setLoginListener(loginListener);
        // A tap opens the login screen until the login line is made unclickable.
        tvLogin.setOnClickListener(new StartClickListener(activity, LginActivity.class, false));
        // An empty sso means nobody is signed in, so neither the login line nor the balance is
        // touched.
        if (!TextUtils.isEmpty(DeviceUtils.getSso(context))) {
            loginListener.onLogin();
            loadBalance();
        }
        // signIn is false here, so the profile and withdrawal screens open even with nobody signed
        // in. The two rows below pass true and send a signed-out user to login.
        tvMyYue.setOnClickListener(new StartClickListener(activity, MyInfoActivity.class, false));
        tvMyTixian.setOnClickListener(new StartClickListener(activity, ZhiFuBaoActivity.class, false));
        view.findViewById(R.id.tv_my_yaoqing).setOnClickListener(new StartClickListener(activity, YaoQingActivity.class, true));
        view.findViewById(R.id.tv_my_haoyou).setOnClickListener(new StartClickListener(activity, GetMoneyActivity.class, true));
        tvVison.setText("当前版本 " + AppUtils.getVersionName(context));
        tvVison.setOnClickListener(new MyFragmentDoubleTapListener(this));
    }

    /** Back from login, withdrawal or the profile, the balance is asked again. */
    @Override
    public void onResume() {
        super.onResume();
        if (context != null && !TextUtils.isEmpty(DeviceUtils.getSso(context))) {
            loadBalance();
        }
    }

    /** 余额 */
    void loadBalance() {
        // The observer writes the result into tvMyLingqu and dismisses BaseActivity.loadingDialog
        // when the request ends.
        RetroFactory.getInstance().getMyInfo(DeviceUtils.userParams(context)).compose(BaseActivity.transformer)
                .subscribe(new MyFragmentBalanceObserver(this, activity, BaseActivity.loadingDialog));
    }

    /** 帮助 */
    void onClicked() {
        startActivity(new Intent(context, HelpAndFanActivity.class));
    }

    /** 检查更新 */
    void onViewClicked() {
        // The answer goes to MyFragmentUpdateObserver. Like the balance, the update is requested
        // with the user's parameters and shares BaseActivity.loadingDialog.
        RetroFactory.getInstance().getUpdate(DeviceUtils.userParams(context)).compose(BaseActivity.transformer)
                .subscribe(new MyFragmentUpdateObserver(this, activity, BaseActivity.loadingDialog));
    }

    /** 我的徒弟: the apprentice ranking, shown below the wallet rows. */
    void showStudents() {
        // replace drops any earlier ranking in ll_news_two, so repeated calls keep only one.
        // commit runs asynchronously, after this method returns.
        getChildFragmentManager().beginTransaction().replace(R.id.ll_news_two, new MyStudentFrgament()).commit();
    }

    /**
     * Two labelled lines, device id then user id, each ended by a newline: "devid:" + id + "\n" +
     * "uid:" + id + "\n".
     */
    static String getDebugInfo(Context context) {
        return "devid:" + DeviceUtils.getDeviceId(context) + "\nuid:" + DeviceUtils.getUserId(context) + "\n";
    }
}
