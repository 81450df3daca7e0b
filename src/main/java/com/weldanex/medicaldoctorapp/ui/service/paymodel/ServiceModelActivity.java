/*
 * Template screen with three tabs, each an embedded activity from getModels shown in one container
 * through showPage. onCreate reads and resets the shared CreatQuestionnaireActivity.type to choose
 * the opening tab. Subclasses override getModels and getFirstType to reuse the whole flow.
 */
package com.weldanex.medicaldoctorapp.ui.service.paymodel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.service.ServiceTabActivity;
import com.weldanex.medicaldoctorapp.ui.service.questionnaire.CreatQuestionnaireActivity;

/**
 * 有偿服务模板：模板一、二、三(ModelOne/Two/ThreeActivity)作为页签嵌在本页中。
 * 从创建调查表回来时按 CreatQuestionnaireActivity.type（1-3）打开对应的模板。
 */
public class ServiceModelActivity extends ServiceTabActivity {

	/**
	 * Button ids in the same order as getModels, so button i always opens page i.
	 */
	private static final int[] TAB_IDS = { R.id.service_model_tab_one,
			R.id.service_model_tab_two, R.id.service_model_tab_three };

	FrameLayout mContainer;
	Button[] mTabs = new Button[TAB_IDS.length];
	/**
	 * Starts at -1 so the first showModel call is never skipped.
	 */
	int mCurrent = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_model);
		initHeader(R.string.my_service_model_title);
		mContainer = (FrameLayout) findViewById(R.id.service_model_content);
		for (int i = 0; i < TAB_IDS.length; i++) {
			mTabs[i] = (Button) findViewById(TAB_IDS[i]);
		}
		// type 只在从创建调查表回来时有效，读后清零，之后打开本页从模板一开始
		int index = CreatQuestionnaireActivity.type - getFirstType();
		// Reset so a later visit that does not come back from creating a questionnaire starts on
		// the first tab.
		CreatQuestionnaireActivity.type = 0;
		if (index < 0 || index >= TAB_IDS.length) {
			index = 0;
		}
		showModel(index);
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

	public void onClick(View v) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (v.getId() == TAB_IDS[i]) {
				showModel(i);
			}
		}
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
		// Each index gets its own id, model_0 to model_2, so returning to a tab starts its page
		// under the same id.
		showPage(mContainer, "model_" + index, new Intent(this, getModels()[index]));
	}
}
