package com.weldanex.medicaldoctorapp.ui.service.paymodel;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;

/**
 * 有偿服务模板：模板一、二、三(ModelOne/Two/ThreeActivity)作为页签嵌在本页中。
 * 从创建调查表回来时按 CreatQuestionnaireActivity.type（1-3）打开对应的模板。
 */
public class ServiceModelActivity extends BaseActivity {

	private static final int[] TAB_IDS = { R.id.service_model_tab_one,
			R.id.service_model_tab_two, R.id.service_model_tab_three };

	LocalActivityManager mManager;
	FrameLayout mContainer;
	Button[] mTabs = new Button[TAB_IDS.length];
	int mCurrent = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_model);
		mManager = new LocalActivityManager(this, true);
		mManager.dispatchCreate(savedInstanceState == null ? null
				: savedInstanceState.getBundle("localActivities"));
		initHeader();
		initView();
		loadData();
	}

	/**
	 * 三个模板页
	 */
	protected Class<?>[] getModels() {
		return new Class<?>[] { ModelOneActivity.class, ModelTwoActivity.class,
				ModelThreeActivity.class };
	}

	/**
	 * 模板一对应的 CreatQuestionnaireActivity.type
	 */
	protected int getFirstType() {
		return 1;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundle state = mManager.saveInstanceState();
		if (state != null) {
			outState.putBundle("localActivities", state);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mManager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onStop() {
		super.onStop();
		mManager.dispatchStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mManager.dispatchDestroy(isFinishing());
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (v.getId() == TAB_IDS[i]) {
				showModel(i);
			}
		}
	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.my_service_model_title);
		mContainer = (FrameLayout) findViewById(R.id.service_model_content);
		for (int i = 0; i < TAB_IDS.length; i++) {
			mTabs[i] = (Button) findViewById(TAB_IDS[i]);
		}
	}

	@Override
	public void loadData() {
		int index = CreatQuestionnaireActivity.type - getFirstType();
		if (index < 0 || index >= TAB_IDS.length) {
			index = 0;
		}
		showModel(index);
	}

	/**
	 * 显示第index个模板（已启动的直接显示）
	 */
	private void showModel(int index) {
		if (index == mCurrent) {
			return;
		}
		mCurrent = index;
		for (int i = 0; i < mTabs.length; i++) {
			mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.base_blue : R.color.service_creat_text));
		}
		View page = mManager.startActivity("model_" + index,
				new Intent(this, getModels()[index])).getDecorView();
		mContainer.removeAllViews();
		if (page.getParent() != null) {
			((ViewGroup) page.getParent()).removeView(page);
		}
		mContainer.addView(page, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
