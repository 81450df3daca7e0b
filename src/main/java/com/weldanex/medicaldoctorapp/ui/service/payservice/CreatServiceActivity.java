/*
 * Collects a new paid service's title, content, date and price, lets the doctor attach one of
 * their questionnaires through a wheel picker, and posts the service to the server. onCreate
 * builds the views, then loadData opens a type 0 loading dialog that fetches the questionnaire
 * list. That request's onFinish fills the wheel, restores form text from a TempServiceDataBean
 * when the launching intent carried an mFrom extra, and dismisses the dialog. Text watchers copy
 * each field into a string field, and the save path and saveTempData read those strings rather
 * than the views. Saving goes through the type 1 dialog path, which turns the chosen questionnaire
 * name into an id before posting.
 */
package com.weldanex.medicaldoctorapp.ui.service.payservice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.common.RegularExpression;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.tools.wheel.DataFactory;
import com.weldanex.medicaldoctorapp.tools.wheel.OnWheelChangedListener;
import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.service.MyServiceCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.service.adapter.CreatServiceQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.TempServiceDataBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.WheelTextAdapter;
import com.weldanex.medicaldoctorapp.ui.service.paymodel.ServiceModelActivity;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;

import java.util.ArrayList;
import java.util.List;

public class CreatServiceActivity extends BaseActivity {

	WheelView wvState;
	WheelTextAdapter stateAdapter;
	List<String> stateWheelContents;
	RelativeLayout wheelBgLayout;
	ImageView mNoneQuesBg;
	LinearLayout wheelLayout,wheelLayoutValue;
	String mQuestionnaireName;
	EditText mEtTitle,mEtContent,mEtDate,mEtPrice;
	Button mBtnCreat,mBtnQues;
	
	/**
	 * Questionnaires from the list request. Only onSuccess fills it; onFinish reads it to build
	 * the wheel and the save path reads it to turn the chosen name back into an id.
	 */
	List<CreatServiceQuesBean> mData;
	CreatServiceQuesBean mInfo;
	
	/**
	 * Form snapshot handed to CreatQuestionnaireActivity, and read back from the tempData extra
	 * when this screen is started with mFrom set.
	 */
	TempServiceDataBean mInfoTemp;
	/**
	 * Copies of the edit texts that the watchers in initView keep current. They stay null until a
	 * field changes, either by typing or by the restore in onFinish.
	 */
	String mServiceTitle,mServiceContent,mDate,mMoney,mQuestionnaireId;
	Dialog mDialog;
	
	/**
	 * Set from the launching intent. When it is non-null, onFinish of the list request also reads
	 * a tempData extra.
	 */
	String mFrom;
	Intent intent;
	/**
	 * Set by the wheel OK button and cleared in onFinish of the create request; the name-to-id
	 * lookup in showProgressDialog runs only while it is true.
	 */
	boolean isChooseQuestionnaire;
	
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_creat_service );		
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick( View v ) {
		switch( v.getId() ) {
		case R.id.show_model_button:			
			startActivity( new Intent( this , ServiceModelActivity.class ) );
			break;
		// Opens the picker overlay. The wheel shows, the value row hides, the background is dimmed
		// to alpha 150 of 255, and a placeholder image shows when the list came back empty.
		case R.id.creat_service_questionnaire_button:
			mBtnCreat.setText(getResources().getString(R.string.my_service_creat_questionnaire));
			mBtnCreat.setBackgroundResource(R.drawable.creat_ques_selector);
			mBtnCreat.setClickable(true);	
			wheelLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.getBackground().setAlpha(150);
			wvState.setVisibility(View.VISIBLE);
			wheelLayoutValue.setVisibility(View.GONE);
			if(stateWheelContents.size() == 0){
				mNoneQuesBg.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.creat_service_save_button://创建服务
			// parseInt throws NumberFormatException on text that is not an int, for example a
			// value above 2147483647. isNotPositive treats such text as a wrong value, and
			// each value is range-checked before the completeness check.
			if(mEtPrice.getText().length() != 0 && RegularExpression.isNotPositive(mEtPrice.getText().toString())){
				toast(getResources().getString(R.string.toast_service_wrong_money_msg));
			}else if(mEtDate.getText().length() != 0 && RegularExpression.isNotPositive(mEtDate.getText().toString())){
				toast(getResources().getString(R.string.toast_service_wrong_date_msg));
			}else if(mEtDate.getText().length() != 0 && mEtPrice.getText().length() != 0 && mEtTitle.getText().length() != 0 && mEtContent.getText().length() != 0){
				showProgressDialog(1,"服务创建中.....");
			}else{
				toast(getResources().getString(R.string.toast_service_unfull_msg));
			}
			break;
		// Cancel hides the overlay without committing. If the button already shows a chosen name
		// rather than the default label, mQuestionnaireName is reset to that name, so a wheel
		// scroll made during this visit is discarded.
		case R.id.btn_wheel_state_cancel:
			hideWheel();
			if(!mBtnQues.getText().equals(getResources().getString(R.string.my_service_creat_questionnaire))){
				mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
				mQuestionnaireName = mBtnQues.getText().toString();
			}
			break;
		// OK puts the name tracked by the wheel listener on the button and sets the flag, so the
		// save path looks up its id.
		case R.id.btn_wheel_state_ok:
			if(stateWheelContents.size() != 0){
				hideWheel();
				mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
				mBtnQues.setText(mQuestionnaireName);
				isChooseQuestionnaire = true;
			}else{
				toast("暂无调查表可选,请创建调查表");
			}
			break;
		// Leaves for the questionnaire editor with the current field text as tempData and mFrom
		// set to creat_service, then finishes. A new instance started with those extras restores
		// the form in the list request's onFinish.
		case R.id.wheel_state_creat:
			saveTempData();
			Intent intent = new Intent();
			intent.putExtra("mFrom", "creat_service");
			intent.putExtra("tempData", mInfoTemp);
			intent.setClass(this, CreatQuestionnaireActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}
	
	private void hideWheel(){
		wheelLayout.setVisibility(View.GONE);
		wheelBgLayout.setVisibility(View.GONE);
		wvState.setVisibility(View.GONE);
	}
	
	/**
	 * Builds the snapshot from the watcher copies, not the views, so a field never edited or
	 * restored is stored as null.
	 */
	public void saveTempData(){
		mInfoTemp = new TempServiceDataBean();
		mInfoTemp.setTitle(mServiceTitle);
		mInfoTemp.setContent(mServiceContent);
		mInfoTemp.setDate(mDate);
		mInfoTemp.setPrice(mMoney);
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.my_service_creat);
		mEtDate = (EditText)findViewById(R.id.creat_service_date);
		mEtPrice = (EditText)findViewById(R.id.creat_service_price);
		mBtnQues = (Button)findViewById(R.id.creat_service_questionnaire_button);
		mEtTitle = (EditText)findViewById(R.id.et_service_title);
		mEtContent = (EditText)findViewById(R.id.et_service_content);
		wheelBgLayout = (RelativeLayout)findViewById(R.id.wheel_bg);
		mNoneQuesBg = (ImageView)findViewById(R.id.none_ques_bg);
		wheelLayout = (LinearLayout)findViewById(R.id.wheel_layout);
		wheelLayoutValue = (LinearLayout)findViewById(R.id.wheel_value);
		wvState = (WheelView)findViewById(R.id.wheel_state);
		// This is the create-questionnaire button inside the picker, not the save button.
		mBtnCreat = (Button)findViewById(R.id.wheel_state_creat);
        // Keeps mQuestionnaireName equal to the label at the wheel's new index in
        // stateWheelContents.
        wvState.addChangingListener(new OnWheelChangedListener(){
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mQuestionnaireName = stateWheelContents.get(newValue);
			}
		});
        // Each watcher copies the whole text after every change, so the setText calls during a
        // restore also refresh these strings.
        mEtDate.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mDate = s.toString();
			}
        });
        mEtPrice.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mMoney = s.toString();
			}
        });
        mEtTitle.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mServiceTitle = s.toString(); 
			}
        });
        mEtContent.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mServiceContent = s.toString();
			}
        });
	}

	@Override
	public void loadData() {
		// Replaced on each load so that both the wheel and the save lookup see only the latest
		// response.
		mData = new ArrayList<CreatServiceQuesBean>();
		intent = getIntent();
		if(intent != null){
			mFrom = intent.getStringExtra("mFrom");
		}
		// Type 0 shows the dialog and starts the questionnaire list request, whose handlers
		// dismiss it.
		showProgressDialog(0,"加载数据中请稍后....");
	}
	
	private void httpRequestQuestionnaireList(){
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		HttpUtils.post(Constant.Url_MyQuestionnaireList_Code, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonDataforQues==="+JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					JSONArray array = obj.getJSONArray("content");
					for(int i = 0; i<array.size();i++){
						JSONObject o = array.getJSONObject(i);
						// Reads the outer object's type, not the entry's, so either every entry is
						// kept or none is. A parse error is logged and leaves mData partly filled.
						if(obj.getInteger("type")==1){
							mInfo = new CreatServiceQuesBean();
							mInfo.setName(o.getString("name"));
							mInfo.setQuesId(o.getString("id"));
							mInfo.setIsView(o.getIntValue("questionnaireType"));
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
				// onFinish runs after success or failure, so the wheel is built even from an empty
				// list.
				stateWheelContents = DataFactory.instance().initWheelRecordStateForQuestionnaire(mData);
		        wvState.setVisibleItems(4);
		        // Presets the name to the first label only when some entry has isView 1. For
		        // example, entries with isView 0 and then 1 set it to label 0, not to the second
		        // entry's label. Otherwise the name stays unchanged until the wheel moves.
		        for(int i = 0;i<mData.size();i++){
		        	if(mData.get(i).getIsView() == 1){
		        		mQuestionnaireName = stateWheelContents.get(0);
		        		break;
		        	}
		        }
				stateAdapter = new WheelTextAdapter(CreatServiceActivity.this, stateWheelContents);
		        wvState.setViewAdapter(stateAdapter);
		        wvState.setCurrentItem(0);
		        
		        // Restore branch: the four extra strings go into the copies and back into the
		        // views, and setText fires the watchers, which store the same values again.
		        if(mFrom != null){
		        	mInfoTemp = (TempServiceDataBean) intent.getSerializableExtra("tempData");
			        mServiceTitle = mInfoTemp.getTitle();
			        mServiceContent = mInfoTemp.getContent();
			        mDate = mInfoTemp.getDate();
			        mMoney = mInfoTemp.getPrice();
			        mEtTitle.setText(mServiceTitle);
			        mEtContent.setText(mServiceContent);
			        mEtDate.setText(mDate);
			        mEtPrice.setText(mMoney);
		        } 
				mDialog.dismiss();
			}
		}, null); 
	}
	
	/**
	 * Posts the form with the logged-in doctor and project ids. The date text is sent as
	 * serviceNum and the price as money, both as typed. questionnaireId is added only when an id
	 * was found.
	 */
	private void httpRequestCreatService(String ServiceName,String ServiceDate,String ServicePrice,String ServiceContent,String ServiceQuesId){
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		params.put("name", ServiceName);
		params.put("serviceNum", ServiceDate);
		params.put("money", ServicePrice);
		params.put("msg", ServiceContent);
		params.put("projectInfoId", MedicalDoctorApplication.getLoginUserProjectInfoId(this));
		if(ServiceQuesId != null){
			params.put("questionnaireId", ServiceQuesId);
		}
		HttpUtils.post(Constant.Url_CreatService_Code, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData==="+JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					// type 1 means created. The code returns to MyServiceCategoryActivity with
					// CLEAR_TOP, which removes activities above an existing instance, and tags the
					// return pay_service. The server's msg is toasted whatever the type.
					if(obj.getIntValue("type")==1){
						Intent intent = new Intent();
						/*设置启动模式*/
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("mFrom", "pay_service");
						intent.setClass(CreatServiceActivity.this, MyServiceCategoryActivity.class);
						startActivity(intent);
						finish();
					}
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
				isChooseQuestionnaire = false;
			}
		}, null); 
	}
	
	/**
	 * Shows a new loading dialog and keeps it in mDialog, then starts the list request for type 0
	 * or the create request for type 1. The request handlers dismiss whatever mDialog holds when
	 * they run.
	 */
	private void showProgressDialog(int type,String msg){
		mDialog = LoadingDialog.createLoadingDialog(CreatServiceActivity.this, msg);
		mDialog.show();
		if(type == 0){	
			httpRequestQuestionnaireList();
		}else if(type == 1){
			// A linear scan by name; when names repeat, the id of the last match wins.
			for(int i =0;i<mData.size();i++){
				if( isChooseQuestionnaire && mQuestionnaireName.equals(mData.get(i).getName())){
					mQuestionnaireId = mData.get(i).getQuesId();
				}
			}
			httpRequestCreatService(mServiceTitle, mDate, mMoney, mServiceContent, mQuestionnaireId);
		}
	}
}
