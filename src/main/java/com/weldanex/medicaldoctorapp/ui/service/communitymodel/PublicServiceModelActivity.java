/*
 * Public-service template screen that reuses ServiceModelActivity with its own three pages and
 * type range.
 */
package com.weldanex.medicaldoctorapp.ui.service.communitymodel;

import com.weldanex.medicaldoctorapp.ui.service.paymodel.ServiceModelActivity;

/**
 * 公益服务模板：与有偿服务模板相同，页签为PublicModelOne/Two/ThreeActivity，
 * 从创建调查表回来时按 CreatQuestionnaireActivity.type（4-6）打开对应的模板。
 */
public class PublicServiceModelActivity extends ServiceModelActivity {

	@Override
	protected Class<?>[] getModels() {
		return new Class<?>[] { PublicModelOneActivity.class, PublicModelTwoActivity.class,
				PublicModelThreeActivity.class };
	}

	@Override
	protected int getFirstType() {
		// Type 4 maps to the first public template, so type 6 gives index 6-4=2, the third page.
		return 4;
	}
}
