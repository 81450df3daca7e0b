/*
 * Base class for screens that embed other activities as tabs. initHeader wires the back button and
 * the title, and showPage puts one embedded activity's window into a container.
 */
package com.weldanex.medicaldoctorapp.ui.service;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;

/**
 * 把其他页面作为页签嵌在内容区的页面（我的服务、服务模板）的基类
 */
public abstract class ServiceTabActivity extends ActivityGroup {

	/**
	 * 标题栏：返回关闭本页
	 */
	protected void initHeader(int titleId) {
		findViewById(R.id.ib_header_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.tv_header_title)).setText(titleId);
	}

	/**
	 * 在 content 中显示页面 id（已启动的直接显示）
	 */
	protected void showPage(FrameLayout content, String id, Intent intent) {
		// Started through the local activity manager under a string id; subclasses pass one fixed
		// id per tab.
		View page = getLocalActivityManager().startActivity(id, intent).getDecorView();
		// The old page is removed first, so only one page fills the container.
		content.removeAllViews();
		content.addView(page, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
