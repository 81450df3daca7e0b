/*
 * Visit record list adapter over PalpationAnswer entries. getView hands each row to the static
 * bindRecord, which HistroyGroupAdapter also calls, so both lists share one row layout and holder.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriotionsurveyanswer.PalpationAnswer;

import java.util.List;

/**
 * 患者的就诊记录列表：就诊时间和首诊/复诊
 */
public class RecordAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<PalpationAnswer> mData;

	public RecordAdapter(Context context, List<PalpationAnswer> list) {
		mData = list;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps in the given list and redraws; the list is held, not copied.
	 */
	public void refresh(List<PalpationAnswer> data) {
		mData = data;
		notifyDataSetChanged();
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
		PalpationAnswer answer = mData.get(position);
		// firstVisit is an int here: 1 shows a first visit, and 0 or any other value shows a
		// follow-up visit.
		return bindRecord(mInflater, convertView, answer.createTime, answer.firstVisit == 1);
	}

	/**
	 * 一条就诊记录的行：就诊时间和首诊/复诊（HistroyGroupAdapter 也用）
	 */
	static View bindRecord(LayoutInflater inflater, View convertView, String time, boolean firstVisit) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_treatment_record, null);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_record_time);
			holder.tvType = (TextView) convertView.findViewById(R.id.tv_record_type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvTime.setText(time);
		holder.tvType.setText(firstVisit ? "首诊" : "复诊");
		return convertView;
	}

	/**
	 * Static so bindRecord can create it without an adapter instance.
	 */
	static class ViewHolder {
		TextView tvTime, tvType;
	}
}
