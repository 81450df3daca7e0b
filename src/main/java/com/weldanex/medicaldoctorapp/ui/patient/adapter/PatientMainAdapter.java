/*
 * Shows a list of Patient records as rows, each with name, age, sex-coloured icons, three
 * condition-type labels and a set of measurement values. The constructor and refresh hold the list
 * the widget reads through getCount, getItem and getView, and refresh calls notifyDataSetChanged
 * so the widget asks again. getView inflates a row only when no recycled view is given and keeps
 * the looked-up child views in a ViewHolder stored as the row's tag, so a reused row skips every
 * findViewById call. Row 0 gets a different connector image than all later rows.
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
import com.weldanex.medicaldoctorapp.dal.patient.Patient;

import java.util.ArrayList;
import java.util.List;

public class PatientMainAdapter extends BaseAdapter {
	public LayoutInflater mInflater;
	/**
	 * Holds the caller's list by reference, so later changes to that list show up the next time
	 * the widget calls getCount or getView.
	 */
	public List<Patient> mList;
	public Context mContext;

	/**
	 * Only the inflater is taken from the context; a null list becomes an empty one so getCount
	 * starts at 0 rather than failing.
	 */
	public PatientMainAdapter(Context context, List<Patient> list) {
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
		// The id is the row index, so it points to whatever patient is at that position after a
		// refresh rather than to a fixed patient.
		return position;
	}

	/**
	 * Replaces the whole list reference instead of merging it, then notifies so visible rows are
	 * rebuilt from the new list.
	 */
	public void refresh(List<Patient> list) {
		mList = list;
		notifyDataSetChanged();
	}

	/**
	 * Same lookup as getItem, typed as Patient so callers need no cast.
	 */
	public Patient getPatient(int postion) {
		return mList.get(postion);
	}

	// 自定义布局
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		Patient reg = mList.get(position);
		// A null convertView means there is no recycled row: inflate a fresh layout and look up
		// its children once.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_patientmain_listview,
					null);
			holder.patient_icon = (ImageView) convertView
					.findViewById(R.id.patient_icon);
			holder.patient_name = (TextView) convertView
					.findViewById(R.id.patient_name);
			holder.patient_sex = (ImageView) convertView
					.findViewById(R.id.patient_sex);
			holder.patient_age = (TextView) convertView
					.findViewById(R.id.patient_age);
			holder.patient_bloodglucose = (TextView) convertView
					.findViewById(R.id.patient_bloodglucose);
			holder.patient_bloodpressure = (TextView) convertView
					.findViewById(R.id.patient_bloodpressure);
			holder.patient_bloodfat = (TextView) convertView
					.findViewById(R.id.patient_bloodfat);
			holder.patient_emptystomachnum = (TextView) convertView
					.findViewById(R.id.mainpatient_emptystomachnum);
			holder.patient_breakfast = (TextView) convertView
					.findViewById(R.id.mainpatient_breakfast);
			holder.patient_flexnum = (TextView) convertView
					.findViewById(R.id.mainpatient_flexnum);
			holder.patient_diastolenum = (TextView) convertView
					.findViewById(R.id.mainpatient_diastolenum);
			holder.patient_glycerinenum = (TextView) convertView
					.findViewById(R.id.mainpatient_glycerinenum);
			holder.patient_lowlipoproteinnum = (TextView) convertView
					.findViewById(R.id.mainpatient_lowlipoproteinnum);
			holder.patient_highlipoproteinnum = (TextView) convertView
					.findViewById(R.id.mainpatient_highlipoproteinnum);
			holder.patient_cholesterolnum = (TextView) convertView
					.findViewById(R.id.mainpatient_cholesterolnum);
			holder.patient_GSP = (TextView) convertView
					.findViewById(R.id.patientGSP);
			holder.patient_mTopCircleImageView = (ImageView) convertView
					.findViewById(R.id.TopCircle_main);
			// The tag is what the else branch reads back, so every row this adapter creates must
			// carry its holder.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// With a null entry nothing is set, and a recycled row keeps the values of the patient it
		// last showed.
		if (reg != null) {
			// Both branches set a background because rows are recycled: a view first drawn at
			// position 0 with top_circle and reused at position 5 must get center_line back.
			if (position == 0) {
				holder.patient_mTopCircleImageView
						.setBackgroundResource(R.drawable.top_circle);
			} else {
				holder.patient_mTopCircleImageView
						.setBackgroundResource(R.drawable.center_line);
			}

			// Only the value "1" gives the blue icon pair; every other value, including "0", gives
			// the red pair.
			if (reg.getPatientSex().equals("1")) {
				holder.patient_icon
						.setBackgroundResource(R.drawable.mainpatient_blue_icon);
				holder.patient_sex
						.setBackgroundResource(R.drawable.mainpatient_blue_sex);
			} else {
				holder.patient_icon
						.setBackgroundResource(R.drawable.mainpatient_red_icon);
				holder.patient_sex
						.setBackgroundResource(R.drawable.mainpatient_red_sex);
			}
			
			holder.patient_age.setText(reg.getPatientAge());
			holder.patient_name.setText(reg.getPatientName());
			// The three condition labels come from the patient's nested quest message, while the
			// measurement values below are read from the patient directly.
			holder.patient_bloodglucose.setText(reg.getPatientQuestMsg()
					.getPatientTypeBloodglucose());
			holder.patient_bloodpressure.setText(reg.getPatientQuestMsg()
					.getPatientTypeBloodPressure());
			holder.patient_bloodfat.setText(reg.getPatientQuestMsg()
					.getPatientTypeBloodFat());
			holder.patient_emptystomachnum.setText(reg
					.getPatientFastingBloodglucose());
			holder.patient_breakfast.setText(reg
					.getPatientBreakfastBloodglucose());
			holder.patient_flexnum.setText(reg.getPatientStretchPressure());
			holder.patient_diastolenum.setText(reg
					.getPatientDiastolicPressure());
			holder.patient_glycerinenum.setText(reg.getPatientGlycerineFat());
			holder.patient_lowlipoproteinnum.setText(reg.getPatientLDL());
			holder.patient_highlipoproteinnum.setText(reg.getPatientHDL());
			holder.patient_cholesterolnum.setText(reg.getPatientCholesterol());
			holder.patient_GSP.setText(reg.getPatientGSP());
		}
		return convertView;
	}

	/**
	 * Caches the child views of one inflated row so getView can refill it without searching the
	 * view tree again.
	 */
	class ViewHolder {
		ImageView patient_mTopCircleImageView;

		ImageView patient_icon;
		TextView patient_name;
		ImageView patient_sex;
		TextView patient_age;

		TextView patient_bloodglucose;
		TextView patient_bloodpressure;
		TextView patient_bloodfat;

		TextView patient_emptystomachnum;
		TextView patient_breakfast;
		TextView patient_flexnum;
		TextView patient_diastolenum;
		TextView patient_glycerinenum;
		TextView patient_lowlipoproteinnum;
		TextView patient_highlipoproteinnum;
		TextView patient_cholesterolnum;

		TextView patient_GSP;
	}
}
