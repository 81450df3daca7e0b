/*
 * Shows a list of OtherPatient records as rows with name, age, sex icons and BMI, using the same
 * list-holding, refresh and view-recycling scheme as the main patient adapter. getView inflates
 * item_otherpatient only when no recycled view is given and reuses the ViewHolder kept in the
 * row's tag otherwise. Row 0 gets top_circle and later rows center_circle, and fields are read
 * straight from the record's public members.
 */
package com.weldanex.medicaldoctorapp.ui.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.patient.OtherPatient;

import java.util.ArrayList;
import java.util.List;

public class PatientMainOtherAdapter extends BaseAdapter {
	public LayoutInflater mInflater;
	/**
	 * Kept by reference; refresh swaps it for another list without copying.
	 */
	public List<OtherPatient> mList;
	public Context mContext;

	/**
	 * A null list becomes an empty one so the widget sees zero rows.
	 */
	public PatientMainOtherAdapter(Context context, List<OtherPatient> list) {
		this.mInflater = LayoutInflater.from(context);
		if (list == null) {
			mList = new ArrayList<OtherPatient>();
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
		// Row index, not a patient key, so it changes meaning after refresh.
		return position;
	}

	public void refresh(List<OtherPatient> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	public OtherPatient getPatient(int postion) {
		return mList.get(postion);
	}

	// 自定义布局
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		OtherPatient reg = mList.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_otherpatient, null);

			holder.mTopCircleImageView = (ImageView) convertView
					.findViewById(R.id.TopCircle);
			holder.mPatientIcon = (ImageView) convertView
					.findViewById(R.id.patientIcon);
			holder.mPatientName = (TextView) convertView
					.findViewById(R.id.patientName);
			holder.mPatientSex = (ImageView) convertView
					.findViewById(R.id.patientSex);
			holder.mPatientAge = (TextView) convertView
					.findViewById(R.id.patientAge);
			holder.mPatientBMI = (TextView) convertView.findViewById(R.id.bmiNum);

			// Stores the holder so a recycled row can be refilled from its tag.
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 设置资源

		if (reg != null) {
			
		    // Set on every pass because a recycled first row would otherwise keep top_circle at a
		    // later position.
		    if(position == 0){
		    	holder.mTopCircleImageView.setBackgroundResource(R.drawable.top_circle);
		    }else{
		    	holder.mTopCircleImageView.setBackgroundResource(R.drawable.center_circle);
		    }
		    // Only "1" and "0" set icons; any other value, such as null, sets nothing, so a
		    // recycled row keeps the icons of the patient it last showed.
		    if("1".equals(reg.patientSex)){
		    	holder.mPatientSex.setBackgroundResource(R.drawable.mainpatient_blue_sex);
		    	holder.mPatientIcon.setBackgroundResource(R.drawable.mainpatient_blue_icon);
		    }else if("0".equals(reg.patientSex)){
		    	holder.mPatientSex.setBackgroundResource(R.drawable.mainpatient_red_sex);
		    	holder.mPatientIcon.setBackgroundResource(R.drawable.mainpatient_red_icon);
		    }
			
			holder.mPatientName.setText(reg.patientName);
			holder.mPatientAge.setText(reg.PatientAge);
			// String concatenation turns BMI into text whatever its type; a null BMI would show as
			// the word null.
			holder.mPatientBMI.setText("" + reg.BMI);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView mTopCircleImageView;
		ImageView mPatientIcon;
		TextView mPatientName;
		ImageView mPatientSex;
		TextView mPatientAge;
		TextView mPatientBMI;
	}

}
