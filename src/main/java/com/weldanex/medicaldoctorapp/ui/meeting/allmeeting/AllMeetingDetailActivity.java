/*
 * Shows the details of one public meeting and lets the logged-in doctor sign up for it. The
 * meeting comes from the InformPush held by MeetingDoctorControl, which the list screen sets
 * before starting this activity. loadData reads it once initView has bound the views. Tapping
 * sign-up shows a loading dialog and calls setApply with this activity as callback; UiState closes
 * that dialog and reports the outcome. A successful sign-up sets mIsApply, which makes both back
 * paths open MeetingCategoryActivity with the "tab_right" extra.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.allmeeting;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.MeetingDoctorControl;
import com.weldanex.medicaldoctorapp.entity.ConferenceDoctor;
import com.weldanex.medicaldoctorapp.entity.InformPush;
import com.weldanex.medicaldoctorapp.entity.SpecialistConference;
import com.weldanex.medicaldoctorapp.tools.common.DateTransformString;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.MeetingCategoryActivity;

import java.util.List;

/**
 * 公有会议信息详细
 */
public class AllMeetingDetailActivity extends BaseActivity implements HttpUiState{
	/**
	 * Dials only when the contact field holds exactly one number. ACTION_DIAL opens the dialer
	 * with the number filled in but does not place the call.
	 */
	@Override
	public void onClick(View v) {
		switch ((v.getId())) {
		case R.id.call_tel_but:
			if (tel.length==1) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ tel[0]));  
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
				startActivity(intent);
			}
			break;

		default:
			break;
		}
		
	}
	/**专家介绍*/
	private Button expertBtn;
	/**会议名称*/
	private TextView meetingName;
	/**会议时间*/
	private TextView meetingDate;
	/**会议地址*/
	private TextView meetingAddr;
	/**会议主讲人*/
	private TextView meetingSpeaker;
	/**会议说明*/
	private TextView meetingIntroduce;
	/**联系方式1*/
	private TextView meetingTel1;
	/**联系方式2*/
	private TextView meetingTel2;
	/**报名截止日期*/
	private TextView meetingRegDate;
	/**报名*/
	private Button attendBtn;
	/**dialog*/
	Dialog mDialog;
	/**数据*/
	private InformPush mInformPush;
    /**是否报名 没有报名*/
	private boolean mIsApply ;
	/**apply conference information */
	private ConferenceDoctor conDoctor;
	/**
	 * Contact numbers split on commas from the meeting's phone field in loadData; "111,222" gives
	 * two entries, one for each contact field.
	 */
	String[] tel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_information);
		initHeader();
		//view
		initView();
		//data
		loadData();
	}
	
	@Override
	public void initView() {
		setHeaderTitle(R.string.meeting_introduce_title);
		//专家介绍
		expertBtn = (Button) findViewById(R.id.expert_button);
		//会议名称
		meetingName = (TextView) findViewById(R.id.meeting_name);
		//会议时间
		meetingDate = (TextView) findViewById(R.id.meeting_date);
		//会议地点
		meetingAddr = (TextView) findViewById(R.id.meeting_address);
		//会议主讲人
		meetingSpeaker = (TextView) findViewById(R.id.meeting_speaker);
		//会议介绍
		meetingIntroduce = (TextView) findViewById(R.id.expert_content);
		//会议联系方式一
		meetingTel1 = (TextView) findViewById(R.id.content_num1);
		//会议联系方式二
		meetingTel2 = (TextView) findViewById(R.id.cntent_num2);
		//会议报名截止日期
		meetingRegDate = (TextView) findViewById(R.id.content_time_text);
		//会议报名
		attendBtn = (Button) findViewById(R.id.attend_btn);
		//事件
		//专家介绍
		expertBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				startActivity(new Intent(AllMeetingDetailActivity.this,SpeakerActivity.class));
				
			}
		});
		//报名事件
		attendBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The dialog must exist before the request, because UiState dismisses mDialog on
				// every reply.
				showProgressDialogForData();
				conDoctor = new ConferenceDoctor();
				// Only the meeting id is set on the sign-up request object.
				conDoctor.setId(mInformPush.getId());
				MeetingDoctorControl.getMeetingDoctorControl()
				.setApply(conDoctor,AllMeetingDetailActivity.this);
			}
		});
	}

	@Override
	public void loadData() {
		mInformPush = MeetingDoctorControl.getMeetingDoctorControl().getInformPush();
		/**已报名的背景*/
		if (mInformPush.getType()!=null) {
			// A type of 0 shows the button as already signed up and stops it taking clicks; a null
			// or other type leaves the button as laid out.
			if (mInformPush.getType()==0) {
				attendBtn.setBackgroundResource(R.drawable.attend_np);
				attendBtn.setText("已报名");
				attendBtn.setClickable(false);
			}
		}
		/**获取会议主讲人信息*/
		List<SpecialistConference> compereConference =
				mInformPush.getSpecialistConferenceList();
		meetingName.setText(mInformPush.getConferenceName());
		meetingDate.setText(
				DateTransformString.Transform(mInformPush.getConferenceStartTime(), 1));
		meetingAddr.setText(mInformPush.getConferenceAddress());
		if (!compereConference.isEmpty()) {
			// name starts as null, so the first += puts the text "null" in front; the replace
			// below removes every "null" in the joined text. Speakers A and B give "A   B   ".
			String name = null;
			for (int i = 0; i < compereConference.size(); i++) {
				name+=compereConference.get(i).getSpecialistName()+"   ";
			}
			name = name.replace("null", "");
			meetingSpeaker.setText(name);
		}else {
			meetingSpeaker.setText("知名专家");
		}
		
		meetingIntroduce.setText(mInformPush.getConferenceContent());
		tel = mInformPush.getConferencePhone().split(",");
		// The first entry always goes to the first field; the second field is filled only when the
		// split yields exactly two entries, so a third number is not shown.
		meetingTel1.setText(tel[0]);
		if (tel.length ==2 && tel[1] !=null) {
			meetingTel2.setText(tel[1]);
		}
		meetingRegDate.setText(
				MedicalDoctorApplication.getDate(mInformPush.getConferenceOverTime()));
	}
	@Override
	public void UiState(int state , String mString) {
		
		// Dismissed before the switch so every reply, unknown states included, closes the dialog.
		mDialog.dismiss();
		switch (state) {
		case -1://链接异常
			Toast.makeText(getApplicationContext(), mString,
					Toast.LENGTH_LONG).show();
			break;
		case 1://报名成功
			attendBtn.setBackgroundResource(R.drawable.attend_np);
			attendBtn.setText("已报名");
			attendBtn.setClickable(false);
			toast("你已报名成功，请届时参加会议");
			// Read by both back paths to pass the "tab_right" extra to the category screen.
			mIsApply = true;
			break;
		case 2://报名失败或者已经报名过
			Toast.makeText(getApplicationContext(), mString,
					Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
	
	

	@Override
	public void backClickListener() {
		// Same as the back key in onKeyDown: opens MeetingCategoryActivity, adding the extra only
		// after a sign-up succeeded here, then finishes and clears mIsApply.
		Intent intent = new Intent(this,MeetingCategoryActivity.class);
		if (mIsApply) {
			intent.putExtra("mFrom", "tab_right");
			startActivity(intent);
		}else {
			startActivity(intent);
		}
		finish();
		mIsApply = false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this,MeetingCategoryActivity.class);
			if (mIsApply) {
				intent.putExtra("mFrom", "tab_right");
				startActivity(intent);
			}else {
				startActivity(intent);
			}
			finish();
			mIsApply = false;
		}
		// Returns false for every key, the back key included, so none is reported as handled.
		return false;
	}
	
	/**报名中的dialog*/
	private void showProgressDialogForData() {
		mDialog = LoadingDialog.createLoadingDialog(this, "报名中请稍后.....");
		mDialog.show();
		
	}
}
