/*
 * Binds and clears the single ivDetail image view of a view holder, following the Butter Knife
 * Unbinder pattern.
 */
package com.lorbetro.mzqk.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class ViewHolderUnbinder<T extends YYXZDetailItemAdapter.ViewHolder> implements Unbinder {
	protected T target;

	public ViewHolderUnbinder(T target, butterknife.internal.Finder finder, Object source) {
		this.target = target;

		// Fails if the layout under source has no iv_detail view of ImageView type.
		target.ivDetail = finder.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
	}

	public void unbind() {
		T target = this.target;
		// A second unbind fails here because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.ivDetail = null;
		this.target = null;
	}
}
