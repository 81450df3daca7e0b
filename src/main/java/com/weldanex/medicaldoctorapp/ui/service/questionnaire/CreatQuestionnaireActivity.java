/*
 * Lets a doctor build a questionnaire from a title and a list of question texts, then posts it to
 * the server. Adding a question and tapping a list row both open the same overlay editor. Its
 * submit button either appends a new bean to mData or replaces the tapped one, then refreshes the
 * adapter. Saving checks that there is a title and at least one question, serializes the questions
 * with listJson, shows a loading dialog and posts. A confirmed success and a confirmed discard
 * both end in backToWhere, which picks the next screen from the "mFrom" extra read in initView.
 */
package com.weldanex.medicaldoctorapp.ui.service.questionnaire;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.service.adapter.CreatQuestionnaireAdatper;
import com.weldanex.medicaldoctorapp.ui.service.adapter.CreatQuestionnaireBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.JsonBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.TempPublicServiceDataBean;
import com.weldanex.medicaldoctorapp.ui.service.adapter.TempServiceDataBean;
import com.weldanex.medicaldoctorapp.ui.service.communitymodel.PublicServiceModelActivity;
import com.weldanex.medicaldoctorapp.ui.service.communityservice.CreatPublicServiceActivity;
import com.weldanex.medicaldoctorapp.ui.service.paymodel.ServiceModelActivity;
import com.weldanex.medicaldoctorapp.ui.service.payservice.CreatServiceActivity;

import java.util.ArrayList;
import java.util.List;

public class CreatQuestionnaireActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
	private ListView mListView;
	private CreatQuestionnaireAdatper mAdatper;
	private List<CreatQuestionnaireBean>mData;
	private CreatQuestionnaireBean mInfo;
	/**
	 * Written only by backToWhere: 1–3 for the pay model screens, 4–6 for the public model
	 * screens. The value stays set after this activity finishes.
	 */
	public static int type;
	/**
	 *显示 输入问题的布局
	 **/
	RelativeLayout mLayout;
	Button mBtnSubmit;
	EditText mEtQuestionn,mEtQuestionTitle;
	/**
	 * True while the overlay was opened by the add buttons. It is false when a row was tapped, so
	 * submit replaces the row at mPosition.
	 */
	boolean isFromAdd;
	int mPosition;
	String mQuestionForShow;
	/**
	 * mQuestion and mQuestionTitle mirror the two EditTexts through their TextWatchers. Each stays
	 * null until its field is first changed.
	 */
	String mQuestionTitle,mQuestion,mJsonQuesItem;
	List<String> mList;
	/**
	 * initView overwrites this default with the intent extra, which is null when the extra is
	 * absent.
	 */
	String mFrom = "s";
	TempServiceDataBean mInfoTemp;
	TempPublicServiceDataBean mInfoPublicTemp;
	BasicDialog mBasicDialogExit,mBasicDialogSign;
	Dialog mDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creat_questionnaire);
		initHeader();
		initView();
		loadData();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.creat_questionnaire_item_button:
		case R.id.creat_questionnaire_item_image_button://  添加问题
			mLayout.setVisibility(View.VISIBLE);
			// 150 of 255 gives a partly transparent backdrop behind the overlay editor.
			mLayout.getBackground().setAlpha(150);//设置背景透明度
			isFromAdd = true;
			break;
		case R.id.creat_questionnaire_save_button:
			if(mQuestionTitle!=null&&mData.size()!=0){
				//保存问题列表
				mJsonQuesItem = listJson(mData);
				showProgressDialog();
			}else{
				if(mQuestionTitle==null){
					toast("请添加调查表标题");
				}else if(mData.size()==0){
					toast("请添加调查表问题");
				}
			}
			break;
		case R.id.cancel_question:// 取消问题
			isFromAdd = false;
			mLayout.setVisibility(View.GONE);
			// Clearing the field fires the watcher, which sets mQuestion to "". It is then reset
			// to null so that submit's null check rejects an untouched editor.
			mEtQuestionn.setText("");
			mQuestion=null;
			break;	
		case R.id.submit_question://提交问题
			if(mQuestion!=null){
				mLayout.setVisibility(View.GONE);
				//将问题添加到列表中
				mInfo = new CreatQuestionnaireBean();
				mInfo.setTitle(mQuestion);
					// When editing, the old entry is removed and the new one appended, so the
					// edited question moves to the end. For example, editing the first row of
					// [A,B,C] gives [B,C,A'].
					if(isFromAdd){
						mData.add(mInfo);
						isFromAdd = false;
					}else{
						mData.remove(mPosition);
						mData.add(mInfo);
					}
				mAdatper.refresh(mData);
				// As with cancel, the watcher leaves "" behind, so mQuestion is nulled afterwards
				// for the next check.
				mEtQuestionn.setText("");
				mQuestion=null;
			}else{
				toast("请输入问题后在提交");
			}
			break;
		default:
			break;
		}
	}
	//制作Json
	public String listJson(List<CreatQuestionnaireBean> mData){
		List<JsonBean>list = new ArrayList<JsonBean>();
		for(int i=0;i<mData.size();i++){
			JsonBean bean = new JsonBean(mData.get(i).getTitle());
			list.add(bean);
		}
		return JSON.toJSONString(list, false);
	}
	/**
	 * Fills mList with the titles as a side effect. It returns mJsonQuesItem from the last save,
	 * which is null if no save has happened yet.
	 */
	public String getJson(List<CreatQuestionnaireBean>mData){
		mList = new ArrayList<String>();
		for(int i=0;i<mData.size();i++){
			mList.add(mData.get(i).getTitle());
		}
		
		return mJsonQuesItem;
	}
	
	@Override
	public void initView() {
		setHeaderTitle(R.string.my_service_creat_questionnaire);
		mListView = (ListView)findViewById(R.id.questionnaire_listview);
		mLayout = (RelativeLayout)findViewById(R.id.layout_edit_bg);
		mBtnSubmit = (Button)findViewById(R.id.submit_question);
		mEtQuestionTitle = (EditText)findViewById(R.id.et_service_title);
		mEtQuestionn = (EditText)findViewById(R.id.et_question_content);
		// Fires on every edit, including the setText calls made by onItemClick and cancel. That
		// keeps mQuestion equal to what the editor shows.
		mEtQuestionn.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mQuestion = s.toString();
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mEtQuestionTitle.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mQuestionTitle = s.toString();
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		mListView.setOnItemClickListener(this);
		Intent intent = getIntent();
		// Only these two origins carry a tempData bundle. backToWhere hands it back unchanged so
		// the calling form can restore its state.
		if(intent!=null){
			mFrom = intent.getStringExtra("mFrom");
			if("creat_service".equals(mFrom)){
				 mInfoTemp = (TempServiceDataBean)intent.getSerializableExtra("tempData");
			}else if("creat_public_service".equals(mFrom)){
				mInfoPublicTemp = (TempPublicServiceDataBean)intent.getSerializableExtra("tempData");
			}
		}
	}

	@Override
	public void loadData() {
		// Runs after initView because it needs mListView. onClick and the back handlers depend on
		// mData existing.
		mData = new ArrayList<CreatQuestionnaireBean>();
		mAdatper = new CreatQuestionnaireAdatper(CreatQuestionnaireActivity.this,mData);
		mListView.setAdapter(mAdatper);
		mAdatper.refresh(mData);
	}
/************************************************http网络请求************************************************/		
	//创建调查表网络请求
	private void httpRequestMyServiceList(String name,final String content) {
		RequestParams params = new RequestParams();
		// The content parameter is the JSON array built by listJson, and the name parameter is the
		// raw title text.
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		params.put("name", name);
		params.put("content", content);
		HttpUtils.post(Constant.Url_CreatQuestionnaire_Code, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData==="+JsonData);
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					int type = obj.getInteger("type");
					// A type of 1 means created: the success dialog, built once and reused, leads
					// back via backToWhere. Any other type shows the server's msg and leaves the
					// user on this screen.
					if(type==1){
						if (mBasicDialogExit ==null) {
							createDialogForExit();
						}
						mBasicDialogExit.show();
					}else{
						toast(obj.getString("msg"));
					}
					mDialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// On a network failure the entered title and questions stay in place, so the user
				// can save again.
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}
		}, null);
	}

	
/************************************************自定义对话框************************************************/
	private void showProgressDialog() {
		// A new loading dialog is created on each save and kept in mDialog, so both response
		// callbacks can dismiss it.
		mDialog=LoadingDialog.createLoadingDialog(this, "创建中请稍后.....");
		mDialog.show();
		httpRequestMyServiceList(mQuestionTitle, mJsonQuesItem);
	}
		
	//创建成功提示,确认后返回
		private void createDialogForExit() {
			BasicDialog.Builder builder = new BasicDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("调查表已经成功创建请在我的调查表中查看");
			builder.setConfirmButton("知道了", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					backToWhere();
				}
			});
			mBasicDialogExit = builder.create();
		}
/************************************************响应列表点击*******/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Remembered so that the submit button can replace this row. Setting the text also fills
		// mQuestion through the watcher, so submitting without changes still works.
		mPosition = position;
		mQuestionForShow = mData.get(position).getTitle();
		mLayout.setVisibility(View.VISIBLE);//显示弹出框布局
		mLayout.getBackground().setAlpha(150);// 设置背景透明度
		mEtQuestionn.setText(mQuestionForShow);
	}

	/************************************************进行返回点击以及点击物理键返回*********/
	@Override
	public void backClickListener() {
		// The back button does nothing while the overlay editor is open. Leaving without a prompt
		// happens only when there are no questions and the title field is empty.
		if(mLayout.getVisibility()!=View.VISIBLE){
			if(mData.size()==0&&mEtQuestionTitle.getText().length()==0){
				backToWhere();
			}else{
				createDialogSign();
				mBasicDialogSign.show();
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if(keyCode==KeyEvent.KEYCODE_BACK){
			 // Uses the same rules as backClickListener. The method returns false in every case.
			 if(mLayout.getVisibility()!=View.VISIBLE){
				 if(mData.size()==0&&mEtQuestionTitle.getText().length()==0){
						backToWhere();
					}else{
						createDialogSign();
						mBasicDialogSign.show();
					}
			 }
		}
		return false;
	}
	//是否退出
	private void createDialogSign() {
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("退出后本次编辑将不会保留");
		builder.setBackButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setConfirmButton("退出", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				backToWhere();
			}
		});
		mBasicDialogSign = builder.create();
	}
	private void backToWhere() {
		// Each branch starts the next screen and then finishes this one. An unrecognised or null
		// mFrom only finishes.
		if("creat_service".equals(mFrom)){
			Intent intent = new Intent();
			intent.putExtra("mFrom", "creat_service");
			intent.putExtra("tempData",mInfoTemp);
			intent.setClass(this, CreatServiceActivity.class);
			startActivity(intent);
			finish();
		}else if("creat_public_service".equals(mFrom)){
			Intent intent = new Intent();
			intent.putExtra("mFrom", "creat_public_service");
			intent.putExtra("tempData",mInfoPublicTemp);
			intent.setClass(this, CreatPublicServiceActivity.class);
			startActivity(intent);
			finish();
		}else if("model_1".equals(mFrom)){
			// The model branches add no extras. The choice is left only in the static type field.
			Intent intent = new Intent(); 
			type=1;
			intent.setClass(this,ServiceModelActivity.class); 
			startActivity(intent);
			finish();
		}else if("model_2".equals(mFrom)){
			Intent intent = new Intent(); 
			type = 2;
			intent.setClass(this,ServiceModelActivity.class); 
			startActivity(intent);
			finish();
		}else if("model_3".equals(mFrom)){
			Intent intent = new Intent(); 
			type = 3;
			intent.setClass(this,ServiceModelActivity.class); 
			startActivity(intent);
			finish();
		}else if("public_model_1".equals(mFrom)){
			Intent intent = new Intent(); 
			type = 4;
			intent.setClass(this,PublicServiceModelActivity.class); 
			startActivity(intent);
			finish();
		}else if("public_model_2".equals(mFrom)){
			Intent intent = new Intent(); 
			type = 5;
			intent.setClass(this,PublicServiceModelActivity.class); 
			startActivity(intent);
			finish();
		}else if("public_model_3".equals(mFrom)){
			Intent intent = new Intent(); 
			type = 6;
			intent.setClass(this,PublicServiceModelActivity.class); 
			startActivity(intent);
			finish();
		}else{
			finish();
		}
	}
}
