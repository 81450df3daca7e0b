/*
 * Lists the survey pushes of one conference for the logged-in doctor and opens a chosen survey in
 * SurveyDetailActivity. initView reads the conferenceId and name extras. loadData, or HttpError
 * when retrying, then builds a DoctorSurveyPush query from the user id, that conference id and the
 * source of the ConferenceDoctor held by MeetingDoctorControl, and sends it through the answer
 * control. The result comes back in getDoctorSurveyPushList, which dismisses the loading dialog
 * and either fills the adapter or shows the empty layout. When name is 1, as SurveyDetailActivity
 * sets it after a submit, leaving this screen goes to MyMeetingDetailActivity.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.survey;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.MeetingDoctorControl;
import com.weldanex.medicaldoctorapp.bal.meeting.MeetingControl;
import com.weldanex.medicaldoctorapp.bal.meeting.answer.inface.AllAnswerinface;
import com.weldanex.medicaldoctorapp.entity.DoctorSurveyPush;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.adapter.AnswerAdatper;
import com.weldanex.medicaldoctorapp.ui.meeting.mymetting.MyMeetingDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SurveyInListActivity extends BaseActivity implements
		AllAnswerinface {
	ListView mListView;
	List<DoctorSurveyPush> mData = new ArrayList<DoctorSurveyPush>();
	AnswerAdatper mAdatper;
	Dialog mDialog;
	DoctorSurveyPush mInfo;
	RelativeLayout mLayoutHttpError;
	RelativeLayout mLayoutNone;
	ImageView mNoneBg;
	/**
	 * Both values come from the launching intent and default to 0 when absent. A name of 1 changes
	 * what back does.
	 */
	int mDoctorSurveyConferenceId = 0;
	int name = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_list);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public void backClickListener() {
		// When this screen was reached from a submitted survey, back reopens the meeting detail,
		// and CLEAR_TOP brings forward an instance that is already in the task.
		if (name == 1) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(SurveyInListActivity.this,
					MyMeetingDetailActivity.class);
			startActivity(intent);
		}
		finish();
		super.backClickListener();
	}
	/**
	 * Only the back key runs the header's back redirect and finishes the activity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backClickListener();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void initView() {
		setHeaderTitle(R.string.meeting_answer_title);
		mDoctorSurveyConferenceId = getIntent().getIntExtra("conferenceId", 0);
		name = getIntent().getIntExtra("name", 0);
		System.out.println("--------------1111111接收到的ID==="
				+ mDoctorSurveyConferenceId);
		mNoneBg = (ImageView) findViewById(R.id.none_data_image);
		mLayoutNone = (RelativeLayout) findViewById(R.id.none_data_layout);
		mLayoutHttpError = (RelativeLayout) findViewById(R.id.httpLayout);
		mListView = (ListView) findViewById(R.id.answer_list);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// These keys must match the ones SurveyDetailActivity reads from its "bundle"
				// extra.
				int mDoctorSurveyId = mData.get(position).getId();
				Intent mIntent = new Intent();
				Bundle mBundle = new Bundle();
				mBundle.putInt("mDoctorSurveyConferenceId",
						mDoctorSurveyConferenceId);
				mBundle.putInt("answerSurveyPushId", mDoctorSurveyId);
				mIntent.putExtra("bundle", mBundle);
				mIntent.setClass(SurveyInListActivity.this,
						SurveyDetailActivity.class);
				startActivity(mIntent);
			}
		});
	}

	@Override
	public void loadData() {
		// The adapter also receives the conference id. Rows appear only after the list callback
		// replaces mData.
		mAdatper = new AnswerAdatper(SurveyInListActivity.this, mData,
				mDoctorSurveyConferenceId);
		mListView.setAdapter(mAdatper);
		mAdatper.refresh(mData);
		if (CheckNetWork.isConnect(this)) {
			// 开始加载数据对话框
			showProgressDialogForData();
			mInfo = new DoctorSurveyPush();
			// Integer.parseInt throws unless the stored login user id is numeric.
			mInfo.setDoctorId(Integer.parseInt(MedicalDoctorApplication
					.getLoginUserId(SurveyInListActivity.this)));
			mInfo.setConferenceId(mDoctorSurveyConferenceId);
			System.out.println("---------------docid==="
					+ Integer.parseInt(MedicalDoctorApplication
							.getLoginUserId(SurveyInListActivity.this))
					+ "----------ConferenceId==="
					+ mDoctorSurveyConferenceId);
			// getConferenceDoctor() must return a ConferenceDoctor here. MyMeetingListActivity
			// stores one when a meeting row is tapped.
			mInfo.setDoctorSurveyConferencePushType(MeetingDoctorControl
					.getMeetingDoctorControl().getConferenceDoctor()
					.getSource());
			// The answer control both runs the request and is passed as the third argument. This
			// activity receives the result through AllAnswerinface.
			MeetingControl
					.getMeetingControl()
					.getAnswerControl()
					.getDoctorSurveyPushList(
							mInfo,
							SurveyInListActivity.this,
							MeetingControl.getMeetingControl()
									.getAnswerControl());
		} else {
			mLayoutHttpError.setVisibility(View.VISIBLE);
		}
	}

	public void HttpError(View v) {
		if (CheckNetWork.isConnect(this)) {
			if (mLayoutHttpError.getVisibility() == View.VISIBLE) {
				mLayoutHttpError.setVisibility(View.GONE);
			}
			// 开始加载数据对话框
			showProgressDialogForData();
			mInfo = new DoctorSurveyPush();
			mInfo.setDoctorId(Integer.parseInt(MedicalDoctorApplication
					.getLoginUserId(SurveyInListActivity.this)));
			mInfo.setConferenceId(mDoctorSurveyConferenceId);
			mInfo.setDoctorSurveyConferencePushType(MeetingDoctorControl
					.getMeetingDoctorControl().getConferenceDoctor()
					.getSource());
			// This new adapter is attached to mListView, so results refresh the visible list.
			mAdatper = new AnswerAdatper(SurveyInListActivity.this, mData,
					mDoctorSurveyConferenceId);
			mListView.setAdapter(mAdatper);
			MeetingControl
					.getMeetingControl()
					.getAnswerControl()
					.getDoctorSurveyPushList(
							mInfo,
							SurveyInListActivity.this,
							MeetingControl.getMeetingControl()
									.getAnswerControl());
		} else {
			toast("当前没有网络接入,请稍后再试");
		}

	}

	@Override
	public void UiState(int type, String msg) {

	}

	@Override
	public void getDoctorSurveyPushList(
			List<DoctorSurveyPush> mDoctorSurveyPushList) {
		// Hides any earlier empty state before the new result is shown.
		mLayoutNone.setVisibility(View.GONE);
		// mDialog is the dialog shown just before the request, so this callback must come after
		// showProgressDialogForData.
		mDialog.dismiss();
		if (mDoctorSurveyPushList.size() > 0) {
			// mData is replaced by the returned list, so the item click listener reads ids from
			// the rows now on screen.
			mData = mDoctorSurveyPushList;
			mAdatper.refresh(mData);
		} else {
			mLayoutNone.setVisibility(View.VISIBLE);
			mNoneBg.setBackgroundResource(R.drawable.none_survey_bg);
		}
	}

	/**
	 * Kept in mDialog so that getDoctorSurveyPushList can dismiss it.
	 */
	private void showProgressDialogForData() {
		mDialog = LoadingDialog.createLoadingDialog(SurveyInListActivity.this,
				"加载数据中请稍后.....");
		mDialog.show();
	}
}
