/*
 * Holds the questionnaire in progress: its Question plus the caller's phone, type id and two
 * nested maps. Each getter creates its object on first use, so clean can reset everything without
 * null checks. After a clean, the same Question instance and the same map objects are kept,
 * emptied rather than replaced.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.logic.creat.data;

import com.weldanex.medicaldoctorapp.ui.treatment.logic.data.Question;

import java.util.HashMap;

public class QuestionData {

	/*
	 * 当前问诊
	 */
	public Question question;
	/*
	 * 问诊者的电话
	 */
	public String tel;
	/* 
	 * 问诊者的问卷类型id
	 */
	public String questionnaireTypeID;
	
	public Question getquestion() {
		if (question == null) {
			question = new Question();
		}
		return question;
		
	}
	
	public HashMap<String, HashMap<String, String>> mAlwaysMap;
	
	public HashMap<String, HashMap<String, String>> getmAlwaysMap() {
		if(mAlwaysMap == null){
			mAlwaysMap = new HashMap<String, HashMap<String,String>>();
		}
		return mAlwaysMap;
	}
	
	
	/**
	 * A map set here is the one clean later empties, so a caller's map passed in gets cleared too.
	 */
	public void setmAlwaysMap(HashMap<String, HashMap<String, String>> mAlwaysMap) {
		this.mAlwaysMap = mAlwaysMap;
	}

	public HashMap<String, HashMap<String, String>> mNowMap;

	public HashMap<String, HashMap<String, String>> getmNowMap() {
		if(mNowMap == null){
			mNowMap = new HashMap<String, HashMap<String,String>>();
		}
		return mNowMap;
	}
	
	public void setmNowMap(HashMap<String, HashMap<String, String>> mNowMap) {
		this.mNowMap = mNowMap;
	}
	public void clean(){
		tel = null;
		questionnaireTypeID = null;
		getquestion().clean();
		getmNowMap().clear();
		getmAlwaysMap().clear();
	}
	
}
