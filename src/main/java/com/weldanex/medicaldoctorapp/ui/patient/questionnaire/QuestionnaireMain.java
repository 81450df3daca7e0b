/*
 * Lists the questionnaires tied to one patient, whose id comes from the "patientid" extra, and
 * lets the logged-in doctor send another one. Each request goes through QuestionnaireControl with
 * this activity as the QuestionnaireInface callback. getPatientQuestionnaireList fills the list or
 * shows the empty or error layout, getQuestionnaireListMore turns paging on or off, and
 * getQuestionnaireStop ends the list's loading state. The header's right button fetches the
 * doctor's own questionnaires into a wheel picker; OK sends the chosen one and the create button
 * opens CreatQuestionnaireActivity. Tapping a row opens QuestionnaireLook with that row's name and
 * URL.
 */
package com.weldanex.medicaldoctorapp.ui.patient.questionnaire;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.questionnaire.QuestionnaireControl;
import com.weldanex.medicaldoctorapp.bal.questionnaire.inface.QuestionnaireInface;
import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;
import com.weldanex.medicaldoctorapp.tools.customelistview.XListView;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.tools.wheel.DataFactory;
import com.weldanex.medicaldoctorapp.tools.wheel.OnWheelChangedListener;
import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.questionnaire.PatientQuestAdapter;
import com.weldanex.medicaldoctorapp.ui.service.adapter.WheelTextAdapter;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireMain extends BaseActivity implements AdapterView.OnItemClickListener,
		QuestionnaireInface {

	// 网络错误界面
	public RelativeLayout mHttpEroor;
	// 重新加载
	public ImageView mHttpButton;
	// 空信息
	public RelativeLayout mNoMsg;
	// 调查表列表
	public List<ServeQusetionnaire> mPatientQuestList = new ArrayList<ServeQusetionnaire>();
	// 选择调查表
	public List<ServeQusetionnaire> mDoctorQuestList = new ArrayList<ServeQusetionnaire>();
	// 空页面图片
	public ImageView mMsgImageView;
	// 调查表适配器
	public PatientQuestAdapter mPatientQuestAdapter;
	// 调查表列表
	public XListView mQuestListView;
	// 跳转参数
	public String mPatientid;
	public Bundle mBundle;
	// 下拉选择栏
	public RelativeLayout mWheelBgLayout;
	public LinearLayout mWheelLayout;
	public Button mCancelButton, mCreatButton, mOkButton;
	/**
	 * Paging values are kept as strings because they are passed that way to
	 * getPatientQuestionnaireList; onRefresh resets mBegin to "0".
	 */
	public String mPageSize = "10";
	public String mBegin = "0";
	public List<ServeQusetionnaire> mQusetionnairesList = new ArrayList<ServeQusetionnaire>();
	// 当前选中的调查表
	public String mQuestionnaireName;
	// 滚轮
	public WheelView mWheelView;
	public WheelTextAdapter mPickerAdapter;
	/**
	 * Built from mDoctorQuestList by DataFactory; the wheel index in the change listener reads
	 * from this list.
	 */
	public List<String> mPickerList = new ArrayList<String>();
	public Dialog mDialog;
	public ImageView mNoneQuesBg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_questionnaire);
		mBundle = this.getIntent().getExtras();
		if (mBundle != null) {
			mPatientid = mBundle.getString("patientid");
		}
		initHeader();
		initView();
		// Here, as in HttpError and getPatientQuestionnaireList, exactly one of the list, the
		// error layout and the no-message layout is left visible.
		if (CheckNetWork.isConnect(this)) {
			mQuestListView.startRefresh();
			mHttpEroor.setVisibility(View.GONE);
			mNoMsg.setVisibility(View.GONE);
			mQuestListView.setVisibility(View.VISIBLE);
		} else {
			mHttpEroor.setVisibility(View.VISIBLE);
			mNoMsg.setVisibility(View.GONE);
			mQuestListView.setVisibility(View.GONE);

		}
	}

	public void HttpError(View v) {
		if (CheckNetWork.isConnect(this)) {
			mQuestListView.setVisibility(View.VISIBLE);
			mHttpEroor.setVisibility(View.GONE);
			mNoMsg.setVisibility(View.GONE);
			mQuestListView.startRefresh();
		} else {
			mHttpEroor.setVisibility(View.VISIBLE);
			mQuestListView.setVisibility(View.GONE);
			mNoMsg.setVisibility(View.GONE);
			toast("当前网络不可用，请稍后再试");
		}
	}

	@Override
	public void onClick(View v) {
		// These are separate if statements rather than else-ifs; a click matches at most one id
		// because each id is different.
		if (v.getId() == R.id.ib_header_right) {
			showProgressDialog("加载中");
			QuestionnaireControl.getQuestionnaireControl().getDoctorQuestionnaireList(
					MedicalDoctorApplication.getLoginUserId(this), this);
		}
		if (v.getId() == R.id.btn_wheel_state_ok) {
			ServeQusetionnaire mQuestionnaire = null;
			hideWheel();
			// If nothing has been chosen, OK only hides the wheel. If two questionnaires share a
			// name, the loop keeps the last match.
			if (mQuestionnaireName != null) {
				for (int i = 0; i < mDoctorQuestList.size(); i++) {
					if (mQuestionnaireName.equals(mDoctorQuestList.get(i).getQusetionnaireName())) {
						mQuestionnaire = mDoctorQuestList.get(i);
					}
				}
				// The outcome comes back through getSendQuestionnaireType as a toast.
				QuestionnaireControl.getQuestionnaireControl().getSendQuestionnaire(mPatientid,
						MedicalDoctorApplication.getLoginUserId(this),
						mQuestionnaire.getQusetionnaireId(),
						mQuestionnaire.getQusetionnaireName(), this);
			}
		}
		if (v.getId() == R.id.btn_wheel_state_cancel) {
			hideWheel();
		}
		if (v.getId() == R.id.wheel_state_creat) {
			Intent i = new Intent();
			i.setClass(QuestionnaireMain.this, CreatQuestionnaireActivity.class);
			startActivity(i);
			hideWheel();
		}
	}

	private void showWheel() {
		mWheelLayout.setVisibility(View.VISIBLE);
		mWheelBgLayout.setVisibility(View.VISIBLE);
		// Drawable alpha runs from 0 to 255, so 150 dims the backdrop to partial opacity.
		mWheelBgLayout.getBackground().setAlpha(150);
		mWheelView.setVisibility(View.VISIBLE);
	}

	private void hideWheel() {
		mWheelLayout.setVisibility(View.GONE);
		mWheelBgLayout.setVisibility(View.GONE);
		mWheelView.setVisibility(View.GONE);
	}

	@Override
	public void initView() {
		setHeanderTitle("调查表");
		setHeaderOption(R.drawable.senequest);
		mNoMsg = (RelativeLayout) findViewById(R.id.RelativeLayoutNoMsg);
		mHttpEroor = (RelativeLayout) findViewById(R.id.httpLayout);
		mHttpButton = (ImageView) findViewById(R.id.http_errorimg);
		mMsgImageView = (ImageView) findViewById(R.id.NomsgImageView);
		mWheelBgLayout = (RelativeLayout) findViewById(R.id.wheel_bg);
		mWheelLayout = (LinearLayout) findViewById(R.id.wheel_layout);
		mCancelButton = (Button) findViewById(R.id.btn_wheel_state_cancel);
		mCreatButton = (Button) findViewById(R.id.wheel_state_creat);
		mOkButton = (Button) findViewById(R.id.btn_wheel_state_ok);
		mWheelView = (WheelView) findViewById(R.id.wheel_state);
		mNoneQuesBg = (ImageView) findViewById(R.id.none_ques_bg);
		mWheelView.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// newValue indexes mPickerList directly, so the wheel items must stay in the same
				// order as that list.
				mQuestionnaireName = mPickerList.get(newValue);
			}
		});
		mQuestListView = (XListView) findViewById(R.id.questionListView);
		// The adapter starts with no data, and refresh supplies rows once the first reply arrives.
		mPatientQuestAdapter = new PatientQuestAdapter(QuestionnaireMain.this, null);
		// Load-more stays off until getQuestionnaireListMore enables it.
		mQuestListView.setPullLoadEnable(false);
		mQuestListView.setAdapter(mPatientQuestAdapter);
		mQuestListView.setOnItemClickListener(QuestionnaireMain.this);
		mQuestListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				mBegin = "0";
				QuestionnaireControl.getQuestionnaireControl().getPatientQuestionnaireList(mBegin,
						mPageSize, mPatientid, MedicalDoctorApplication.getLoginUserId(QuestionnaireMain.this),
						QuestionnaireMain.this);

			}

			@Override
			public void onLoadMore() {
				// The next page starts at the count in mPatientQuestList; for example, 10 items
				// held gives mBegin "10".
				int size = mPatientQuestList.size();
				mBegin = size + "";
				QuestionnaireControl.getQuestionnaireControl().getPatientQuestionnaireList(mBegin,
						mPageSize, mPatientid, MedicalDoctorApplication.getLoginUserId(QuestionnaireMain.this),
						QuestionnaireMain.this);
			}
		});
	}

	private void showProgressDialog(String msg) {
		mDialog = LoadingDialog.createLoadingDialog(this, msg);
		mDialog.show();
	}

	private void stopXListRefresh() {
		mQuestListView.stopLoadMore();
		mQuestListView.stopRefresh();
		mQuestListView.setRefreshTime(System.currentTimeMillis() + "");

	}

	@Override
	public void loadData() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent();
		Bundle mBundle = new Bundle();
		// The tapped position is shifted down by one before the adapter lookup, so position 1
		// reads questionnaire 0.
		mBundle.putString("one", mPatientQuestAdapter.getServeQusetionnaire(position - 1)
				.getQusetionnaireName());
		mBundle.putString("two", mPatientQuestAdapter.getServeQusetionnaire(position - 1)
				.getQusetionnaireUrl());
		i.putExtras(mBundle);
		i.setClass(QuestionnaireMain.this, QuestionnaireLook.class);
		startActivity(i);
	}

	@Override
	public void getPatientQuestionnaireList(List<ServeQusetionnaire> mPatientQuestionnaireList,
			boolean mType) {
		// When mType is false, the reply is treated as a network failure and the error layout is
		// shown.
		if (mType) {
			if (mPatientQuestionnaireList.size() > 0) {
				// The reply list holds every page fetched since begin "0", so it replaces the
				// whole list.
				mPatientQuestList = mPatientQuestionnaireList;
				mPatientQuestAdapter.refresh(mPatientQuestList);
			} else {
				// A successful but empty reply shows the no-message layout instead of the list.
				mHttpEroor.setVisibility(View.GONE);
				mNoMsg.setVisibility(View.VISIBLE);
				mQuestListView.setVisibility(View.GONE);
			}
		} else {
			mHttpEroor.setVisibility(View.VISIBLE);
			mNoMsg.setVisibility(View.GONE);
			mQuestListView.setVisibility(View.GONE);
		}

	}

	@Override
	public void getDoctorQuestionnaireList(List<ServeQusetionnaire> mDoctorQuestionnaireList,
			boolean mType) {
		// The dialog opened by the header button closes first, even on failure; a failed reply
		// then changes nothing else.
		mDialog.dismiss();
		if (mType) {
			if (mDoctorQuestionnaireList.size() > 0) {
				mNoneQuesBg.setVisibility(View.GONE);
				mDoctorQuestList = mDoctorQuestionnaireList;
				mPickerList = DataFactory.instance().initWheelQuestionnaire(mDoctorQuestList);
				mWheelView.setVisibleItems(4);
				// Preselecting entry 0 here and with setCurrentItem(0) lets OK send the first
				// questionnaire without any scrolling.
				mQuestionnaireName = mPickerList.get(0);
				// The Handler is bound to the looper of the thread running this callback, so the
				// adapter swap and showWheel run after the callback returns.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						mPickerAdapter = new WheelTextAdapter(QuestionnaireMain.this, mPickerList);
						mWheelView.setViewAdapter(mPickerAdapter);
						mWheelView.setCurrentItem(0);
						showWheel();
					}
				});

			} else {
				// With no questionnaires, the wheel panel still opens, showing the placeholder
				// image so the doctor can reach the create button.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						mNoneQuesBg.setVisibility(View.VISIBLE);
						showWheel();
					}
				});

			}
		}
	}

	@Override
	public void getQuestionnaireListMore(boolean mType) {
		// Pull-to-load-more is enabled only while mType reports more pages.
		mQuestListView.setPullLoadEnable(mType);
	}

	@Override
	public void getQuestionnaireStop(boolean mType) {
		// Both the refresh and load-more states are stopped whatever mType is, and the refresh
		// time is stamped in milliseconds.
		stopXListRefresh();
	}

	@Override
	public void getSendQuestionnaireType(boolean mType) {
		if (mType) {
			toast("发送成功");
		} else {
			toast("发送失败");
		}

	}
}
