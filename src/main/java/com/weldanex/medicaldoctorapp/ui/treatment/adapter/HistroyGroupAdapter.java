package com.weldanex.medicaldoctorapp.ui.treatment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_treatment_record, null);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_record_time);
			holder.tvType = (TextView) convertView.findViewById(R.id.tv_record_type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OneRecord record = mData.get(position);
		holder.tvTime.setText(record.time);
		holder.tvType.setText("1".equals(record.first_vistit) ? "首诊" : "复诊");
		return convertView;
	}

	class ViewHolder {
		TextView tvTime, tvType;
	}
}
