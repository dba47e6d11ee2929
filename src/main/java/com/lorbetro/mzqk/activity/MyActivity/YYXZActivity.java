/*
 * Builds one tab per category tag. Each index gets a YYXZFragment, a pager adapter pairs the
 * fragments with the tag titles, and a tab strip is fed by that pager.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorbetro.mzqk.AppConstants;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.adapter.TabPagerAdapter;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.fragment.yyxzfragment.YYXZFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App and game downloads: one YYXZFragment page per AppConstants.categoryTags entry.
 */
public class YYXZActivity extends BaseActivity {
    TextView tvBack;
    TextView tvTitle;
    TabLayout tablayout;
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yyxz;
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        // Fragment i is made for index i, so each position matches the title at the same index in
        // categoryTags.
        for (int i = 0; i < AppConstants.categoryTags.length; i++) {
            fragments.add(YYXZFragment.newInstance(i));
        }
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(AppConstants.categoryTags)));
        // YYXZPageChangeListener is added alongside the listener that the tab strip installs
        // below.
        viewPager.addOnPageChangeListener(new YYXZPageChangeListener(this));
        // Called after setAdapter, so the tabs are created from the adapter's page titles.
        tablayout.setupWithViewPager(viewPager);
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // A click on the pager itself is matched but does nothing.
            case R.id.viewPager:
                break;
        }
    }
}
