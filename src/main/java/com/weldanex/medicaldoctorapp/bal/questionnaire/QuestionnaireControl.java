/*
 * Lazily created singleton holding two shared questionnaire lists: one for patient questionnaires
 * and one for the doctor's own. QuestionnaireHttp's response handlers fill these lists. The three
 * request methods share one QuestionnaireHttp, created on first use, and only forward their
 * arguments with the caller's callback. Results reach the UI through the QuestionnaireInface
 * passed in, not through return values.
 */
package com.weldanex.medicaldoctorapp.bal.questionnaire;

import com.weldanex.medicaldoctorapp.bal.questionnaire.inface.QuestionnaireInface;
import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;

import java.util.ArrayList;
import java.util.List;

//*****问卷
public class QuestionnaireControl {
	

	/**
	 * Accumulates across pages, and is cleared only when a reply to a request with begin "0"
	 * arrives.
	 */
	public List<ServeQusetionnaire> mPatientQuestionnaireList; //此数据发生变化后，需要更新UI
	/**
	 * Replaced whenever a doctor-questionnaire reply arrives.
	 */
	public List<ServeQusetionnaire> mDoctorQuestionnaireList; //此数据发生变化后，需要更新UI
    
	private QuestionnaireHttp mQuestionnaireHttp;
	private static QuestionnaireControl mQuestionnaireControl;  //单例模式，方便全局数据共享
	
	//单例模式需要此方法获取对象
	public static QuestionnaireControl getQuestionnaireControl(){
		if (mQuestionnaireControl == null) {
			mQuestionnaireControl = new QuestionnaireControl();
			// init runs before the first return, so both lists are non-null for every caller.
			mQuestionnaireControl.init();
		}
		return mQuestionnaireControl; 
	}
	
	
	public void init(){
		mPatientQuestionnaireList = new ArrayList<ServeQusetionnaire>();
		mDoctorQuestionnaireList = new ArrayList<ServeQusetionnaire>();
	}
	
    //------------------------接口交互---------------------------------
		public void getPatientQuestionnaireList(String begin, String pageSize,
				String patientid, String doctorid, QuestionnaireInface inface) {
			if (mQuestionnaireHttp == null)
				mQuestionnaireHttp = new QuestionnaireHttp();
			mQuestionnaireHttp.httpGetPatientQuestionnaire(begin, pageSize,
					patientid, doctorid, inface);
		}
		
		public void getDoctorQuestionnaireList(String doctorid, QuestionnaireInface inface) {
			if (mQuestionnaireHttp == null)
				mQuestionnaireHttp = new QuestionnaireHttp();
			mQuestionnaireHttp.httpGetDoctorQuestionnaire(doctorid,inface);
		}
		
		/**
		 * Sending changes neither list; only a true or false result reaches the callback.
		 */
		public void getSendQuestionnaire(String userId,String docotrId, String questionnaireId,String questionnaireName,QuestionnaireInface inface) {
			if (mQuestionnaireHttp == null)
				mQuestionnaireHttp = new QuestionnaireHttp();
			mQuestionnaireHttp.httpGetSendQuestionnaire(userId,docotrId, questionnaireId,questionnaireName,inface);
		}
	
}
