/*
 * Question list shown when viewing a questionnaire; it narrows the base adapter's element type to
 * ShowQuestionnaireBean and adds nothing else.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

import android.content.Context;

import java.util.List;

/**
 * 查看调查表时的问题列表，与CreatQuestionnaireAdatper相同
 */
public class ShowQuestionnaireAdatper extends CreatQuestionnaireAdatper {

	public ShowQuestionnaireAdatper(Context context, List<ShowQuestionnaireBean> data) {
		super(context, data);
	}

}
