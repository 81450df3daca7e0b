package com.weldanex.medicaldoctorapp.ui.patient.adapter.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.patient.PatientMedications;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者详情里的用药提醒列表：每行显示药名和用法。
 */
public class MedicationsAdapter extends BaseAdapter {
	public LayoutInflater mInflater;
	public List<PatientMedications> mList;

	public MedicationsAdapter(Context context, List<PatientMedications> list) {
		this.mInflater = LayoutInflater.from(context);
		if (list == null) {
			mList = new ArrayList<PatientMedications>();
		} else {
			mList = list;
		}
	}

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

	public void refresh(List<PatientMedications> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		PatientMedications medications = mList.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_patient_medications, null);
			holder.mName = (TextView) convertView.findViewById(R.id.medications_name);
			holder.mType = (TextView) convertView.findViewById(R.id.medications_type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (medications != null) {
			holder.mName.setText(medications.getMedicationsName());
			// 占位行（无用药记录）没有用法
			holder.mType.setText(medications.getMedicationType() == null ? "" : medications.getMedicationType());
		}
		return convertView;
	}

	class ViewHolder {
		TextView mName;
		TextView mType;
	}
}
