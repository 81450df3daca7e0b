/*
 * Conference discussion topics: each row shows a topic's title and content. A tap stores that
 * topic in the shared TalkControl reached through MeetingControl, then starts TalkDetailActivity
 * with the conference type as an extra. The order matters: the topic is stored before the detail
 * screen is started.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meeting.MeetingControl;
import com.weldanex.medicaldoctorapp.entity.InteractionQuestionsPush;
import com.weldanex.medicaldoctorapp.ui.meeting.talk.TalkDetailActivity;

import java.util.List;

/**
 * 会议交流话题Adapter：点击话题时把它存入 TalkControl，再打开话题详情页
 */
public class TalkAdatper extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<InteractionQuestionsPush> mData;
	/** 会议状态，传给详情页 */
	private int mConferenceType;

	class ViewHolder {
		TextView tvTitle, tvContent;
	}

	public TalkAdatper(Context context, List<InteractionQuestionsPush> list, int conferenceType) {
		super();
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mData = list;
		mConferenceType = conferenceType;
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

	public void refresh(List<InteractionQuestionsPush> data) {
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_talk, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.talk_item_title);
			holder.tvContent = (TextView) convertView.findViewById(R.id.talk_item_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both texts are set on every bind because the row view may be recycled.
		holder.tvTitle.setText(mData.get(position).getInteractionQuestionsTitle());
		holder.tvContent.setText(mData.get(position).getInteractionQuestionsContent());
		// A new listener is attached on every bind, so a recycled row opens its current topic. The
		// listener reads mData at click time, so after a refresh the position refers to the new
		// list.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 详情页从 TalkControl 读取话题
				MeetingControl.getMeetingControl().getTalkControl()
						.setmInteractionQuestionsPush(mData.get(position));
				Intent intent = new Intent(mContext, TalkDetailActivity.class);
				intent.putExtra("conferenceType", mConferenceType);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}
}
