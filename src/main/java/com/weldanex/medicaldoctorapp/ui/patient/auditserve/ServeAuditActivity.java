package com.weldanex.medicaldoctorapp.ui.patient.auditserve;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

/**
 * 服务审核：进入该患者的待审核（ServeAuditStayActivity）或已审核（ServeAuditAlreadyActivity）
 * 服务列表，doctorid、patientid 原样交给列表。带 "name" 打开时（审核详情处理完返回）直接进入
 * 对应列表："one" 待审核，"two" 已审核
 */
public class ServeAuditActivity extends BaseActivity {

	public Bundle mBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auditserve);
		mBundle = getIntent().getExtras();
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void initView() {
		setHeanderTitle("服务审核");
	}

	@Override
	public void loadData() {
		if (mBundle != null) {
			String name = mBundle.getString("name");
			if ("one".equals(name)) {
				open(ServeAuditStayActivity.class);
			} else if ("two".equals(name)) {
				open(ServeAuditAlreadyActivity.class);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.auditserve_stay) {
			open(ServeAuditStayActivity.class);
		} else if (v.getId() == R.id.auditserve_already) {
			open(ServeAuditAlreadyActivity.class);
		}
	}

	private void open(Class<?> list) {
		Intent intent = new Intent();
		if (mBundle != null) {
			intent.putExtras(mBundle);
		}
		intent.setClass(this, list);
		startActivity(intent);
	}
}
