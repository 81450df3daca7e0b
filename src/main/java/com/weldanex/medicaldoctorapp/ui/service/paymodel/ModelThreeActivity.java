/*
 * Screen for configuring one paid service model: choose a cycle and a price and optionally attach
 * a questionnaire. On start a loading dialog opens and a model request runs; its onFinish starts a
 * questionnaire-list request, and that request's onFinish fills the title, the description and
 * three wheel pickers. The price, date and questionnaire buttons open one shared overlay, and the
 * isFromPrice/isFromDate/isFromQues flags tell the shared OK and Cancel buttons which field to
 * update. Save resolves the questionnaire id by name and posts the service, returning to the
 * category screen on success. mDialog is shared by every request and dismissed by whichever
 * callback ends the flow.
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
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelThreeBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelThreeQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.WheelTextAdapter;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 服务模式三设置
 * 
 * @ClassName ModelThreeActivity 
 */
public class ModelThreeActivity extends BaseActivity {

	Button mBtnPrice;//价格
	Button mBtnQues;//调查表
	Button mBtnDate;//时间（周期）

	private TextView mTvTitle;//标题
	private TextView mTvContent;//描述

	LinearLayout wheelLayout,wheelLayoutDate,wheelLayoutPrice;//选择时间（周期）、价格布局
	Button mBtnCreat;//创建调查表
	RelativeLayout wheelBgLayout;//wheel布局的父布局，主要用于控制背景色
	Button mBtnSave;//保存

	WheelView wvTime;//时间
	WheelView wvState;//调查表
	WheelView wvPrice;//价格

	ImageView mNoneQuesBg;//调查表显示背景，无调查表时显示
	private Dialog mDialog;//获取服务列表时 弹出dialog
	/**
	 * These flags are set when a picker opens and cleared by OK, Cancel or onPause. OK and Cancel
	 * test them in the order price, date, questionnaire.
	 */
	boolean isFromPrice,isFromDate,isFromQues;//判断是服务时间、价格哪一个或者是否发布调查表

	/**
	 * Gets at most one entry: the model request adds only the element at index 2 of its content
	 * array, and loadData runs once from onCreate.
	 */
	List<ModelThreeBean> mData;
	private ModelThreeBean mInfo;
	List<ModelThreeQuesBean> mDataQues;
	ModelThreeQuesBean mInfoQues;
	List<String> timeWheelContents;//时间list
	List<String> priceWheelContents;//价格list
	List<String> stateWheelContents;//调查表list

	WheelTextAdapter timeAdapter;//时间
	WheelTextAdapter priceAdapter;//价格
	WheelTextAdapter stateAdapter;//调查表

	/**
	 * Filled only in showProgressDialog(1) by matching mQuestionnaireName; while it is null, no
	 * questionnaireId is sent.
	 */
	String mQuestionnaireId;//调查表id
	String mQuestionnaireName;//调查表名称
	/**
	 * mDate and mMoney hold the raw wheel strings without units; the button text adds "天" or "元".
	 */
	String mDate;//服务时间
	String mMoney;//服务价格

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_model_3);
		initView();
		loadData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the flags here means OK and Cancel after a resume do not act on a picker chosen
		// before the pause.
		isFromQues = false;
		isFromPrice = false;
		isFromDate = false;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//选择价格
		case R.id.service_model_price:
			mBtnCreat.setText(getResources().getString(R.string.my_service_price_piker));
			// In price and date mode the create button only acts as the overlay header: it gets a
			// transparent background and cannot be clicked.
			mBtnCreat.setBackgroundColor(0);
			mBtnCreat.setClickable(false);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelLayoutPrice.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			// An alpha of 150 out of 255 dims the screen behind the overlay.
			wheelBgLayout.getBackground().setAlpha(150);

			wheelLayoutDate.setVisibility(View.GONE);
			wvState.setVisibility(View.GONE);
			mNoneQuesBg.setVisibility(View.GONE);

			isFromPrice = true;
			break;
		//选择时间（周期）
		case R.id.service_model_date:
			mBtnCreat.setText(getResources().getString(R.string.my_service_date_piker));
			mBtnCreat.setBackgroundColor(0);
			mBtnCreat.setClickable(false);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelLayoutDate.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.getBackground().setAlpha(150);

			wvState.setVisibility(View.GONE);
			mNoneQuesBg.setVisibility(View.GONE);
			wheelLayoutPrice.setVisibility(View.GONE);

			isFromDate = true;
			break;
			//选择调查表
		case R.id.service_model_questionnaire:

			mBtnCreat.setText(getResources().getString(R.string.my_service_creat_questionnaire));
			mBtnCreat.setBackgroundResource(R.drawable.creat_ques_selector);
			mBtnCreat.setClickable(true);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.getBackground().setAlpha(150);
			wvState.setVisibility(View.VISIBLE);

			wheelLayoutDate.setVisibility(View.GONE);
			wheelLayoutPrice.setVisibility(View.GONE);

			// The "no questionnaire" image is shown only when the list is empty. The price and
			// date branches hide it again.
			if (stateWheelContents.size() == 0) {
				mNoneQuesBg.setVisibility(View.VISIBLE);
			}

			isFromQues = true;
			break;
		//创建服务
		case R.id.service_model_questionnaire_save:

			// While the button still shows its prompt, the name is cleared, so no id is matched
			// and questionnaireId is left out of the request.
			if (mBtnQues.getText().equals(getResources().getString(R.string.my_service_choose_questionnaire))) {
				mQuestionnaireName = null ;
			}
			//选择服务时间（周期）及价格 才能 创建 服务
			if (!mBtnPrice.getText().equals(getResources().getString(R.string.my_service_price_piker)) && 
					!(mBtnDate.getText().equals(getResources().getString(R.string.my_service_date_piker)))) {
				// Saving requires both the price and the date buttons to have left their
				// placeholder text, which happens only after OK in those pickers.
				showProgressDialog(1, "服务创建中请稍后.....");
			} else {	
				toast(getResources().getString(R.string.toast_service_choose_price_and_date));
			}
			break;
			// 选择--完成
		case R.id.btn_wheel_state_ok:
			//判断是选哪项
			if (isFromPrice) {//价格
				hideWheel();
				mBtnPrice.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnPrice.setTextColor(getResources().getColor(R.color.service_creat_text));
				// For example, a wheel value of "200" shows as "200元". mMoney comes from the wheel
				// listener or from the default first entry.
				mBtnPrice.setText(mMoney+"元");
				isFromPrice = false;
			}else
				if (isFromDate) {//时间
					hideWheel();
					mBtnDate.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnDate.setTextColor(getResources().getColor(R.color.service_creat_text));
					mBtnDate.setText(mDate+"天");
					isFromDate = false;
				}else
					if (isFromQues) {//调查表
						// With an empty questionnaire list, OK keeps the overlay open and leaves
						// isFromQues set.
						if (stateWheelContents.size() == 0) {
							toast("暂无调查表可选,请创建调查表");
						}else {
							hideWheel();
							mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
							mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
							mBtnQues.setText(mQuestionnaireName);
							isFromQues = false;
						}
					}

			break;
			// 选择--取消
		case R.id.btn_wheel_state_cancel:
			hideWheel();
			//判断是选哪项
			if (isFromPrice) {//价格
				// If a price was already confirmed, mMoney is restored from the button text by
				// removing "元" (e.g. "200元" gives "200"), which undoes any scrolling since then.
				// Otherwise mMoney keeps the scrolled value, but Save still refuses while the
				// placeholder shows.
				if (!mBtnPrice.getText().equals(getResources().getString(R.string.my_service_price_piker))) {
					mBtnPrice.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnPrice.setTextColor(getResources().getColor(R.color.service_creat_text));
					mMoney = mBtnPrice.getText().toString().replace("元", "");
				}
				isFromPrice = false;
			}else
				if (isFromDate) {//时间
					if (!mBtnDate.getText().equals(getResources().getString(R.string.my_service_date_piker))) {
						mBtnDate.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
						mBtnDate.setTextColor(getResources().getColor(R.color.service_creat_text));
						mDate = mBtnDate.getText().toString().replace("天", "");
					}
					isFromDate = false;
				}else
					if (isFromQues) {//调查表
						if (!mBtnQues.getText().equals(getResources().getString(R.string.my_service_choose_questionnaire))) {
							mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
							mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
							// The name is restored only when a questionnaire was confirmed before.
							// Otherwise the wheel value remains, and Save clears it because the
							// prompt is still shown.
							mQuestionnaireName = mBtnQues.getText().toString();
						}
						isFromQues = false;
					}
			break;
			//创建调查表
		case R.id.wheel_state_model_three_creat:
			// The creator screen is told it came from "model_3". This screen finishes, so the
			// current choices are not kept.
			Intent intent = new Intent();
			intent.putExtra("mFrom", "model_3");
			intent.setClass(ModelThreeActivity.this, CreatQuestionnaireActivity.class);
			startActivity(intent);
			this.finish();
			break;

		default:
			break;
		}
	}
	//隐藏wheel
	private void hideWheel() {
		// The date and price sub-layouts are left as they are; each open branch sets them again.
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
		wheelLayoutPrice = (LinearLayout) findViewById(R.id.wheel_price);

		wvState = (WheelView) findViewById(R.id.wheel_state);

		mBtnCreat = (Button) findViewById(R.id.wheel_state_model_three_creat);
		mBtnSave = (Button) findViewById(R.id.service_model_questionnaire_save);
		mNoneQuesBg = (ImageView) findViewById(R.id.none_ques_bg);

		wvTime = (WheelView) findViewById(R.id.wheel_value_time);
		wvPrice = (WheelView) findViewById(R.id.wheel_value_price);

		// Each listener copies the selected string into its field by index. The lists are assigned
		// in the questionnaire onFinish before the adapters are set, so indexes follow the list
		// order.
		wvState.addChangingListener(new OnWheelChangedListener(){
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mQuestionnaireName = stateWheelContents.get(newValue);
			}
		});
		wvTime.addChangingListener(new OnWheelChangedListener(){
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mDate = timeWheelContents.get(newValue);
			}
		});
		wvPrice.addChangingListener(new OnWheelChangedListener(){
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mMoney = priceWheelContents.get(newValue);
			}
		});
	}

	@Override
	public void loadData() {
		// Both lists exist before the request chain starts, so the callbacks only append to them.
		mData = new ArrayList<ModelThreeBean>();
		mDataQues = new ArrayList<ModelThreeQuesBean>();
		showProgressDialog(0, "获取数据中请稍后.....");//获取数据
	}

	/** 
	 * (请求 服务模式 提交参数) 
	 */
	private void httpRequestMyServiceModel() {
		RequestParams params = new RequestParams();
		// This request sends no parameters.
		HttpUtils.post(Constant.Url_ServiceModel_Code, params, new AsyncHttpResponseHandler() {
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData3333333===" + JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					JSONArray array = obj.getJSONArray("content");
					int type = obj.getIntValue("type");
					// A bean is built only when the response type is 1 and the element at index 2
					// also has type 1. Otherwise mInfo stays null and the screen closes later.
					if (type == 1) {
						JSONObject o = array.getJSONObject(2);
						if (o.getInteger("type") == 1) {
							mInfo = new ModelThreeBean();
							mInfo.setTitle(o.getString("name"));
							mInfo.setContent(o.getString("description"));
							mInfo.setDate(o.getString("cycle"));
							mInfo.setPrice(o.getString("price"));
							mData.add(mInfo);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}

			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				toast(getResources().getString(R.string.toast_no_network));
				// loopj calls onFinish after failure as well, so the questionnaire request still
				// runs and its onFinish dismisses the dialog again.
				mDialog.dismiss();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Starting the second request here puts both requests in order, so mInfo is
				// decided before the UI is built.
				httpRequestQuestionnaireList();
			}
		}, null);
	}
	/** 
	 * 请求调查表列表
	 */
	private void httpRequestQuestionnaireList() {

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
						// This tests the response-level type, not the element's, so every element
						// is added whenever the response type is 1.
						if (obj.getInteger("type") == 1) {
							mInfoQues = new ModelThreeQuesBean();
							mInfoQues.setName(o.getString("name"));
							mInfoQues.setQuesId(o.getString("id"));
							// questionnaireType is stored as isView; a value of 1 marks a default
							// questionnaire in onFinish.
							mInfoQues.setIsView(o.getIntValue("questionnaireType"));
							mDataQues.add(mInfoQues);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}

			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}

			@Override
			public void onFinish() {
				super.onFinish();

				//通过Handler投递到当前线程的消息队列中更新UI
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						mDialog.dismiss();
						// Without a model bean there is nothing to configure: the dialog is
						// dismissed and the screen closes.
						if (mInfo == null) {
							ModelThreeActivity.this.finish();
							return;
						}
						mTvTitle.setText(mInfo.getTitle());
						mTvContent.setText(mInfo.getContent());

						timeWheelContents =  DataFactory.instance().initWheelForModelThreeDate(mData);
						priceWheelContents=  DataFactory.instance().initWheelForModelThreePrice(mData);
						stateWheelContents=  DataFactory.instance().initWheelForModelThreeQues(mDataQues);
						// If any questionnaire has isView 1, the name of wheel entry 0 becomes the
						// preselected questionnaire. This matches setCurrentItem(0) on the state
						// wheel below.
						for (int i = 0; i < mDataQues.size(); i++) {//查询默认问题单
							if (mDataQues.get(i).getIsView()==1) {
								mQuestionnaireName = stateWheelContents.get(0);
								break;
							}
						}
						
						// The defaults are the first cycle and the first price, the same entries
						// the wheels select with setCurrentItem(0).
						mDate = timeWheelContents.get(0);
						mMoney = priceWheelContents.get(0);
						

						// Each wheel shows four rows at a time.
						wvState.setVisibleItems(4);
						wvTime.setVisibleItems(4);
						wvPrice.setVisibleItems(4);

						stateAdapter = new WheelTextAdapter(ModelThreeActivity.this,stateWheelContents);
						wvState.setViewAdapter(stateAdapter);
						wvState.setCurrentItem(0);
						timeAdapter = new WheelTextAdapter(ModelThreeActivity.this,timeWheelContents);
						wvTime.setViewAdapter(timeAdapter);
						wvTime.setCurrentItem(0);
						priceAdapter = new WheelTextAdapter(ModelThreeActivity.this,priceWheelContents);
						wvPrice.setViewAdapter(priceAdapter);
						wvPrice.setCurrentItem(0);

						//记录服务是否创建，由此判断 服务 创建按钮是否可点击
						if (MedicalDoctorApplication.getModelIsUse(ModelThreeActivity.this,2, 0)) {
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
	 * (提交  创建服务 )
	 * @param ServiceName 服务名称
	 * @param ServiceDate 服务周期
	 * @param ServicePrice 服务价格
	 * @param ServiceContent 服务描述
	 * @param ServiceQuesId 调查表id
	 */
	private void httpRequestCreatService(String ServiceName,String ServiceDate,String ServicePrice,
			String ServiceContent,String ServiceQuesId) {
		RequestParams params = new RequestParams();
		// The doctor and project ids come from the stored login. The other values come from the
		// model bean and the wheel choices.
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		params.put("name", ServiceName);
		params.put("serviceNum",ServiceDate );
		params.put("money", ServicePrice);
		params.put("msg",ServiceContent);
		params.put("projectInfoId", MedicalDoctorApplication.getLoginUserProjectInfoId(this));
		// The questionnaire is optional: the parameter is added only when an id was resolved.
		if (ServiceQuesId != null) {
			params.put("questionnaireId", ServiceQuesId);
		}
		HttpUtils.post(Constant.Url_CreatService_Code, params, new AsyncHttpResponseHandler() {
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData===" + JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					// On type 1 the category screen is brought forward with clear-top, told it
					// came from "pay_service_model_three", and this screen finishes. The server's
					// msg is shown as a toast in either case.
					if (obj.getIntValue("type") == 1) {
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("mFrom", "pay_service_model_three");
						intent.setClass(ModelThreeActivity.this, MyServiceCategoryActivity.class);
						startActivity(intent);
						ModelThreeActivity.this.finish();
					}

					toast(obj.getString("msg"));
					mDialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}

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
	 * (type 0-获取数据;1-提交   ) 
	 */
	private void showProgressDialog(int type,String msg) {
		// Each call creates a new dialog and replaces mDialog, so the callbacks always dismiss the
		// latest one.
		mDialog = LoadingDialog.createLoadingDialog(this,msg);
		mDialog.show();
		if (type == 0) {
			httpRequestMyServiceModel();
		}else
			if (type == 1) {
				// A linear search by name. With duplicate names the last match wins. With no
				// match, mQuestionnaireId keeps its earlier value, which is null on a first save.
				for (int i = 0; i < mDataQues.size(); i++) {
					if (mQuestionnaireName != null) {
						if (mQuestionnaireName.equals(mDataQues.get(i).getName())) {
							mQuestionnaireId = mDataQues.get(i).getQuesId();
						}
					}
				}
				// The model's title and description are sent as the service name and message,
				// together with the chosen cycle and price.
				httpRequestCreatService(mInfo.getTitle(),mDate,mMoney,mInfo.getContent(),mQuestionnaireId);
			}
	}

}
