/*
 * Audit entry screen shared by subclasses, which pass the layout, title, the two button ids and
 * the two list activity classes to the constructor. Either button, or a "name" extra at start,
 * opens a list activity carrying a copy of this screen's extras.
 */
package com.weldanex.medicaldoctorapp.ui.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

/**
 * 审核页（关系审核、服务审核）：两个按钮分别进入待审核、已审核列表，打开本页的 extras 原样交给列表。
 * 带 "name" 打开时（审核详情处理完返回）直接进入对应列表："one" 待审核，"two" 已审核
 */
public abstract class AuditActivity extends BaseActivity {

	private final int mLayoutId, mStayId, mAlreadyId;
	private final String mTitle;
	private final Class<?> mStayList, mAlreadyList;
	private Bundle mBundle;

	/**
	 * Android creates activities through a no-argument constructor, so each subclass supplies one
	 * that calls this with fixed values.
	 */
	protected AuditActivity(int layoutId, String title, int stayId, Class<?> stayList,
			int alreadyId, Class<?> alreadyList) {
		mLayoutId = layoutId;
		mTitle = title;
		mStayId = stayId;
		mStayList = stayList;
		mAlreadyId = alreadyId;
		mAlreadyList = alreadyList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mLayoutId);
		mBundle = getIntent().getExtras();
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void initView() {
		setHeanderTitle(mTitle);
	}

	@Override
	public void loadData() {
		if (mBundle != null) {
			String name = mBundle.getString("name");
			if ("one".equals(name)) {
				open(mStayList);
			} else if ("two".equals(name)) {
				open(mAlreadyList);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == mStayId) {
			open(mStayList);
		} else if (v.getId() == mAlreadyId) {
			open(mAlreadyList);
		}
	}

	private void open(Class<?> list) {
		Intent intent = new Intent();
		if (mBundle != null) {
			// The forwarded extras include "name" when it was set, so the list screen receives it
			// too.
			intent.putExtras(mBundle);
		}
		intent.setClass(this, list);
		startActivity(intent);
	}
}
