/*
 * Lists the logged-in doctor's meetings and lets the user open one or delete one. loadData, or
 * HttpError when retrying, shows a loading dialog and asks MeetingDoctorControl for the list. The
 * list comes back through the MeetingTakeDataInface callbacks getConferenceDoctorList and UiState.
 * A tap stores the chosen ConferenceDoctor in MeetingDoctorControl before it starts
 * MyMeetingDetailActivity, and that is how the detail screen gets its data. A long press records
 * the row in mDeletePosition and opens a confirm dialog; confirming sends the delete, and
 * getDeteleState then updates mData and the adapter.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.mymetting;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.weldanex.medicaldoctorapp.bal.meetdoctor.infaceui.MeetingTakeDataInface;
import com.weldanex.medicaldoctorapp.entity.ConferenceDoctor;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.adapter.MyMeetingListAdatper;

import java.util.ArrayList;
import java.util.List;

public class MyMeetingListActivity extends BaseActivity implements
		MeetingTakeDataInface {
	Dialog mDialog;

	ListView mListView;
	List<ConferenceDoctor> mData;
	MyMeetingListAdatper mAdatper;
	RelativeLayout mLayoutHttpError;
	RelativeLayout mLayoutNone;
	ImageView mNoneBg;
	BasicDialog mBasicDialog;
	BasicDialog mBasicDialogDlete;
	/**
	 * Row index captured on long press. getDeteleState removes this index from mData, so mData
	 * must not change between the press and the delete reply.
	 */
	int mDeletePosition;
	/**
	 * Set on long press and cleared by every way out of the delete dialog (cancel, delete or the
	 * back key). While it is true, item taps are ignored.
	 */
	boolean mIsLongClick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_meeting_list);
		initView();
		loadData();
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public void initView() {
		mNoneBg = (ImageView) findViewById(R.id.none_data_image);
		mLayoutHttpError = (RelativeLayout) findViewById(R.id.httpLayout);
		mLayoutNone = (RelativeLayout) findViewById(R.id.none_data_layout);
		mListView = (ListView) findViewById(R.id.my_meeting_list);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The long-press listener below returns false, so the same touch can still deliver
				// a click. This flag stops that click from opening the detail screen.
				if (!mIsLongClick) {
					ConferenceDoctor mConferenceDoctor = (ConferenceDoctor) mAdatper
							.getItem(position);
					// The detail screen reads its meeting from this shared controller, so the
					// meeting must be stored before the activity starts.
					MeetingDoctorControl.getMeetingDoctorControl()
							.setConferenceDoctor(mConferenceDoctor);
					startActivity(new Intent(MyMeetingListActivity.this,
							MyMeetingDetailActivity.class));
				}
			}
		});
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				mDeletePosition = position;
				// A new dialog is built for each press so that its buttons capture this row's id
				// and type.
				createDialogForDelete(mData.get(position).getId(), mData.get(
						position).getConferenceType());
				mBasicDialogDlete.show();
				mIsLongClick = true;
				return false;
			}
		});
	}

	@Override
	public void loadData() {
		// Starts with an empty list and adapter. Rows appear only when getConferenceDoctorList
		// delivers a non-empty result.
		mData = new ArrayList<ConferenceDoctor>();
		mAdatper = new MyMeetingListAdatper(this, mData);
		mListView.setAdapter(mAdatper);
		if (CheckNetWork.isConnect(this)) {
			showProgressDialogForData(0);
			ConferenceDoctor mConferenceDoctor = new ConferenceDoctor();
			// The login user id is stored as a string, and Integer.parseInt throws if it is not
			// numeric.
			mConferenceDoctor.setDoctorInfoId(Integer
					.parseInt(MedicalDoctorApplication
							.getLoginUserId(MyMeetingListActivity.this)));
			MeetingDoctorControl.getMeetingDoctorControl().getMeetingTakeData(
					mConferenceDoctor, MyMeetingListActivity.this);
		} else {
			mLayoutHttpError.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Retries the same request as loadData but keeps the existing adapter. If the device is still
	 * offline, it shows a toast instead of the error layout.
	 */
	public void HttpError(View v) {
		if (CheckNetWork.isConnect(this)) {
			if (mLayoutHttpError.getVisibility() == View.VISIBLE) {
				mLayoutHttpError.setVisibility(View.GONE);
			}
			// 开始加载数据对话框
			showProgressDialogForData(0);
			ConferenceDoctor mConferenceDoctor = new ConferenceDoctor();
			mConferenceDoctor.setDoctorInfoId(Integer
					.parseInt(MedicalDoctorApplication
							.getLoginUserId(MyMeetingListActivity.this)));
			MeetingDoctorControl.getMeetingDoctorControl().getMeetingTakeData(
					mConferenceDoctor, MyMeetingListActivity.this);
		} else {
			toast("当前没有网络接入,请稍后再试");
		}
	}

	@Override
	public void UiState(int type, String msg) {
		// Dismisses the loading dialog that was opened before each request. A type of -1 marks a
		// failure, and its message is shown as a toast.
		mDialog.dismiss();
		if (type == -1)
			toast(msg);
	}

	@Override
	public void getConferenceDoctorList(
			List<ConferenceDoctor> mConferenceDoctorsList) {
		if (!mConferenceDoctorsList.isEmpty()) {
			// mData now refers to the callback's list, so later removals in getDeteleState act on
			// that list.
			mData = mConferenceDoctorsList;
			mAdatper.refresh(mData);
		} else {
			mLayoutNone.setVisibility(View.VISIBLE);
			mNoneBg.setBackgroundResource(R.drawable.none_mymeeting_list);
		}

	}

	/**
	 * Type 0 gives the loading message and type 1 the delete message. The dialog is kept in
	 * mDialog so that the callbacks can dismiss it.
	 */
	private void showProgressDialogForData(int type) {
		if (type == 0) {
			mDialog = LoadingDialog.createLoadingDialog(MyMeetingListActivity.this,
					"加载数据中请稍后.....");
		} else if (type == 1) {
			mDialog = LoadingDialog.createLoadingDialog(MyMeetingListActivity.this,
					"删除中请稍后.....");
		}
		mDialog.show();
	}

	private void createDialogForDelete(final int ConferenceId,
			final int ConferenceType) {
		BasicDialog.Builder builder = new BasicDialog.Builder(MyMeetingListActivity.this);
		builder.setTitle("提示");
		builder.setMessage("确认删除本场会议");
		builder.setBackButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				mIsLongClick = false;
			}
		});
		builder.setConfirmButton("删除", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				mIsLongClick = false;
				// A meeting with type -1 is not sent for deletion. Instead, the notice dialog
				// built by createDialog is shown.
				if (ConferenceType != -1) {
					showProgressDialogForData(1);
					ConferenceDoctor mcConferenceDoctor = new ConferenceDoctor();
					mcConferenceDoctor.setId(ConferenceId);
					MeetingDoctorControl.getMeetingDoctorControl().setDelete(
							mcConferenceDoctor, MyMeetingListActivity.this);

				} else {
					createDialog();
					mBasicDialog.show();
				}
			}
		});
		mBasicDialogDlete = builder.create();
		// The back key closes the dialog here by hand so that mIsLongClick is cleared too; other
		// keys pass through.
		mBasicDialogDlete.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					mIsLongClick = false;
					return true;
				} else {
					return false;
				}
			}
		});
	}

	private void createDialog() {
		BasicDialog.Builder builder = new BasicDialog.Builder(MyMeetingListActivity.this);
		builder.setTitle("提示");
		builder.setMessage("您只能删除已结束的会议");
		builder.setConfirmButton("知道了", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		mBasicDialog = builder.create();
	}

	@Override
	public void getDeteleState(int state, String msg) {
		mDialog.dismiss();
		if (state == 1) {
			// With one row left, the list is cleared rather than indexed, and the empty-state
			// image is shown instead of a toast. For example, with 3 rows and mDeletePosition 1,
			// the middle row is removed and 2 rows remain.
			if (mData.size() == 1) {
				mData.clear();
				mAdatper.refresh(mData);
				mLayoutNone.setVisibility(View.VISIBLE);
				mNoneBg.setBackgroundResource(R.drawable.none_mymeeting_list);
			} else {
				mData.remove(mDeletePosition);
				mAdatper.refresh(mData);
				toast("已成功删除本场会议");
			}
		} else {
			// Any state other than 1 counts as a failure, and mData is left as it was.
			toast(msg);
		}
	}
}
