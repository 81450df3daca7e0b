/*
 * Binds ChatData messages into rows of item_patientchat_doctor, showing message text, doctor name
 * and time, with the bubble background chosen by who sent each message. Rows are recycled through
 * a ViewHolder stored as the view tag, and refresh replaces the backing list and redraws.
 */
package com.weldanex.medicaldoctorapp.ui.patient.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.chat.ChatData;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {

	public List<ChatData> mList;

	public LayoutInflater mInflater;

	public Context mContext;

	public ChatAdapter(Context ctx,List<ChatData> mList) {
		mContext=ctx;
		// Null becomes an empty list, so getCount is 0 until refresh supplies data.
		this.mList = mList==null?new ArrayList<ChatData>():mList;
		mInflater = LayoutInflater.from(ctx);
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
	 * Stores the list as given, without the constructor's null substitution, so callers pass a
	 * non-null list.
	 */
	public void refresh(List<ChatData> list) {
		mList = list;
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ChatData data = mList.get(position);
		ViewHolder holder;
		final int from=data.chatFrom;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_patientchat_doctor, null);
			holder.doctorMsg = (TextView) convertView.findViewById(R.id.chat_doctormsg);
			holder.doctorName = (TextView) convertView.findViewById(R.id.chat_doctorname);
			holder.doctorTime = (TextView) convertView.findViewById(R.id.chat_doctortime);
			holder.chatBg=(LinearLayout)convertView.findViewById(R.id.doctor_ly);
			// form records the sender only when the row is first inflated and is not read in this
			// adapter; the background below uses the current item's chatFrom.
			holder.form=from;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// chatFrom 1 selects chatdoctor and 2 selects chatpatient; any other value leaves whatever
		// background a recycled row already had.
		if(from==1){
			holder.chatBg.setBackgroundResource(R.drawable.chatdoctor);
		}else if(from==2){
			holder.chatBg.setBackgroundResource(R.drawable.chatpatient);
		}

		if (data != null) {
			holder.doctorMsg.setText(data.chatMsg);
			holder.doctorName.setText(data.doctorName);
			holder.doctorTime.setText(data.chatTime);
		}
		
		return convertView;
	}

	class ViewHolder {
		LinearLayout chatBg;
		TextView doctorMsg;
		TextView doctorName;
		TextView doctorTime;
		int form;
	}
}
