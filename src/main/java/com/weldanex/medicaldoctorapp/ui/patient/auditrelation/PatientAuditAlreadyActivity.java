/*
 * Shows a paged, pull-to-refresh list of patients fetched through RelationshipFactory's
 * relationship service, and opens a detail page for the tapped patient. onCreate builds the views,
 * then either starts a refresh or shows the network-error layout. Refresh and load-more request a
 * page with mBegin as offset and mPageSize as count, and the service answers through the
 * RelationshipFirstInface callbacks, which fill the adapter, switch between list, empty and error
 * layouts, stop the spinners and toggle load-more. Only one of the three layouts is visible at a
 * time.
 */
package com.weldanex.medicaldoctorapp.ui.patient.auditrelation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.relationship.RelationshipFactory;
import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipFirstInface;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;
import com.weldanex.medicaldoctorapp.tools.customelistview.XListView;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.auditrelation.PatientAuditAlreadyAdapter;

import java.util.ArrayList;
import java.util.List;

public class PatientAuditAlreadyActivity extends Activity implements RelationshipFirstInface,AdapterView.OnItemClickListener {

	//http失败,没有消息(暂时)
	public RelativeLayout mHttpEroor,mNoMsg;
	
	public ImageView mHttpButton;

	//列表适配器
	public PatientAuditAlreadyAdapter mAuditAlreadyAdapter;

	//页面上展示的列表
	public XListView mAuditAlreadyListView;

	/**
	 * Holds the rows last delivered by the service; its size is the offset sent by the next
	 * load-more.
	 */
	public List<Patient> mPatientData = new ArrayList<Patient>();

	//每页显示的条数
	public String mPageSize = "10";

	//开始位置
	public String mBegin = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xlistview);
		
		init();
		if (CheckNetWork.isConnect(this)) {
			mAuditAlreadyListView.startRefresh();
			mAuditAlreadyListView.setVisibility(View.VISIBLE);
			mHttpEroor.setVisibility(View.GONE);
			mNoMsg.setVisibility(View.GONE);
		} else {
			mAuditAlreadyListView.setVisibility(View.GONE);
			mHttpEroor.setVisibility(View.VISIBLE);
			mNoMsg.setVisibility(View.GONE);
		}
		
	}

	public void init() {
		mHttpEroor = (RelativeLayout)findViewById(R.id.httpLayout);
		mNoMsg = (RelativeLayout)findViewById(R.id.RelativeLayoutNoMsg);
		mHttpButton = (ImageView) findViewById(R.id.http_errorimg);
		mAuditAlreadyListView = (XListView)findViewById(R.id.All_XListView);
		mAuditAlreadyAdapter = new PatientAuditAlreadyAdapter(this,null);
		// Load-more stays off until getDataMoreState reports that more pages exist.
		mAuditAlreadyListView.setPullLoadEnable(false);
		mAuditAlreadyListView.setAdapter(mAuditAlreadyAdapter);
		mAuditAlreadyListView.setOnItemClickListener(this);
		mAuditAlreadyListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// A refresh always restarts from offset 0.
				mBegin = "0";
				RelationshipFactory
						.getRelationshipAb()
						.FindRelationshipFirstAllAuditData(
								mBegin,
								mPageSize,
								MedicalDoctorApplication.getLoginUserId(PatientAuditAlreadyActivity.this),
								"3", PatientAuditAlreadyActivity.this);
			}
			@Override
			public void onLoadMore() {
				// The offset is the number of rows held, e.g. 10 after one page of 10, so the next
				// request starts at "10".
				mBegin = mPatientData.size() + "";
				RelationshipFactory
						.getRelationshipAb()
						.FindRelationshipFirstAllAuditData(
								mBegin,
								mPageSize,
								MedicalDoctorApplication.getLoginUserId(PatientAuditAlreadyActivity.this),
								"3", PatientAuditAlreadyActivity.this);
			}
		});
		
	}

	/**
	 * Retry handler for the error layout: with a connection it hides the error and restarts the
	 * refresh, otherwise it keeps the error shown and adds a toast.
	 */
	public void HttpError(View v) {
		if (CheckNetWork.isConnect(this)) {
			mAuditAlreadyListView.startRefresh();
			mHttpEroor.setVisibility(View.GONE);
			mAuditAlreadyListView.setVisibility(View.VISIBLE);
			mNoMsg.setVisibility(View.GONE);
		} else {
			mHttpEroor.setVisibility(View.VISIBLE);
			mAuditAlreadyListView.setVisibility(View.GONE);
			mNoMsg.setVisibility(View.GONE);
			Toast.makeText(this, "网络当前不可用", 1000).show();
		}
	
	}

	// 关闭刷新或者加载更多
	private void stopXListRefresh() {
		mAuditAlreadyListView.stopLoadMore();
		mAuditAlreadyListView.stopRefresh();
		mAuditAlreadyListView.setRefreshTime(System.currentTimeMillis() + "");
	}

	//审核数据返回
	@Override
	public void getRelationshipFirstPassData(List<Patient> patientdata,
			boolean msg) {
		
		if (msg) {
			if(patientdata.size()>0){
				// The returned page replaces mPatientData and the adapter list instead of being
				// appended to them.
				mPatientData = patientdata;
				mAuditAlreadyAdapter.refresh(mPatientData);
			}else{
				mHttpEroor.setVisibility(View.GONE);
				mNoMsg.setVisibility(View.VISIBLE);
				mAuditAlreadyListView.setVisibility(View.GONE);
			}
		} else {
			mHttpEroor.setVisibility(View.VISIBLE);
			mNoMsg.setVisibility(View.GONE);
			mAuditAlreadyListView.setVisibility(View.GONE);
		}
		
	}

	//返回刷新状态
	@Override
	public void getDataStopState(boolean stopState) {
		// The flag is ignored: both refresh and load-more indicators are stopped and the refresh
		// time is stamped with the current millisecond count.
		stopXListRefresh();
	}

	//返回true则可以加载更多,没有更多数据则返回false
	@Override
	public void getDataMoreState(boolean moreState) {
		mAuditAlreadyListView.setPullLoadEnable(moreState);
	}
	
	//siteurl跳转
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent intent = new Intent();
		// List positions are one ahead of adapter rows, so list position 1 reads adapter row 0.
		Patient patient = mAuditAlreadyAdapter.getPatient(position-1);
		String patienturl = patient.patientQuestbaseUrl;
		String patientname = patient.getPatientName();
		Bundle bundle = new Bundle();
		bundle.putString("patienturl", patienturl);
		bundle.putString("patientname", patientname);
		intent.putExtras(bundle);
		intent.setClass(this, PatientAuditAlreadyDetailsActivity.class);
		startActivity(intent);
	}
	
}
