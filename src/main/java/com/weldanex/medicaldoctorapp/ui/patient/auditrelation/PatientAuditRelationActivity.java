package com.weldanex.medicaldoctorapp.ui.patient.auditrelation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

/**
 * 关系审核：进入待审核（PatientAuditStayActivity）或已审核（PatientAuditAlreadyActivity）列表。
 * 带 "name" 打开时（审核详情处理完返回）直接进入对应列表："one" 待审核，"two" 已审核
 */
public class PatientAuditRelationActivity extends BaseActivity {

	public Bundle mBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auditrelation);
		mBundle = getIntent().getExtras();
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void initView() {
		setHeanderTitle("关系审核");
	}

	@Override
	public void loadData() {
		if (mBundle != null) {
			String name = mBundle.getString("name");
			if ("one".equals(name)) {
				open(PatientAuditStayActivity.class);
			} else if ("two".equals(name)) {
				open(PatientAuditAlreadyActivity.class);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.auditrelation_stay) {
			open(PatientAuditStayActivity.class);
		} else if (v.getId() == R.id.auditrelation_already) {
			open(PatientAuditAlreadyActivity.class);
		}
	}

	private void open(Class<?> list) {
		Intent intent = new Intent();
		intent.setClass(this, list);
		startActivity(intent);
	}
}
