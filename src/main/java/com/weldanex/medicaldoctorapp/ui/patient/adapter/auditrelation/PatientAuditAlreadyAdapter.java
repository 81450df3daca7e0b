/*
 * Lists patients whose link request has already been reviewed, showing each name and a coloured
 * result label. Each row is inflated once and then refilled through the ViewHolder kept in its
 * tag. An auditcodetype of "1" gives the success text in colour text1; any other value gives the
 * refusal text in colour text_auditno.
 */
package com.weldanex.medicaldoctorapp.ui.patient.adapter.auditrelation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;

import java.util.ArrayList;
import java.util.List;

public class PatientAuditAlreadyAdapter extends BaseAdapter {
	public LayoutInflater mInflater;
	/**
	 * Stored by reference; refresh replaces it and notifies the widget.
	 */
	public List<Patient> mList;
	public Context mContext;

	/**
	 * Null becomes an empty list so getCount returns 0.
	 */
	public PatientAuditAlreadyAdapter(Context context, List<Patient> list) {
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
		// The id is the row position, so it does not follow a patient across refreshes.
		return position;
	}

	public void refresh(List<Patient> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public Patient getPatient(int position) {
		return mList.get(position);
	}

	// 自定义布局
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		Patient reg = mList.get(position);
		// Inflates and looks up the two child views only when no recycled row is given.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.item_patientaudit_already, null);
			holder.auditResult = (TextView) convertView
					.findViewById(R.id.patientaudit_already_state);
			holder.patientName = (TextView) convertView
					.findViewById(R.id.patientaudit_already_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (reg != null) {
			// Colour and text are both set in each branch, so a recycled row that showed a refusal
			// cannot keep the refusal colour under a success label.
			if (reg.auditcodetype.equals("1")) {
				// getColor turns the resource id into a colour value before it is applied.
				holder.auditResult.setTextColor(convertView.getResources()
						.getColor(R.color.text1));
				holder.auditResult.setText("审核成功");
			} else {
				holder.auditResult.setTextColor(convertView.getResources()
						.getColor(R.color.text_auditno));
				holder.auditResult.setText("审核拒绝");
			}

			holder.patientName.setText(reg.getPatientName());
		}
		return convertView;
	}

	class ViewHolder {
		TextView auditResult;
		TextView patientName;
	}

}
