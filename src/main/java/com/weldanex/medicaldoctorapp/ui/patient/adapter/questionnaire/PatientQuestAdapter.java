/*
 * Lists filled-in questionnaires as rows of item_patientaudit_already, each with the questionnaire
 * name and a fill-in time line formatted by MedicalDoctorApplication.getTimeData. The list comes
 * from the constructor or refresh, and getView reuses rows through a ViewHolder tag.
 */
package com.weldanex.medicaldoctorapp.ui.patient.adapter.questionnaire;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;

import java.util.ArrayList;
import java.util.List;

public class PatientQuestAdapter extends BaseAdapter {

	public List<ServeQusetionnaire> mList;

	public LayoutInflater mInflater;

	public Context mContext;

	public PatientQuestAdapter(Context ctx, List<ServeQusetionnaire> list) {
		mInflater = LayoutInflater.from(ctx);
		// A null list is replaced by an empty one, so the adapter reports no rows instead of
		// throwing.
		mList = list == null ? new ArrayList<ServeQusetionnaire>() : list;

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

	/**
	 * Keeps the list as given and redraws; unlike the constructor it does not replace null, so
	 * pass an empty list for no data.
	 */
	public void refresh(List<ServeQusetionnaire> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public ServeQusetionnaire getServeQusetionnaire(int position) {
		return mList.get(position);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ServeQusetionnaire questionnaire = mList.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_patientaudit_already,
					null);
			// questTime is bound to the view with id patientaudit_already_state, which this layout
			// uses for the time line.
			holder.questTime = (TextView) convertView
					.findViewById(R.id.patientaudit_already_state);
			holder.questName = (TextView) convertView
					.findViewById(R.id.patientaudit_already_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (questionnaire != null) {
			holder.questName.setText(questionnaire.qusetionnaireName);
			// The colour is set on every bind, so recycled rows always show text1.
			holder.questTime.setTextColor(convertView.getResources().getColor(
					R.color.text1));
			holder.questTime.setText("填写时间:"
					+ MedicalDoctorApplication
							.getTimeData(questionnaire.createTime));
		}

		return convertView;
	}

	class ViewHolder {
		TextView questTime;
		TextView questName;
	}

}
