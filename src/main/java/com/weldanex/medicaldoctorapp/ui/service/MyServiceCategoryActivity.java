/*
 * Shows the doctor's services in three tabs. Paid and public services run as embedded activities
 * inside one container, and the questionnaire tab shows a local list fetched from the server.
 * onCreate builds the views, then loadData picks the first tab from the mFrom extra, and showTab
 * is the one place that switches tabs. showProgressDialog creates the loading dialog and starts
 * the request, and the request's onFinish fills the list and closes that same dialog, so the two
 * must stay paired.
 */
package com.weldanex.medicaldoctorapp.ui.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.weldanex.medicaldoctorapp.ui.service.adapter.MyQuestionnaireBean;
import com.weldanex.medicaldoctorapp.ui.service.communityservice.PublicServiceActivity;
import com.weldanex.medicaldoctorapp.ui.service.payservice.MyServiceActivity;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.ShowMyQuestionnaireActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的服务：有偿服务(MyServiceActivity)、公益服务(PublicServiceActivity)两个页签嵌在本页中，
 * 另有我的调查表列表。
 * 有偿服务各页面返回时带 mFrom（pay_service...），打开有偿服务页签，其余打开公益服务页签。
 */
public class MyServiceCategoryActivity extends ServiceTabActivity {

	private static final int TAB_PAY = 0, TAB_PUBLIC = 1, TAB_QUESTIONNAIRE = 2;

	FrameLayout mContainer;// 嵌入的服务列表页
	LinearLayout mLayoutQues;// 我的调查表
	ListView mQuesListView;
	RelativeLayout mLayoutNone;
	Button mBtnPay, mBtnPublic, mBtnQues;
	/**
	 * Current tab; it starts at -1 so the first showTab call from loadData is never skipped by the
	 * same-tab check.
	 */
	int mTab = -1;

	/**
	 * Questionnaires in list order; item clicks index into it by position, which matches the title
	 * list onFinish builds from it.
	 */
	List<MyQuestionnaireBean> mData;
	MyQuestionnaireBean mInfo;
	Dialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_service_category);
		initHeader(R.string.my_service_title);
		initView();
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从创建调查表、调查表详情回来时刷新列表
		if (mTab == TAB_QUESTIONNAIRE) {
			// Reloads only when the questionnaire tab is already shown; on the first resume after
			// onCreate the tab is pay or public, so no request is sent.
			showProgressDialog();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.service_category_pay:
			showTab(TAB_PAY);
			break;
		case R.id.service_category_public:
			showTab(TAB_PUBLIC);
			break;
		case R.id.service_category_questionnaire:
			showTab(TAB_QUESTIONNAIRE);
			// showTab returns early if this tab is already shown, but the request still runs, so
			// tapping the tab again refreshes the list.
			showProgressDialog();
			break;
		case R.id.creat_questionnaire_button:
			startActivity(new Intent(this, CreatQuestionnaireActivity.class));
			break;
		default:
			break;
		}
	}

	private void initView() {
		mContainer = (FrameLayout) findViewById(R.id.service_category_content);
		mLayoutQues = (LinearLayout) findViewById(R.id.service_category_ques_layout);
		mQuesListView = (ListView) findViewById(R.id.my_questionnaire_list);
		mLayoutNone = (RelativeLayout) findViewById(R.id.my_questionnaire_none_bg);
		mBtnPay = (Button) findViewById(R.id.service_category_pay);
		mBtnPublic = (Button) findViewById(R.id.service_category_public);
		mBtnQues = (Button) findViewById(R.id.service_category_questionnaire);
		mQuesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// The whole bean goes as a serializable extra under "mData"; the position fits
				// because the adapter's titles were built in mData order.
				intent.putExtra("mData", mData.get(position));
				intent.setClass(MyServiceCategoryActivity.this, ShowMyQuestionnaireActivity.class);
				startActivity(intent);
			}
		});
	}

	private void loadData() {
		mData = new ArrayList<MyQuestionnaireBean>();
		String from = getIntent().getStringExtra("mFrom");
		// A null extra, or any value that does not start with pay_service, opens public services;
		// pay_service plus any suffix opens the paid tab.
		if (from != null && from.startsWith("pay_service")) {
			showTab(TAB_PAY);
		} else {
			showTab(TAB_PUBLIC);
		}
	}

	/**
	 * 切换页签
	 */
	private void showTab(int tab) {
		// Skipping the tab already shown avoids restarting or re-adding its embedded page.
		if (tab == mTab) {
			return;
		}
		mTab = tab;
		mBtnPay.setBackgroundResource(tab == TAB_PAY ? R.drawable.service_tab_left : R.drawable.public_service_left);
		mBtnPublic.setBackgroundResource(tab == TAB_PUBLIC ? R.drawable.public_service_right : R.drawable.service_tab_right);
		mBtnQues.setTextColor(getResources().getColor(tab == TAB_QUESTIONNAIRE ? R.color.base_blue : R.color.service_creat_text));
		// The questionnaire tab only hides the container and leaves the current page in place.
		if (tab == TAB_QUESTIONNAIRE) {
			mContainer.setVisibility(View.GONE);
			mLayoutQues.setVisibility(View.VISIBLE);
			return;
		}
		mLayoutQues.setVisibility(View.GONE);
		mContainer.setVisibility(View.VISIBLE);
		if (tab == TAB_PAY) {
			// The ids pay_service and public_service are the keys that showPage starts pages
			// under, so switching back uses the same id.
			showPage(mContainer, "pay_service", new Intent(this, MyServiceActivity.class));
		} else {
			showPage(mContainer, "public_service", new Intent(this, PublicServiceActivity.class));
		}
	}

	/**
	 * 获取我的调查表
	 */
	private void httpRequestQuestionnaireList() {
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		HttpUtils.post(Constant.Url_MyQuestionnaireList_Code, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				try {
					JSONObject obj = JSONObject.parseObject(JsonData);
					// type 1 means the list is in content; any other type shows the server's msg
					// and leaves mData as it was.
					if (obj.getIntValue("type") == 1) {
						// Cleared only on a good reply, so a failed load keeps the previous list.
						mData.clear();
						JSONArray array = obj.getJSONArray("content");
						for (int i = 0; i < array.size(); i++) {
							JSONObject o = array.getJSONObject(i);
							mInfo = new MyQuestionnaireBean();
							mInfo.setQuestionnaireId(o.getString("id"));
							mInfo.setTitle(o.getString("name"));
							mInfo.setIsView(o.getIntValue("questionnaireType"));
							mInfo.setContent(o.getString("content"));
							mData.add(mInfo);
						}
					} else {
						Toast.makeText(MyServiceCategoryActivity.this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					// A parse error is only logged; entries added before the error stay in mData
					// and are shown by onFinish.
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				Toast.makeText(MyServiceCategoryActivity.this, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish runs after both success and failure, so the list and the empty view are
				// rebuilt from mData and the dialog is closed either way.
				List<String> titles = new ArrayList<String>();
				for (int i = 0; i < mData.size(); i++) {
					titles.add(mData.get(i).getTitle());
				}
				mQuesListView.setAdapter(new ArrayAdapter<String>(MyServiceCategoryActivity.this,
						R.layout.questionnaire_item, R.id.questionnaire_item_title, titles));
				// An empty list, for example when content has no entries, shows the none
				// background instead.
				mLayoutNone.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
				mDialog.dismiss();
			}
		}, null);
	}

	private void showProgressDialog() {
		// Without a connection no dialog is made and no request sent, so onFinish never runs for
		// this call.
		if (!CheckNetWork.isConnect(this)) {
			Toast.makeText(this, "当前网络不可用,请稍后再试", Toast.LENGTH_SHORT).show();
			return;
		}
		mDialog = LoadingDialog.createLoadingDialog(this, "获取数据中请稍后.....");
		mDialog.show();
		httpRequestQuestionnaireList();
	}
}
