package com.weldanex.medicaldoctorapp.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.login.LoginActivity;

/**
 * 首次启动的向导页，最后一页进入登录，并记下向导已看过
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
		ViewPager pager = (ViewPager) findViewById(R.id.guide_view_pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PAGES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = View.inflate(ViewPagerDefault.this, PAGES[position], null);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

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
