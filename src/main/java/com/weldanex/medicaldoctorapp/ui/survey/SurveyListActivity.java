/*
 * Lists the survey pushes for the logged-in doctor and opens one in ShowSurveyDetailActivity when
 * tapped. loadData binds the adapter to an empty list so the ListView is valid at once. When a
 * network is present, it shows a loading dialog and asks the answer control for the doctor's list,
 * passing this activity as the callback. getDoctorSurveyPushList then receives the result, closes
 * the dialog, and either refreshes the adapter or shows the empty-state layout. Without a network
 * the error layout is shown instead. HttpError repeats the same request and hides that layout
 * first, or it only shows a toast while still offline.
 */
package com.weldanex.medicaldoctorapp.ui.survey;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meeting.MeetingControl;
import com.weldanex.medicaldoctorapp.bal.meeting.answer.inface.AllAnswerinface;
import com.weldanex.medicaldoctorapp.entity.DoctorSurveyPush;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.survey.adapter.ServeyAdatper;

import java.util.ArrayList;
import java.util.List;

public class SurveyListActivity extends BaseActivity implements AllAnswerinface{
	RelativeLayout mLayoutNone,mLayoutHttpError; 
	ImageView mNoneBg;
	ListView mListView; 
	/**
	 * Holds the list currently given to the adapter. A non-empty result replaces this reference.
	 */
	List<DoctorSurveyPush> mData; 
	/**
	 * Request object that carries only the doctor id. It is rebuilt on every load or retry.
	 */
	DoctorSurveyPush mInfo;
	ServeyAdatper mAdapter;
	Dialog mDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_survey);
		initHeader();
		initView();
		loadData();
	}

	@Override 
	public void initView() {
	 	setHeaderTitle(R.string.survey_title);
	 	mNoneBg=(ImageView) findViewById(R.id.none_data_image);
		mLayoutNone=(RelativeLayout) findViewById(R.id.none_data_layout);
		mLayoutHttpError=(RelativeLayout) findViewById(R.id.httpLayout);
		mListView=(ListView) findViewById(R.id.servey_list);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Takes the item from the adapter rather than mData, because refresh swaps the
				// adapter's list. The item's own id, not the row position, is sent on.
				DoctorSurveyPush doctorSurveyPush=(DoctorSurveyPush)mAdapter.getItem(position);
				int surveyPushId=doctorSurveyPush.getId();
				
				Intent intent=new Intent();
				System.out.println("surveyPushId  "+surveyPushId);
				// ShowSurveyDetailActivity reads this under the same key, with 0 as its default.
				intent.putExtra("surveyPushId", surveyPushId);
				intent.setClass(SurveyListActivity.this, ShowSurveyDetailActivity.class);
				startActivity(intent);
				
			}
		});
	}

	@Override
	public void onClick(View v) { 
		
	}
	@Override
	public void loadData() {
		// A fresh empty list is bound before any request, so the list shows nothing until the
		// callback fills it.
		mData=new ArrayList<DoctorSurveyPush>();
		mAdapter = new ServeyAdatper(this, mData);
	  	mListView.setAdapter(mAdapter);
	  	mAdapter.refresh(mData);
	  	// When offline no request is made and mDialog stays unassigned. Only the error layout is
	  	// shown.
	  	if(CheckNetWork.isConnect(this)){ 
	  		showProgressDialogForData(); 
		  	mInfo = new DoctorSurveyPush();
		  	// The login user id is kept as a string. Integer.parseInt throws NumberFormatException
		  	// if it is null or not numeric.
		  	mInfo.setDoctorId(Integer.parseInt(MedicalDoctorApplication.getLoginUserId(this)));
		  	// Passing this registers the activity as the AllAnswerinface receiver for
		  	// getDoctorSurveyPushList.
		  	MeetingControl.getMeetingControl().getAnswerControl().getDoctorSurveyPushList(mInfo, this,MeetingControl.getMeetingControl().getAnswerControl()); //调用查询所有方法	 
	  	}else{
	  		mLayoutHttpError.setVisibility(View.VISIBLE);
	  	}
	}
	/**
	 * Retry path that takes a View. It repeats the loadData request but leaves the adapter and
	 * list as they are.
	 */
	public void HttpError(View v){
		 if(CheckNetWork.isConnect(this)){
		  	// Hides the error layout before the new request so the dialog and list are visible
		  	// again.
		  	if(mLayoutHttpError.getVisibility()==View.VISIBLE){
		  		mLayoutHttpError.setVisibility(View.GONE);
		  	}
	  		showProgressDialogForData(); 
		  	mInfo = new DoctorSurveyPush();
		  	mInfo.setDoctorId(Integer.parseInt(MedicalDoctorApplication.getLoginUserId(this)));
		  	MeetingControl.getMeetingControl().getAnswerControl().getDoctorSurveyPushList(mInfo, this,MeetingControl.getMeetingControl().getAnswerControl()); //调用查询所有方法	 
	  	}else{
	  		toast("当前没有网络接入,请稍后再试");
	  	}
	}
	@Override
	public void UiState(int type, String msg) { 
		
	}
	@Override
	public void getDoctorSurveyPushList(List<DoctorSurveyPush> mDoctorSurveyPushList) {
		// mDialog was assigned by showProgressDialogForData before the request that leads here.
		mDialog.dismiss();
		// An empty result keeps the adapter's current list and shows the empty-state image. A null
		// list would throw here.
		if(!mDoctorSurveyPushList.isEmpty()){
			mData=mDoctorSurveyPushList;
			mAdapter.refresh(mData);
		}else{
			mLayoutNone.setVisibility(View.VISIBLE);
			mNoneBg.setBackgroundResource(R.drawable.none_surveytwo_bg);
		}
	}
	private void showProgressDialogForData() { 
		mDialog=LoadingDialog.createLoadingDialog(this, "加载数据中请稍后.....");
		mDialog.show();
	}
	
}
