/*
 * Displays one specialist's profile: resume, name, sex, job title, department, hospital and
 * picture. loadData reads the SpecialistConference that the caller stored on the shared
 * MeetingDoctorControl; MyMeetingDetailActivity sets it just before starting this screen. initView
 * must run before loadData, because loadData writes into the views it looks up. The picture is
 * loaded through a BitmapManager constructed with the decoded expert_icon drawable.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.mymetting;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.MeetingDoctorControl;
import com.weldanex.medicaldoctorapp.entity.SpecialistConference;
import com.weldanex.medicaldoctorapp.tools.loadimage.BitmapManager;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

/**
 *
 * @discription  我的会议专家列表中进入专家简介页面
 */
public class ExpertIntroduceActivity extends BaseActivity {

	/**
	 * Created in loadData from the expert_icon resource bitmap.
	 */
	BitmapManager mBmpManager;
	ImageView mDocIcon;
	SpecialistConference mConference;
	TextView mTvName;
	TextView mTvSex;
	TextView mTvJobTitle;
	TextView mTvRoom;
	TextView mTvHospital;
	TextView mTvIntroduceContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acticity_expert_introduce);
		
		initHeader();
		initView();
		loadData();
	}
	@Override
	public void onClick(View arg0) {
	}
	
	/**
	 *
	 * 初始化控件
	 */
	public void initView() {

		setHeaderTitle(R.string.meeting_expert_title);
		
		mDocIcon = (ImageView) findViewById(R.id.expert_icon);
		mTvName = (TextView) findViewById(R.id.expert_name);
		mTvSex = (TextView) findViewById(R.id.expert_sex);
		mTvJobTitle = (TextView) findViewById(R.id.expert_job_title);
		mTvRoom = (TextView) findViewById(R.id.expert_room);
		mTvHospital = (TextView) findViewById(R.id.expert_hospital);
		mTvIntroduceContent = (TextView) findViewById(R.id.expert_introduce_content);
		
		//添加滚动事件
		mTvIntroduceContent.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	
	@Override
	public void loadData() {
		
		// Reads whatever specialist was last stored on the shared control, so the caller must set
		// it before starting this activity.
		mConference = MeetingDoctorControl.getMeetingDoctorControl().getmSpecialistConference();
		
        mBmpManager = new BitmapManager(BitmapFactory.decodeResource(getResources(), R.drawable.expert_icon));
		
		//专家简介
        mTvIntroduceContent.setText(mConference.getSpecialistResume());
        mTvName.setText(mConference.getSpecialistName());
        mTvSex.setText(mConference.getSpecialistSex());
        mTvJobTitle.setText(mConference.getSpecialistJobName());
        mTvRoom.setText(mConference.getSpecialistDepartmentName());
        mTvHospital.setText(mConference.getSpecialistHospitalName());
		
		//专家图片
        mBmpManager.loadBitmap(mConference.getSpecialistPicture(), mDocIcon,0,0);

	}
}
