/*
 * Lists public meetings for the logged-in doctor. loadData attaches an empty adapter and, when a
 * network is available, shows a loading dialog and asks MeetingDoctorControl for the meetings. The
 * reply comes through UiState, which closes the dialog, and getInformPushList, which fills the
 * list or shows the empty-data layout. Without a network the error layout appears, and HttpError
 * retries the same request. Tapping a row stores its InformPush in the control singleton before
 * opening the detail screen, which reads it back from there.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.allmeeting;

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
import com.weldanex.medicaldoctorapp.bal.meetdoctor.MeetingDoctorControl;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.infaceui.MeetingDataInface;
import com.weldanex.medicaldoctorapp.entity.InformPush;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.adapter.MeetingListAdatper;

import java.util.ArrayList;
import java.util.List;

/**
 * 公有会议列表
 */
public class AllMeetingListActivity extends BaseActivity implements MeetingDataInface{
	@Override
	public void onClick(View arg0) {
		
	}
	/**数据*/
	List<InformPush> mData;
	/**空数据*/
	RelativeLayout mLayoutNone ;
	/**空数据背景*/
	ImageView mNoneBg ;
	/**网络异常*/
	RelativeLayout mLayoutHttpError ;
	/**lsitview*/
	ListView mListView;
	/**适配器*/
	MeetingListAdatper mAdatper;
	/**dialog*/
	Dialog mDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_list);
		initView();
		loadData();
		
	}

	@Override
	public void initView() {
		mNoneBg = (ImageView) findViewById(R.id.none_data_image);
		mLayoutNone = (RelativeLayout) findViewById(R.id.none_data_layout);
		mLayoutHttpError = (RelativeLayout) findViewById(R.id.httpLayout);
		mListView = (ListView) findViewById(R.id.meeting_list);
		//list view
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				//获取点击item对应的对象
				InformPush mInformPush = (InformPush) mAdatper.getItem(position);
				// Must be set before starting AllMeetingDetailActivity, whose loadData reads it
				// back through getInformPush.
				MeetingDoctorControl.getMeetingDoctorControl().setInformPush(mInformPush);
				startActivity(new Intent(AllMeetingListActivity.this,
						AllMeetingDetailActivity.class));
				
			}
		});
	}
	
	

	@Override
	public void loadData() {
		mData = new ArrayList<InformPush>();
		mAdatper = new MeetingListAdatper(this,mData);
		mListView.setAdapter(mAdatper);
		//判断网络是否可用
		if (CheckNetWork.isConnect(this)) {
			//可以直接访问接口
			showProgressDialogForData();
			InformPush mInformPush = new InformPush();
			// The request carries only the doctor's id, parsed from the stored login text.
			mInformPush.setDoctorId(Integer.parseInt(
					MedicalDoctorApplication.getLoginUserId(this)));
			MeetingDoctorControl.getMeetingDoctorControl().getMeetingData(
					mInformPush, this);
		} else {
			// 没有网络链接
			mLayoutHttpError.setVisibility(View.VISIBLE);
		}
	}
	
	//http error click
	public void HttpError(View v) {
		// Repeats the request from loadData, first hiding the error layout; without a network it
		// only shows a toast and the error layout stays visible.
		if (CheckNetWork.isConnect(this)) {
			if (mLayoutHttpError.getVisibility() == View.VISIBLE) {
				mLayoutHttpError.setVisibility(View.GONE);
			}
			showProgressDialogForData();
			InformPush mInformPush = new InformPush();
			mInformPush.setDoctorId(Integer.parseInt(
					MedicalDoctorApplication.getLoginUserId(this)));
			MeetingDoctorControl.getMeetingDoctorControl().getMeetingData(
					mInformPush, this);
		} else {
			// 没有网络链接
			toast("当前没有网络接入,请稍后再试");
		}
	}
	//状态回调
	@Override
	public void UiState(int state, String msg) {
		// showProgressDialogForData sets mDialog before each request, so it exists when this reply
		// arrives; only state -1 shows the message.
		mDialog.dismiss();
		if (state ==-1) {
			toast(msg);
		}
	}

	@Override
	public void getInformPushList(List<InformPush> mInformPushList) {
		// A non-empty reply replaces mData and refreshes the adapter; an empty one leaves the list
		// empty and shows the none-data layout with the public-meeting placeholder image.
		if (!mInformPushList.isEmpty()) {
			mData = mInformPushList;
			mAdatper.refresh(mData);
		}else {
			mLayoutNone.setVisibility(View.VISIBLE);
			mNoneBg.setBackgroundResource(R.drawable.none_allmeeting_list);
		}
	}
	/**加载数据中的dialog*/
	private void showProgressDialogForData() {
		mDialog = LoadingDialog.createLoadingDialog(this, "加载数据中请稍后.....");
		mDialog.show();
		
	}
	
	
}
