/*
 * Grid view that forwards each over-scroll step to OverScrollHelper, along with the owning
 * PullToRefreshGridView, after the superclass has handled that step. The superclass result is
 * returned unchanged. @TargetApi(9) matches the API level where View.overScrollBy first appears.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

@TargetApi(9)
final class OverScrollGridView extends GridViewBase {

	final PullToRefreshGridView refreshView;
	
	public OverScrollGridView(PullToRefreshGridView refreshView, Context context,
			AttributeSet attrs) {
		super(refreshView, context, attrs);
		this.refreshView = refreshView;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

		OverScrollHelper.onOverScroll(refreshView, deltaX, scrollX, deltaY, scrollY, isTouchEvent);
		
		return returnValue;
	}
}
