/*
 * Lets a doctor create a community service from a title, content, a count typed into the date
 * field and a questionnaire picked on a wheel, then posts it to the server. Loading starts in
 * onCreate through loadData, which shows a loading dialog and fetches the doctor's questionnaires.
 * That response fills mData and the wheel, and it restores earlier input when the intent carries
 * an mFrom extra. Watchers copy the text fields into mDate, mServiceTitle and mServiceContent, and
 * those fields, not the views, feed both the saved temp data and the create request. Saving
 * matches the chosen name back to an id in mData before posting.
 */
package com.weldanex.medicaldoctorapp.ui.service.communityservice;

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
import com.weldanex.medicaldoctorapp.ui.service.adapter.TempPublicServiceDataBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.WheelTextAdapter;
import com.weldanex.medicaldoctorapp.ui.service.communitymodel.PublicServiceModelActivity;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建社会服务
 */
public class CreatPublicServiceActivity extends BaseActivity {

	EditText mEtDate;
	EditText mEtTitle;
	EditText mEtContent;
	
	RelativeLayout wheelBgLayout;
	LinearLayout wheelLayout;
	LinearLayout wheelLayoutValue;
	Button mBtnCreat;
	Button mBtnQues;
	
	WheelView wvState;
	WheelTextAdapter stateAdapter;
	/**
	 * Labels shown on the wheel, built from mData once the list request finishes; its size decides
	 * whether the OK button accepts a choice.
	 */
	List<String> stateWheelContents;
	
	/**
	 * Questionnaires from the list request, in response order; saving searches it by name to find
	 * the id sent to the server.
	 */
	List<CreatServiceQuesBean> mData;
	CreatServiceQuesBean mInfo;
	TempPublicServiceDataBean mInfoTemp;
	Intent intent;
	/**
	 * Read from the starting intent; when non-null, the list request's finish step restores the
	 * title, content and date from the tempData extra.
	 */
	String mFrom;
	/**
	 * Replaced on every showProgressDialog call, and the network callbacks dismiss whichever
	 * dialog is current.
	 */
	Dialog mDialog;
	
	ImageView mNoneQuesBg;
	
	/**
	 * Copies of the three text fields kept by the watchers in initView; mQuestionnaireName follows
	 * the wheel and the chosen button, and mQuestionnaireId is filled only when saving.
	 */
	String mDate;
	String mServiceTitle;
	String mServiceContent;
	String mQuestionnaireName;
	String mQuestionnaireId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creat_public_service);
		initHeader();
		initView();
		loadData();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_model_button:
			startActivity(new Intent(this,PublicServiceModelActivity.class));
			break;
		case R.id.creat_service_questionnaire_button:
			// Opens the wheel overlay and re-enables its create button each time, so a new
			// questionnaire can be started from here.
			mBtnCreat.setText(this.getResources().getString(R.string.my_service_creat_questionnaire));
			mBtnCreat.setBackgroundResource(R.drawable.creat_ques_selector);
			mBtnCreat.setClickable(true);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			// 为LinearLayout添加透明背景
			wheelBgLayout.getBackground().setAlpha(150);
			wvState.setVisibility(View.VISIBLE);
			wheelLayoutValue.setVisibility(View.GONE);
			// 如无可选调查表则添加一个 无调查表的背景图片
			if(stateWheelContents.size() == 0){
				mNoneQuesBg.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.creat_service_save_button:
			// The date field is parsed only when it is non-empty, so an empty field falls through
			// to the "incomplete" branch. A count of 0 or less, or past the int range, is rejected
			// before the completeness check.
			if(mEtDate.getText().length() != 0 && RegularExpression.isNotPositive(mEtDate.getText().toString())){
					toast(this.getResources().getString(R.string.toast_service_wrong_date_msg));
			}else if(mEtDate.getText().length() == 0 || 
					mBtnQues.getText().equals(this.getResources().getString(R.string.my_service_choose_questionnaire))
					|| mEtTitle.getText().length() == 0 || mEtContent.getText().length() == 0){
				toast(this.getResources().getString(R.string.toast_service_unfull_msg));
			}else{
				// Type 1 resolves the questionnaire id from the chosen name and then posts the new
				// service.
				showProgressDialog(1,"服务创建中.....");
			}
			break;
		case R.id.btn_wheel_state_cancel:
			// Scrolling the wheel has already changed mQuestionnaireName, so cancel resets it to
			// the name on the button; while the button still shows the placeholder, the scrolled
			// name is kept, but saving stays blocked by the placeholder check.
			hideWheel();
			if(!mBtnQues.getText().equals(this.getResources().getString(R.string.my_service_choose_questionnaire))){
				mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
				mQuestionnaireName = mBtnQues.getText().toString();
			}
			break;
		case R.id.wheel_state_creat:
			// The typed input is packed into a temp bean and handed to the questionnaire screen
			// with mFrom set, and this screen finishes; loadData reads the same two extras, so the
			// input comes back when this screen is started again with them.
			saveTempData();
			Intent intent = new Intent();
			intent.putExtra("mFrom", "creat_public_service");
			intent.putExtra("tempData", mInfoTemp);
			intent.setClass(this, CreatQuestionnaireActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_wheel_state_ok:
			// An empty wheel has nothing to confirm, so the overlay stays open and a toast asks
			// for a questionnaire to be created first.
			if(stateWheelContents.size() != 0){
				hideWheel();
				mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
				// The button text now differs from the placeholder, which is what the save check
				// and the cancel branch test to see that a questionnaire was chosen.
				mBtnQues.setText(mQuestionnaireName);
			}else{
				toast("暂无调查表可选,请创建调查表");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Hides the overlay parts opened by the questionnaire button; mNoneQuesBg is not touched here.
	 */
	private void hideWheel(){
		wheelLayout.setVisibility(View.GONE);
		wheelBgLayout.setVisibility(View.GONE);
		wvState.setVisibility(View.GONE);
	}
	
	/**
	 * Copies the watcher fields rather than the views, so any field never edited stays null in the
	 * bean.
	 */
	public void saveTempData(){
		mInfoTemp = new TempPublicServiceDataBean();
		mInfoTemp.setTitle(mServiceTitle);
		mInfoTemp.setContent(mServiceContent);
		mInfoTemp.setDate(mDate);
	}
	@Override
	public void initView() {
		setHeaderTitle(R.string.my_service_creat);
		mEtDate = (EditText) findViewById(R.id.creat_service_date);
		mBtnQues = (Button) findViewById(R.id.creat_service_questionnaire_button);
		mEtTitle = (EditText) findViewById(R.id.et_service_title);
		mEtContent = (EditText) findViewById(R.id.et_service_content);
		wheelBgLayout = (RelativeLayout) findViewById(R.id.wheel_bg);
		mNoneQuesBg = (ImageView) findViewById(R.id.none_ques_bg);
		wheelLayout = (LinearLayout) findViewById(R.id.wheel_layout);
		wheelLayoutValue = (LinearLayout) findViewById(R.id.wheel_value);
		wvState = (WheelView) findViewById(R.id.wheel_state);
		mBtnCreat = (Button) findViewById(R.id.wheel_state_creat);
		
		// newValue is the wheel position and indexes stateWheelContents directly, because the same
		// list backs the adapter.
		wvState.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mQuestionnaireName = stateWheelContents.get(newValue);
			}
		});
		
		// Each watcher copies the full text on every change, so the field matches the view,
		// including after the setText calls that restore temp data.
		mEtDate.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mDate = s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		mEtTitle.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mServiceTitle = s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		mEtContent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mServiceContent = s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	@Override
	public void loadData() {
		// A fresh list per load; the list request appends to it and the save step searches it.
		mData = new ArrayList<CreatServiceQuesBean>();
		intent = getIntent();
		if(null != intent){
			mFrom = intent.getStringExtra("mFrom");
		}
		// Type 0 starts the questionnaire list request, whose callbacks dismiss the dialog.
		showProgressDialog(0,"加载数据中请稍后....");
	}
	
	private void httpRequestQuestionnaireList(){

		RequestParams params =new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		HttpUtils.post(Constant.Url_MyQuestionnaireList_Code, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonDataforQues===" + JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					JSONArray array = obj.getJSONArray("content");
					for(int i = 0; i < array.size(); i++){
						JSONObject o = array.getJSONObject(i);
						// The check reads the response's type, not the item's, so the whole list
						// is taken or skipped together.
						if(obj.getInteger("type") == 1){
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
			public void onFailure(Throwable throwable, String content) {
				super.onFailure(throwable, content);
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				
				// onFinish runs after success or failure, so after a failed request the wheel is
				// still built, from an empty mData.
				stateWheelContents = DataFactory.instance().initWheelRecordStateForQuestionnaire(mData);
				wvState.setVisibleItems(4);
				// 进来后获取可以值并赋值
				for(int i = 0; i < mData.size(); i++){
					if(mData.get(i).getIsView() == 1){
						mQuestionnaireName = stateWheelContents.get(0);
						break;
					}
				}
				stateAdapter = new WheelTextAdapter(CreatPublicServiceActivity.this,stateWheelContents);
				wvState.setViewAdapter(stateAdapter);
				wvState.setCurrentItem(0);
				// A non-null mFrom marks a return trip, so the values saved by saveTempData are
				// put back into both the fields and the views.
				if(null != mFrom){
					mInfoTemp = (TempPublicServiceDataBean) intent.getSerializableExtra("tempData");
					 mServiceTitle = mInfoTemp.getTitle();
					 mServiceContent = mInfoTemp.getContent();
					 mDate = mInfoTemp.getDate();
					 mEtTitle.setText(mServiceTitle);
					 mEtContent.setText(mServiceContent);
					 mEtDate.setText(mDate);
				}
				mDialog.dismiss();
			}
		}, null);
	}
	
	/**
	 * The count from the date field is sent as serviceNum, and money is always "0".
	 */
	private void httpRequestCreatService(String ServiceName,String ServiceDate,String ServiceContent,String ServiceQuesId){

		RequestParams params =new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		params.put("name", ServiceName);
		params.put("serviceNum", ServiceDate);
		params.put("money", "0");
		params.put("msg", ServiceContent);
		params.put("projectInfoId", MedicalDoctorApplication.getLoginUserProjectInfoId(this));
		params.put("questionnaireId", ServiceQuesId);
		System.out.println("-----------------doctorInfoId==" + MedicalDoctorApplication.getLoginUserId(this));
		System.out.println("-----------------name==" + ServiceName);
		System.out.println("-----------------serviceNum==" + ServiceDate);
		System.out.println("-----------------msg==" + ServiceContent);
		System.out.println("-----------------projectInfoId==" + MedicalDoctorApplication.getLoginUserProjectInfoId(this));
		System.out.println("-----------------questionnaireId==" + ServiceQuesId);
		
		HttpUtils.post(Constant.Url_CreatService_Code, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData===" + JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					// On type 1, CLEAR_TOP removes any screens above the category screen if it is
					// already in the back stack, and this one finishes; the server's msg is shown
					// on acceptance and on rejection alike.
					if(obj.getIntValue("type") == 1){
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setClass(CreatPublicServiceActivity.this,MyServiceCategoryActivity.class);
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
			public void onFailure(Throwable throwable, String content) {
				super.onFailure(throwable, content);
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
	 * Type 0 loads questionnaires, and type 1 matches the chosen name to an id and creates the
	 * service; any other type only shows the dialog.
	 */
	private void showProgressDialog(int type,String msg) {
		mDialog = LoadingDialog.createLoadingDialog(this, msg);
		mDialog.show();
		if(type == 0){
			httpRequestQuestionnaireList();
		}else if(type == 1){
			// Long names are compared on the ten characters that the wheel shows. Every match
			// overwrites mQuestionnaireId, so the last match wins. With no match, the id from any
			// earlier attempt is kept, or null is sent.
			for(int i = 0; i < mData.size(); i++){
				
				System.out.println("-----------------mQuestionnaireName===" + mQuestionnaireName);
				System.out.println("------------------name === " + mData.get(i).getName());
				
				// 名称较长时只比较滚轮显示的前10个字符
				if(mQuestionnaireName.length() >= 10 && mData.get(i).getName()
						.length() >= 10){
					if(mQuestionnaireName.substring(0, 10).equals(mData.get(i).getName().substring(0, 10))){
						mQuestionnaireId = mData.get(i).getQuesId();
					}
				}else if(mQuestionnaireName.equals(mData.get(i).getName())){
					mQuestionnaireId = mData.get(i).getQuesId();
				}
			}
			httpRequestCreatService(mServiceTitle,mDate,mServiceContent,mQuestionnaireId);
		}
	}
}
