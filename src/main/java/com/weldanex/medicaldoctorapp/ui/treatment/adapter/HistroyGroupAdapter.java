/*
 * History dropdown adapter over OneRecord entries. It builds each row through
 * RecordAdapter.bindRecord, so it shares that row layout and holder.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weldanex.medicaldoctorapp.ui.treatment.logic.look.data.OneRecord;

import java.util.List;

/**
 * 复诊问卷的历史记录下拉列表：就诊时间和首诊/复诊
 */
public class HistroyGroupAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<OneRecord> mData;

	public HistroyGroupAdapter(Context context, List<OneRecord> list) {
		mData = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OneRecord record = mData.get(position);
		// first_vistit is a string: only "1" marks a first visit, and null or any other value
		// shows a follow-up visit. Calling equals on the literal avoids a call on null.
		return RecordAdapter.bindRecord(mInflater, convertView, record.time, "1".equals(record.first_vistit));
	}
}
