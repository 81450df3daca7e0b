/*
 * Lists the interaction topics pushed to the logged-in doctor for one conference, whose id comes
 * from the intent. loadData binds an empty adapter, then, if online, opens a loading dialog and
 * asks the shared talk control for the topics with this activity as the callback. When offline it
 * shows the network-error layout instead. HttpError repeats the same request after hiding that
 * layout. getInteractionQuestionsPushList closes the dialog and either fills the adapter or shows
 * the empty-state layout.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.talk;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.MeetingDoctorControl;
import com.weldanex.medicaldoctorapp.bal.meeting.MeetingControl;
import com.weldanex.medicaldoctorapp.bal.meeting.talk.inface.AllTalkInface;
import com.weldanex.medicaldoctorapp.entity.InteractionQuestionsPush;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.adapter.TalkAdatper;
import com.weldanex.medicaldoctorapp.ui.meeting.adapter.TalkBean;

import java.util.ArrayList;
import java.util.List;

public class TalkListActivity extends BaseActivity implements AllTalkInface {
	ListView mListView;
	TalkBean mInfo;
	List<InteractionQuestionsPush> mData;
	TalkAdatper maAdatper;
	/**
	 * Both ids default to 0 when the intent lacks them; conferenceType is handed to the adapter
	 * unchanged.
	 */
	int conferenceId;
	int conferenceType;
	/**
	 * Replaced on each request by showProgressDialogForData and dismissed by the list callback.
	 */
	Dialog mDialog;

	RelativeLayout mLayoutNone, mLayoutHttpError;
	ImageView mNoneBg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_talk_list);
		initHeader();
		// initView reads the intent extras and finds the views that loadData uses, so it has to
		// run first.
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.meeting_talk_title);
		conferenceId = getIntent()
				.getIntExtra("conferenceId", 0);
		conferenceType = getIntent()
				.getIntExtra("conferenceType", 0);
		mListView = (ListView) findViewById(R.id.talk_list);
		mNoneBg = (ImageView) findViewById(R.id.none_data_image);
		mLayoutNone = (RelativeLayout) findViewById(R.id.none_data_layout);
		mLayoutHttpError = (RelativeLayout) findViewById(R.id.httpLayout);
	}

	@Override
	public void loadData() {
		// The adapter is bound to an empty list first, so the list has an adapter even when
		// offline or before the reply comes.
		mData = new ArrayList<InteractionQuestionsPush>();
		maAdatper = new TalkAdatper(TalkListActivity.this, mData, conferenceType);
		mListView.setAdapter(maAdatper);
		if (CheckNetWork.isConnect(this)) {
			showProgressDialogForData();
			InteractionQuestionsPush interactionQuestionsPush = new InteractionQuestionsPush();
			interactionQuestionsPush.setConferenceId(conferenceId);
			// The login user id must parse as an integer. The push type is the source of the
			// conference doctor held by the doctor control.
			interactionQuestionsPush.setDoctorId(Integer
					.parseInt(MedicalDoctorApplication
							.getLoginUserId(TalkListActivity.this)));
			interactionQuestionsPush.setInteractionQuestionsConferencePushType(MeetingDoctorControl.getMeetingDoctorControl().getConferenceDoctor().getSource());
			MeetingControl
					.getMeetingControl()
					.getTalkControl()
					.getAllTalkList(
							interactionQuestionsPush,
							TalkListActivity.this,
							MeetingControl.getMeetingControl()
									.getTalkControl());
		} else {
			mLayoutHttpError.setVisibility(View.VISIBLE);
		}
	}

	public void HttpError(View v) {
		// Retry path: offline only shows a toast and leaves the error layout as it is; online
		// hides that layout and sends the same request as loadData.
		if (CheckNetWork.isConnect(this)) {
			if (mLayoutHttpError.getVisibility() == View.VISIBLE) {
				mLayoutHttpError.setVisibility(View.GONE);
			}
			showProgressDialogForData();
			InteractionQuestionsPush interactionQuestionsPush = new InteractionQuestionsPush();
			interactionQuestionsPush.setConferenceId(conferenceId);
			interactionQuestionsPush.setDoctorId(Integer
					.parseInt(MedicalDoctorApplication
							.getLoginUserId(TalkListActivity.this)));
			interactionQuestionsPush.setInteractionQuestionsConferencePushType(MeetingDoctorControl.getMeetingDoctorControl().getConferenceDoctor().getSource());
			MeetingControl
					.getMeetingControl()
					.getTalkControl()
					.getAllTalkList(
							interactionQuestionsPush,
							TalkListActivity.this,
							MeetingControl.getMeetingControl()
									.getTalkControl());
		} else {
			toast("当前没有网络接入,请稍后再试");
		}
	}

	@Override
	public void UiState(int type, String msg) {

	}

	@Override
	public void getInteractionQuestionsPushList(
			List<InteractionQuestionsPush> interactionQuestionsPushList) {
		// mDialog is only created when a request is sent, so this callback depends on
		// showProgressDialogForData having run before it.
		mDialog.dismiss();
		// Only a non-empty list replaces mData. An empty one keeps the adapter empty and shows the
		// empty-state layout with the topic background.
		if (!interactionQuestionsPushList.isEmpty()) {
			mData = interactionQuestionsPushList;
			maAdatper.refresh(mData);
		} else {
			mLayoutNone.setVisibility(View.VISIBLE);
			mNoneBg.setBackgroundResource(R.drawable.none_talk_bg);
		}
	}

	/**
	 * Builds a new dialog on each call rather than reusing the previous one.
	 */
	private void showProgressDialogForData() {
		mDialog = LoadingDialog.createLoadingDialog(this, "加载数据中请稍后.....");
		mDialog.show();
	}
}
