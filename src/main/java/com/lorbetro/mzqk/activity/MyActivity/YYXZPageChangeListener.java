/*
 * Page-change callback for YYXZActivity's pager that updates the title text when a page is
 * selected. Positions 0 and 1 each set their own fixed title, and any other position leaves the
 * title unchanged. The scroll callbacks do nothing.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.support.v4.view.ViewPager;

class YYXZPageChangeListener implements ViewPager.OnPageChangeListener {
    private final YYXZActivity activity;

    YYXZPageChangeListener(YYXZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                activity.tvTitle.setText("应用下载");
                break;
            case 1:
                activity.tvTitle.setText("游戏下载");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
