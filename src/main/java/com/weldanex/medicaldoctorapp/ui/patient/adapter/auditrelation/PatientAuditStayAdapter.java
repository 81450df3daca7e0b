/*
 * Lists patients waiting for the doctor's review, showing each name, the time of the first link
 * request and three condition-type labels. Each row is inflated once and then refilled through the
 * ViewHolder kept in its tag. The request time is looked up with the id of the doctor held by
 * DoctorFactory, so a doctor must be set there before any row is drawn.
 */
package com.weldanex.medicaldoctorapp.ui.patient.adapter.auditrelation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.doctor.DoctorFactory;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;

import java.util.ArrayList;
import java.util.List;

public class PatientAuditStayAdapter extends BaseAdapter {
	public LayoutInflater mInflater;
	/**
	 * Held by reference; refresh swaps it and redraws the rows.
	 */
	public List<Patient> mList;
	public Context mContext;

	/**
	 * A null list is replaced by an empty one so the widget shows no rows.
	 */
	public PatientAuditStayAdapter(Context context, List<Patient> list) {
		this.mInflater = LayoutInflater.from(context);
		if (list == null) {
			mList = new ArrayList<Patient>();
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
		// Returns the row index, which names a position and not a patient.
		return position;
	}

	/**
	 * Replaces the list wholesale; notifyDataSetChanged makes the widget call getCount and getView
	 * again.
	 */
	public void refresh(List<Patient> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public Patient getPatient(int position) {
		return mList.get(position);
	}

	// 自定义布局
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		Patient reg = mList.get(position);
		// Only a missing convertView leads to inflation and the five view lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater
					.inflate(R.layout.item_patientaudit_stay, null);
			holder.patientaudit_stay_name = (TextView) convertView
					.findViewById(R.id.patientaudit_stay_name);
			holder.patientaudit_stay_time = (TextView) convertView
					.findViewById(R.id.patientaudit_stay_time);
			holder.patientaudit_stay_text_one_name = (TextView) convertView
					.findViewById(R.id.patientaudit_stay_text_one_name);
			holder.patientaudit_stay_text_two_name = (TextView) convertView
					.findViewById(R.id.patientaudit_stay_text_two_name);
			holder.patientaudit_stay_text_three_name = (TextView) convertView
					.findViewById(R.id.patientaudit_stay_text_three_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (reg != null) {
			holder.patientaudit_stay_name.setText(reg.getPatientName());
			// The time depends on which doctor is asking, so the current doctor's id is read from
			// DoctorFactory again for every row drawn.
			holder.patientaudit_stay_time.setText(reg
					.getApplyRelationshipFirstTime(DoctorFactory.getmDoctorAb()
									.getDoctorId()));
			// The labels go in the order pressure, fat, glucose, unlike the main patient list,
			// which shows glucose first.
			holder.patientaudit_stay_text_one_name.setText(reg
					.getPatientQuestMsg().getPatientTypeBloodPressure());// 高血压
			holder.patientaudit_stay_text_two_name.setText(reg
					.getPatientQuestMsg().getPatientTypeBloodFat());// 高血脂
			holder.patientaudit_stay_text_three_name.setText(reg
					.getPatientQuestMsg().getPatientTypeBloodglucose());// 糖尿病

		}
		return convertView;
	}

	class ViewHolder {
		TextView patientaudit_stay_name;
		TextView patientaudit_stay_time;
		TextView patientaudit_stay_text_one_name;
		TextView patientaudit_stay_text_two_name;
		TextView patientaudit_stay_text_three_name;
	}

}
