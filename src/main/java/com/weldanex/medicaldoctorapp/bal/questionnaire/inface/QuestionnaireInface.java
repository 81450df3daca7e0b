/*
 * Callback contract for questionnaire requests: each method receives a success flag, and the two
 * list methods also receive the parsed questionnaires, for doctor-side or patient-side requests.
 */
package com.weldanex.medicaldoctorapp.bal.questionnaire.inface;

import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;

import java.util.List;

public interface QuestionnaireInface {
	
	/*
	 * 	加载更多状态
	 */
	void getQuestionnaireListMore(boolean state);
	
	/*
	 * 	返回患者问卷结果
	 */
	void getQuestionnaireStop(boolean state);
	
	/**
	 * 	返回医生端请求患者问卷表结果
	 */
	void getDoctorQuestionnaireList(List<ServeQusetionnaire> mQuestionnaireList, boolean state);
	/**
	 * 	返回患者端请求患者问卷表结果
	 */
	void getPatientQuestionnaireList(List<ServeQusetionnaire> mQuestionnaireList, boolean state);
	/**
	 * 	返回发送问卷结果
	 */
	void getSendQuestionnaireType(boolean state);
	
}
