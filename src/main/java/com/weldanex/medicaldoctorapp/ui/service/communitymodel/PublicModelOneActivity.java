package com.weldanex.medicaldoctorapp.ui.service.communitymodel;

import android.annotation.SuppressLint;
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
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelOneBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicModelOneQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.WheelTextAdapter;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 公共模板1
 */
@SuppressLint("NewApi")
public class PublicModelOneActivity extends BaseActivity {
	Button mBtnDate;
	Button mBtnQues;
	Button mBtnCreat;
	Button mBtnSave;

	TextView mTvTitle;
	TextView mTvContent;
	WheelView wvState;
	WheelView wvTime;
	String mDate;
	List<String> timeWheelContents;
	List<String> stateWheelContents;
	WheelTextAdapter timeAdapter;
	WheelTextAdapter stateAdapter;
	LinearLayout wheelLayoutValue;
	LinearLayout wheelLayout;
	RelativeLayout wheelBgLayout;
	//无调查表背景图
	ImageView mNoneQuesBg;

	List<PublicModelOneQuesBean> mDataQues;
	List<PublicModelOneBean> mData;
	PublicModelOneBean mInfo;

	PublicModelOneQuesBean mInfoQues;
	
	//dialog
	private Dialog mDialog;
	
	//判断是否为调查表或者时间
	boolean isFromQues = false;
	boolean isFromDate = false;
	
	//调查表Id
	String mQuestionnaireId;
	//调查表Name
	String mQuestionnaireName;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_model_1);

		initView();
		loadData();
	}

	/**
	 * Leaving the screen drops any half-open wheel choice, so the OK and cancel buttons do nothing
	 * on return until a wheel is reopened.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isFromQues = false;
		isFromDate = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opening the date wheel shows the time values and hides the questionnaire wheel; the
		// create button turns into a plain, unclickable label.
		case R.id.service_model_date:
			mBtnCreat.setText(getResources().getString(R.string.my_service_choose_price_and_date));
			mBtnCreat.setBackgroundColor(Color.TRANSPARENT);
			mBtnCreat.setClickable(false);

			wheelLayout.setVisibility(View.VISIBLE);
			wheelLayoutValue.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.getBackground().setAlpha(150);
			
			wvState.setVisibility(View.GONE);
			mNoneQuesBg.setVisibility(View.GONE);
			
			isFromDate = true;
			break;

		// Opening the questionnaire wheel hides the time values and shows an empty-state image
		// when there are no questionnaires.
		case R.id.service_model_questionnaire:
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

			isFromQues = true;
			break;
		// OK applies whichever wheel is open; the questionnaire wheel stays open with a hint when
		// it has nothing to choose.
		case R.id.btn_wheel_state_ok:
			if(isFromDate){
				hideWheel();
				
				mBtnDate.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnDate.setTextColor(getResources().getColor(R.color.service_creat_text));

				// The wheel value is the number of days; for example "30" shows as "30天".
				mBtnDate.setText(mDate + "天");
				isFromDate = false;
			}else if(isFromQues){
				// The wheel stays open while empty, so a name is set on the button only when one
				// exists.
				if(stateWheelContents.size() != 0){
					hideWheel();
					
					mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
					
					mBtnQues.setText(mQuestionnaireName);
					isFromQues = false;
				}else{
					toast("暂无调查表可选,请创建调查表");
				}
				
			}
			break;
		// Cancel keeps the chosen style on a button only if it already holds a choice, judged by
		// its text still differing from the prompt string.
		case R.id.btn_wheel_state_cancel:
			hideWheel();
			if(isFromDate){
				if(!mBtnDate.getText().equals(getResources().getString(R.string.my_service_date))){
					mBtnDate.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnDate.setTextColor(getResources().getColor(R.color.service_creat_text));
					mDate = mBtnDate.getText().toString().replace("天", "");
				}
				isFromDate = false;
			}else if(isFromQues){
				if(!mBtnQues.getText().equals(getResources().getString(R.string.my_service_choose_questionnaire))){
					mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
					mQuestionnaireName = mBtnQues.getText().toString();
				}
				isFromQues = false;
			}
			break;
		// The questionnaire editor is told it was opened from this template; this screen finishes,
		// so the list is loaded fresh next time.
		case R.id.wheel_state_model_one_creat:
			Intent intent = new Intent();
			intent.putExtra("mFrom", "public_model_1");
			intent.setClass(PublicModelOneActivity.this, CreatQuestionnaireActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.service_model_questionnaire_save:
			// Saving needs both a cycle and a questionnaire, judged by the buttons' text still
			// being their prompt strings.
			if(mBtnDate.getText().equals(getResources().getString(R.string.my_service_date)) || mBtnQues.getText().equals(getResources().getString(R.string.my_service_choose_questionnaire))){
				toast(getResources().getString(R.string.toast_service_unfull_msg));
			}else{
				showProgressDialog(1, "服务创建中请稍后.....");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The time value panel is left as it is; the next opening of either wheel sets it.
	 */
	private void hideWheel() {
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
		mNoneQuesBg = (ImageView) findViewById(R.id.none_ques_bg);
		
		mBtnCreat = (Button) findViewById(R.id.wheel_state_model_one_creat);
		mBtnSave = (Button) findViewById(R.id.service_model_questionnaire_save);

		wheelLayoutValue = (LinearLayout) findViewById(R.id.wheel_value);
		wvState = (WheelView) findViewById(R.id.wheel_state);
		wvTime = (WheelView) findViewById(R.id.wheel_value_time);
		
		//调查表
		wvState.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The wheel only reports index changes, so the chosen name is kept here for OK and
				// save to use.
				mQuestionnaireName = stateWheelContents.get(newValue);
			}
		});
		//时间选择
		wvTime.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mDate = timeWheelContents.get(newValue);
			}
		});
	}

	@Override
	public void loadData() {
		// Both lists start empty before the first request, so the handlers only ever append to
		// them.
		mData = new ArrayList<PublicModelOneBean>();
		mDataQues = new ArrayList<PublicModelOneQuesBean>();
		showProgressDialog(0, "获取数据中请稍后.....");
	}

	/**
	 * @desc HTTP请求模板
	 */
	private void httpRequestMyServiceModel() {
		RequestParams params = new RequestParams();
		HttpUtils.post(Constant.Url_ServiceModel_Code, params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String JsonData) {
						System.out.println("-----------------模板JsonData===" + JsonData);
						try {
							JSONObject obj = JSONObject.parseObject(JsonData);
							JSONArray array = obj.getJSONArray("content");
							if (obj.getIntValue("type") == 1) {
								// Only the fourth entry of "content" (index 3) is read, and it
								// becomes the template only when its own "type" is 0; every other
								// entry is ignored.
								JSONObject o = array.getJSONObject(3);
								if (o.getInteger("type") == 0) {
									mInfo = new PublicModelOneBean();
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

						// The questionnaire list is requested from onFinish, so it runs after this
						// request whether it succeeded or failed; the two requests are chained,
						// never parallel.
						httpRequestQuestionnaireList();
					}
				}, null);
	}

	private void httpRequestQuestionnaireList() {
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		HttpUtils.post(Constant.Url_MyQuestionnaireList_Code, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String JsonData) {
						System.out.println("-----------------JsonDataforQues===" + JsonData);
						try {
							JSONObject obj = JSONObject.parseObject(JsonData);
							JSONArray array = obj.getJSONArray("content");
							for (int i = 0; i < array.size(); i++) {
								JSONObject o = array.getJSONObject(i);
								// The check is on the response's top-level "type", not on each
								// entry, so either every entry is added or none is.
								if (obj.getInteger("type") == 1) {
									mInfoQues = new PublicModelOneQuesBean();
									mInfoQues.setName(o.getString("name"));
									mInfoQues.setQuesId(o.getString("id"));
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

						// Filling the wheels is posted to a Handler so it runs on the main thread
						// after both requests have finished, once mData and mDataQues hold
						// everything they will get.
						new Handler().post(new Runnable() {
							@Override
							public void run() {
								mDialog.dismiss();
								if (mInfo == null) {
									finish();
									return;
								}
								
								mTvTitle.setText(mInfo.getTitle());
								mTvContent.setText(mInfo.getContent());

								timeWheelContents = DataFactory.instance().initWheelForPublicModelDate(mData);
								stateWheelContents = DataFactory.instance().initWheelForPublicModelQues(mDataQues);
								for (int i = 0; i < mDataQues.size(); i++) {
									if(mDataQues.get(i).getIsView() == 1){
										// The first wheel entry becomes the default questionnaire
										// name only when at least one loaded questionnaire has
										// isView equal to 1; otherwise mQuestionnaireName keeps
										// its previous value.
										mQuestionnaireName = stateWheelContents.get(0);
										break;
									}
								}
								// The first cycle on the time wheel is the default, so saving
								// works even if the wheel is never turned.
								mDate = timeWheelContents.get(0);
								
								// 设置VisibleItems值
								wvState.setVisibleItems(4);
								wvTime.setVisibleItems(4);
								// 设置进入时加载的Items值
								stateAdapter = new WheelTextAdapter(PublicModelOneActivity.this, stateWheelContents);
								wvState.setViewAdapter(stateAdapter);
								wvState.setCurrentItem(0);

								timeAdapter = new WheelTextAdapter(PublicModelOneActivity.this, timeWheelContents);
								wvTime.setViewAdapter(timeAdapter);
								wvTime.setCurrentItem(0);
								// When the stored flag for this template (arguments 0 and 1) says
								// it is in use, saving is disabled for the whole visit.
								if(MedicalDoctorApplication.getModelIsUse(PublicModelOneActivity.this,0,1)){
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
	 * @desc 创建服务
	 * @param ServiceName 
	 * @param ServiceDate
	 * @param ServiceContent
	 */
	private void httpRequestCreatService(String ServiceName,String ServiceDate,String ServiceContent,String ServiceQuesId){
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		//服务名称
		params.put("name", ServiceName);
		//服务周期
		params.put("serviceNum", ServiceDate);
		//费用
		params.put("money", "0");
		//备注
		params.put("msg", ServiceContent);
		params.put("projectInfoId", MedicalDoctorApplication.getLoginUserProjectInfoId(this));
		//调查表Id,可以为空
		if(ServiceQuesId != null){
			params.put("questionnaireId", ServiceQuesId);
		}
		HttpUtils.post(Constant.Url_CreatService_Code, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData===" + JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					// On success the activity is closed and the service category screen brought to
					// the front, clearing anything stacked above it; the server's message is shown
					// in both cases.
					if(obj.getIntValue("type") == 1){
						//成功->跳转到我的服务页
						Intent intent = new Intent();
		                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                intent.setClass(PublicModelOneActivity.this, MyServiceCategoryActivity.class);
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
			}
			
		}, null);
	}

	/**
	 * Type 0 loads the template and questionnaire list; type 1 creates the service. Any other type
	 * only shows the dialog.
	 */
	private void showProgressDialog(int type,String msg) {
		mDialog = LoadingDialog.createLoadingDialog(this,msg);
		mDialog.show();
		if(type == 0){
			httpRequestMyServiceModel();
		}else if(type == 1){
			// The questionnaire id is looked up by the displayed name; with duplicate names the
			// last match wins, and with no match the id from an earlier save is kept.
			for(int i = 0;i < mDataQues.size();i++){
				if(mQuestionnaireName != null){
					if(mQuestionnaireName.equals(mDataQues.get(i).getName())){
						mQuestionnaireId = mDataQues.get(i).getQuesId();
					}
				}
			}
			// The service name and note come from the loaded template; only the cycle and
			// questionnaire come from the user's choices.
			httpRequestCreatService(mInfo.getTitle(), mDate, mInfo.getContent(), mQuestionnaireId);
		}
	}
}
