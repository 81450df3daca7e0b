package com.weldanex.medicaldoctorapp.ui.patient.adapter.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.patient.PatientServe;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者详情里参与的服务列表：每行显示服务名称和来源。
 */
public class ServeAdapter extends BaseAdapter {
	public LayoutInflater mInflater;
	public List<PatientServe> mList;

	public ServeAdapter(Context context, List<PatientServe> list) {
		this.mInflater = LayoutInflater.from(context);
		if (list == null) {
			mList = new ArrayList<PatientServe>();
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

	public void refresh(List<PatientServe> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		PatientServe serve = mList.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_patient_serve, null);
			holder.mName = (TextView) convertView.findViewById(R.id.serve_name);
			holder.mFrom = (TextView) convertView.findViewById(R.id.serve_from);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (serve != null) {
			holder.mName.setText(serve.getPatientServeName());
			// 占位行（暂未参与服务）没有来源
			holder.mFrom.setText(serve.getPatientServeFrom() == null ? "" : serve.getPatientServeFrom());
		}
		return convertView;
	}

	class ViewHolder {
		TextView mName;
		TextView mFrom;
	}
}
