/*
 * Runs one questionnaire from start to local save. start must come first: it wipes the shared
 * QuestionData and fills its Question from the type id, last JSON and follow-up answers.
 * insertUserInfoToQuestionnaire then attaches the caller's answers and hands the Question to the
 * store logic for insertion.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.logic.creat;

import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.creat.data.QuestionData;

import java.util.Map;

public class CreatLogic {

	public QuestionData questionData;

	public QuestionData getquestionData() {
		if (questionData == null) {
			questionData = new QuestionData();
		}
		return questionData;
	}

	public void start(String teltelephone, String questionnaireTypeID,
			String lastjsonString, Map<String, Object> nowMap) {
		getquestionData().clean();
		getquestionData().tel = teltelephone;
		getquestionData().questionnaireTypeID = questionnaireTypeID;
		getquestionData().getquestion().setQuestion(questionnaireTypeID,
				lastjsonString, nowMap);
	}

	public void insertUserInfoToQuestionnaire(Map<String, Object> mapstring) {
		getquestionData().getquestion().answerMap = mapstring;
		// start set first_vistit; for a follow-up ("0") the nowMap given to start is merged in,
		// replacing answers with the same key.
		if (getquestionData().getquestion().first_vistit.equals("0")) {// 复诊
			setAnswerMap(getquestionData().getquestion().alwaysAnserMap);
		}
		Logic.sharedManager().getStoreLogic()
				.saveToRecoreStore(getquestionData().getquestion());
	}

	/**
	 * putAll writes into the caller's own map, since answerMap holds that reference rather than a
	 * copy.
	 */
	public void setAnswerMap(Map<String, Object> mapString) {
		getquestionData().getquestion().answerMap.putAll(mapString);
	}

}
