/*
 * Horizontal scroll view that lets the superclass handle each over-scroll step first. It then
 * reports the deltas, the scroll positions and its own horizontal scroll range to OverScrollHelper
 * with the owning PullToRefreshHorizontalScrollView, and returns the superclass result unchanged.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

@TargetApi(9)
final class OverScrollHorizontalScrollView extends HorizontalScrollView {

	final PullToRefreshHorizontalScrollView refreshView;
	
	public OverScrollHorizontalScrollView(PullToRefreshHorizontalScrollView refreshView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.refreshView = refreshView;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		
		final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
				scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

		OverScrollHelper.onOverScroll(refreshView, deltaX, scrollX, deltaY, scrollY, getScrollRange(), isTouchEvent);

		return returnValue;
	}

	/**
	 * Width by which the child exceeds the visible area, or 0 without a child.
	 */
	private int getScrollRange() {
		int scrollRange = 0;
		if (getChildCount() > 0) {
			View child = getChildAt(0);
			// Example: a 1200 px child in a 1000 px view with 20 px padding on each side gives
			// 1200 - 960 = 240. Any child narrower than 960 px gives 0.
			scrollRange = Math.max(0,
					child.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
		}
		return scrollRange;
	}
}
