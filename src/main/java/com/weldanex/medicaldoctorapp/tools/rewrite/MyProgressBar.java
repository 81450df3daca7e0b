/*
 * Horizontal progress bar that updates a percentage string in setProgress and draws that string
 * centred over the bar in onDraw.
 */
package com.weldanex.medicaldoctorapp.tools.rewrite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条，在进度条中间画出当前的百分比
 */
public class MyProgressBar extends ProgressBar {
	private String text = "0%";
	private Paint mPaint;

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(24);
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// Integer percent of the maximum, truncated: progress 37 with max 200 gives 3700 / 200 =
		// 18, shown as "18%".
		text = progress * 100 / getMax() + "%";
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect rect = new Rect();
		mPaint.getTextBounds(text, 0, text.length(), rect);
		// Text bounds are relative to the baseline, so subtracting their centre puts the text's
		// visual centre on the view's centre.
		int x = getWidth() / 2 - rect.centerX();
		int y = getHeight() / 2 - rect.centerY();
		canvas.drawText(text, x, y, mPaint);
	}
}
