/*
 * Lets a doctor set up a paid service from a fixed template by picking a cycle, a price and an
 * optional questionnaire on wheel pickers, then posting it to the server. Loading runs as a chain:
 * loadData opens a progress dialog that fetches the service template, and that request's onFinish
 * fetches the doctor's questionnaire list. The second request's onFinish fills the title, content
 * and all three wheels. A single wheel overlay is shared by the three pickers, and the isFrom
 * flags record which one is open so the OK and cancel buttons know what to apply. Saving resolves
 * the chosen questionnaire's id by name and posts the create request, which leaves for the service
 * list on success.
 */
package com.weldanex.medicaldoctorapp.ui.service.paymodel;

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
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelTwoBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelTwoQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.WheelTextAdapter;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;

import java.util.ArrayList;
import java.util.List;

public class ModelTwoActivity extends BaseActivity {

	/**
	 * Loading dialog shared by every request callback; each showProgressDialog call replaces it,
	 * and the callbacks dismiss whichever one is current.
	 */
	private Dialog mDialog;
	private TextView mTvTitle;
	private TextView mTvContent;
	/**
	 * Template parsed from the first response; it stays null when the response has no matching
	 * entry, and the activity then closes itself.
	 */
	private ModelTwoBean mInfo;
	ModelTwoQuesBean mInfoQues;
	/**
	 * Both lists are created in loadData before any request starts, so the response callbacks can
	 * add to them.
	 */
	List<ModelTwoBean> mData;
	List<ModelTwoQuesBean> mDataQues;
	Button mBtnPrice;
	Button mBtnQues;
	RelativeLayout wheelBgLayout;
	LinearLayout wheelLayout;
	Button mBtnDate;
	LinearLayout wheelLayoutDate;
	LinearLayout wheelLayoutPrice;
	Button mBtnSave;
	Button mBtnCreat;
	WheelView wvState;

	WheelTextAdapter stateAdapter;
	WheelTextAdapter timeAdapter;
	WheelTextAdapter priceAdapter;
	/**
	 * Wheel labels built from mData and mDataQues; they are assigned only once both requests have
	 * finished.
	 */
	List<String> stateWheelContents;
	List<String> timeWheelContents;
	List<String> priceWheelContents;
	/**
	 * Current picks, kept up to date by the wheel listeners and restored from the button text on
	 * cancel.
	 */
	String mQuestionnaireName;
	String mQuestionnaireId;
	String mDate;
	String mMoney;
	ImageView mNoneQuesBg;
	/**
	 * Only one of these should be true at a time; each is set when its picker opens and cleared by
	 * OK, by cancel or on pause.
	 */
	boolean isFromQues;
	boolean isFromPrice;
	boolean isFromDate;

	WheelView wvTime;
	WheelView wvPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_model_2);
		initView();
		loadData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the flags means OK and cancel pressed after coming back apply to no picker
		// until one is opened again.
		isFromQues = false;
		isFromPrice = false;
		isFromDate = false;
	}

	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The create button doubles as the overlay's header: here it shows the date prompt, has no
		// background and cannot be clicked.
		case R.id.service_model_date://选择周期
			mBtnCreat.setText(getResources().getString(R.string.my_service_date_piker));
			mBtnCreat.setBackgroundColor(0);
			mBtnCreat.setClickable(false);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelLayoutDate.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			// Alpha ranges from 0 to 255, so 150 dims the page behind the overlay without hiding
			// it.
			wheelBgLayout.getBackground().setAlpha(150);
			
			wvState.setVisibility(View.GONE);
			mNoneQuesBg.setVisibility(View.GONE);
			wheelLayoutPrice.setVisibility(View.GONE);
			isFromDate = true;
			break;
		case R.id.service_model_questionnaire_save:
			// If the questionnaire button still shows its placeholder, the name is cleared and
			// showProgressDialog finds no id for it. An id found on an earlier save is still kept.
			if(mBtnQues.getText()
					.equals(getResources().getString(
							R.string.my_service_choose_questionnaire))){
				mQuestionnaireName = null;
			}
			// Price and date count as chosen once the button text is no longer the placeholder.
			// For example, "200元" with the date still showing the prompt only gives a toast.
			if(mBtnPrice.getText().equals(getResources().getString(
					R.string.my_service_price_piker))||mBtnDate.getText().equals(getResources().getString(
							R.string.my_service_date_piker))){
				toast(getResources().getString(
						R.string.toast_service_choose_price_and_date));
			}else{
				showProgressDialog(1, "服务创建中请稍后.....");
			}
			break;
		case R.id.service_model_price://选择价格
			mBtnCreat.setText(getResources().getString(R.string.my_service_price_piker));
			mBtnCreat.setBackgroundColor(0);
			mBtnCreat.setClickable(false);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelLayoutPrice.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.getBackground().setAlpha(150);
			
			wheelLayoutDate.setVisibility(View.GONE);
			wvState.setVisibility(View.GONE);
			mNoneQuesBg.setVisibility(View.GONE);
			isFromPrice = true;
			break;
		// Only this picker makes the header button a clickable create button. The empty-list image
		// appears when no questionnaire names were loaded.
		case R.id.service_model_questionnaire://选择调查表
			mBtnCreat.setText(getResources().getString(R.string.my_service_creat_questionnaire));
			mBtnCreat.setBackgroundResource(R.drawable.creat_ques_selector);
			mBtnCreat.setClickable(true);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.getBackground().setAlpha(150);
			wvState.setVisibility(View.VISIBLE);
			wheelLayoutDate.setVisibility(View.GONE);
			wheelLayoutPrice.setVisibility(View.GONE);
			if (stateWheelContents.size() == 0) {
				mNoneQuesBg.setVisibility(View.VISIBLE);
			}
			isFromQues = true;
			break;
		// Opens questionnaire creation, tagged with mFrom "model_2", and closes this screen, so
		// nothing picked here is kept.
		case R.id.wheel_state_model_two_creat://调查表创建跳转
			Intent intent = new Intent();
			intent.putExtra("mFrom", "model_2");
			intent.setClass(ModelTwoActivity.this, CreatQuestionnaireActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_wheel_state_ok:
			// The price branch falls through to the final break. mMoney holds either the wheel's
			// first entry, set when loading finished, or the last value scrolled to, so "200"
			// becomes "200元".
			if (isFromPrice) {
				hideWheel();
				mBtnPrice.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnPrice.setTextColor(getResources().getColor(R.color.service_creat_text));
				mBtnPrice.setText(mMoney+"元");
				isFromPrice = false;
			}else if(isFromDate){
				hideWheel();
				mBtnDate.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnDate.setTextColor(getResources().getColor(R.color.service_creat_text));
				mBtnDate.setText(mDate+"天");
				isFromDate = false;
				break;
			}else if(isFromQues){
				// With no questionnaires, the overlay stays open and only a toast is shown.
				if (stateWheelContents.size() != 0) {
					hideWheel();
					mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
					mBtnQues.setText(mQuestionnaireName);
					isFromQues = false;
					break;
				} else {
					toast("暂无调查表可选,请创建调查表");
				}
			}
			break;
		case R.id.btn_wheel_state_cancel:
			// Cancel first hides the overlay. If the button already holds a confirmed value, that
			// value is copied back into the field to undo any scrolling. For example, with "200元"
			// on the button and the wheel moved to "300", mMoney goes back to "200".
			hideWheel();
			if (isFromPrice) {
				if (!mBtnPrice
						.getText()
						.equals(getResources().getString(
								R.string.my_service_price_piker))) {
					mBtnPrice
							.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnPrice
							.setTextColor(getResources().getColor(
									R.color.service_creat_text));
					mMoney = mBtnPrice.getText().toString().replace("元", "");
				}
				isFromPrice = false;
			}else if(isFromDate){
				if (!mBtnDate
						.getText()
						.equals(getResources().getString(
								R.string.my_service_date_piker))) {
					mBtnDate
							.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnDate
							.setTextColor(getResources().getColor(
									R.color.service_creat_text));
					mDate = mBtnDate.getText().toString().replace("天", "");
				}
				isFromDate = false;
				break;
			}
			else if(isFromQues){
			if (!mBtnQues.getText().equals(
					getResources().getString(
							R.string.my_service_choose_questionnaire))) {
				mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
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
	 * Only the outer overlay and the questionnaire wheel are hidden. The date and price layouts
	 * keep their state, because each picker case sets their visibility itself.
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
		mBtnPrice = (Button) findViewById(R.id.service_model_price);
		mBtnQues = (Button) findViewById(R.id.service_model_questionnaire);
		wheelBgLayout = (RelativeLayout) findViewById(R.id.wheel_bg);
		wheelLayout = (LinearLayout) findViewById(R.id.wheel_layout);
		mBtnDate = (Button) findViewById(R.id.service_model_date);
		wheelLayoutDate = (LinearLayout) findViewById(R.id.wheel_date);
		wheelLayoutPrice= (LinearLayout) findViewById(R.id.wheel_price);
		wvState = (WheelView) findViewById(R.id.wheel_state);
		mBtnCreat = (Button) findViewById(R.id.wheel_state_model_two_creat);
		mBtnSave = (Button) findViewById(R.id.service_model_questionnaire_save);
		mNoneQuesBg = (ImageView) findViewById(R.id.none_ques_bg);
		wvTime = (WheelView) findViewById(R.id.wheel_value_time);
		wvPrice = (WheelView) findViewById(R.id.wheel_value_price);
		// Each listener indexes its label list by the new position, and those lists exist only
		// after loading has finished and the adapters are set.
		wvState.addChangingListener(new OnWheelChangedListener() {

					@Override
					public void onChanged(WheelView wheel, int oldValue,
							int newValue) {
						mQuestionnaireName = stateWheelContents.get(newValue);
					}
				});
		wvTime.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mDate = timeWheelContents.get(newValue);
			}
		});
		wvPrice.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mMoney = priceWheelContents.get(newValue);
			}
		});
	}

	@Override
	public void loadData() {
		mData = new ArrayList<ModelTwoBean>();
		mDataQues = new ArrayList<ModelTwoQuesBean>();
		// Type 0 starts the loading chain of template request, then questionnaire request, then UI
		// setup.
		showProgressDialog(0, "获取数据中请稍后.....");
	}

	@SuppressWarnings("deprecation")
	private void httpRequestMyServiceModel() {
		// The template request sends no parameters.
		RequestParams params = new RequestParams();
		HttpUtils.post(Constant.Url_ServiceModel_Code, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String JsonData) {
						System.out.println("-----------------JsonData2222222===" + JsonData);
						try {
							JSONObject obj = JSONObject.parseObject(JsonData);
							JSONArray array = obj.getJSONArray("content");
							int type = obj.getIntValue("type");
							if (type == 1) {
								// Only the element at index 1 of "content" is read. It is used
								// only when both the top-level type and that element's type equal
								// 1.
								JSONObject o = array.getJSONObject(1);
								if (o.getInteger("type")==1) {
									mInfo = new ModelTwoBean();
									mInfo.setTitle(o.getString("name"));
									mInfo.setContent(o.getString("description"));
									mInfo.setDate(o.getString("cycle"));
									mInfo.setPrice(o.getString("price"));
									mData.add(mInfo);
								} 
							}
						} catch (com.alibaba.fastjson.JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable throwable,
							String responseBody) {
						super.onFailure(throwable, responseBody);
						toast(getResources().getString(R.string.toast_no_network));
						mDialog.dismiss();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// loopj calls onFinish after both success and failure, so the
						// questionnaire request is made even when the template request failed.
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
								   // The check uses the top-level "type", not a field of each
								   // entry, so either every entry is added or none is.
								   if (obj.getInteger("type")==1) {
									   mInfoQues = new ModelTwoQuesBean();
										   mInfoQues.setName(o.getString("name"));
										   mInfoQues.setQuesId(o.getString("id"));
										   // The questionnaireType value is stored as the view
										   // flag that the UI setup checks below.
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
					public void onFailure(Throwable throwable,
							String responseBody) {
						super.onFailure(throwable, responseBody);
						toast(getResources().getString(R.string.toast_no_network));
						mDialog.dismiss();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// The UI setup is posted to a Handler so it runs as a later message on the
						// thread that created the Handler.
						new Handler().post(new Runnable() {
							
							@Override
							public void run() {
								mDialog.dismiss();
								// Without a parsed template there is nothing to configure, so the
								// screen closes after the dialog is dismissed.
								if (mInfo == null) {
									finish();
									return;
								}
								mTvTitle.setText(mInfo.getTitle());
								mTvContent.setText(mInfo.getContent());
								timeWheelContents = DataFactory.instance()
										.initWheelForModelTwoDate(mData);
								priceWheelContents = DataFactory.instance()
										.initWheelForModelTwoPrice(mData);
								stateWheelContents = DataFactory.instance()
										.initWheelForModelTwoQues(mDataQues);
								for (int i = 0; i < mDataQues.size(); i++) {
									// As soon as any questionnaire has a view flag of 1, the
									// default pick becomes the first wheel label. If none has the
									// flag, mQuestionnaireName keeps its earlier value.
									if (mDataQues.get(i).getIsView() == 1) {//展示该调查表
										mQuestionnaireName = stateWheelContents.get(0);
										break;
									}
								}
								// These reads need at least one cycle and one price label; they
								// match each wheel's starting item 0.
								mDate = timeWheelContents.get(0);
								mMoney = priceWheelContents.get(0);
								wvState.setVisibleItems(4);
								wvTime.setVisibleItems(4);
								wvPrice.setVisibleItems(4);
								stateAdapter = new WheelTextAdapter(ModelTwoActivity.this,stateWheelContents);
								wvState.setViewAdapter(stateAdapter);
								wvState.setCurrentItem(0);
								timeAdapter = new WheelTextAdapter(ModelTwoActivity.this,timeWheelContents);
								wvTime.setViewAdapter(timeAdapter);
								wvTime.setCurrentItem(0);
								priceAdapter = new WheelTextAdapter(ModelTwoActivity.this,priceWheelContents);
								wvPrice.setViewAdapter(priceAdapter);
								wvPrice.setCurrentItem(0);
								// When the application reports the template as already used, for
								// the arguments 1 and 0, the save button is greyed, relabelled and
								// made unclickable.
								if (MedicalDoctorApplication.getModelIsUse(ModelTwoActivity.this, 1, 0)) {
									mBtnSave.setBackgroundColor(getResources().getColor(R.color.deep_gray));
									mBtnSave.setText("已使用");
									mBtnSave.setClickable(false);
								}
							}
						});
					}}, null);
	}
	/**
	 * The template title and description are sent as the service name and message. The cycle and
	 * price are sent as the strings picked on the wheels.
	 */
	private void httpRequestCreatService(String ServiceName,String ServiceDate,String ServicePrice,String ServiceContent,String ServiceQuesId) {
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		params.put("name", ServiceName);
		params.put("serviceNum", ServiceDate);
		params.put("money", ServicePrice);
		params.put("msg", ServiceContent);
		params.put("projectInfoId",  MedicalDoctorApplication.getLoginUserProjectInfoId(this));
		// The questionnaire is optional; with no id, the parameter is left out.
		if (ServiceQuesId != null) {
			params.put("questionnaireId", ServiceQuesId);
		}
		HttpUtils.post(Constant.Url_CreatService_Code, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String JsonData) {
						System.out.println("-----------------JsonData===" + JsonData);
						try {
							JSONObject obj = JSONObject.parseObject(JsonData);
							// A type of 1 opens the service list with CLEAR_TOP and finishes this
							// screen. In every parsed case the server's msg is toasted and the
							// dialog dismissed.
							if (obj.getIntValue("type") == 1) {//创建成功
								Intent intent = new Intent();
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.putExtra("mFrom", "pay_service_model_two");
								intent.setClass(ModelTwoActivity.this, MyServiceCategoryActivity.class);//跳转到我的服务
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
					public void onFailure(Throwable throwable,
							String responseBody) {
						super.onFailure(throwable, responseBody);
						toast(getResources().getString(R.string.toast_no_network));
						mDialog.dismiss();
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}}, null);
	}

	private void showProgressDialog(int type,String msg) {
		mDialog = LoadingDialog.createLoadingDialog(this, msg);
		mDialog.show();
		if (type == 0) {
			httpRequestMyServiceModel();
		} else if (type == 1) {
			// The name is matched against every loaded questionnaire without stopping, so if two
			// share a name the last id wins. With no match the previous id is kept.
			for (int i = 0; i < mDataQues.size(); i++) {
				if (mQuestionnaireName != null) {
					if (mQuestionnaireName.equals(mDataQues.get(i).getName())) {
						mQuestionnaireId = mDataQues.get(i).getQuesId();
					}
				}
			}
			// mInfo is non-null here, because the loading chain closes the screen when the
			// template is missing.
			httpRequestCreatService(mInfo.getTitle(),mDate,mMoney,mInfo.getContent(),mQuestionnaireId);
		}
	}
}
