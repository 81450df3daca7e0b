/*
 * Loads and lists the votes for one conference. onCreate builds the header and list, then loadData
 * sends a VotePush request through the vote control with this activity as the AllVoteInface
 * callback. The request carries the conference id from the intent, the logged-in doctor id and the
 * conference doctor's source. getVotoPushList closes the loading dialog and either fills the
 * adapter or shows the empty layout. With no network, loadData shows the error layout, and
 * HttpError repeats the same request once a connection exists.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.vote;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.MeetingDoctorControl;
import com.weldanex.medicaldoctorapp.bal.meeting.MeetingControl;
import com.weldanex.medicaldoctorapp.bal.meeting.vote.inface.AllVoteInface;
import com.weldanex.medicaldoctorapp.entity.VotePush;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.adapter.VoteMsg;
import com.weldanex.medicaldoctorapp.ui.meeting.adapter.VoteOutListAdapter;

import java.util.ArrayList;
import java.util.List;

public class VoteActivity extends BaseActivity implements AllVoteInface {

	private ListView							mListView;

	private VoteOutListAdapter	mAdapter;

	private List<VoteMsg>				mData;

	/**
	 * Read from the "conferenceId" intent extra in initView; it is 0 when the extra is absent.
	 */
	int													mConferenceId;

	VotePush 										mVotePush;
	/**
	 * Loading dialog created by showProgressDialogForData; getVotoPushList dismisses it, so a
	 * request must start through loadData or HttpError, which both create it first.
	 */
	Dialog 											mDialog;
	RelativeLayout 							mLayoutNone;
	RelativeLayout 							mLayoutHttpError;
	ImageView 									mNoneBg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.meeting_vote_title);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Stores the display width in pixels in a static field of MedicalDoctorApplication, so it
		// is visible outside this screen.
		MedicalDoctorApplication.mMobilewidth = metric.widthPixels;
		mNoneBg=(ImageView)findViewById(R.id.none_data_image);
		mLayoutNone = (RelativeLayout) findViewById(R.id.none_data_layout);
		//错误布局，无网络时显示
		mLayoutHttpError=(RelativeLayout)findViewById(R.id.httpLayout);
		mConferenceId = getIntent().getIntExtra("conferenceId", 0);
		mListView = (ListView) findViewById(R.id.vote_list);
		mData = new ArrayList<VoteMsg>();
		// The adapter is given mData itself, so the list that getVoteList appends to is the list
		// the adapter holds.
		mAdapter = new VoteOutListAdapter(this, mData,this);
		mListView.setAdapter(mAdapter);
	}

	/**
	 * 无网络时处理
	 * @param v
	 */
	public void HttpError(View v){
		if(CheckNetWork.isConnect(this)){
			//无布局的显示
			if(mLayoutHttpError.getVisibility()==View.VISIBLE){
				mLayoutHttpError.setVisibility(View.GONE);
			}
			showProgressDialogForData();
			mVotePush = new VotePush();
			mVotePush.setConferenceId(mConferenceId);
			// Integer.parseInt throws NumberFormatException if the stored login user id is not a
			// decimal integer string.
			mVotePush.setDoctorId(Integer.parseInt(MedicalDoctorApplication.getLoginUserId(this)));
			mVotePush.setVoteConferenceType(MeetingDoctorControl.getMeetingDoctorControl().getConferenceDoctor().getSource());
			// This activity is passed as the AllVoteInface listener for the result.
			MeetingControl.getMeetingControl().getVoteControl().getVotePushList(mVotePush, this,
					MeetingControl.getMeetingControl().getVoteControl());
		}else{
			this.toast("当前没有网络接入,请稍后再试");
		}
	}

	@Override
	public void loadData() {
		if(CheckNetWork.isConnect(this)){
			showProgressDialogForData();
			mVotePush = new VotePush();
			mVotePush.setConferenceId(mConferenceId);
			mVotePush.setDoctorId(Integer.parseInt(MedicalDoctorApplication.getLoginUserId(this)));
			mVotePush.setVoteConferenceType(MeetingDoctorControl.getMeetingDoctorControl().getConferenceDoctor().getSource());
			MeetingControl.getMeetingControl().getVoteControl().getVotePushList(mVotePush, this,
					MeetingControl.getMeetingControl().getVoteControl());
		}else{
			// On the offline path no dialog is created and only the error layout becomes visible.
			mLayoutHttpError.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void UiState(int type, String msg) {
	}

	@Override
	public void getVotoPushList(List<VotePush> tempData) {
		// Dismissing before the branch closes the dialog for both an empty and a non-empty result.
		mDialog.dismiss();
		if (!tempData.isEmpty()) {
			mAdapter.refresh(getVoteList(tempData));
		} else {
			// An empty result leaves the adapter untouched and shows the empty layout with a
			// vote-specific background.
			mLayoutNone.setVisibility(View.VISIBLE);
			mNoneBg.setBackgroundResource(R.drawable.none_vote_bg);
		}
	}

	private void showProgressDialogForData() {
		mDialog = LoadingDialog.createLoadingDialog(this, "加载数据中请稍后.....");
		mDialog.show();
	}

	public List<VoteMsg> getVoteList(List<VotePush> tempData) {
		// Copies each VotePush field by field into a new VoteMsg and appends it to mData, then
		// returns that same list; for example, three results grow mData by three entries.
		for (int i = 0; i < tempData.size(); i++) {
			VoteMsg voteMsg = new VoteMsg();
			voteMsg.setId(tempData.get(i).getId());
			voteMsg.setVoteId(tempData.get(i).getVoteId());
			if (tempData.get(i).getContent() != null) {
				voteMsg.setContent(tempData.get(i).getContent());
			} else {
				// A null content is stored as the four-letter string "null", not as null.
				voteMsg.setContent("null");
			}
			voteMsg.setVoteTitle(tempData.get(i).getVoteTitle());
			voteMsg.setConferenceId(tempData.get(i).getConferenceId());
			voteMsg.setVoteList(tempData.get(i).getVoteStatisticsList());
			voteMsg.setVoteConferenceId(tempData.get(i).getVoteConferenceId());
			mData.add(voteMsg);
		}
		return mData;
	}

}
