/*
 * Vote question list: each row shows a question's title above a nested ListView. That ListView
 * gets a fresh VoteInListAdapter on every bind, built from the question's options, recorded answer
 * content, ids and the hosting VoteActivity. This adapter only passes data through; handling of
 * the options belongs to the inner adapter.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.meeting.vote.VoteActivity;

import java.util.List;

/**
 * 会议投票问题列表Adapter：每行一个投票问题，其选项由 VoteInListAdapter 显示
 */
public class VoteOutListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<VoteMsg> mData;
	/**
	 * Passed unchanged to every inner adapter.
	 */
	private VoteActivity mActivity;

	class ViewHolder {
		TextView tvTitle;
		ListView mListView;
	}

	public VoteOutListAdapter(Context context, List<VoteMsg> list, VoteActivity activity) {
		super();
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mData = list;
		mActivity = activity;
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

	/**
	 * Replaces the list reference and redraws; each row's inner adapter is rebuilt on its next
	 * bind.
	 */
	public void refresh(List<VoteMsg> data) {
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Rows are recycled through the holder, but the inner adapter is replaced on every
			// bind, so the nested list always shows the current question.
			convertView = mInflater.inflate(R.layout.outlist_item, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.vote_out_title);
			holder.mListView = (ListView) convertView.findViewById(R.id.vote_out_list);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VoteMsg msg = mData.get(position);
		holder.tvTitle.setText(msg.getVoteTitle());
		// content 为 "null" 表示还没有投票
		holder.mListView.setAdapter(new VoteInListAdapter(mContext, msg.getVoteList(),
				msg.getContent(), msg.getId(), msg.getVoteConferenceId(), msg.getVoteId(),
				msg.getConferenceId(), mActivity));
		return convertView;
	}
}
