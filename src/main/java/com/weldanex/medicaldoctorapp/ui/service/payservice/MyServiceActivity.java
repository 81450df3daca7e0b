/*
 * Lists the logged-in doctor's paid services and opens a detail screen for a tapped row. loadData
 * binds an empty list to the adapter. If the network check passes, it shows a loading dialog that
 * starts the list request; otherwise it shows an error layout whose HttpError handler retries. The
 * response fills mData, refreshes the adapter and marks known template names through
 * MedicalDoctorApplication.setModelIsUse. onFinish shows the empty placeholder whenever mData is
 * empty.
 */
package com.weldanex.medicaldoctorapp.ui.service.payservice;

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
import com.weldanex.medicaldoctorapp.ui.service.adapter.CreatServiceAdatper;
import com.weldanex.medicaldoctorapp.ui.service.adapter.CreatServiceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyServiceActivity extends BaseActivity {

	private RelativeLayout mLayoutNone;
	private ListView mListView;
	/**
	 * Shared with the adapter and the row click handler; a clicked position indexes it directly.
	 */
	private List<CreatServiceBean> mData;
	private CreatServiceBean mInfo;
	private CreatServiceAdatper mAdatper;
	private Dialog mDialog;
	public RelativeLayout mHttpEroor;
	
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_show_service );
		initView();
		loadData();
	}

	@Override
	public void onClick( View v ) {
		switch( v.getId() ) {
		// Both ids open the same create screen.
		case R.id.creat_service:
		case R.id.creat_service_button:
			startActivity( new Intent(this , CreatServiceActivity.class) );
			break;
		}
	}
	
	/**
	 * Retry for the error layout: it hides that layout and reloads only if the network check
	 * passes, and otherwise only toasts.
	 */
	public void HttpError(View v){
		if(CheckNetWork.isConnect(this)){
			mHttpEroor.setVisibility(View.GONE);
			showProgressDialog();
		}else{
			toast("当前网络不可用，请稍后再试");
		}
	}
	
	@Override
	public void initView() {
		mLayoutNone = (RelativeLayout)findViewById(R.id.none_bg);
		mListView = (ListView)findViewById(R.id.service_creat_list);
		mHttpEroor = (RelativeLayout)findViewById(R.id.httpLayout);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				Intent intent = new Intent();
				// Passes the row's bean as a Serializable extra for the detail screen.
				intent.putExtra("mData", (Serializable) mData.get(position));
				intent.setClass(MyServiceActivity.this, MyServiceDetailActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Does nothing beyond super, so the list is not reloaded on return from CreatServiceActivity;
	 * loadData runs only from onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void loadData() {
		// A fresh list and adapter on each load, so a retry never duplicates rows.
		mData = new ArrayList<CreatServiceBean>();
		mAdatper = new CreatServiceAdatper(this,mData);
		mListView.setAdapter(mAdatper);
		if(CheckNetWork.isConnect(this)){
			showProgressDialog();
		}else{
			toast("当前网络不可用,请稍后再试");
			mHttpEroor.setVisibility(View.VISIBLE);
		}
	}

	private void httpRequestMyServiceList(){
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		// isPay 1 asks for paid services only.
		params.put("isPay", "1");
		HttpUtils.post(Constant.Url_MyService_Code, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------有偿JsonData==="+JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					JSONArray array = obj.getJSONArray("content");
					int type = obj.getIntValue("type");
					// Any other type toasts the server's msg and leaves the list empty, so
					// onFinish shows the placeholder.
					if(type == 1){
						for(int i = 0; i<array.size();i++){
							JSONObject o = array.getJSONObject(i);
							mInfo = new CreatServiceBean();
							mInfo.setTitle(o.getString("projectServiceName"));
							mInfo.setPrice(o.getString("projectServiceMoney"));
							mInfo.setDate(o.getIntValue("projectServiceServiceNum"));
							mInfo.setIsQuestionnaire(o.getInteger("projectServiceIsQuestionnaire"));
							mInfo.setContent(o.getString("projectServiceMsg"));
							mInfo.setServiceId(o.getString("projectServiceId"));
							mInfo.setState(o.getIntValue("projectServiceType"));
							mInfo.setQuestionnaireTitle(o.getString("questionnaireName"));
							mInfo.setServiceCode(o.getString("projectServiceServiceCode"));
							System.out.println("----------------isshow==="+o.getIntValue("projectServiceIsShow"));
							mInfo.setIsView(o.getIntValue("projectServiceIsShow"));
							mData.add(mInfo);
							
							// Exact name matches map the three template names to indices 0, 1 and
							// 2, with a first argument of 0. This loop only ever passes true.
							if(o.getString("projectServiceName").equals("日常监控")){
								MedicalDoctorApplication.setModelIsUse(MyServiceActivity.this, 0, 0, true);
							}else if(o.getString("projectServiceName").equals("病例监控")){
								MedicalDoctorApplication.setModelIsUse(MyServiceActivity.this, 0, 1, true);
							}else if(o.getString("projectServiceName").equals("全程呵护")){
								MedicalDoctorApplication.setModelIsUse(MyServiceActivity.this, 0, 2, true);
							}
						}
						// A failed parse skips the refresh in this block; the catch dismisses the dialog.
						// onFinish still decides whether the empty placeholder shows.
						mAdatper.refresh(mData);
					}else{
						toast(obj.getString("msg"));
					}
					mDialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
					mDialog.dismiss();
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
				if(mData.size() == 0){
					mLayoutNone.setVisibility(View.VISIBLE);
				}else{
					mLayoutNone.setVisibility(View.GONE);
				}
			}
		}, null); 
	}
	
	/**
	 * The dialog is created before the request so that its handlers have a dialog to dismiss.
	 */
	private void showProgressDialog(){
		mDialog = LoadingDialog.createLoadingDialog(MyServiceActivity.this, "获取数据中请稍后.....");
		mDialog.show();
		httpRequestMyServiceList();
	}

}
