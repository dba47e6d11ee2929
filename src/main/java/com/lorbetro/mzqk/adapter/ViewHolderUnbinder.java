package com.lorbetro.mzqk.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

/**
 * Keeps the holder it was built with; ivDetail is assigned from R.id.iv_detail.
 */
public class ViewHolderUnbinder<T extends YYXZDetailItemAdapter.ViewHolder> implements Unbinder {
	protected T target;

	public ViewHolderUnbinder(T target, butterknife.a.c_2 finder, Object source) {
		this.target = target;

		target.ivDetail = finder.a(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
	}

}
