/*
 * Shows the content, phone number and date of the conference held by the shared
 * MeetingDoctorControl. The call button opens the dialer with that number. The button relies on
 * mConferenceDoctor, which loadData sets during onCreate.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.mymetting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.MeetingDoctorControl;
import com.weldanex.medicaldoctorapp.entity.ConferenceDoctor;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

/**
 *
 * @discription  我的会议简介页面
 */
public class MyMeetingIntroduceActivity extends BaseActivity {

	ConferenceDoctor mConferenceDoctor;
	
	TextView mTvIntroduce;
	TextView mTvTel;
	TextView mTvDate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_introduce);
		
		initHeader();
		initView();
		loadData();
	}
	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.make_tel_call_button){
			
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Intent  intent = new Intent("android.intent.action.DIAL",Uri.parse("tel:"+mConferenceDoctor.getConferencePhone()));
			// Starts the dialer as a new task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			startActivity(intent);
		}
	}
	
	/**
	 *
	 * 初始化控件
	 */
	public void initView() {

		setHeaderTitle(R.string.meeting_introduce_title);
		
		mTvIntroduce = (TextView) findViewById(R.id.meeting_introduce_content);
		mTvIntroduce.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		mTvTel = (TextView) findViewById(R.id.meeting_introduce_tel_num);
		mTvDate = (TextView) findViewById(R.id.meeting_introduce_date);
	}
	
	@Override
	public void loadData() {
		
		mConferenceDoctor = MeetingDoctorControl.getMeetingDoctorControl().getConferenceDoctor();
		mTvIntroduce.setText(mConferenceDoctor.getConferenceContent());
		mTvTel.setText(mConferenceDoctor.getConferencePhone());
		
		//日期格式需要转化
		mTvDate.setText(MedicalDoctorApplication.getDate(mConferenceDoctor.getConferenceOverTime()));

	}
}
