/*
 * First-run guide that inflates the three guide layouts into pages of a ViewPager. A click on the
 * guide_start view records that the guide was seen, opens LoginActivity and finishes this screen,
 * so Back does not return to it.
 */
package com.weldanex.medicaldoctorapp.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.login.LoginActivity;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的向导页：“进入”按钮进入登录，并记下向导已看过
 */
public class ViewPagerDefault extends BaseActivity {

	private static final int[] PAGES = { R.layout.guide_page1, R.layout.guide_page2,
			R.layout.guide_page3 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		initView();
		loadData();
	}

	@Override
	public void initView() {
		List<View> pages = new ArrayList<View>();
		for (int page : PAGES) {
			// Inflated with no parent because ViewPagerAdapter adds each page to the pager itself,
			// and a view can have only one parent.
			pages.add(View.inflate(this, page, null));
		}
		((ViewPager) findViewById(R.id.guide_view_pager)).setAdapter(new ViewPagerAdapter(pages));
	}

	/**
	 * Nothing to load, since the pages are static layouts.
	 */
	@Override
	public void loadData() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.guide_start) {
			MedicalDoctorApplication.setFrist(this);
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
	}
}
