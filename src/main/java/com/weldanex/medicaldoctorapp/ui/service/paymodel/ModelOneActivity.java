/*
 * Lets a doctor turn a fetched service template into a service by choosing a cycle, a price and
 * optionally a questionnaire from wheel pickers, then posting it to the server. loadData opens a
 * loading dialog that requests the template, and that request's onFinish chains a request for the
 * doctor's questionnaire list. When the list request finishes, its completion code fills in the
 * title, the description and the three wheels on the UI, then closes the dialog. One overlay is
 * shared by all three pickers, and the isFrom flags record which picker it is showing. Wheel
 * listeners write mDate, mMoney and mQuestionnaireName; the OK and cancel buttons copy those
 * values to or from the picker buttons; Save turns the chosen name into an id and posts the
 * creation request.
 */
package com.weldanex.medicaldoctorapp.ui.service.paymodel;

import android.annotation.SuppressLint;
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
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelOneBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.ModelOneQuesBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.WheelTextAdapter;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务模板1
 */
@SuppressLint("NewApi") 
public class ModelOneActivity extends BaseActivity {

	/**
	 * Questionnaire-name, cycle and price wheels; each one writes its current entry into one field
	 * through the change listener set in initView.
	 */
	WheelView wvState, wvTime, wvPrice;
	WheelTextAdapter stateAdapter, timeAdapter,priceAdapter;
	List<String> stateWheelContents, timeWheelContents,priceWheelContents;
	
	RelativeLayout wheelBgLayout;//背景layout
	/**
	 * wheelBgLayout is the dimmed backdrop and wheelLayout the container; the date and price
	 * sub-layouts are made visible one at a time, according to the picker that was pressed.
	 */
	LinearLayout wheelLayout,wheelLayoutDate,wheelLayoutPrice;//wheel layout，用来选择问卷的模板
	
	Button mBtnCreat,mBtnSave,mBtnDate,mBtnPrice,mBtnQues;
	ImageView mNoneQuesBg;
	
	private Dialog mDialog;
	List<ModelOneBean> mData;
	ModelOneBean mInfo;//用来存放模板一的信息
	
	List<ModelOneQuesBean> mDataQues;
	ModelOneQuesBean mInfoQues;
	
	TextView mTvTitle,mTvContent;
	
	/**
	 * Set only at save time in showProgressDialog, by matching mQuestionnaireName against the
	 * names in mDataQues; while it stays null, no questionnaireId parameter is sent.
	 */
	String mQuestionnaireId;//服务所对应的问卷，在创建服务的时候上传
	String mQuestionnaireName;//用来显示按钮上问卷的值
	
	/**
	 * These start at the first wheel entry after loading, follow the wheel while it turns, and are
	 * read back from the button text on cancel.
	 */
	String mDate;//从wheel中获取数据
	String mMoney;

	/**
	 * Tell the shared OK and cancel buttons which picker button to update; each is set when its
	 * picker opens and cleared when that picker closes.
	 */
	boolean isFromQues,isFromDate,isFromPrice;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_model_1);
		initView();
		loadData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the flags on pause means OK and cancel act on no picker until a picker button
		// is pressed again.
		isFromQues=false;
		isFromPrice=false;
		isFromDate=false;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.wheel_state_model_one_creat://创建调查表
			Intent intent=new Intent();
			intent.putExtra("mFrom", "model_1");
			intent.setClass(this, CreatQuestionnaireActivity.class);
			startActivity(intent);
			// The screen is closed rather than kept under the questionnaire creator.
			finish();
			break;

		case R.id.btn_wheel_state_ok://wheel确定btn
			if (isFromPrice) {
				hideWheel();
				mBtnPrice.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnPrice.setTextColor(getResources().getColor(R.color.service_creat_text));
				mBtnPrice.setText(mMoney+"元");
				isFromPrice=false;
			}else if (isFromDate) {
				hideWheel();
				mBtnDate.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
				mBtnDate.setTextColor(getResources().getColor(R.color.service_creat_text));
				mBtnDate.setText(mDate+"天");
				isFromDate=false;
			}else if (isFromQues) {
				// With no questionnaires to choose from, the overlay stays open and the flag stays
				// set, so the user is asked to create one first.
				if (stateWheelContents.size()!=0) {					
					hideWheel();
					mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
					mBtnQues.setText(mQuestionnaireName);
					isFromQues=false;
				}else {
					toast("暂无调查表可选,请创建调查表");
				}

			}
			break;
			
		case R.id.btn_wheel_state_cancel://wheel取消btn
			// Cancel does not turn the wheel back. If the button already shows a value instead of
			// its placeholder, the field is rebuilt from the button text with the unit stripped,
			// e.g. "30元" gives mMoney "30". If the placeholder is still shown, the field keeps the
			// wheel's value.
			hideWheel();
			if (isFromPrice) {
				if (!(mBtnPrice.getText().equals(getResources().getString(R.string.my_service_price_piker)))) {
					mBtnPrice.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnPrice.setTextColor(getResources().getColor(R.color.service_creat_text));
					mMoney = mBtnPrice.getText().toString().replace("元", "");
				}
				isFromPrice=false;
			}else if (isFromDate) {
				if (!(mBtnDate.getText().equals(getResources().getString(R.string.my_service_date_piker)))) {
					mBtnDate.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnDate.setTextColor(getResources().getColor(R.color.service_creat_text));
					mDate = mBtnDate.getText().toString().replace("天", "");
				}
				isFromDate=false;
			}else if (isFromQues) {
				if (!(mBtnQues.getText().equals(getResources().getString(R.string.my_service_choose_questionnaire)))) {
					mBtnQues.setBackgroundResource(R.drawable.service_model_questionnaire_bg);
					mBtnQues.setTextColor(getResources().getColor(R.color.service_creat_text));
					mQuestionnaireName = mBtnQues.getText().toString();
				}
				isFromQues=false;
			}
			break;
			
		case R.id.service_model_questionnaire_save://保存按钮，上传到服务器（增加创建）
			// A questionnaire button that still shows its placeholder means none was picked, so
			// the name is cleared and the lookup in showProgressDialog matches nothing.
			if (mBtnQues.getText().equals(getResources().getString(R.string.my_service_choose_questionnaire))) {
				mQuestionnaireName=null;
			}
			// Both price and cycle must have been confirmed with OK before type 1 is passed to
			// showProgressDialog, which sends the create request.
			if (mBtnPrice.getText().equals(getResources().getString(R.string.my_service_price_piker))||mBtnDate.getText().equals(getResources().getString(R.string.my_service_date_piker))) {
				toast(getResources().getString(R.string.toast_service_choose_price_and_date));
			}else {
				showProgressDialog(1,"服务创建中请稍后.....");
			}
			break;
			
		case R.id.service_model_price://价格按钮点击
			// In price and cycle mode the create-questionnaire button is reused as an unclickable
			// heading that shows the picker's placeholder text.
			mBtnCreat.setText(getResources().getString(R.string.my_service_price_piker));
			mBtnCreat.setBackgroundColor(0);
			mBtnCreat.setClickable(false);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelLayoutPrice.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			// An alpha of 150 out of 255 dims the screen behind the wheel.
			wheelBgLayout.getBackground().setAlpha(150);
			wheelLayoutDate.setVisibility(View.GONE);
			wvState.setVisibility(View.GONE);
			mNoneQuesBg.setVisibility(View.GONE);
			isFromPrice=true;
			break;
			
		case R.id.service_model_date://周期按钮点击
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
			isFromDate=true;
			break;
			
		case R.id.service_model_questionnaire://questionnaire模块点击
			mBtnCreat.setText(getResources().getString(R.string.my_service_creat_questionnaire));
			mBtnCreat.setBackgroundResource(R.drawable.creat_ques_selector);
			mBtnCreat.setClickable(true);
			wheelLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.setVisibility(View.VISIBLE);
			wheelBgLayout.getBackground().setAlpha(150);
			wvState.setVisibility(View.VISIBLE);
			wheelLayoutDate.setVisibility(View.GONE);
			wheelLayoutPrice.setVisibility(View.GONE);
			// The empty-list image appears only when there is no questionnaire to choose.
			if (stateWheelContents.size()==0) {
				mNoneQuesBg.setVisibility(View.VISIBLE);
			}
			isFromQues=true;
			break;
		default:
			break;
		}
	}
	
	/**
	 * 隐藏wheel的ui
	 */
	private void hideWheel(){
		wheelLayout.setVisibility(View.GONE);
		wheelBgLayout.setVisibility(View.GONE);
		wvState.setVisibility(View.GONE);
	}
	
	@Override
	public void initView() {
		mTvTitle= (TextView) findViewById(R.id.title);
		mTvContent= (TextView) findViewById(R.id.content);
		mBtnPrice = (Button) findViewById(R.id.service_model_price);
		mBtnQues = (Button) findViewById(R.id.service_model_questionnaire);
		wheelBgLayout = (RelativeLayout) findViewById(R.id.wheel_bg);
		wheelLayout = (LinearLayout) findViewById(R.id.wheel_layout);
		mNoneQuesBg= (ImageView) findViewById(R.id.none_ques_bg);
		mBtnCreat = (Button) findViewById(R.id.wheel_state_model_one_creat);//创建问卷按钮
		mBtnSave = (Button) findViewById(R.id.service_model_questionnaire_save);//保存按钮
		mBtnDate = (Button) findViewById(R.id.service_model_date);
		wheelLayoutDate= (LinearLayout) findViewById(R.id.wheel_date);
		wheelLayoutPrice= (LinearLayout) findViewById(R.id.wheel_price);
		wvState = (WheelView) findViewById(R.id.wheel_state);
		wvTime = (WheelView) findViewById(R.id.wheel_value_time);
		wvPrice = (WheelView) findViewById(R.id.wheel_value_price);
		
		// These listeners index into lists that are built only after loading. They fire only when
		// a wheel moves, so the starting values are set in the list request's completion code.
		wvState.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mQuestionnaireName=stateWheelContents.get(newValue);
			}
		});
		
		wvTime.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mDate=timeWheelContents.get(newValue);
			}
		});
		
		wvPrice.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mMoney=priceWheelContents.get(newValue);
			}
		});
	}

	@Override
	public void loadData() {
		// The lists are created before any request starts because the response handlers append to
		// them.
		mData = new ArrayList<ModelOneBean>();
		mDataQues = new ArrayList<ModelOneQuesBean>();
		showProgressDialog(0,"获取数据中请稍后.....");
	}

	/**
	 * 获取服务模板
	 */
	private void httpRequestMyServiceModel() {
		RequestParams params = new RequestParams();
		HttpUtils.post(Constant.Url_ServiceModel_Code, params,
				new AsyncHttpResponseHandler() {

					@Override  
					public void onSuccess(int statusCode, String JsonData) {
						System.out.println("-----------------模板JsonData111111===" + JsonData);
						try {
							JSONObject obj = JSONObject.parseObject(JsonData);
							// Only the first content element is read, and only when both the
							// top-level type and that element's type equal 1. Otherwise mInfo
							// stays null and the screen later closes itself.
							JSONArray array = obj.getJSONArray("content");
							int type = obj.getIntValue("type");
							if (type == 1) {
								JSONObject o = array.getJSONObject(0);
								if (o.getInteger("type") == 1) {
									mInfo = new ModelOneBean();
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
					
					@Override
					public void onFailure(Throwable error, String responseString) {
						super.onFailure(error, responseString);
						toast(getResources().getString(R.string.toast_no_network));
						// onFinish still follows a failure, so the questionnaire list is requested
						// even after this one fails.
						mDialog.dismiss();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Starting the list request here runs the two requests one after the
						// other, so mInfo is already parsed when the list's completion code reads
						// it.
						httpRequestQuestionnaireList();//获取问卷列表
					}

				}, null);
	}

	/**
	 * 获得已经存在的问卷列表
	 */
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
								// The check is on the outer response's type, not the item's, so
								// either every item is kept or none is.
								if (obj.getInteger("type") == 1){									
									mInfoQues = new ModelOneQuesBean();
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
					public void onFailure(Throwable error, String responseString) {
						super.onFailure(error, responseString);
						toast(getResources().getString(R.string.toast_no_network));
						mDialog.dismiss();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// The UI work is posted as a Runnable through a Handler and runs after the
						// current callback returns.
						new Handler().post(new Runnable() {
							
							@Override
							public void run() {
								mDialog.dismiss();
								// Without a parsed template there is no title, content, cycle or
								// price to show, so the screen closes.
								if (mInfo == null) {
									finish();
									return;
								}
								mTvTitle.setText(mInfo.getTitle());
								mTvContent.setText(mInfo.getContent());
								//wheel数组初始化
								timeWheelContents = DataFactory.instance().initWheelForModelDate(mData);
								priceWheelContents = DataFactory.instance().initWheelForModelPrice(mData);
								stateWheelContents = DataFactory.instance().initWheelForModelQues(mDataQues);
								// The first wheel entry is preselected as the questionnaire only
								// when some questionnaire has isView 1; otherwise
								// mQuestionnaireName stays null until the wheel moves.
								for (int i = 0; i < mDataQues.size(); i++) {
									if (mDataQues.get(i).getIsView()==1) {
										mQuestionnaireName=stateWheelContents.get(0);
										break;
									}
								}
								// Index 0 matches setCurrentItem(0) below. It relies on the cycle
								// and price lists each having at least one entry.
								mDate=timeWheelContents.get(0);
								mMoney=priceWheelContents.get(0);
								
								wvState.setVisibleItems(4);
								wvTime.setVisibleItems(4);
								wvPrice.setVisibleItems(4);

								stateAdapter = new WheelTextAdapter(ModelOneActivity.this, stateWheelContents);
								wvState.setViewAdapter(stateAdapter);
								wvState.setCurrentItem(0);
								timeAdapter = new WheelTextAdapter(ModelOneActivity.this, timeWheelContents);
								wvTime.setViewAdapter(timeAdapter);
								wvTime.setCurrentItem(0);
								priceAdapter = new WheelTextAdapter(ModelOneActivity.this, priceWheelContents);
								wvPrice.setViewAdapter(priceAdapter);
								wvPrice.setCurrentItem(0);
								
								// When the application reports that this template is already in
								// use, Save is greyed out and disabled.
								if (MedicalDoctorApplication.getModelIsUse(ModelOneActivity.this, 0, 0)) {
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
	 * 用于创建服务(传服务名称、服务周期、服务价格、服务描述、服务调查表的id）
	 */
	private void httpRequestCreatService(String ServiceName, String ServiceDate,
			String ServicePrice, String ServiceContent, String ServiceQuesId) {
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));//医生id
		params.put("name", ServiceName);//服务名称
		params.put("serviceNum", ServiceDate);//服务周期
		params.put("money", ServicePrice);//服务价格
		params.put("msg", ServiceContent);//服务描述
		params.put("projectInfoId", MedicalDoctorApplication.getLoginUserProjectInfoId(this));//项目id
		// The questionnaire id is optional; a service saved without one omits the parameter.
		if (ServiceQuesId!=null) {
			params.put("questionnaireId", ServiceQuesId);//调查表的id
		}
		HttpUtils.post(Constant.Url_CreatService_Code, params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String JsonData) {
						System.out.println("-----------------JsonData===" + JsonData);
						try {
							JSONObject obj = JSONObject.parseObject(JsonData);
							// On type 1 the category screen is brought forward with CLEAR_TOP and
							// this screen finishes. The server's msg is shown as a toast whether
							// or not the creation succeeded.
							if (obj.getIntValue("type") == 1){							
								Intent intent=new Intent();
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  //如果父activity中存在此activity，清除掉之前的
								intent.putExtra("mFrom", "pay_service_model_one");
								intent.setClass(ModelOneActivity.this, MyServiceCategoryActivity.class);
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
					public void onFailure(Throwable error, String responseString) {
						super.onFailure(error, responseString);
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
	 * 
	 * @param type 获取服务模板时要传0
	 */
	private void showProgressDialog(int type,String msg) {
		// Each call builds a new dialog and replaces mDialog, and the response handlers dismiss
		// whichever dialog is current.
		mDialog = LoadingDialog.createLoadingDialog(this, msg);
		mDialog.show();
		if (type == 0) {
			httpRequestMyServiceModel();
		}else if (type == 1) {
			// The loop never breaks, so when names repeat, the id of the last match wins. When
			// nothing matches, mQuestionnaireId keeps its earlier value, which is null at first.
			for (int i = 0; i < mDataQues.size(); i++) {
				if (mQuestionnaireName!=null) {
					if (mQuestionnaireName.equals(mDataQues.get(i).getName())) {
						mQuestionnaireId=mDataQues.get(i).getQuesId();
					}
				}
			}
			httpRequestCreatService(mInfo.getTitle(), mDate, mMoney, 
					mInfo.getContent(), mQuestionnaireId);
		}
	}

}
