/*
 * Binds DoctorSurveyPush entries to answer_item rows that show a title and points, and makes each
 * row's button either open SurveyDetailActivity or show an answered state. Rows are recycled
 * through a ViewHolder kept as the view tag, and refresh swaps the backing list and redraws.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.entity.DoctorSurveyPush;
import com.weldanex.medicaldoctorapp.ui.meeting.survey.SurveyDetailActivity;

import java.util.List;

/**
 * 投票Adapter
 */
public class AnswerAdatper extends BaseAdapter {
	/**
	 * Needed to launch SurveyDetailActivity from the row button, because the click happens after
	 * getView has returned.
	 */
	private Context mContext;
	private LayoutInflater mInflater;
	private List<DoctorSurveyPush> mData;
	/** 会议id */
	private int mDoctorSurveyConferenceId;

	/**
	 * Shared across getView calls and reassigned on every call, so it only points at the row
	 * currently being bound.
	 */
	ViewHolder holder = null;

	class ViewHolder {
		ImageView pointIcon, titleIcon;
		TextView tvTitle, tvPoint;
		/** 前往答题 */
		ImageButton mBtnGo;

	}

	/**
	 * The list is kept by reference, not copied. The conference id is attached to every survey
	 * launched from this adapter.
	 */
	public AnswerAdatper(Context context, List<DoctorSurveyPush> list, int DoctorSurveyConferenceId) {
		super();
		this.mInflater = LayoutInflater.from(context);
		mData = list;
		mContext = context;
		/** 会议id */
		mDoctorSurveyConferenceId = DoctorSurveyConferenceId;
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public void refresh(List<DoctorSurveyPush> data) {
		mData = data;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.answer_item, null);
			holder.titleIcon = (ImageView) convertView
					.findViewById(R.id.answer_title_icon);
			holder.pointIcon = (ImageView) convertView
					.findViewById(R.id.answer_point_icon);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.answer_title);
			holder.tvPoint = (TextView) convertView.findViewById(R.id.answer_point);
			holder.mBtnGo = (ImageButton) convertView.findViewById(R.id.vote_button);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvTitle.setText(mData.get(position).getDoctorSurveyTitle());
		holder.tvPoint.setText(mData.get(position).getDoctorSurveyIntegral().toString());
		// Only getIsWrite() == 0 makes the button clickable. The else branch clears the listener,
		// so a recycled row does not keep one from an earlier unanswered item.
		if (mData.get(position).getIsWrite() == 0) {
			holder.mBtnGo.setBackgroundResource(R.drawable.answer_selector);
			// The listener reads mData at click time using the captured position. After a refresh
			// it therefore uses the list current at that moment, not the one present when the row
			// was bound.
			holder.mBtnGo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// 获取调查问卷推送主表Id
					int mDoctorSurveyId = mData.get(position).getId();
					// SurveyDetailActivity receives both ids inside a Bundle stored under the
					// extra key bundle, as answerSurveyPushId and mDoctorSurveyConferenceId.
					Intent mIntent = new Intent();
					Bundle mBundle = new Bundle();
					mBundle.putInt("answerSurveyPushId", mDoctorSurveyId);
					/** 会议id */
					mBundle.putInt("mDoctorSurveyConferenceId", mDoctorSurveyConferenceId);
					mIntent.putExtra("bundle", mBundle);
					mIntent.setClass(mContext, SurveyDetailActivity.class);
					mContext.startActivity(mIntent);
				}

			});
		} else {
			holder.mBtnGo.setBackgroundResource(R.drawable.answered_button_bg);
			holder.mBtnGo.setOnClickListener(null);
		}
		return convertView;
	}
}
