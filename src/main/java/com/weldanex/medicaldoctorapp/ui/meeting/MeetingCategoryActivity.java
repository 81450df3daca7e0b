/*
 * Tabbed meeting screen: two buttons switch between the all-meetings and my-meetings list
 * activities. Each is started through the LocalActivityManager and shown by putting its window's
 * decor view into the content frame. showTab is the single path for both the first tab, chosen
 * from the "mFrom" extra, and later button clicks; it marks the selected button and replaces
 * whatever the frame held.
 */
package com.weldanex.medicaldoctorapp.ui.meeting;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.meeting.allmeeting.AllMeetingListActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.mymetting.MyMeetingListActivity;

/**
 * 会议首页：左边"全部会议"，右边"我的会议"，两个列表页面嵌在本页内容区。
 * 带 mFrom="tab_right" 打开时显示"我的会议"。
 */
public class MeetingCategoryActivity extends ActivityGroup implements View.OnClickListener {

	/**
	 * These tags are both the ids the embedded activities are started under and the values
	 * compared against the "mFrom" extra.
	 */
	private static final String TAB_LEFT = "tab_left";
	private static final String TAB_RIGHT = "tab_right";

	private Button mButtonLeft;
	private Button mButtonRight;
	private FrameLayout mContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_category);

		findViewById(R.id.ib_header_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.tv_header_title)).setText(R.string.meeting_category_title);

		mButtonLeft = (Button) findViewById(R.id.meeting_tab_left);
		mButtonRight = (Button) findViewById(R.id.meeting_tab_right);
		mContent = (FrameLayout) findViewById(R.id.meeting_category_content);
		mButtonLeft.setOnClickListener(this);
		mButtonRight.setOnClickListener(this);

		// A missing or unrecognised extra falls back to the left tab.
		if (TAB_RIGHT.equals(getIntent().getStringExtra("mFrom"))) {
			showTab(TAB_RIGHT);
		} else {
			showTab(TAB_LEFT);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.meeting_tab_left) {
			showTab(TAB_LEFT);
		} else if (v.getId() == R.id.meeting_tab_right) {
			showTab(TAB_RIGHT);
		}
	}

	/** 在内容区显示对应列表页面，并标出选中的按钮 */
	private void showTab(String tab) {
		// Any tag other than TAB_LEFT selects the right side.
		boolean left = TAB_LEFT.equals(tab);
		mButtonLeft.setSelected(left);
		mButtonRight.setSelected(!left);
		Intent intent = new Intent(this, left ? AllMeetingListActivity.class
				: MyMeetingListActivity.class);
		View page = getLocalActivityManager().startActivity(tab, intent).getDecorView();
		// The frame is cleared first, so only the chosen page's view remains in it.
		mContent.removeAllViews();
		mContent.addView(page, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}
}
