/*
 * News home: a TabActivity whose TabHost gets three tabs. Each tab is labelled from a string
 * resource and shows its own list activity, launched through an Intent. The first tab is selected
 * on open.
 */
package com.weldanex.medicaldoctorapp.ui.news;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;

/**
 * 资讯首页：标题栏下三个标签页，分别装着栏目类型 4、5、6 的资讯列表（TabOneActivity、TabTwoActivity、TabThreeActivity）
 */
@SuppressWarnings("deprecation")
public class NewsCategoryListActivity extends TabActivity {

	TabHost mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_category_list);
		((TextView) findViewById(R.id.tv_header_title)).setText(R.string.news_title);
		findViewById(R.id.ib_header_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// getTabHost relies on the layout set above containing the TabHost.
		mTabHost = getTabHost();
		addTab("one", R.string.news_tab_one, TabOneActivity.class);
		addTab("two", R.string.news_tab_two, TabTwoActivity.class);
		addTab("three", R.string.news_tab_three, TabThreeActivity.class);
		mTabHost.setCurrentTab(0);
	}

	/**
	 * The tag names the tab inside the TabHost, and the Intent is what TabHost launches as the
	 * tab's content.
	 */
	private void addTab(String tag, int titleId, Class<?> activity) {
		mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(getString(titleId))
				.setContent(new Intent(this, activity)));
	}
}
