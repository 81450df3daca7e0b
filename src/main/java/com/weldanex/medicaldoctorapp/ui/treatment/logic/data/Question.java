/*
 * Holds one questionnaire's data in memory until the store logic turns it into a database row.
 * setQuestion fills the header fields from the type id, while answerMap is left for the caller to
 * assign. clean nulls every field, answerMap included.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.logic.data;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;

import java.util.Map;

public class Question {

	/*
	 * 此问诊本身的数据 */
	/*
	 * 此问诊的问卷id
	 */
	public String questionID;

	/*
	 * 此问诊的问卷名字
	 */
	public String palpation_question_name;

	/*
	 * 是否首诊(1:首诊, 0:复诊)
	 */
	public String first_vistit;

	/*
	 * 服务器状态
	 */
	public String http_state;
	/*
	 * 生成时间
	 */
	public String creat_time;
	/*
	 * 上次的答案json
	 */
	public String lastJosn;

	/*
	 * 此问诊的所包含的答案集合
	 */
	public Map<String,Object> answerMap;
	
	/*
	 * 复诊时并入答案集合的答案
	 */
	public Map<String,Object> alwaysAnserMap;

	public void clean(){
		questionID = null;
		palpation_question_name = null;
		first_vistit = null;
		creat_time = null;
		http_state = null;
		answerMap = null;
		lastJosn = null;
		alwaysAnserMap = null;
	}
	
	public void setQuestion(String questionTypeId, String lastJosnString,
			Map<String,Object> alwaysMap) {
		questionID = questionTypeId;
		// Type id "1" marks a first visit; any other id, for example "2", becomes a follow-up
		// ("0") with the follow-up title.
		if (questionTypeId.equals("1")) {
			first_vistit = "1";
			palpation_question_name="medlink就诊记录";
		} else {
			first_vistit = "0";
			palpation_question_name="medLink复诊记录";
		}

		// A new question starts with http_state "0", the value SqlFinder.getHttpList selects as
		// not yet uploaded.
		http_state = "0";
		creat_time = MedicalDoctorApplication.getNewDate();
		lastJosn = lastJosnString;
		alwaysAnserMap = alwaysMap;
	}

}
