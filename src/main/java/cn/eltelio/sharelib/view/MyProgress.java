/*
 * Progress bar that overlays a bold blue percentage label centred on the view. setProgress
 * recomputes the label before the superclass stores the value. onDraw draws the bar first, then
 * the label on top.
 */
package cn.eltelio.sharelib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import cn.eltelio.sharelib.DensityUtils;

public class MyProgress extends ProgressBar {

	Paint textPaint;
	String percentText;
	
	public MyProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public MyProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	
	private void initPaint() {
		textPaint = new Paint();
		textPaint.setColor(Color.BLUE);
		textPaint.setTextSize(DensityUtils.sp2px(getContext(), 14.0F));
		textPaint.setFakeBoldText(true);
		textPaint.setAntiAlias(true);
	}
	
	private void updateText(int progress) {
		// The result truncates toward zero: progress 37 with max 200 gives 18.5, shown as 18%.
		int p = (int) (progress * 100.0 / getMax());
		percentText = String.valueOf(p) + "%";
	}
	
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Rect rect = new Rect();
		
		textPaint.getTextBounds(percentText, 0, percentText.length(), rect);
		// Text bounds are relative to the baseline origin, so subtracting their centre places the
		// text's visual centre at the view's centre.
		int x = getWidth() / 2 - rect.centerX();
		int y = getHeight() / 2 - rect.centerY();
		
		canvas.drawText(percentText, x, y, textPaint);
	}
	
	@Override
	public synchronized void setProgress(int progress) {
		updateText(progress);
		super.setProgress(progress);
	}
}
