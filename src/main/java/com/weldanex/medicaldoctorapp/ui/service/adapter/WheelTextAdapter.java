/*
 * Text-only wheel adapter: each row shows one string from the list, empty rows show blank text,
 * and a row the wheel hands back is reused instead of inflated.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.wheel.adapters.WheelViewAdapter;

import java.util.List;

/**
 * 滚轮的文字适配器：每行显示 list 中的一项，行布局默认为 wheel_text_item（文字在 R.id.text）
 */
public class WheelTextAdapter implements WheelViewAdapter {
	private LayoutInflater mInflater;
	private List<String> mList;
	/**
	 * Protected so subclasses can swap the row layout and the id of its text view together.
	 */
	protected int itemResourceId = R.layout.wheel_text_item;
	protected int itemTextResourceId = R.id.text;

	public WheelTextAdapter(Context context, List<String> list) {
		mInflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getItemsCount() {
		return mList.size();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		return getRow(convertView, parent, mList.get(index));
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		// Empty slots use the same row layout with no text.
		return getRow(convertView, parent, "");
	}

	private View getRow(View convertView, ViewGroup parent, String text) {
		// A passed-in row must contain itemTextResourceId, because getTextView casts whatever it
		// finds there to TextView.
		View view = convertView != null ? convertView : mInflater.inflate(itemResourceId, parent, false);
		getTextView(view).setText(text);
		return view;
	}

	protected TextView getTextView(View row) {
		return (TextView) row.findViewById(itemTextResourceId);
	}

	/**
	 * 数据在创建时给定、之后不变，没有要通知的观察者
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}
}
