/*
 * Hosts four bottom tabs (news, video, task, wallet) as fragments in one container. Each is added
 * on its first selection and afterwards only shown or hidden, so one tab is visible at a time.
 * When a certain other package is absent, initView requests a channel from the server; a reply
 * with a URL opens a download popup and stores today's date. Key presses go first to the video
 * fragment, volume keys go to a listener, and Back asks a listener before a two-press exit.
 * Fragments register listeners through setters, which onNewIntent and onActivityResult call back.
 */
package com.lorbetro.mzqk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.fragment.MainFragment;
import com.lorbetro.mzqk.fragment.ManyerFragment;
import com.lorbetro.mzqk.fragment.MyFragment;
import com.lorbetro.mzqk.fragment.VidoFragment;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DebugLog;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * These views are assigned by MainActivityUnbinder when the layout is bound and set back to
     * null by its unbind.
     */
    @BindView(R.id.fl_main_fr)
    LinearLayout flMainFr;
    @BindView(R.id.radio)
    LinearLayout frmain;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_main_zixun)
    RadioButton tvMainZixun;
    @BindView(R.id.tv_main_void)
    RadioButton tvMainVoid;
    @BindView(R.id.tv_main_so)
    RadioButton tvMainSo;
    @BindView(R.id.tv_main_me)
    RadioButton tvMainMe;
    /**
     * Used by initData and onViewClicked; each use begins a fresh transaction, so no state carries
     * from one click to the next.
     */
    private FragmentTransaction fragmentTransaction;
    private MainFragment mainFragment;
    private VidoFragment videoFragment;
    private MyFragment myFragment;//我的
    private ManyerFragment taskFragment;
    /**
     * Time of the last Back press that showed the exit hint. It starts at 0, so the first Back
     * press always shows the hint.
     */
    private long mExitTime;
    /**
     * Analytics parameters for the tab-click event. Only the "type" key is put, so each click
     * overwrites the previous tab name.
     */
    private HashMap<String, String> strings;
    /**
     * Initialized to true and read only by initView's channel check.
     */
    private boolean isChannelNeeded = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Starts the background app-info save, then adds the first tab's fragment unless the fragment
     * manager has restored it. Any exception is logged and this activity is launched again.
     */
    @Override
    protected void initData() {
        try {
            // The save runs on its own thread, so initData goes on without waiting for it.
            new InitThread(this).start();
            strings = new HashMap<>();
            // A recreated activity gets its tabs' fragments back from the fragment manager; the
            // fields take them, so the tab clicks hide and show those and add no second one.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MainFragment) {
                    mainFragment = (MainFragment) fragment;
                } else if (fragment instanceof VidoFragment) {
                    videoFragment = (VidoFragment) fragment;
                } else if (fragment instanceof ManyerFragment) {
                    taskFragment = (ManyerFragment) fragment;
                } else if (fragment instanceof MyFragment) {
                    myFragment = (MyFragment) fragment;
                }
            }
            if (mainFragment == null) {
                mainFragment = new MainFragment();
                // commit schedules the add, so the fragment attaches after this method returns,
                // not inside it.
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_main_fr, mainFragment).commit();
            }
        } catch (Exception e) {
            DebugLog.log(e.toString());
            // On failure a new MainActivity is launched while this instance stays open.
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * Shows the loading dialog, then sends the package name, the manifest channel and the stored
     * sso value as a request map. The reply and the same loading dialog go to ChannelObserver,
     * which may open the download popup.
     */
    private void requestChannel() {
        showLoadingDialog(false);
        HashMap<String, Object> infos = new HashMap<>();
        infos.put("p", getPackageName());
        infos.put("c", getUmengChannel(this));
        infos.put("sso", DeviceUtils.getSso(this));
        RetroFactory.getInstance().getChannel(infos).compose(transformer)
                .subscribe(new ChannelObserver(this, this, loadingDialog));
    }

    /**
     * The popup last built by showPopup; DismissClickListener and DownloadClickListener close
     * whichever dialog this field holds when they are clicked.
     */
    Dialog dialog;

    /**
     * Builds and shows the download popup for url, then stores today's date through DeviceUtils.
     */
    void showPopup(String url) {
        dialog = new Dialog(this, R.style.dialog);
        //设置它的ContentView
        View popupWindow_view = View.inflate(this, R.layout.popupwindow_layout, null);
        popupWindow_view.findViewById(R.id.tv_close).setOnClickListener(new DismissClickListener(this));
        popupWindow_view.findViewById(R.id.iv_obtain).setOnClickListener(new DownloadClickListener(this, url));
        dialog.setContentView(popupWindow_view);
        dialog.show();

        // The pattern gives an eight-digit year-month-day string in the device's default time
        // zone, so the stored day follows local time.
        SimpleDateFormat sfd = new SimpleDateFormat("yyyyMMdd");
        String time = sfd.format(new Date());
        DeviceUtils.savePopupDate(this, time);
    }

    /**
     * 获取友盟渠道号
     */
    public static String getUmengChannel(Activity activity) {
        // Returns null for a null activity, a null package manager, absent meta-data or a failed
        // lookup; otherwise it returns the UMENG_CHANNEL meta-data value as a string.
        if (activity == null) {
            return null;
        }
        String channel = null;
        PackageManager packageManager;
        ApplicationInfo applicationInfo;
        try {
            packageManager = activity.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            applicationInfo = packageManager.getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                // Concatenating with "" turns the value into text: a numeric entry such as 100
                // becomes "100", and a missing key gives the string "null" rather than null.
                channel = applicationInfo.metaData.get("UMENG_CHANNEL") + "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The "login" extra defaults to 0. Only the value 1, with a listener set, calls onLogin.
        int i = intent.getIntExtra("login", 0);
        if (i == 1 && loginListener != null) {
            loginListener.onLogin();
        }
        super.onNewIntent(intent);
    }

    /**
     * 判断应用是否安装
     */
    private boolean isPackageInstalled(Context context, String pkgName) {
        // Collects every installed package name into a list and tests membership. A null package
        // list leaves the name list empty, so the result is false.
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                pName.add(pInfo.get(i).packageName);
            }
        }
        return pName.contains(pkgName);
    }

    @Override
    protected void initView() {
        // The channel request, and any popup it leads to, happens only when the package named here
        // is not installed.
        if (isChannelNeeded && !isPackageInstalled(this, "com.lorbetro.zxz")) {
            requestChannel();
        }
    }

    /**
     * Each tab case hides whichever other tab fragments are visible, then adds its own fragment on
     * first use or shows it, all in one transaction committed once. For example, the first video
     * click hides the main fragment and adds a VidoFragment; later video clicks show that same
     * instance. Afterwards the tab's name is logged as an analytics event. Any exception is logged
     * and swallowed.
     */
    @OnClick({R.id.tv_main_zixun,
            R.id.tv_main_void, R.id.tv_main_so, R.id.tv_main_me})
    public void onViewClicked(View view) {
        try {
            if (strings == null) {
                strings = new HashMap<>();
            }
            // A new transaction is needed for each click because a committed transaction cannot be
            // reused.
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            switch (view.getId()) {
                case R.id.tv_main_zixun:
                    strings.put("type", "资讯");
                    if (taskFragment != null && !taskFragment.isHidden()) {
                        fragmentTransaction.hide(taskFragment);
                    }
                    if (videoFragment != null && !videoFragment.isHidden()) {
                        fragmentTransaction.hide(videoFragment);
                    }

                    if (myFragment != null && !myFragment.isHidden()) {
                        fragmentTransaction.hide(myFragment);
                    }
                    if (mainFragment == null) {
                        mainFragment = new MainFragment();
                        fragmentTransaction.add(R.id.fl_main_fr, mainFragment).commit();
                    } else {
                        fragmentTransaction.show(mainFragment).commit();
                    }
                    break;
                case R.id.tv_main_void:
                    strings.put("type", "视频");
                    if (taskFragment != null && !taskFragment.isHidden()) {
                        fragmentTransaction.hide(taskFragment);
                    }
                    if (mainFragment != null && !mainFragment.isHidden()) {
                        fragmentTransaction.hide(mainFragment);
                    }

                    if (myFragment != null && !myFragment.isHidden()) {
                        fragmentTransaction.hide(myFragment);
                    }
                    if (videoFragment == null) {
                        videoFragment = new VidoFragment();
                        fragmentTransaction.add(R.id.fl_main_fr, videoFragment).commit();
                    } else {
                        fragmentTransaction.show(videoFragment).commit();
                    }
                    break;
                case R.id.tv_main_so:
                    strings.put("type", "任务");
                    if (mainFragment != null && !mainFragment.isHidden()) {
                        fragmentTransaction.hide(mainFragment);
                    }
                    if (videoFragment != null && !videoFragment.isHidden()) {
                        fragmentTransaction.hide(videoFragment);
                    }

                    if (myFragment != null && !myFragment.isHidden()) {
                        fragmentTransaction.hide(myFragment);
                    }
                    if (taskFragment == null) {
                        taskFragment = new ManyerFragment();
                        fragmentTransaction.add(R.id.fl_main_fr, taskFragment).commit();
                    } else {
                        fragmentTransaction.show(taskFragment).commit();
                    }
                    break;
                case R.id.tv_main_me:
                    strings.put("type", "钱包");
                    // setStatusBarColor exists from API 21. The wallet tab tints the status bar,
                    // and no other case in this method resets the color.
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(getResources().getColor(R.color.bule_theme_color));
                    }
                    if (mainFragment != null && !mainFragment.isHidden()) {
                        fragmentTransaction.hide(mainFragment);
                    }
                    if (videoFragment != null && !videoFragment.isHidden()) {
                        fragmentTransaction.hide(videoFragment);
                    }

                    if (taskFragment != null && !taskFragment.isHidden()) {
                        fragmentTransaction.hide(taskFragment);
                    }

                    if (myFragment == null) {
                        myFragment = new MyFragment();
                        fragmentTransaction.add(R.id.fl_main_fr, myFragment).commit();
                    } else {
                        fragmentTransaction.show(myFragment).commit();
                    }
                    break;
            }
            // Sent after the switch with the "type" set above; all four tabs share this event
            // name.
            MobclickAgent.onEvent(this, "click_home_nav", strings);
        } catch (Exception e) {
            DebugLog.log(e.toString());
        }
    }

    /**
     * Keys are handled in this order. The video fragment may consume any key first. Volume up and
     * down notify the listener and return false, so default volume handling still runs, and mute
     * is only logged. Back goes to the back-press listener; if it declines, a second press within
     * 2000 ms exits. E.g. a press at 10000 ms with mExitTime 0 shows the hint and stores 10000; a
     * press at 11500 (gap 1500) then exits, while one at 12500 (gap 2500) shows the hint again.
     */
    @SuppressLint("WrongConstant")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Exceptions from handleKeyDown are caught and ignored, so key handling continues
            // below.
            if (videoFragment != null) {
                if (videoFragment.handleKeyDown()) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (volumeKeyListener != null) {
                    volumeKeyListener.onVolumeKey();
                }
                return false;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (volumeKeyListener != null) {
                    volumeKeyListener.onVolumeKey();
                }
                return false;
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                DebugLog.log("MUTE");
                return false;
            default:
                break;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (backPressListener != null && backPressListener.onBackPressed()) {
                return true;
            }
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.show("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
                // System.exit ends the whole process right after finish, not only this activity.
                System.exit(0);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Notified on each volume up or down press. Only one listener is kept, and each setter call
     * replaces the previous one.
     */
    public interface VolumeKeyListener {
        public void onVolumeKey();
    }

    VolumeKeyListener volumeKeyListener;

    public void setVolumeKeyListener(VolumeKeyListener volumeKeyListener) {
        this.volumeKeyListener = volumeKeyListener;
    }

    /**
     * Returning true consumes the Back press; false lets it reach the double-press exit check.
     */
    public interface BackPressListener {
        boolean onBackPressed();
    }

    BackPressListener backPressListener;

    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    /**
     * Called from onActivityResult when a launched activity returns result code 201.
     */
    public interface ResultListener {
        void onResult();
    }

    ResultListener resultListener;

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches on resultCode only; requestCode and data are not read. Code 201 calls
     * resultListener, 204 calls rewardListener when one is set, and 202 switches to the news tab
     * and shows a hint toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 201) {
            resultListener.onResult();
        }
        if (resultCode == 204) {
            DebugLog.log("sssssssssssllll");
            if (rewardListener != null) {
                rewardListener.onReward();
            }
        }
        if (resultCode == 202) {
            // This branch uses commitAllowingStateLoss because a plain commit throws
            // IllegalStateException once state is saved, which can already be true when results
            // arrive before onResume.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (strings != null) {
                strings.put("type", "资讯");
            }
            // The button is checked here because this switch does not come from a tab click.
            tvMainZixun.setClickable(true);
            tvMainZixun.setChecked(true);
            if (taskFragment != null && !taskFragment.isHidden()) {
                fragmentTransaction.hide(taskFragment);
            }
            if (videoFragment != null && !videoFragment.isHidden()) {
                fragmentTransaction.hide(videoFragment);
            }

            if (myFragment != null && !myFragment.isHidden()) {
                fragmentTransaction.hide(myFragment);
            }

            if (mainFragment == null) {
                mainFragment = new MainFragment();
                fragmentTransaction.add(R.id.fl_main_fr, mainFragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.show(mainFragment).commitAllowingStateLoss();
            }
            ToastUtils.show("点击红包新闻阅读新闻可以获得红包！~~~~");
        }
    }

    /**
     * Notified when a launched activity returns result code 204, and only if one is set.
     */
    public interface RewardListener {
        void onReward();
    }

    RewardListener rewardListener;

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Notified when a new intent arrives with the "login" extra equal to 1.
     */
    public interface LoginListener {
        void onLogin();
    }

    LoginListener loginListener;

    /**
     * Shows or hides the cover over the main screen; the home tab hides it once it is set up.
     */
    public void setMainState(boolean state) {
        rlMain.setVisibility(state ? View.VISIBLE : View.GONE);
    }
}
