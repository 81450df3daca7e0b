package com.weldanex.medicaldoctorapp.ui.login.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.tools.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter for the numbers minValue..maxValue, one per row, used for year, month and day
 * wheels. Item index 0 shows minValue. The row whose index equals currentItem is drawn in a
 * highlight colour; a currentItem outside the range highlights nothing.
 */
public class DateNumericAdapter implements WheelViewAdapter {
	private static final int TEXT_SIZE_SP = 18;
	private static final int PADDING_DP = 8;
	private static final int TEXT_COLOR = Color.BLACK;
	private static final int CURRENT_TEXT_COLOR = 0xFF0000F0;

	private Context context;
	private LayoutInflater inflater;
	private int minValue;
	private int maxValue;
	private int currentItem;
	/** Layout inflated for each row, or 0 to build a plain TextView in code. */
	private int itemResourceId = 0;
	/** Id of the TextView inside the row layout, or 0 when the layout root is the TextView. */
	private int itemTextResourceId = 0;
	private List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

	public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.currentItem = current;
	}

	public void setItemResource(int itemResourceId) {
		this.itemResourceId = itemResourceId;
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	@Override
	public int getItemsCount() {
		return Math.max(0, maxValue - minValue + 1);
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		View view = getRowView(convertView, parent);
		TextView textView = findTextView(view);
		textView.setText(String.valueOf(minValue + index));
		textView.setTextColor(index == currentItem ? CURRENT_TEXT_COLOR : TEXT_COLOR);
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		View view = getRowView(convertView, parent);
		findTextView(view).setText("");
		return view;
	}

	/**
	 * Reuses convertView when given; otherwise inflates the item layout. When no layout is set,
	 * or the layout has no TextView with the text id, a plain TextView is used instead.
	 */
	private View getRowView(View convertView, ViewGroup parent) {
		if (convertView != null && findTextView(convertView) != null) {
			return convertView;
		}
		if (itemResourceId != 0) {
			try {
				View view = inflater.inflate(itemResourceId, parent, false);
				TextView textView = findTextView(view);
				if (textView != null) {
					configureTextView(textView);
					return view;
				}
			} catch (RuntimeException e) {
				// A missing or broken layout falls through to the plain TextView.
			}
		}
		TextView textView = new TextView(context);
		configureTextView(textView);
		return textView;
	}

	private TextView findTextView(View view) {
		if (itemTextResourceId != 0) {
			View text = view.findViewById(itemTextResourceId);
			if (text instanceof TextView) {
				return (TextView) text;
			}
		}
		return view instanceof TextView ? (TextView) view : null;
	}

	private void configureTextView(TextView textView) {
		int padding = (int) (PADDING_DP * context.getResources().getDisplayMetrics().density);
		textView.setPadding(0, padding, 0, padding);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine(true);
		textView.setTextColor(TEXT_COLOR);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		if (!observers.contains(observer)) {
			observers.add(observer);
		}
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}
}
