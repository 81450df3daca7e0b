/*
 * Base adapter for name-and-detail rows: subclasses say how to get each item's name and detail.
 * getView inflates item_patient_detail_row for new rows and looks up both text views again on
 * every bind, with no holder. A null detail is shown as empty text, and null items are not bound.
 */
package com.weldanex.medicaldoctorapp.ui.patient.adapter.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者详情里的列表：每行显示名称和一项说明（占位行没有说明）。
 */
public abstract class DetailRowAdapter<T> extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<T> mList;

	public DetailRowAdapter(Context context, List<T> list) {
		this.mInflater = LayoutInflater.from(context);
		// A null list is replaced by an empty one; refresh stores its argument as given.
		mList = list == null ? new ArrayList<T>() : list;
	}

	/** 行的名称 */
	protected abstract String getName(T item);

	/** 行的说明，可为null */
	protected abstract String getDetail(T item);

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void refresh(List<T> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_patient_detail_row, null);
		}
		T item = mList.get(position);
		if (item != null) {
			((TextView) convertView.findViewById(R.id.detail_row_name)).setText(getName(item));
			String detail = getDetail(item);
			((TextView) convertView.findViewById(R.id.detail_row_detail)).setText(detail == null ? "" : detail);
		}
		return convertView;
	}
}
