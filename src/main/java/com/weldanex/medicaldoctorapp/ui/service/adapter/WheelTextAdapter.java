package com.weldanex.medicaldoctorapp.ui.service.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.tools.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter showing one string per row as a centred TextView built in code. The list is read
 * live, so its size is the item count; a null list gives an empty wheel.
 */
public class WheelTextAdapter implements WheelViewAdapter {
	private static final int TEXT_SIZE_SP = 18;
	private static final int PADDING_DP = 8;

	private Context context;
	private List<String> list;
	private List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

	public WheelTextAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list == null ? new ArrayList<String>() : list;
	}

	@Override
	public int getItemsCount() {
		return list.size();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= list.size()) {
			return null;
		}
		TextView textView = getTextView(convertView);
		String text = list.get(index);
		textView.setText(text == null ? "" : text);
		return textView;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		TextView textView = getTextView(convertView);
		textView.setText("");
		return textView;
	}

	/**
	 * Reuses convertView when it is one of this adapter's TextViews, else builds a new one.
	 */
	private TextView getTextView(View convertView) {
		if (convertView instanceof TextView) {
			return (TextView) convertView;
		}
		TextView textView = new TextView(context);
		int padding = (int) (PADDING_DP * context.getResources().getDisplayMetrics().density);
		textView.setPadding(0, padding, 0, padding);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine(true);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
		return textView;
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
