/*
 * Sets up a free service from a fixed template: it loads the template and the doctor's
 * questionnaires, lets the doctor pick a cycle and a questionnaire on wheels, and posts the new
 * service. Loading is a chain of two requests: the template request's onFinish starts the
 * questionnaire-list request, and that request's onFinish fills the title, content and both
 * wheels. One overlay holds both wheels, and the isFromDate/isFromQues flags tell the shared OK
 * and Cancel buttons which picker button to update. Save opens a dialog that resolves the chosen
 * questionnaire's id by name before the create request.
 */
package com.weldanex.medicaldoctorapp.ui.service.communitymodel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.tools.wheel.DataFactory;
import com.weldanex.medicaldoctorapp.tools.wheel.OnWheelChangedListener;
import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.service.MyServiceCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelTwoBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelTwoQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.WheelTextAdapter;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;

import java.util.ArrayList;
import java.util.List;

public class PublicModelTwoActivity extends BaseActivity{

	Button mBtnDate,mBtnQues,mBtnCreat,mBtnSave;
	/**
	 * Says which picker opened the shared overlay; OK and Cancel read it and clear it.
	 */
	boolean isFromDate,isFromQues;
	RelativeLayout wheelBgLayout;
	LinearLayout wheelLayout,wheelLayoutValue;
	WheelView wvState,wvTime;
	WheelTextAdapter stateAdapter,timeAdapter;
	private TextView mTvTitle,mTvContent;
	/**
	 * Wheel labels, filled only after both loads finish; the wheel listeners index into them by
	 * position.
	 */
	List<String> stateWheelContents,timeWheelContents;
	List<PublicModelTwoBean> mData;
	List<PublicModelTwoQuesBean> mDataQues;
	private PublicModelTwoBean mInfo;
	PublicModelTwoQuesBean mInfoQues;
	private Dialog mDialog;
	/**
	 * mDate and mQuestionnaireName follow the wheels; mQuestionnaireId is resolved from the name
	 * when saving.
	 */
	String mDate,mQuestionnaireName,mQuestionnaireId;
	ImageView mNoneQuesBg;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_model_2);
		initView();
		// Must follow initView, because the load callbacks write into the views and wheels bound
		// there.
		loadData();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.service_model_date:
			mBtnCreat.setText(getResources().getString(R.string.my_service_choose_price_and_date));
			// While the cycle wheel is open, the create button only shows a hint and cannot be
			// clicked.
			mBtnCreat.setBackgroundColor(0);
			mBtnCreat.setClickable(false);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelLayoutValue.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			// Drawable alpha runs from 0 to 255, so 150 leaves the backdrop about 59% opaque.
			wheelBgLayout.getBackground().setAlpha(150); 
			wvState.setVisibility(View.GONE);
			mNoneQuesBg.setVisibility(View.GONE);
			isFromDate = true;
			break;
		case R.id.service_model_questionnaire:
			mBtnCreat.setText(getResources().getString(R.string.my_service_creat_questionnaire));
			mBtnCreat.setBackgroundResource(R.drawable.creat_ques_selector);
			mBtnCreat.setClickable(true);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.getBackground().setAlpha(150);
			wvState.setVisibility(View.VISIBLE);
			wheelLayoutValue.setVisibility(View.GONE);
			// An empty questionnaire list shows a placeholder image in place of the wheel.
			if (stateWheelContents.size() == 0) {
				mNoneQuesBg.setVisibility(View.VISIBLE);
			}
			isFromQues = true;
			break;
		// Opens questionnaire creation tagged with this screen as origin, and closes this screen.
		case R.id.wheel_state_model_two_creat:
			Intent intent = new Intent();
			intent.putExtra("mFrom", "public_model_2");
			intent.setClass(this, CreatQuestionnaireActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_wheel_state_cancel:
				// Cancel does not undo: if the button already shows a pick, that text is taken
				// back into the field, so an unconfirmed wheel move is dropped.
				hideWheel();
				if (isFromDate) {
					if (!mBtnDate.getText().equals(getResources().getString(R.string.my_service_date))) {
						mBtnDate.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
						mBtnDate.setTextColor(getResources().getColor(R.color.service_creat_text));
						// The button shows the cycle with a day suffix; stripping it gives the
						// bare value, e.g. "30天" gives "30".
						mDate = mBtnDate.getText().toString().replace("天", "");
					}
					isFromDate = false;
				}else if (isFromQues) {
					if (!mBtnQues.getText().equals(getResources().getString(R.string.my_service_choose_questionnaire))) {
						mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
						mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
						mQuestionnaireName = mBtnQues.getText().toString();
					}
					isFromQues = false;
				}
			break;
		case R.id.btn_wheel_state_ok:
			// mDate is the wheel's value, from the change listener or from the default set after
			// loading.
			if (isFromDate) {
				hideWheel();
				mBtnDate.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnDate.setTextColor(getResources().getColor(R.color.service_creat_text));
				mBtnDate.setText(mDate+"天");
				isFromDate = false; 
			}else if (isFromQues) {
				// With no questionnaires the overlay stays open and the doctor is told to create
				// one.
				if (stateWheelContents.size() != 0) {
					hideWheel();
					mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
					mBtnQues.setText(mQuestionnaireName);
					isFromQues = false;
				}else {
					toast("暂无调查表可选,请创建调查表");
				}
			}
			break;
		case R.id.service_model_questionnaire_save:
			// Saving needs a picked date and a picked questionnaire, judged by the buttons' text
			// still being their prompt strings.
			if (!mBtnDate.getText().equals(getResources().getString(R.string.my_service_date)) &&
					!mBtnQues.getText().equals(getResources().getString(R.string.my_service_choose_questionnaire))) {
				showProgressDialog(1, "服务创建中请稍后.....");
			}else {
				toast(getResources().getString(R.string.toast_service_unfull_msg));
			}
			break;
		default:
			break;
		}
	}
	private void hideWheel(){
		wheelLayout.setVisibility(View.GONE);
		wheelBgLayout.setVisibility(View.GONE);
		wvState.setVisibility(View.GONE);
	}
	@Override
	public void initView() {
		mTvTitle = (TextView)findViewById(R.id.title);
		mTvContent = (TextView)findViewById(R.id.content);
		mBtnDate = (Button)findViewById(R.id.service_model_date);
		mBtnQues = (Button)findViewById(R.id.service_model_questionnaire);
		wheelBgLayout = (RelativeLayout)findViewById(R.id.wheel_bg);
		wheelLayout = (LinearLayout)findViewById(R.id.wheel_layout);
		wheelLayoutValue = (LinearLayout)findViewById(R.id.wheel_value);
		wvState = (WheelView)findViewById(R.id.wheel_state);
		mBtnCreat = (Button)findViewById(R.id.wheel_state_model_two_creat);
		mBtnSave = (Button)findViewById(R.id.service_model_questionnaire_save);
		mNoneQuesBg = (ImageView)findViewById(R.id.none_ques_bg);
		wvTime = (WheelView)findViewById(R.id.wheel_value_time);
		// Listeners fire only on change, so the first item's value is set by hand after loading.
		wvState.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mQuestionnaireName = stateWheelContents.get(newValue);
			}
		});
		wvTime.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mDate = timeWheelContents.get(newValue);
			}
		});
	}

	@Override
	public void loadData() {
		// Lists are created before the request so the callbacks can append to them.
		mData = new ArrayList<PublicModelTwoBean>();
		mDataQues = new ArrayList<PublicModelTwoQuesBean>();
		showProgressDialog(0, "获取数据中请稍后.....");
	}
	/**
	 * 获取固定模式
	 */
	private void httpRequestMyServiceModel(){
		RequestParams params = new RequestParams();
		HttpUtils.post(Constant.Url_ServiceModel_Code, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData===" + JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					JSONArray array = obj.getJSONArray("content");
					// Type 1 marks a successful reply; only the element at index 4 of content is
					// used for this template.
					if (obj.getIntValue("type") == 1) {
						JSONObject o = array.getJSONObject(4);
						// The template is kept only when that element's type is 0; otherwise mInfo
						// stays null and the screen later closes.
						if (o.getInteger("type") == 0) {
							mInfo = new PublicModelTwoBean();
							mInfo.setTitle(o.getString("name"));
							mInfo.setContent(o.getString("description"));
							mInfo.setDate(o.getString("cycle"));
							mData.add(mInfo);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish runs after both success and failure, so the questionnaire list is
				// always requested after the template reply.
				httpRequestQuestionnaireList();
			}
		}, null);
	}
	/**
	 * 获取医生患者调查表列表
	 */
	private void httpRequestQuestionnaireList(){
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		HttpUtils.post(Constant.Url_MyQuestionnaireList_Code, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonDataforQues===" + JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					JSONArray array = obj.getJSONArray("content");
					for (int i = 0; i < array.size(); i++) {
						JSONObject o = array.getJSONObject(i);
						// The outer reply's type is checked for every element; when it is not 1,
						// nothing is added.
						if (obj.getInteger("type") == 1) {
							mInfoQues = new PublicModelTwoQuesBean();
							mInfoQues.setName(o.getString("name"));
							mInfoQues.setQuesId(o.getString("id"));
							// questionnaireType is stored as the view flag; a value of 1 is later
							// read as a public questionnaire.
							mInfoQues.setIsView(o.getIntValue("questionnaireType"));
							mDataQues.add(mInfoQues);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Posting defers the UI setup until after this callback returns, on the thread
				// whose looper the Handler binds.
				Handler handler=new Handler();
				handler.post(new Runnable() {
					public void run() {
						mDialog.dismiss();
						// mInfo is set only when the template request succeeded with a type 0
						// entry; otherwise it is still null here and the screen is closed.
						if (mInfo == null) {
							finish();
							return;
						}
						mTvTitle.setText(mInfo.getTitle());  
						mTvContent.setText(mInfo.getContent());
						timeWheelContents = DataFactory.instance().initWheelForPublicModelTwoDate(mData);
						stateWheelContents = DataFactory.instance().initWheelForPublicModelTwoQues(mDataQues);
						// A default questionnaire name, the first wheel entry, is set only when at
						// least one entry has view flag 1.
						for (int i = 0; i < mDataQues.size(); i++) {
							if (mDataQues.get(i).getIsView() == 1) {
								//存在公开调查表
								mQuestionnaireName = stateWheelContents.get(0);
								break;
							}
						}
						// Default cycle is the first entry, matching setCurrentItem(0) below.
						mDate = timeWheelContents.get(0);
						wvState.setVisibleItems(4);
						wvTime.setVisibleItems(4);
						stateAdapter = new WheelTextAdapter(PublicModelTwoActivity.this, stateWheelContents);
						wvState.setViewAdapter(stateAdapter);
						wvState.setCurrentItem(0);  
						timeAdapter = new WheelTextAdapter(PublicModelTwoActivity.this, timeWheelContents);
						wvTime.setViewAdapter(timeAdapter);
						wvTime.setCurrentItem(0);
						// When this model is already in use, Save is greyed, relabelled and made
						// unclickable.
						if (MedicalDoctorApplication.getModelIsUse(PublicModelTwoActivity.this, 1, 1)) {
							mBtnSave.setBackgroundColor(getResources().getColor(R.color.deep_gray));
							mBtnSave.setText("已使用");
							mBtnSave.setClickable(false);
						}
					}
				});
			}
		}, null);
	}
	/**
	 * 创建服务
	 */
	private void httpRequestCreatService(String ServiceName,String ServiceDate,String ServiceContent,String ServiceQuesId){
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		params.put("name", ServiceName);
		// serviceNum carries the cycle value without its day suffix.
		params.put("serviceNum", ServiceDate);
		// The price is fixed at "0".
		params.put("money", "0");
		params.put("msg", ServiceContent);
		params.put("projectInfoId",MedicalDoctorApplication.getLoginUserProjectInfoId(this));
		// Left out when no questionnaire name matched.
		if (ServiceQuesId != null) {
			params.put("questionnaireId", ServiceQuesId);
			
		}
		HttpUtils.post(Constant.Url_CreatService_Code, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData===" + JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					// CLEAR_TOP drops the activities above an existing category screen, so Back
					// does not return to this form.
					if (obj.getIntValue("type") == 1) {
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setClass(PublicModelTwoActivity.this, MyServiceCategoryActivity.class);
						startActivity(intent);
						finish();
					}
					// The server message is shown on success and on failure alike.
					toast(obj.getString("msg"));
					mDialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				
			}
		}, null);
	}
	/**
	 * The dialog is stored in mDialog before any request starts, because every callback dismisses
	 * it through that field; type 0 loads data, type 1 creates the service.
	 */
	private void showProgressDialog(int type,String msg){
		mDialog = LoadingDialog.createLoadingDialog(this, msg);
		mDialog.show();
		switch (type) {
		//获取模板数据
		case 0:
			httpRequestMyServiceModel();
		 break;
		//创建我的服务数据
		case 1:
			// Matches questionnaires by name, so with duplicate names the last match's id wins;
			// with no match, mQuestionnaireId keeps its earlier value.
			for (int i = 0; i < mDataQues.size(); i++) {
				if (mQuestionnaireName != null) {
					if (mQuestionnaireName.equals(mDataQues.get(i).getName())) {
						mQuestionnaireId = mDataQues.get(i).getQuesId();
					}
				}
			}
			httpRequestCreatService(mInfo.getTitle(), mDate, mInfo.getContent(),mQuestionnaireId);
		 break;
		default:
			break;
		}
	}
}
