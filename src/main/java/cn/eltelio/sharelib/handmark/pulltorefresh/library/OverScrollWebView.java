/*
 * Web view that lets the superclass handle each over-scroll step first. It then reports the step
 * to OverScrollHelper for the owning PullToRefreshWebView, together with its scaled vertical
 * scroll range and two fixed arguments, and returns the superclass result unchanged.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.webkit.WebView;

@TargetApi(9)
final class OverScrollWebView extends WebView {

	final PullToRefreshWebView refreshView;
	
	public OverScrollWebView(PullToRefreshWebView refreshView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.refreshView = refreshView;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		
		final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
				scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

		OverScrollHelper.onOverScroll(refreshView, deltaX, scrollX, deltaY, scrollY, getScrollRange(),
				2, 1.5f, isTouchEvent);

		return returnValue;
	}

	/**
	 * Scaled content height beyond the visible area, never below 0.
	 */
	private int getScrollRange() {
		float contentHeight = refreshView.refreshableView.getContentHeight();
		// Height and scale are read from refreshView.refreshableView, not from this view. Example:
		// content height 1000 at scale 1.5 floors to 1500; a 600 px view with no padding then
		// gives 900.
		return (int) Math.max(0.0f,
				FloatMath.floor(refreshView.refreshableView.getScale() * contentHeight)
						- (getHeight() - getPaddingBottom() - getPaddingTop()));
	}
}
