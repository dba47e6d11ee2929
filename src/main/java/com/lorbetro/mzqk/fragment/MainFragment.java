/*
 * Home-screen fragment that, in initView, loads a banner ad, builds a horizontal tab strip from
 * tabTitles and places a NewsListFragment for the first tab into the vp_main_news container. Tab
 * selection goes to a MainTabSelectedListener and ad events go to a MainAdListener, and both are
 * given this fragment. Setup runs inside nested try blocks. onViewClicked reuses the one GGWed
 * intent created in initView and adds a url extra for the clicked view, while the search view
 * opens ShareActivity instead.
 */
package com.lorbetro.mzqk.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.db.ta.sdk.TMAwView;
import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.activity.ShareActivity;
import com.lorbetro.mzqk.adapter.TeileAdapter;
import com.lorbetro.mzqk.base.BaseFragment;
import com.lorbetro.mzqk.fragment.homefragment.NewsListFragment;

import java.util.HashMap;

public class MainFragment extends BaseFragment {
    MainActivity mainActivity;
    @BindView(R.id.vp_main_news)
    LinearLayout vpmain;
    @BindView(R.id.race_main_tails)
    RecyclerView raceMainTails;
    @BindView(R.id.rl_hongbao_num)
    RelativeLayout rlHongbaoNum;
    @BindView(R.id.tv_hong_num)
    TextView tvHongNum;
    @BindView(R.id.teile)
    RelativeLayout teile;
    @BindView(R.id.tv_main_teili_time)
    TextView tvMainTeiliTime;
    @BindView(R.id.tv_main_teili_timefen)
    TextView tvMainTeiliTimeFen;
    @BindView(R.id.tveke)
    RelativeLayout tveke;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_main_teile_so)
    TextView tvMainTeileSo;
    @BindView(R.id.tv_main_teile_main)
    RelativeLayout tvMainTeileMain;
    @BindView(R.id.m_layout)
    LinearLayout mLayout;
    @BindView(R.id.m_searchlayout)
    LinearLayout mSearchlayout;

    /**
     * These getters give other classes direct access to the bound home, mLayout and mSearchlayout
     * views.
     */
    public RelativeLayout getHome() {
        return home;
    }

    @BindView(R.id.home)
    RelativeLayout home;
    @BindView(R.id.TMAw1)
    TMAwView tmAwView;

    public LinearLayout getLayout() {
        return mLayout;
    }

    public LinearLayout getSearchLayout() {
        return mSearchlayout;
    }

    /**
     * Tab labels handed to TeileAdapter. The first label is also the category set on the initial
     * NewsListFragment, so the two must stay in step if this list changes.
     */
    String[] tabTitles = {"推荐", "娱乐", "星座", "体育", "搞笑", "情感", "社会"};

    TeileAdapter adapter;
    private Intent intent;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(View view, Bundle savedInstanceState) {
        // Any failure during setup restarts the main screen
        try {
            params = new HashMap<>();
            // The cast requires the host activity to be a MainActivity.
            mainActivity = (MainActivity) getActivity();
            // Built once here and reused by every click in onViewClicked, so a url extra put by
            // one click is replaced by the next click's putExtra under the same key.
            intent = new Intent(mainActivity, GGWed.class);
            try {
                mainActivity.setMainState(false);
                params = new HashMap<>();
                // Slot 2575 is the same ad id that ManyerFragment loads into its own banner.
                tmAwView.loadAd(2575);
                tmAwView.setAdListener(new MainAdListener(this));

                LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                raceMainTails.setLayoutManager(layoutManager);
                adapter = new TeileAdapter(mainActivity, tabTitles);
                // The transaction is kept in a field and committed only after the news fragment
                // has its category and parent set and the adapter is attached.
                transaction = mainActivity.getSupportFragmentManager().beginTransaction();
                newsListFragment = new NewsListFragment();
                newsListFragment.setCategory("推荐");
                newsListFragment.setMainFragment(this);
                raceMainTails.setAdapter(adapter);
                // replace swaps out whatever fragment already sits in vp_main_news, so running
                // initView again leaves one news list rather than a stack of them.
                transaction.replace(R.id.vp_main_news, newsListFragment).commit();
                adapter.setOnTabSelectedListener(new MainTabSelectedListener(this));
            } catch (Exception e) {
                mainActivity.startActivity(new Intent(mainActivity, MainActivity.class));
            }
        } catch (Exception e) {
            mainActivity.startActivity(new Intent(mainActivity, MainActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    NewsListFragment newsListFragment = null;
    HashMap<String, String> params;
    String space = " ";
    FragmentTransaction transaction;

    @OnClick(R.id.yv_sousuo)
    public void onViewClicked(View v) {
        // The url branches only put the extra; the launch happens once, after the switch.
        switch (v.getId()) {
            case R.id.yv_sousuo:
                startActivity(new Intent(mainActivity, ShareActivity.class));
                break;
            case R.id.tv_coujiang:
                intent.putExtra("url", "http://m.bianxianmao.com?appKey=YOUR_APP_KEY&appType=app&appEntrance=3&business=money&i=__IMEI__&f=__IDFA__");
                break;
            case R.id.tv_00hongbao:
                intent.putExtra("url", "http://m.bianxianmao.com?appKey=YOUR_APP_KEY&appType=app&appEntrance=3&business=money&i=__IMEI__&f=__IDFA__");
                break;
            case R.id.tv_lingqian:
                intent.putExtra("url", "http://m.bianxianmao.com?appKey=YOUR_APP_KEY&appType=app&appEntrance=3&business=money&i=__IMEI__&f=__IDFA__");
                break;
            case R.id.tv_temai:
                intent.putExtra("url", "http://buy.bianxianmao.com?appKey=YOUR_APP_KEY&appType=app&appEntrance=1_");
                break;
        }
        // Every id except the search view starts GGWed with the url extra that the intent
        // currently holds.
        if (v.getId() != R.id.yv_sousuo)
            startActivity(intent);
    }
}
