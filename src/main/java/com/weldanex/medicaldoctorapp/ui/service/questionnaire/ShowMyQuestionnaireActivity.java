/*
 * Displays one saved questionnaire passed in the "mData" extra and lets the doctor show or hide
 * it. loadData fills the title, the visibility icon and button, and the question list, which it
 * parses from the questionnaire's JSON content. The toggle button opens a confirmation dialog,
 * then a loading dialog, then a POST that sets the visibility. A successful response flips the
 * button text and the visibility stored in mInfo. initView must run before loadData because
 * loadData fills the list and adapter created there.
 */
package com.weldanex.medicaldoctorapp.ui.service.questionnaire;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.service.adapter.MyQuestionnaireBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.ShowQuestionnaireAdatper;
import com.weldanex.medicaldoctorapp.ui.service.adapter.ShowQuestionnaireBean;

import java.util.ArrayList;
import java.util.List;

public class ShowMyQuestionnaireActivity extends BaseActivity{
	private ListView mListView;
	private ShowQuestionnaireAdatper mAdatper;
	private List<ShowQuestionnaireBean>mData;
	private ShowQuestionnaireBean mInfoShow;
	TextView mTvQuesTitle;
	ImageView mQuesisVisiableIcon;
	Button mBtnIsView;
	MyQuestionnaireBean mInfo;
	String mJsonData;
	Dialog mDialog;
	//控制调查表隐藏显示标识
	boolean mIsQuesVisible;
	/**
	 * Built lazily for the current action. Both buttons reset it to null, so the next tap rebuilds
	 * it with the correct show or hide flag instead of reusing a stale message.
	 */
	private BasicDialog mBasicDialogExit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_questionnaire);
		initHeader();
		initView();
		loadData();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.isview_questionnaire_button://是否显示 
			// The action depends on the button text matching one of these two literals. That text
			// is set from string resources in loadData and after a successful toggle.
			if(mBtnIsView.getText().toString().equals("隐藏")){
				mIsQuesVisible = false;
				if (mBasicDialogExit ==null) {
					createDialogForExit(mIsQuesVisible);
				}
				mBasicDialogExit.show();
			}else if(mBtnIsView.getText().toString().equals("显示")){
				mIsQuesVisible = true;
				if (mBasicDialogExit ==null) {
					createDialogForExit(mIsQuesVisible);
				}
				mBasicDialogExit.show();
			}
			break;
		default:
			break;
		}
	}
	/************************************************http网络请求************************************************/		
	//控制我的调查表是否显示
	private void httpRequestIsViewQues(final boolean isView) {
		RequestParams params = new RequestParams();
		// 1 asks the server to show the questionnaire and -1 asks it to hide it. These match the
		// isView values read in loadData.
		if(isView){
			params.put("questionnaireType", "1");
		}else{
			params.put("questionnaireType", "-1");
		}
		params.put("id", String.valueOf(mInfo.getQuestionnaireId()));
		HttpUtils.post(Constant.Url_IsViewMyQuestionnaire_Code, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------------JsonData==="+JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					// getIntValue yields 0 when "type" is absent, so a missing field counts as not
					// done. The server's msg is shown in either case.
					int type = obj.getIntValue("type");
					if(type==1){
						// After showing succeeds, the button now offers hiding and mInfo records
						// 1. After hiding succeeds, the reverse happens. Only the button and mInfo
						// change; the icon keeps its loadData state.
						if(isView){
							mBtnIsView.setText(getResources().getString(R.string.my_service_ques_gone));
							mIsQuesVisible = false;
							mInfo.setIsView(1);
						}else{
							mBtnIsView.setText(getResources().getString(R.string.my_service_ques_visiable));
							mIsQuesVisible = true;
							mInfo.setIsView(-1);
						}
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
			}, null);
	}
	//确认显示或隐藏调查表
		private void createDialogForExit(final boolean isView) {
			BasicDialog.Builder builder = new BasicDialog.Builder(this);
			builder.setTitle("提示");
			if(isView){
				builder.setMessage("是否显示该调查表？");
			}else{
				builder.setMessage("隐藏后调查表创建服务时不会显示该调查表");
			}
			builder.setBackButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mBasicDialogExit = null;
				}
			});
			builder.setConfirmButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mBasicDialogExit = null;
					showProgressDialog(isView);
				}
			});
			mBasicDialogExit = builder.create();
		}
	/************************************************自定义对话框************************************************/
	private void showProgressDialog(boolean isView) {
		// The message tells the user which action is in progress. The request is sent only after
		// the dialog is showing, so both callbacks can dismiss mDialog.
		String message;
		if(isView){
			message = "显示中";
		}else{
			message = "隐藏中";
		}
		mDialog=LoadingDialog.createLoadingDialog(this,message);
		mDialog.show();
		httpRequestIsViewQues(isView);
	}
	@Override
	public void initView() {
		setHeaderTitle(R.string.my_service_detail_title);
		mTvQuesTitle = (TextView)findViewById(R.id.public_service_title);
		mQuesisVisiableIcon = (ImageView)findViewById(R.id.service_detai_title_icon);
		mBtnIsView = (Button)findViewById(R.id.isview_questionnaire_button);
		mListView = (ListView)findViewById(R.id.show_questionnaire_list);
		mData = new ArrayList<ShowQuestionnaireBean>();
		mAdatper = new ShowQuestionnaireAdatper(ShowMyQuestionnaireActivity.this,mData);
		mListView.setAdapter(mAdatper);
	}
	@Override
	public void loadData() {
		
		// The questionnaire comes from the launching intent. Its content field holds the question
		// array as a string.
		mInfo = (MyQuestionnaireBean)getIntent().getSerializableExtra("mData");
		mTvQuesTitle.setText(mInfo.getTitle());
		/**isView为1时显示,否则隐藏**/
		if(mInfo.getIsView()==1){
			mQuesisVisiableIcon.setBackgroundResource(R.drawable.show_questionnaire_visibale);
			mBtnIsView.setText(getResources().getString(R.string.my_service_ques_gone));
		}else{
			mQuesisVisiableIcon.setBackgroundResource(R.drawable.show_questionnaire_gone);
			mBtnIsView.setText(getResources().getString(R.string.my_service_ques_visiable));
		}
		mJsonData = mInfo.getContent();
		// 去掉转义用的反斜杠
		mJsonData = mJsonData.replace("\\", "");
		System.out.println("-------------mJsonData1111===="+mJsonData);	
		try {
			JSONArray array = JSON.parseArray(mJsonData);
			// Each array element becomes one row titled by its "name" value. If parsing fails, the
			// exception is printed and no rows are added.
			for (int i = 0; i < array.size(); i++) {
				JSONObject o = array.getJSONObject(i);
				mInfoShow = new ShowQuestionnaireBean();
				System.out.println("-----------------------o.getString(name)==="+o.getString("name"));
				mInfoShow.setTitle(o.getString("name"));
				mData.add(mInfoShow);
			}
			mAdatper.refresh(mData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
