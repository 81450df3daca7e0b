/*
 * Shows a service template fetched from the server, lets the doctor pick a duration and a
 * questionnaire on wheel pickers, and submits the service. Opening the screen chains two requests:
 * the template request's onFinish starts the questionnaire-list request, whose onFinish fills the
 * title, content and both wheels. The date and questionnaire buttons open a shared overlay and set
 * isFromDate or isFromQues, which the OK and cancel buttons read to know which picker they are
 * closing. Saving goes through showProgressDialog with type 1, which maps the chosen questionnaire
 * name to its id before posting the create request.
 */
package com.weldanex.medicaldoctorapp.ui.service.communitymodel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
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
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelThreeBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelThreeQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.WheelTextAdapter;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;

import java.util.ArrayList;
import java.util.List;

public class PublicModelThreeActivity extends BaseActivity {

	private TextView mTvTitle,mTvContent;
	Button mBtnDate,mBtnQues,mBtnSave,mBtnCreat;
	RelativeLayout wheelBgLayout;
	LinearLayout wheelLayout;
	LinearLayout wheelLayoutValue;
	WheelView wvState,wvTime;
	WheelTextAdapter stateAdapter,timeAdapter;
	List<String> stateWheelContents,timeWheelContents;
	/**
	 * Template entries from the first response; at most the one entry at content index 5 is added,
	 * and it feeds the duration wheel.
	 */
	List<PublicModelThreeBean> mData;
	/**
	 * Questionnaires from the second response, in server order; save looks their ids up here by
	 * name.
	 */
	List<PublicModelThreeQuesBean> mDataQues;
	private PublicModelThreeBean mInfo;
	PublicModelThreeQuesBean  mInfoQues;
	/**
	 * Record which picker the overlay is showing; set by the date and questionnaire buttons and
	 * cleared by OK or by cancel.
	 */
	boolean isFromDate,isFromQues;
	private Dialog mDialog;
	/**
	 * Current picks, kept in step with the wheels by the listeners in initView; mQuestionnaireId
	 * is resolved only at save time.
	 */
	String mDate,mQuestionnaireName,mQuestionnaireId;
	ImageView mNoneQuesBg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_model_3);
		initView();
		loadData();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Duration picker: the create button becomes a transparent, non-clickable label, and only
		// the time wheel is shown.
		case R.id.service_model_date:
			mBtnCreat.setText(getResources().getString(R.string.my_service_choose_price_and_date));
			mBtnCreat.setBackgroundColor(Color.TRANSPARENT);
			mBtnCreat.setClickable(false);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelLayoutValue.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			// Drawable alpha runs from 0 to 255, so 150 leaves the backdrop partly see-through.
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
			// With no questionnaires loaded, the placeholder image is shown behind the empty
			// wheel.
			if (stateWheelContents.size()==0) {
				mNoneQuesBg.setVisibility(View.VISIBLE);
			}
			isFromQues = true;
			break;
		case R.id.service_model_questionnaire_save:
			// Both buttons must have left their placeholder text, which happens only when OK was
			// pressed on each picker.
			if (!mBtnDate.getText().equals(getResources().getString(R.string.my_service_date)) &&
					!mBtnQues.getText().equals(getResources().getString(R.string.my_service_choose_questionnaire))) {
				// Type 1 makes showProgressDialog resolve the questionnaire id and post the create
				// request.
				showProgressDialog(1,"服务创建中请稍后.....");
			}else {
				toast(getResources().getString(R.string.toast_service_unfull_msg));
			}
			break;
		case R.id.wheel_state_model_three_creat:
			Intent intent = new Intent();
			intent.putExtra("mFrom", "public_model_3");
			intent.setClass(this, CreatQuestionnaireActivity.class);
			startActivity(intent);
			// finish removes this screen from the back stack, so its loaded data and picks are
			// dropped.
			finish();
			break;
		case R.id.btn_wheel_state_ok:
			// The date flag is checked first; the shown value comes from mDate as the wheel
			// listener last set it, e.g. mDate "7" shows as "7天".
			if (isFromDate) {
				hideWheel();
				mBtnDate.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnDate.setTextColor(getResources().getColor(R.color.service_creat_text));
				mBtnDate.setText(mDate + "天");
				isFromDate = false;
			}else if (isFromQues) {
				// With an empty list the overlay stays open and only a toast is shown.
				if (stateWheelContents.size()!=0){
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
		case R.id.btn_wheel_state_cancel:
			hideWheel();
			// Cancel only restores the selected styling when a value was already chosen.
			if (isFromDate) {
				if (!mBtnDate.getText().equals(
						getResources().getString(R.string.my_service_date))) {
					mBtnDate.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnDate.setTextColor(getResources().getColor(R.color.service_creat_text));
					// Scrolling the wheel has already changed mDate, so it is reset from the
					// button text, e.g. "7天" gives back "7".
					mDate = mBtnDate.getText().toString().replace("天", "");
				}
				isFromDate = false;
			} else if (isFromQues) {
				if (!mBtnQues.getText().equals(
						getResources().getString(
								R.string.my_service_choose_questionnaire))) {
					mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
					// As with the date, the name is reset from the button so a scroll that was
					// cancelled is not used at save.
					mQuestionnaireName = mBtnQues.getText().toString();
				}
				isFromQues = false;
			} 
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * wheelLayoutValue is left as it is; the date button makes it visible again and the
	 * questionnaire button hides it.
	 */
	private void hideWheel(){
		wheelLayout.setVisibility(View.GONE);
		wheelBgLayout.setVisibility(View.GONE);
		wvState.setVisibility(View.GONE);
	}
	
	@Override
	public void initView() {
		mTvTitle = (TextView) findViewById(R.id.title);
		mTvContent = (TextView) findViewById(R.id.content);
		mBtnDate = (Button) findViewById(R.id.service_model_date);
		mBtnQues = (Button) findViewById(R.id.service_model_questionnaire);
		wheelBgLayout = (RelativeLayout) findViewById(R.id.wheel_bg);
		wheelLayout = (LinearLayout) findViewById(R.id.wheel_layout);
		wheelLayoutValue = (LinearLayout) findViewById(R.id.wheel_value);
		wvState = (WheelView) findViewById(R.id.wheel_state);
		mBtnCreat = (Button) findViewById(R.id.wheel_state_model_three_creat);
		mBtnSave = (Button) findViewById(R.id.service_model_questionnaire_save);
		mNoneQuesBg = (ImageView) findViewById(R.id.none_ques_bg);
		wvTime = (WheelView) findViewById(R.id.wheel_value_time);
		
		// Each scroll writes the newly centred entry into the pick fields, so OK and save read the
		// last position without querying the wheels.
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
		// Fresh lists are created before the requests start, since both response handlers append
		// to them.
		mData = new ArrayList<PublicModelThreeBean>();
		mDataQues = new ArrayList<PublicModelThreeQuesBean>();
		showProgressDialog(0,"获取数据中请稍后.....");
	}
	
	private void httpRequestMyServiceModel(){
		RequestParams params = new RequestParams();
		HttpUtils.post(Constant.Url_ServiceModel_Code, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData==="+JsonData);
				JSONObject obj;
				try {
					obj = JSONObject.parseObject(JsonData);
					JSONArray array = obj.getJSONArray("content");
					// Only a response with type 1 is read, and of its content array only index 5;
					// that entry is kept only when its own type is 0.
					if (obj.getIntValue("type")==1) {
						JSONObject o = array.getJSONObject(5);
						if (o.getInteger("type")==0) {
							mInfo = new PublicModelThreeBean();
							mInfo.setTitle(o.getString("name"));
							mInfo.setContent(o.getString("description"));
							mInfo.setDate(o.getString("cycle"));
							mData.add(mInfo);
						}
					}
				} catch (com.alibaba.fastjson.JSONException e) {
					// A malformed body is only logged, leaving mInfo null so the screen closes
					// after loading.
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}
			@Override
			public void onFailure(Throwable error, String responseBody) {
				super.onFailure(error, responseBody);
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}
			@Override
			public void onFinish() {
				super.onFinish();
				// The loopj handler calls onFinish after success or failure, so the questionnaire
				// request starts once this one ends, whatever its outcome.
				httpRequestQuestionnaireList();
			};
		}, null);
	}

	private void httpRequestQuestionnaireList() {
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		HttpUtils.post(Constant.Url_MyQuestionnaireList_Code, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonDataforQues===" + JsonData);
				JSONObject obj;
				try {
					obj = JSONObject.parseObject(JsonData);
					JSONArray array = obj.getJSONArray("content");
					for (int i = 0; i < array.size(); i++) {
						JSONObject o = array.getJSONObject(i);
						// The outer type is checked inside the loop, so when it is not 1 no
						// entries are added.
						if (obj.getInteger("type")==1) {
							mInfoQues = new PublicModelThreeQuesBean();
							mInfoQues.setName(o.getString("name"));
							mInfoQues.setQuesId(o.getString("id"));
							// questionnaireType is stored as the isView flag that decides the
							// preselected questionnaire below.
							mInfoQues.setIsView(o.getIntValue("questionnaireType"));
							mDataQues.add(mInfoQues);
						}
					}
				} catch (com.alibaba.fastjson.JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}
			@Override
			public void onFailure(Throwable error, String responseBody) {
				super.onFailure(error, responseBody);
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}
			@Override
			public void onFinish() {
				super.onFinish();
				// The view updates are posted to the looper of the thread running this callback,
				// so they run after the callback returns.
				Handler handler = new Handler();
				handler.post(new Runnable() {
					@Override
					public void run() {
						mDialog.dismiss();
						// mInfo stays null if the model entry was missing or its type was not 0,
						// and then the screen is closed.
						if (mInfo == null) {
							finish();
							return;
						}
						mTvTitle.setText(mInfo.getTitle());
						mTvContent.setText(mInfo.getContent());
						timeWheelContents = DataFactory.instance().initWheelForPublicModelThreeDate(mData);
						stateWheelContents = DataFactory.instance().initWheelForPublicModelThreeQues(mDataQues);
						// If any questionnaire has questionnaireType 1, the first wheel entry
						// becomes the default pick; otherwise mQuestionnaireName stays unset until
						// the wheel is scrolled.
						for (int i = 0; i < mDataQues.size(); i++) {
							if (mDataQues.get(i).getIsView()==1) {
								mQuestionnaireName = stateWheelContents.get(0);							
								break;
							}
						}
						// The first duration is the default pick, matching
						// wvTime.setCurrentItem(0) below.
						mDate = timeWheelContents.get(0);
						wvState.setVisibleItems(4);
						wvTime.setVisibleItems(4);
						stateAdapter = new WheelTextAdapter(PublicModelThreeActivity.this, stateWheelContents);
						wvState.setViewAdapter(stateAdapter);
						wvState.setCurrentItem(0);
						timeAdapter = new WheelTextAdapter(PublicModelThreeActivity.this, timeWheelContents);
						wvTime.setViewAdapter(timeAdapter);
						wvTime.setCurrentItem(0);
						// When the application reports this model as already used, saving is
						// disabled and labelled as used.
						if (MedicalDoctorApplication.getModelIsUse(PublicModelThreeActivity.this, 2, 1)) {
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
	 * Posts the new service with a fixed money value of "0" and the duration as serviceNum;
	 * questionnaireId is sent only when one was resolved.
	 */
	private void httpRequestCreatService(String ServiceName,String ServiceDate,String ServiceContent,String ServiceQuesId){
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		params.put("name", ServiceName);
		params.put("serviceNum", ServiceDate);
		params.put("money", "0");
		params.put("msg", ServiceContent);
		params.put("projectInfoId", MedicalDoctorApplication.getLoginUserProjectInfoId(this));
		if (ServiceQuesId != null) {
			params.put("questionnaireId", ServiceQuesId);			
		}
		HttpUtils.post(Constant.Url_CreatService_Code, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData==="+JsonData);
				JSONObject obj;
				try {
					obj = JSONObject.parseObject(JsonData);
					// On type 1 it returns to the service category screen, with CLEAR_TOP dropping
					// screens above it if it is already in the task; the server's msg is toasted
					// in either case.
					if (obj.getIntValue("type")==1) {
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setClass(PublicModelThreeActivity.this, MyServiceCategoryActivity.class);
						startActivity(intent);
						finish();
					}
					toast(obj.getString("msg"));
					mDialog.dismiss();
				} catch (com.alibaba.fastjson.JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}
			@Override
			public void onFailure(Throwable error, String responseBody) {
				super.onFailure(error, responseBody);
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}
			@Override
			public void onFinish() {
				super.onFinish();
			};
		}, null);
	}
	
	/**
	 * Type 0 starts the loading chain and type 1 the create request; any other value only shows
	 * the dialog. mDialog is replaced on each call, so handlers dismiss the latest one.
	 */
	private void showProgressDialog(int type,String msg) {
		mDialog = LoadingDialog.createLoadingDialog(this, msg);
		mDialog.show();
		if (type == 0) {
			httpRequestMyServiceModel();
		} else if (type == 1) {
			for (int i = 0; i < mDataQues.size(); i++) {
				// The loop has no break, so if names repeat the last matching id wins; with no
				// match mQuestionnaireId keeps its previous value, null at first.
				if (mQuestionnaireName!=null && mQuestionnaireName.equals(mDataQues.get(i).getName())) {
					mQuestionnaireId = mDataQues.get(i).getQuesId(); 
				}
			}
			httpRequestCreatService(mInfo.getTitle(), mDate, mInfo.getContent(),mQuestionnaireId);
			return;
		}
	}
	
}
