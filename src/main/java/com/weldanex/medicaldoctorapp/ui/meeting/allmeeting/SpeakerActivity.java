/*
 * Shows the specialists attached to the conference notice held by the shared MeetingDoctorControl,
 * in a ListView or, when there are none, as an empty-data image. onCreate sets up the header and
 * views, then calls loadData. loadData checks connectivity, shows a loading dialog, reads the list
 * from the control in memory, binds a SpeakerAdapter and closes the dialog. When offline it shows
 * the error layout instead. HttpError takes a View, as a click handler would, and runs the same
 * load again, or shows a toast if still offline.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.allmeeting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.MeetingDoctorControl;
import com.weldanex.medicaldoctorapp.entity.InformPush;
import com.weldanex.medicaldoctorapp.entity.SpecialistConference;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.adapter.SpeakerAdapter;

import java.util.List;

/**
 *
 *@discription 专家简介页面
 */
public class SpeakerActivity extends BaseActivity {

	/**
	 * The same list object is given to the adapter's constructor and then to refresh.
	 */
	List<SpecialistConference> mData;
	SpeakerAdapter speakerAdapter;
	InformPush mInfoPush;
	
	ListView mListView;
	ImageView mNoneBg;
	RelativeLayout mLayoutNone;
	RelativeLayout mLayoutHttpError;//网络异常请求数据错误布局
	
	Dialog mDialog;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speaker);
		
		initHeader();
		initView();
		loadData();
	}
	@Override
	public void onClick(View arg0) {
	}
	@Override
	public void initView() {
		setHeaderTitle(R.string.meeting_expert_title);
		
		mListView = (ListView) findViewById(R.id.list_speaker);
		mNoneBg = (ImageView) findViewById(R.id.none_data_image);
		mLayoutNone = (RelativeLayout) findViewById(R.id.none_data_layout);
		mLayoutHttpError = (RelativeLayout) findViewById(R.id.httpLayout);
	}
	@Override
	public void loadData() {
		
		// The list is read from the in-memory control, not requested here; the connectivity check
		// only decides between showing it and showing the error layout.
		if(CheckNetWork.isConnect(this)){
			
			// mDialog must be assigned here before the dismiss further down, which goes through
			// the field.
			showProgressDialogForData();
			mInfoPush = MeetingDoctorControl.getMeetingDoctorControl()
			.getInformPush();
			mData = mInfoPush.getSpecialistConferenceList();
	    	// An empty list binds no adapter and shows the none-data layout with the speaker
	    	// placeholder image.
	    	if(!mData.isEmpty()){
             
            	speakerAdapter = new SpeakerAdapter(this,mData);
        	    mListView.setAdapter(speakerAdapter);
        	    speakerAdapter.refresh(mData);
	    	}else{
	    		
	    		mLayoutNone.setVisibility(View.VISIBLE);
	    		mNoneBg.setBackgroundResource(R.drawable.none_speaker_bg);
	    	}
        	
	    	mDialog.dismiss();
			
		}else{
			// Offline: only the error layout is shown, and no dialog is created.
			mLayoutHttpError.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * @param HttpError 重新点击加载数据
	 */
	public void HttpError(View v) {
		
		if(CheckNetWork.isConnect(this)){
			
			// The error layout is hidden before reloading so it does not cover the list or the
			// empty-data image.
			if(mLayoutHttpError.getVisibility() == View.VISIBLE){
				mLayoutHttpError.setVisibility(View.GONE);
			}
			
			showProgressDialogForData();
			mInfoPush = MeetingDoctorControl.getMeetingDoctorControl()
			.getInformPush();
			mData = mInfoPush.getSpecialistConferenceList();
	    	if(!mData.isEmpty()){
             
            	speakerAdapter = new SpeakerAdapter(this,mData);
        	    mListView.setAdapter(speakerAdapter);
        	    speakerAdapter.refresh(mData);
	    	}else{
	    		
	    		mLayoutNone.setVisibility(View.VISIBLE);
	    		mNoneBg.setBackgroundResource(R.drawable.none_speaker_bg);
	    	}
        	
	    	mDialog.dismiss();
		}else{
			
			// Still offline on retry: the error layout stays visible and only a toast is shown.
			toast("当前没有网络接入,请稍后再试");
		}
	
		
	}
	
	/**
	 * Each call creates a new dialog and replaces mDialog, so only the latest one can be dismissed
	 * through the field.
	 */
	private void showProgressDialogForData(){
		
		mDialog = LoadingDialog.createLoadingDialog(this, "加载数据中请稍后.....");
		mDialog.show();
	}
}
