/*
 * Turns the inclusive range minValue..maxValue into the wheel's text items, then colours the item
 * at index current blue and every other item black on each view the parent adapter builds. current
 * is an index into that list, not a value: with minValue 1990 and current 5, the item "1995" is
 * highlighted.
 */
package com.weldanex.medicaldoctorapp.ui.login.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.weldanex.medicaldoctorapp.ui.service.adapter.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 年、月、日滚轮：依次显示 minValue..maxValue，第 current 项用蓝色显示
 */
public class DateNumericAdapter extends WheelTextAdapter {
	private static final int TEXT_COLOR = Color.BLACK;
	private static final int CURRENT_TEXT_COLOR = 0xFF0000F0;

	private int currentItem;

	public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
		super(context, numbers(minValue, maxValue));
		currentItem = current;
	}

	/**
	 * One string per integer, both ends included: 1..3 gives "1", "2", "3", and minValue greater
	 * than maxValue gives an empty list.
	 */
	private static List<String> numbers(int minValue, int maxValue) {
		List<String> list = new ArrayList<String>();
		for (int i = minValue; i <= maxValue; i++) {
			list.add(String.valueOf(i));
		}
		return list;
	}

	public void setItemResource(int itemResourceId) {
		this.itemResourceId = itemResourceId;
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		View view = super.getItem(index, convertView, parent);
		getTextView(view).setTextColor(index == currentItem ? CURRENT_TEXT_COLOR : TEXT_COLOR);
		return view;
	}
}
