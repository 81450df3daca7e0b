/*
 * Shows the logged-in doctor's community services in a list and opens a detail screen for a tapped
 * entry. loadData binds an empty list to the adapter, then starts the request through
 * showProgressDialog. When offline, it shows the retry layout instead, whose HttpError handler
 * starts the request later. The response builds one PublicServiceBean per item into mData,
 * refreshes the adapter and flags three named templates as in use; onFinish then shows the
 * empty-state layout when mData is empty.
 */
package com.weldanex.medicaldoctorapp.ui.service.communityservice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicServiceAdatper;
import com.weldanex.medicaldoctorapp.ui.service.adapter.PublicServiceBean;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 社会服务列表
 */
@SuppressLint("SimpleDateFormat")
public class PublicServiceActivity extends BaseActivity {

	private List<PublicServiceBean> mData;
	private ListView mListView;
	private RelativeLayout mLayoutNone;
	DateFormat format;
	private PublicServiceAdatper mAdatper;
	private PublicServiceBean mInfo;
	private RelativeLayout mHttpEroor;
	private Dialog mDialog;
	
	Date date = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_service);
		initView();
		loadData();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both buttons lead to the same create screen.
		case R.id.creat_service:
		case R.id.creat_service_button:
			Intent intent = new Intent(this,CreatPublicServiceActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	/**
	 * 重试
	 * @param v
	 */
	public void HttpError(View v){
		// Retry checks the network first, and only then hides the error layout and sends the
		// request again.
		if(CheckNetWork.isConnect(this)){
			mHttpEroor.setVisibility(View.GONE);
			showProgressDialog();
		}else{
			toast("当前网络不可用，请稍后再试");
		}
	}
	@Override
	public void initView() {
		mLayoutNone = (RelativeLayout) findViewById(R.id.none_bg);
		mHttpEroor = (RelativeLayout) findViewById(R.id.httpLayout);
		mListView = (ListView) findViewById(R.id.service_public_list);
		/**
		 * 服务列表的点击事件
		 */
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// position indexes mData directly because the adapter was given that same list;
				// the bean travels as a Serializable extra.
				intent.putExtra("mData", (Serializable)mData.get(position));
				intent.setClass(PublicServiceActivity.this, PublicServiceDetailActivity.class);
				startActivity(intent);
			}
		});
	}
	@Override
	public void loadData() {
		format = new SimpleDateFormat("yyyy-MM-dd");
		mData = new ArrayList<PublicServiceBean>();
		// The adapter is bound before any request, so the list view has an adapter even when
		// offline.
		mAdatper = new PublicServiceAdatper(this,mData);
		mListView.setAdapter(mAdatper);
		/**
		 * 判断网络状态
		 */
		if(CheckNetWork.isConnect(this)){
			showProgressDialog();
		}else{
			toast("当前网络不可用,请稍后再试");
			mHttpEroor.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Posts the doctor id with isPay "0"; a type of 1 turns the content array into beans, and any
	 * other type toasts the server's msg.
	 */
	private void httpRequestMyPublicServiceList(){

		RequestParams params =new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		params.put("isPay", "0");
		
		HttpUtils.post(Constant.Url_MyService_Code, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------合约工艺JsonData===" + JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					JSONArray array = obj.getJSONArray("content");
					int type = obj.getIntValue("type");
					if(type == 1){
						for(int i = 0; i < array.size(); i++){
							JSONObject o = array.getJSONObject(i);
							mInfo = new PublicServiceBean();
							/**
							 * 服务是按次数还是按照日期来算，1为按照用量，其余按照日期
							 */
							if(o.getIntValue("serviceType") == 1){
								mInfo.setFrom(1);
								mInfo.setServiceNum(o.getIntValue("projectServiceServiceNum"));
							}else{
								mInfo.setFrom(0);
								// The first 10 characters are kept, the yyyy-MM-dd part. A shorter
								// string is kept whole, and a missing one becomes empty.
								String overTime = o.getString("projectServiceOverTime");
								mInfo.setEndDate(overTime == null ? "" : overTime.substring(0, Math.min(10, overTime.length())));
							}
							mInfo.setQuestionnaireName(o.getString("questionnaireName"));
							// 社区服务ID
							mInfo.setServiceId(o.getString("projectServiceId"));
							// 服务状态
							mInfo.setState(o.getIntValue("projectServiceType"));
							// Code码
							mInfo.setServiceCode(o.getString("projectServiceServiceCode"));
							// 标题
							mInfo.setTitle(o.getString("projectServiceName"));
							// 内容
							mInfo.setContent(o.getString("projectServiceMsg"));
							mData.add(mInfo);
							// 判断是否存在常用模板
							if(o.getString("projectServiceName").equals("日常监控")){
								MedicalDoctorApplication.setModelIsUse(PublicServiceActivity.this, 1, 0, true);
							}else if(o.getString("projectServiceName").equals("病例监控")){
								MedicalDoctorApplication.setModelIsUse(PublicServiceActivity.this, 1, 1, true);
							}else if(o.getString("projectServiceName").equals("全程呵护")){
								MedicalDoctorApplication.setModelIsUse(PublicServiceActivity.this, 1, 2, true);
							}
						}
						// refresh runs once, after the whole array has been read.
						mAdatper.refresh(mData);
					}else{
						toast(obj.getString("msg"));
					}
					// A parse failure skips this dismiss; the catch dismisses the dialog instead.
					mDialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
					mDialog.dismiss();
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
				// onFinish follows success and failure alike, so the empty-state layout reflects
				// mData after either outcome.
				super.onFinish();
				if(mData.size() == 0){
					mLayoutNone.setVisibility(View.VISIBLE);
				}else{
					mLayoutNone.setVisibility(View.GONE);
				}
			}
		}, null);
	}

	/**
	 * The new dialog is stored in mDialog before the request, because the success and failure
	 * callbacks dismiss it through that field.
	 */
	private void showProgressDialog(){
		mDialog = LoadingDialog.createLoadingDialog(this,
				"获取数据中请稍后.....");
		mDialog.show();	
		httpRequestMyPublicServiceList();
	}
}
