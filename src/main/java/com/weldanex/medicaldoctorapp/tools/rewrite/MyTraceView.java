/*
 * Draws a wide line chart of one month of readings. setData stores the entries and the Y maximum
 * and asks for layout, onMeasure sizes the view from the day count, and onDraw paints label areas,
 * labels, striped day columns, grid, a shaded band, connecting lines and points in that order.
 * Each entry is a map with a "date" string of the form month-day and a "value", and entries are
 * joined in list order. drawPoint records each point's pixel position in mPointData, and
 * onTouchEvent hit-tests against it to choose which value label the next draw shows.
 */
package com.weldanex.medicaldoctorapp.tools.rewrite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.common.Days;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class MyTraceView extends View {
	private List<HashMap<String, Object>> mData;
	/**
	 * Pixel X and Y of each plotted point, rebuilt on every draw; it is null until the first draw,
	 * so earlier touches match nothing.
	 */
	private List<HashMap<String, Integer>> mPointData;
	private HashMap<String, Integer> mPointMap;
	/**
	 * Number of day columns that fit in the measured width; dx is the width right of the label
	 * column divided by this.
	 */
	private int unit_w = 7;
	/**
	 * Number of horizontal grid rows; dy is the height above the bottom label strip divided by
	 * this.
	 */
	private int unit_h = 11;
	private int width_view, height_view, dx, dy,unit_w_t;
	/**
	 * width_x is the left label column and height_y the bottom label strip, in pixels; MAX_Y_VALUE
	 * is the value at the top of the plot.
	 */
	private int width_x = 100, height_y = 100, MAX_Y_VALUE;
	private int num;
	private boolean isFlag = false;
	/**
	 * Index of the point whose value label the next draw shows, or -1; drawPoint clears it after
	 * drawing.
	 */
	private int NOW_POSITION = -1;
	private String[] date;
	private Paint paint = new Paint();
	/**
	 * Index of the label last shown, so a second tap on the same point hides it instead of showing
	 * it again.
	 */
	private int touchSamePoint = -1;

	public MyTraceView(Context context) {
		super(context);
	}

	public MyTraceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 点击数据点时显示其数值，再次点击同一点则隐藏
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A point matches when it is within 20 pixels on both axes. The loop goes on after a
		// match, so among overlapping points the last one in the list wins, but a hit on the point
		// whose label is already shown clears both indices and stops the loop.
		for (int i = 0; mPointData != null && i < mPointData.size(); i++) {
			if (calculateX(mPointData.get(i).get("X"), (int) event.getX())
					&& calculateY(mPointData.get(i).get("Y"),
							(int) event.getY())) {
				if (touchSamePoint == i) {
					NOW_POSITION = -1;
					touchSamePoint = -1;
					invalidate();
					break;
				}
				NOW_POSITION = i;
				invalidate();
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * True when the two coordinates differ by at most 20 pixels either way: a point at 300 matches
	 * a touch at 318 but not one at 321.
	 */
	public boolean calculateX(int x, int eventX) {
		return x == eventX ? true
				: x < eventX ? eventX - x <= 20 ? true : false : x > eventX ? x
						- eventX <= 20 ? true : false : false;
	}

	/**
	 * Same 20-pixel test as calculateX, applied to the vertical coordinate.
	 */
	public boolean calculateY(int x, int eventX) {
		return x == eventX ? true
				: x < eventX ? eventX - x <= 20 ? true : false : x > eventX ? x
						- eventX <= 20 ? true : false : false;
	}

	// 设置数据
	public void setData(final List<HashMap<String, Object>> data, int num) {
		// num becomes MAX_Y_VALUE. The first entry's date is split on '-', and its first part,
		// which must parse as an integer, sets unit_w_t through Days and labels every X tick; an
		// empty list leaves date and unit_w_t as they were. requestLayout makes onMeasure
		// recompute the width for the new day count.
		this.mData = data;
		System.out.println("-------------------mData="+mData.size());
		this.MAX_Y_VALUE = num;
		if(data.size()!=0){
			date = String.valueOf(mData.get(0).get("date")).split("-");
			unit_w_t = Days.getDaysByYearMonth(2015, Integer.parseInt(date[0]));
		}
		this.requestLayout();
	}

	// 设置显示的位置
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	// 明确视图控件的最大高宽
	// MeasureSpec视图空间的测量规格，封装了一个视图的布局要求，由高两位的模式和低30位的size组成
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// A MeasureSpec is positive only in EXACTLY mode, or in UNSPECIFIED mode with a non-zero
		// size; AT_MOST has the sign bit set, so such passes keep the previous sizes.
		if (widthMeasureSpec > 0)
			width_view = MeasureSpec.getSize(widthMeasureSpec);
		if (heightMeasureSpec > 0)
			height_view = MeasureSpec.getSize(heightMeasureSpec);
		// 第一次执行时高宽等于0,导致dx dy等于0,必须要确保第一次执行的时候
		// width_view大于0
		if (num == 0) {
			if (widthMeasureSpec > 0)
				isFlag = true;
			if (isFlag) {
				// Seven day columns fill the given width after the label column, and the measured
				// width grows to hold every day: width 800 gives dx (800-100)/7 = 100, and 31 days
				// give 31*100+100 = 3200. isFlag stays true once set.
				dx = (width_view - width_x) / unit_w;
				dy = (height_view - height_y) / unit_h;
				setMeasuredDimension(dx * unit_w_t + width_x, height_view);
			} else {
				setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
			}
			num++;
		} else {
			if (widthMeasureSpec > 0)
				isFlag = true;
			if (isFlag) {
				dx = (width_view - width_x) / unit_w;
				dy = (height_view - height_y) / unit_h;
				setMeasuredDimension(dx * unit_w_t + width_x, height_view);
			} else {
				setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
			}
		}

	}

	// 自定义图形
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn until a positive spec has set the sizes. Stripes cover only the plot
		// area right of the labels, grid and band go over the stripes, and points come last so
		// they sit on top of the lines.
		if (isFlag) {
			drawX_Axle(canvas, paint);
			drawY_Axle(canvas, paint);
			drawYtext(canvas, paint);
			drawXtext(canvas, paint);
			drawTableBackground(canvas, paint);
			drawYAxleLine(canvas, paint);
			drawLibeBetweenPoint(canvas, paint);
			drawPoint(canvas, paint);
		}
	}

	// Y轴的坐标转换，根据这里的Y轴坐标数据来对数值进行计算坐标
	public float getYpoint(float num) {
		// Maps a value to pixels, with the top of the plot at MAX_Y_VALUE: with MAX_Y_VALUE 33 and
		// dy 50, a value of 12 gives (33 - 12) / 3 * 50 = 350, matching the Y labels.
		num = (MAX_Y_VALUE - num) / 3;
		return num * dy;
	}

	// X轴的坐标转换，根据这里的X轴坐标数据来对数量进行计算坐标
	public int getXpoint(int num) {
		// Day 1 sits at the left edge of the plot and each later day dx further right: day 15 with
		// dx 100 gives 14*100+100 = 1500.
		return (num - 1) * dx + width_x;
	}

	// 画X轴
	private void drawX_Axle(Canvas canvas, Paint paint) {
		// Fills the left label column over the full view height.
		setPaintColor(this.getResources().getColor(R.color.bg_left), paint);
		drawRect(0, 0, width_x, height_view, canvas, paint);
	}

	// 画Y轴
	private void drawY_Axle(Canvas canvas, Paint paint) {
		// Fills the bottom label strip and draws the divider along its top edge, across every day
		// column.
		setPaintColor(this.getResources().getColor(R.color.bg_left), paint);
		drawRect(0, height_view - height_y, width_x + dx*unit_w_t,
				height_view, canvas, paint);
		setPaintColor(this.getResources().getColor(R.color.diver), paint);
		drawLine(0, height_view - height_y, width_x + dx*unit_w_t,
				height_view - height_y, canvas, paint);
	}

	// 画Y轴文字
	private void drawYtext(Canvas canvas, Paint paint) {
		setPaintColor(this.getResources().getColor(R.color.text_color), paint);
		// Eleven labels step down by 3 from MAX_Y_VALUE at rows i*dy, matching getYpoint; the top
		// one is drawn at y 30 so it stays visible and shows MAX_Y_VALUE + 0.3, e.g. 33.3 for 33.
		for (int i = 0; i < unit_h; i++) {
			if (i == 0) {
				drawText(String.valueOf(MAX_Y_VALUE + 0.3), width_x / 2, 30,
						canvas, paint);
			} else
				drawText(String.valueOf(MAX_Y_VALUE - i * 3), width_x / 2, i
						* dy, canvas, paint);
		}
	}

	// 画X轴文字
	private void drawXtext(Canvas canvas, Paint paint) {
		setPaintColor(this.getResources().getColor(R.color.text_color), paint);
		for (int i = 0; i < unit_w_t; i++) {
			// Each label reads month-day, 20 pixels left of its day line and 30 below the divider,
			// with a 3-pixel tick on the divider.
			drawText(date[0]+"-"+(i + 1), dx * i + width_x - 20, height_view
 - height_y + 30,
					canvas, paint);
			canvas.drawCircle(dx * i + width_x,height_view-height_y+3, 3, paint);
		}

	}

	// 给表格画背景
	private void drawTableBackground(Canvas canvas, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < unit_w_t; i++) {
			if (i % 2 == 0)
				setPaintColor(this.getResources().getColor(R.color.bg_blue),
						paint);
			else
				setPaintColor(this.getResources().getColor(R.color.bg_white),
						paint);
			// drawRect takes a width, so each stripe is one column dx wide, alternating colors by
			// column parity.
			drawRect(width_x + dx * i, 0, dx, height_view - height_y, canvas,
					paint);
		}
	}

	// 画Y轴对应的点线
	private void drawYAxleLine(Canvas canvas, Paint paint) {

		for (int i = 0; i < unit_h; i++) {
			setPaintColor(this.getResources().getColor(R.color.bg_line), paint);
			drawLine(width_x, i * dy, width_x + dx*unit_w_t, i * dy, canvas, paint);
		}
		setPaintColor(this.getResources().getColor(R.color.normal_color),
				paint);
		paint.setAlpha(150);
		// Shades the band between values 4 and 8 at alpha 150; getYpoint(8) is the top edge
		// because higher values map nearer the top. With MAX_Y_VALUE 33 and dy 50 it runs from y
		// 416 to 483. The alpha lasts only until the next setPaintColor, since setColor replaces
		// alpha too.
		canvas.drawRect(width_x, (int) this.getYpoint(8), dx*unit_w_t + width_x,
				(int) this.getYpoint(4), paint);
	}

	// 画点
	@SuppressLint("UseSparseArrays")
	private void drawPoint(Canvas canvas, Paint paint) {
		// Replaced on every draw, so touch hit-testing uses positions from the latest frame.
		mPointData = new ArrayList<HashMap<String, Integer>>();
		setPaintColor(this.getResources().getColor(R.color.point_color), paint);
		if(mData.size()!=0){
			for (int i = 0; i < mData.size(); i++) {		
				String PARM = mData.get(i).get("date").toString();
				String VALUE = mData.get(i).get("value").toString();
				// The day is the text after the '-', and the point sits at the whole value,
				// decimals included.
				canvas.drawCircle(getXpoint(Integer.parseInt(PARM.substring(PARM.indexOf("-"), PARM.length()).replace("-", ""))), getYpoint(Float.parseFloat(VALUE)), 15,
						paint);
				mPointMap = new HashMap<String, Integer>();
				mPointMap.put("X", getXpoint(Integer.parseInt(PARM.substring(PARM.indexOf("-"), PARM.length()).replace("-", ""))));
				mPointMap.put("Y", (int)getYpoint(Float.parseFloat(VALUE)));
				mPointData.add(mPointMap);
			}
			if (NOW_POSITION != -1) {
				paint.setTextSize(40);
				// The label goes 10 pixels right and 24 above the point at text size 40. The value
				// is cast to Double here, so an entry must hold a Double under "value" for its
				// label to show.
				canvas.drawText(
						String.format("%.1f", ((Double) mData.get(
								NOW_POSITION).get("value"))),
						getXpoint(Integer.parseInt(mData.get(NOW_POSITION).get("date")
								.toString().substring(mData.get(NOW_POSITION).get("date")
								.toString().indexOf("-"), mData.get(NOW_POSITION).get("date").toString().length()).replace("-", ""))) + 10,
						getYpoint(Float.parseFloat(mData.get(NOW_POSITION)
								.get("value").toString()))
								- 24, paint);
				// The remembered index lets the next tap on this point hide the label. Clearing
				// NOW_POSITION afterwards means the label appears only on the draw that follows a
				// tap.
				touchSamePoint = NOW_POSITION;
			}
		}else return;		
		NOW_POSITION = -1;
	}

	// 画点之间的连接线
	private void drawLibeBetweenPoint(Canvas canvas, Paint paint) {
		setPaintColor(this.getResources().getColor(R.color.line_color), paint);
		paint.setStrokeWidth((float) 3.0);
		if(mData.size()!=0){
			if(mData.size()<2){
				return;
			}else{
				// Joins each entry to the next in list order with 3-pixel lines; fewer than two
				// entries draws nothing.
				for (int i = 0; i < mData.size() - 1; i++) {
					String PARM_NOW = mData.get(i).get("date").toString();
					String VALUE_NOW = mData.get(i).get("value").toString();
					 canvas.drawLine(getXpoint(Integer.parseInt(PARM_NOW.substring(PARM_NOW.indexOf("-"), PARM_NOW.length()).replace("-", ""))),
							 getYpoint(Float.parseFloat(VALUE_NOW)),
							 getXpoint(Integer.parseInt(mData.get(i + 1).get("date").toString().substring(mData.get(i+1).get("date").toString().indexOf("-"), mData.get(i + 1).get("date").toString().length()).replace("-", ""))),
							 getYpoint(Float.parseFloat(mData.get(i + 1).get("value").toString())),
					 paint);
				}
			}
		}else return;
	}

	// 画矩形和直线和文字和设置paint颜色的方法
	private void drawRect(int x, int y, int width, int height, Canvas canvas,
			Paint paint) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	private void drawLine(int x1, int y1, int x2, int y2, Canvas canvas,
			Paint paint) {
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	private void drawText(String string, int x, int y, Canvas canvas,
			Paint paint) {
		// Sets text size 25 on every call, which also undoes the size 40 used for a value label.
		paint.setTextSize((float) 25.0);
		canvas.drawText(string, x, y, paint);
	}
	private void setPaintColor(Integer color, Paint paint) {
		paint.setColor(color);
	}
}
