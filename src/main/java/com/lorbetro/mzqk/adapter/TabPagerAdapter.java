/*
 * Backs a tab pager with two parallel lists, where position n maps to fragment n and title n.
 */
package com.lorbetro.mzqk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter{

	List<Fragment> fragments;
	List<String> titles;

	public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}


	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The page count comes only from the fragment list, so a title list shorter than the
		// fragment list throws here.
		return titles.get(position);
	}
	
}
