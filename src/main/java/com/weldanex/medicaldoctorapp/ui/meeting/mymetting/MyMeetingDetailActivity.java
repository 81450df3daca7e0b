/*
 * Shows the conference held by the shared MeetingDoctorControl: its name, formatted date, address
 * and a grid of specialists. Tapping a specialist stores it on the same control and opens
 * ExpertIntroduceActivity, which reads it back from there. onClick sends the conference id to the
 * material, survey, talk and vote screens. The key is "ConferenceId" for MaterialActivity, which
 * is the key that screen reads, and "conferenceId" for the rest. Both the header back action and
 * the hardware back key open MeetingCategoryActivity with mFrom set to "tab_right" and finish this
 * screen. The answer callbacks do nothing.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.mymetting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.MeetingDoctorControl;
import com.weldanex.medicaldoctorapp.bal.meeting.answer.inface.AllAnswerinface;
import com.weldanex.medicaldoctorapp.entity.ConferenceDoctor;
import com.weldanex.medicaldoctorapp.entity.DoctorSurveyPush;
import com.weldanex.medicaldoctorapp.entity.SpecialistConference;
import com.weldanex.medicaldoctorapp.tools.common.DateTransformString;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.MeetingCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.adapter.GridViewAdatper;
import com.weldanex.medicaldoctorapp.ui.meeting.material.MaterialActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.survey.SurveyInListActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.talk.TalkListActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.vote.VoteActivity;

import java.util.List;

/**
 * @description 我的会议详情页面
 */
public class MyMeetingDetailActivity extends BaseActivity implements
		AllAnswerinface {

	/**
	 * Set in loadData; onClick reads its conference type for the talk screen.
	 */
	ConferenceDoctor mConferenceDoctor;
	GridViewAdatper mAdatper;
	List<SpecialistConference> mData;

	TextView mTvMeetingName;
	TextView mTvMeetingDate;
	TextView mTvMeetingAddress;
	ImageView mImageNone;
	/**
	 * Copied from mConferenceDoctor in loadData; every onClick intent that carries an id uses this
	 * value.
	 */
	int mConferenceId;

	private GridView mGridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_detail);

		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.metting_detail_button) {

			// The introduce screen takes the conference from the shared control, so no extras are
			// needed.
			startActivity(new Intent(this, MyMeetingIntroduceActivity.class));
		} else if (v.getId() == R.id.meeting_detail_material) {

			Intent intent = new Intent();
			// Capitalised key, matching the getIntExtra("ConferenceId", 0) call in
			// MaterialActivity.
			intent.putExtra("ConferenceId", mConferenceId);
			intent.setClass(this, MaterialActivity.class);

			startActivity(intent);
		} else if (v.getId() == R.id.meeting_detail_survey) {

			Intent intent = new Intent();
			intent.putExtra("conferenceId", mConferenceId);
			intent.setClass(this, SurveyInListActivity.class);

			startActivity(intent);
		} else if (v.getId() == R.id.meeting_detail_talk) {

			    Intent intent = new Intent();
			    // The talk screen also gets the conference type, next to the id.
			    intent.putExtra("conferenceType",mConferenceDoctor.getConferenceType());
			    intent.putExtra("conferenceId",mConferenceId);
				intent.setClass(this, TalkListActivity.class);
				startActivity(intent);
		} else if (v.getId() == R.id.meeting_detail_vote) {

			Intent intent = new Intent();
			intent.putExtra("conferenceId", mConferenceId);
			intent.setClass(this, VoteActivity.class);

			startActivity(intent);
		}

	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.meeting_detail_title);

		mTvMeetingName = (TextView) findViewById(R.id.meeting_detail_name);
		mTvMeetingDate = (TextView) findViewById(R.id.meeting_detail_date);
		mTvMeetingAddress = (TextView) findViewById(R.id.meeting_detail_address);
		mImageNone = (ImageView) findViewById(R.id.none_expert_iamge);

		mGridView = (GridView) findViewById(R.id.meeting_detail_gridview);
		// 设置选择拉背景色为透明
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		mGridView
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {

						// The cast relies on the GridViewAdatper returning SpecialistConference
						// items for each position.
						SpecialistConference mConference = (SpecialistConference) mAdatper
								.getItem(position);

						// The specialist is passed to the next screen through the shared
						// singleton, not through intent extras.
						MeetingDoctorControl
								.getMeetingDoctorControl()
								.setmSpecialistConference(mConference);
						startActivity(new Intent(MyMeetingDetailActivity.this,
								ExpertIntroduceActivity.class));
					}
				});

	}

	@Override
	public void loadData() {

		mConferenceDoctor = MeetingDoctorControl.getMeetingDoctorControl()
				.getConferenceDoctor();
		mData = mConferenceDoctor.getSpecialistConferenceList();
		mConferenceId = mConferenceDoctor.getConferenceId();

		mTvMeetingName.setText(mConferenceDoctor.getConferenceName());
		// The date shown is the conference over time, formatted with DateTransformString.
		mTvMeetingDate.setText(DateTransformString.Transform(
				mConferenceDoctor.getConferenceOverTime(), 1));
		mTvMeetingAddress.setText(mConferenceDoctor.getConferenceAddress());

		// An empty list hides the grid and shows the none-expert image; no adapter is set in that
		// case.
		if (mData.size() != 0) {

			mAdatper = new GridViewAdatper(this, mData);
			mGridView.setAdapter(mAdatper);
			mAdatper.refresh(mData);
		} else {
			mGridView.setVisibility(View.GONE);
			mImageNone.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void UiState(int type, String msg) {
	}

	@Override
	public void backClickListener() {
		// Back always goes to the category screen on its "tab_right" tab, not to whatever screen
		// came before.
		Intent intent = new Intent(this, MeetingCategoryActivity.class);
		intent.putExtra("mFrom", "tab_right");
		startActivity(intent);
		finish();
	}

	// 响应手机按键点击事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			Intent intent = new Intent(this, MeetingCategoryActivity.class);
			intent.putExtra("mFrom", "tab_right");
			startActivity(intent);
			finish();
			break;
		}
		// Returning false without calling super means every key is reported as unhandled and the
		// base class key handling never runs; for back, the navigation above has already been
		// started.
		return false;
	}

	/**
	 * Required by AllAnswerinface; this screen ignores survey push lists.
	 */
	@Override
	public void getDoctorSurveyPushList(List<DoctorSurveyPush> mDoctorSurveyPushList) {
	}
}
