/*
 * Shows InteractionQuestionsConferenceReply entries in item_talkdetail rows with the doctor name,
 * creation time and content. Rows are recycled through a ViewHolder stored as the view tag, and
 * refresh swaps the backing list and redraws.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.entity.InteractionQuestionsConferenceReply;

import java.util.ArrayList;
import java.util.List;

public class TalkDetailAdatper extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<InteractionQuestionsConferenceReply> mData;
	private Context mContext;

	class ViewHolder {
		TextView doctorName, doctorTime, doctorMsg;
	}

	/**
	 * Ends up holding the given list by reference, so later refresh calls replace it rather than
	 * merge into it.
	 */
	public TalkDetailAdatper(Context context,
			List<InteractionQuestionsConferenceReply> list) {
		super();
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		if (mData == null) {
			mData = new ArrayList<InteractionQuestionsConferenceReply>();
		}
		mData = list;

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

	public void refresh(List<InteractionQuestionsConferenceReply> data) {
		mData = data;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The entry is read before any view work, so an out-of-range position throws before
		// anything is inflated.
		final InteractionQuestionsConferenceReply talkData = mData
				.get(position);

		// A local holder, unlike the field used by the other adapters, so nothing about the last
		// bound row outlives this call.
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_talkdetail, null);
			holder.doctorName = (TextView) convertView
					.findViewById(R.id.talkdetail_name);
			holder.doctorTime = (TextView) convertView
					.findViewById(R.id.talkdetail_time);
			holder.doctorMsg = (TextView) convertView
					.findViewById(R.id.talkdetail_msg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// For a null entry the row texts stay as a recycled view last set them, or as the layout
		// defines them for a fresh row.
		if (talkData != null) {
			holder.doctorName.setText(talkData.getDoctorName());
			holder.doctorTime.setText(talkData.getCreateTime());
			holder.doctorMsg.setText(talkData.getContent());
		}

		return convertView;
	}

}
