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

/**
 * 혈압추이 화면에 대한 View
 */
@SuppressLint("ResourceAsColor")
public class MyPressureTraceView extends View {
	/**
	 * Top label of the Y axis; each grid row below it is 30 less.
	 */
	int MAX_Y_VALUE;//혈압추이 화면의 최대값의 Y축 값

	int num;

	int width_view;

	int height_view;

	int dx;

	int dy;

	String[] date;

	int unit_w_t;

	/**
	 * The view width minus width_x is split into this many columns to get dx.
	 */
	int unit_w = 7;

	/**
	 * The number of horizontal grid rows; the height minus height_y is split into this many rows
	 * to get dy.
	 */
	int unit_h = 10;

	int width_x = 100;

	int height_y = 100;

	/**
	 * Set after a low point's value is drawn; tapping the same index again hides the label.
	 */
	int touchSameLowPoint;//마지막으로 선택한 최소점의 인덱스

	int touchSameHightPoint;//마지막으로 선택한 최대점의 인덱스

	List<HashMap<String, Object>> mDataHight = new ArrayList<HashMap<String, Object>>();

	List<HashMap<String, Object>> mDataLow = new ArrayList<HashMap<String, Object>>();

	/**
	 * 최대 및 최소점의 X, Y좌표를 저장하는 자료형
	 */
	private List<HashMap<String, Integer>> mHightPointData = new ArrayList<HashMap<String, Integer>>();

	private List<HashMap<String, Integer>> mLowPointData = new ArrayList<HashMap<String, Integer>>();

	private HashMap<String, Integer> mHightPointMap;

	private HashMap<String, Integer> mLowPointMap;

	boolean isFlag = false;

	Paint paint = new Paint();

	private boolean isPressedLowPoint;

	private boolean isPressedHightPoint;

	/**
	 * Index of the tapped point whose value label is drawn on the next frame; -1 means none.
	 */
	private int NOW_POSITION = -1;

	public MyPressureTraceView(Context context) {
		super(context);
	}

	public MyPressureTraceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Takes the month from the first high entry's "date" and uses its day count as the number of X
	 * columns. The year is fixed at 2015, so a February in a leap year loses a day.
	 */
	public void setData(List<HashMap<String, Object>> dataHight,
			List<HashMap<String, Object>> dataLow, int maxValue) {
		mDataHight = dataHight;
		mDataLow = dataLow;
		MAX_Y_VALUE = maxValue;
		if (mDataHight.size() != 0) {
			date = String.valueOf(mDataHight.get(0).get("date")).split("-");
			// Throws if date[0] is not numeric.
			unit_w_t = Days.getDaysByYearMonth(2015, Integer.parseInt(date[0]));
		}
		requestLayout();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// mHightPointData is filled only in drawPoint, so a touch before the first draw finds
		// no points. Index i is also read from mLowPointData, so the low list must be
		// at least as long as the high list.
		for (int i = 0; i < mHightPointData.size(); i++) {
			if (calculateX(mHightPointData.get(i).get("X"),
					(int) event.getX())
					&& calculateY(mHightPointData.get(i).get("Y"),
							(int) event.getY())) {
				// Touching the same point twice clears the label, so taps toggle it.
				if (touchSameHightPoint == i) {
					NOW_POSITION = -1;
					touchSameHightPoint = -1;
					invalidate();
					break;
				} else {
					NOW_POSITION = i;
					isPressedHightPoint = true;
					invalidate();
				}
			} else if (calculateX(mLowPointData.get(i).get("X"),
					(int) event.getX())
					&& calculateY(mLowPointData.get(i).get("Y"),
							(int) event.getY())) {
				if (touchSameLowPoint == i) {
					NOW_POSITION = -1;
					touchSameLowPoint = -1;
					invalidate();
					break;
				} else {
					NOW_POSITION = i;
					isPressedLowPoint = true;
					invalidate();
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * onTouchEvent에서 사용자가 선택한 포인트가 15 이내인지 확인한다.
	 */
	public boolean calculateX(int oldData, int newData) {
		// True when the two values are within 15 pixels either way, e.g. 100 and 113 give true,
		// 100 and 116 give false.
		return oldData == newData ? true : oldData < newData ? newData
				- oldData <= 15 ? true : false
				: oldData > newData ? oldData - newData <= 15 ? true : false
						: false;
	}

	/**
	 * onTouchEvent에서 사용자가 선택한 포인트가 15 이내인지 확인한다.
	 */
	public boolean calculateY(int oldData, int newData) {
		return oldData == newData ? true : oldData < newData ? newData
				- oldData <= 15 ? true : false
				: oldData > newData ? oldData - newData <= 15 ? true : false
						: false;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Compares the raw MeasureSpec int, mode bits included, against zero, not only its size.
		if (widthMeasureSpec > 0) {
			width_view = MeasureSpec.getSize(widthMeasureSpec);
		}
		if (heightMeasureSpec > 0) {
			height_view = MeasureSpec.getSize(heightMeasureSpec);
		}
		if (num == 0) {
			if (widthMeasureSpec > 0) {
				isFlag = true;
			}
			if (isFlag) {
				// Example: a width of 800 gives dx = (800 - 100) / 7 = 100, so a 31-day month
				// measures 100 * 31 + 100 = 3200 pixels wide.
				dx = (width_view - width_x) / unit_w;
				dy = (height_view - height_y) / unit_h;
				setMeasuredDimension(dx * unit_w_t + width_x, height_view);
			} else {
				// Uses the sizes of the MeasureSpecs; this runs only on the first pass when the
				// width spec is not positive.
				setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
						MeasureSpec.getSize(heightMeasureSpec));
			}
			num++;
		} else {
			if (widthMeasureSpec > 0) {
				isFlag = true;
			}
			if (isFlag) {
				dx = (width_view - width_x) / unit_w;
				dy = (height_view - height_y) / unit_h;
				setMeasuredDimension(dx * unit_w_t + width_x, height_view);
			} else {
				setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
						MeasureSpec.getSize(heightMeasureSpec));
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Paint order matters: background and grid are drawn after the axes, and points come last
		// so they sit on top of the lines.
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

	/**
	 * Y값을 맵핑해주는 메소드 it transforms a Y value to its own position in graph
	 */
	public float getYpoint(float y1) {
		// 每30为一格，从顶部算起
		return dy * (MAX_Y_VALUE - y1) / 30;
	}

	/**
	 * X값을 맵핑해주는 메소드 It transforms a day of month to its own
	 * position in graph
	 */
	public int getXpoint(int src) {
		// Day 1 sits at width_x; e.g. dx = 100 and day 5 give 500.
		return dx * (src - 1) + width_x;
	}

	/**
	 * x축을 그려주는 메소드
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void drawX_Axle(Canvas canvas, Paint paint) {
		int colorID = R.color.bg_left;
		int color = this.getResources().getColor(colorID);
		setPaintColor(color, paint);
		drawRect(0, 0, width_x, height_view, canvas, paint);
	}

	/**
	 * y축을 그려주는 메소드
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void drawY_Axle(Canvas canvas, Paint paint) {
		// 设置画笔的颜色
		int colorID = R.color.bg_left;
		int color = this.getResources().getColor(colorID);
		setPaintColor(color, paint);
		// 在组件底部画一个矩形
		drawRect(0, height_view - height_y, width_x + dx * unit_w_t, height_view, canvas,
				paint);
		colorID = R.color.diver;
		color = this.getResources().getColor(colorID);
		setPaintColor(color, paint);
		drawLine(0, height_view - height_y, width_x + dx * unit_w_t, height_view - height_y, canvas, paint);
	}

	/**
	 * 设置y轴坐标的数值显示
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void drawYtext(Canvas canvas, Paint paint) {
		// the color of set text
		int colorID = R.color.text_color;
		int color = this.getResources().getColor(colorID);
		setPaintColor(color, paint);
		// it sets text of Ycoordinate
		for (int i = 0; i < unit_h; ++i) {
			if (i == 0) {
				// The first label is drawn at y = 30 instead of 0 so its text is not clipped off
				// the top.
				drawText(String.valueOf(MAX_Y_VALUE), width_x/2, 30, canvas,
						paint);
			} else {
				drawText(String.valueOf(MAX_Y_VALUE - i * 30), width_x/2, i
						* dy, canvas, paint);
			}

		}
	}

	/**
	 * 设置x轴坐标的日期值显示
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void drawXtext(Canvas canvas, Paint paint) {
		// set text's color of Xcoordinate
		int colorID = R.color.text_color;
		int color = this.getResources().getColor(colorID);
		setPaintColor(color, paint);
		// it sets text of Xcoordinate
		for (int i = 0; i < unit_w_t; ++i) {
			drawText(date[0] + "-" + (i + 1), dx * i + width_x - 20,
					height_view - height_y + 30, canvas, paint);
			// it adds the circles to present a point on an intersection between
			// X / Y coordinate
			canvas.drawCircle(dx * i + width_x,
					height_view - height_y + 3, 3, paint);
		}

	}

	/**
	 * it's a method to drawing alternating column rectangles as a background of the graph
	 * 设置 显示图表的颜色
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void drawTableBackground(Canvas canvas, Paint paint) {
		// set fill style for the of filling of colorless graph
		paint.setStyle(Paint.Style.FILL);
		// 设置右边背景图表颜色
		for (int i = 0; i < unit_w_t; i++) {
			if (i % 2 == 0) {
				int colorID = R.color.bg_blue;
				int color = this.getResources().getColor(colorID);
				setPaintColor(color, paint);
			} else {
				int colorID = R.color.bg_white;
				int color = this.getResources().getColor(colorID);
				setPaintColor(color, paint);
			}
			// Draws one column dx wide per day; even columns are blue and odd ones white.
			drawRect(width_x + dx * i, 0, dx, height_view - height_y, canvas, paint);
		}

	}

	/**
	 * 设置画笔和画布画坐标线
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void drawYAxleLine(Canvas canvas, Paint paint) {
		for (int i = 0; i < unit_h; i++) {
			int colorID = R.color.bg_line;
			int color = this.getResources().getColor(colorID);
			setPaintColor(color, paint);
			drawLine(width_x, i * dy, width_x + dx * unit_w_t,
					i * dy, canvas, paint);
		}
	}
	
	/**
	 * 设置画笔和画布画点
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void drawPoint(Canvas canvas, Paint paint) {
		// Point coordinates are rebuilt on every draw, so hit tests always use the latest layout.
		mHightPointData = new ArrayList<HashMap<String, Integer>>();
		mLowPointData = new ArrayList<HashMap<String, Integer>>();
		if (mDataHight.size() != 0) {
			// 设置画笔颜色
			int colorID = R.color.hight_point_color;
			int color = this.getResources().getColor(colorID);
			setPaintColor(color, paint);
			for (int i = 0; i < mDataHight.size(); i++) {
				// The "date" is expected to look like M-D: the text from the first '-' onward,
				// with the '-' removed, is the day. The whole "value", decimals included, sets Y.
				String date = mDataHight.get(i).get("date").toString();
				String value = mDataHight.get(i).get("value")
						.toString();
				canvas.drawCircle(
						getXpoint(Integer.parseInt(date.substring(
								date.indexOf("-"), date.length())
								.replace("-", ""))),
						getYpoint(Float.parseFloat(value)), 15, paint);
				mHightPointMap = new HashMap<String, Integer>();
				mHightPointMap.put(
						"X",
						getXpoint(Integer.parseInt(date.substring(
								date.indexOf("-"), date.length()).replace(
								"-", ""))));
				mHightPointMap.put(
						"Y",
						(int) getYpoint(Float.parseFloat(value)));
				mHightPointData.add(mHightPointMap);
			}
			// Draws the label with one decimal, which needs the "value" stored as a Double. It
			// then clears NOW_POSITION, which also stops the low list from labelling the same
			// index in this frame.
			if (NOW_POSITION != -1 && isPressedHightPoint) {
				paint.setTextSize(20);
				canvas.drawText(
						String.format("%.1f", (Double) mDataHight.get(
								NOW_POSITION).get("value")),
						getXpoint(Integer.parseInt(mDataHight
								.get(NOW_POSITION)
								.get("date")
								.toString()
								.substring(
										mDataHight.get(NOW_POSITION)
												.get("date").toString()
												.indexOf("-"),
										mDataHight.get(NOW_POSITION)
												.get("date").toString()
												.length()).replace("-", ""))) + 10,
						getYpoint(Float.parseFloat(mDataHight
								.get(NOW_POSITION)
								.get("value")
								.toString())) - 24, paint);
				touchSameHightPoint = NOW_POSITION;
				isPressedHightPoint = false;
				NOW_POSITION = -1;
			}
		}
		if (mDataLow.size() != 0) {
			// 设置画笔颜色
			int colorID = R.color.low_point_color;
			int color = this.getResources().getColor(colorID);
			setPaintColor(color, paint);
			for (int i = 0; i < mDataLow.size(); i++) {
				String date = mDataLow.get(i).get("date").toString();
				String value = mDataLow.get(i).get("value")
						.toString();
				canvas.drawCircle(
						getXpoint(Integer.parseInt(date.substring(
								date.indexOf("-"), date.length())
								.replace("-", ""))),
						getYpoint(Float.parseFloat(value)), 15, paint);
				mLowPointMap = new HashMap<String, Integer>();
				mLowPointMap.put(
						"X",
						getXpoint(Integer.parseInt(date.substring(
								date.indexOf("-"), date.length()).replace(
								"-", ""))));
				mLowPointMap.put(
						"Y",
						(int) getYpoint(Float.parseFloat(value)));
				mLowPointData.add(mLowPointMap);
			}
			if (NOW_POSITION != -1 && isPressedLowPoint) {
				paint.setTextSize(20);
				canvas.drawText(
						String.format("%.1f", (Double) mDataLow.get(
								NOW_POSITION).get("value")),
						getXpoint(Integer.parseInt(mDataLow
								.get(NOW_POSITION)
								.get("date")
								.toString()
								.substring(
										mDataLow.get(NOW_POSITION)
												.get("date").toString()
												.indexOf("-"),
										mDataLow.get(NOW_POSITION)
												.get("date").toString()
												.length()).replace("-", ""))) + 10,
						getYpoint(Float.parseFloat(mDataLow
								.get(NOW_POSITION)
								.get("value")
								.toString())) - 24, paint);
				touchSameLowPoint = NOW_POSITION;
				isPressedLowPoint = false;
				NOW_POSITION = -1;
			}
		}
	}

	/**
	 * 设置画笔画布画线
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void drawLibeBetweenPoint(Canvas canvas, Paint paint) {
		// 设置线条的厚度
		paint.setStrokeWidth(3);
		if (mDataHight.size() != 0) {
			if (mDataHight.size() >= 2) {
				// Joins each point to the next in list order, so the entries should be sorted by
				// day.
				for (int i = 0; i < mDataHight.size() - 1; i++) {
					String date = mDataHight.get(i).get("date")
							.toString();
					String value = mDataHight.get(i).get("value")
							.toString();
					// 设置画笔颜色
					int colorID = R.color.hight_line_color;
					int color = this.getResources().getColor(colorID);
					setPaintColor(color, paint);
					canvas.drawLine(
							getXpoint(Integer.parseInt(date.substring(
									date.indexOf("-"),
									date.length()).replace("-", ""))),
							getYpoint(Float.parseFloat(value)), getXpoint(Integer
									.parseInt(mDataHight
											.get(i + 1)
											.get("date")
											.toString()
											.substring(
													mDataHight
															.get(i + 1)
															.get("date")
															.toString()
															.indexOf("-"),
													mDataHight.get(i + 1)
															.get("date")
															.toString()
															.length())
											.replace("-", ""))), getYpoint(Float.parseFloat(mDataHight
											.get(i + 1)
											.get("value")
											.toString())), paint);
				}
			}
		}
		if (mDataLow.size() != 0) {
			if (mDataLow.size() >= 2) {
				for (int i = 0; i < mDataLow.size() - 1; i++) {
					String date = mDataLow.get(i).get("date").toString();
					String value = mDataLow.get(i).get("value")
							.toString();
					// 设置画笔颜色
					int colorID = R.color.low_line_color;
					int color = this.getResources().getColor(colorID);
					setPaintColor(color, paint);
					canvas.drawLine(
							getXpoint(Integer.parseInt(date.substring(
									date.indexOf("-"),
									date.length()).replace("-", ""))),
							getYpoint(Float.parseFloat(value)), getXpoint(Integer
									.parseInt(mDataLow
											.get(i + 1)
											.get("date")
											.toString()
											.substring(
													mDataLow
															.get(i + 1)
															.get("date")
															.toString()
															.indexOf("-"),
													mDataLow.get(i + 1)
															.get("date")
															.toString()
															.length())
											.replace("-", ""))), getYpoint(Float.parseFloat(mDataLow
											.get(i + 1)
											.get("value")
											.toString())), paint);
				}
			}
		}
	}

	/**
	 * it's a package method to make drawing shapes easier
	 */
	private void drawRect(int x, int y, int w, int h, Canvas canvas,
			Paint paint) {
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	/**
	 * it's a package method to make drawing lines easier
	 */
	private void drawLine(int x1, int y1, int x2, int y2, Canvas canvas,
			Paint paint) {
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	/**
	 * a helper method which makes displaying texts easier
	 */
	private void drawText(String text, int x, int y, Canvas canvas, Paint paint) {
		// Every drawText call resets the text size to 25, overriding the 20 used for point labels.
		paint.setTextSize(25);
		canvas.drawText(text, x, y, paint);
	}

	/**
	 * using it sets colors of paint
	 * 
	 * @param color
	 */
	private void setPaintColor(Integer color, Paint paint) {
		paint.setColor(color);
	}
}
