/*
 * Bridges the in-memory Question and the shared SqlFinder. Each method opens the database through
 * the shared context and runs one SqlFinder call; most then close it again, so callers do no
 * database handling themselves. saveToRecoreStore first converts the Question into a
 * RecordStoreModel row via exchangeQuestionnaire and then inserts it.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.logic.store;

import com.alibaba.fastjson.JSON;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.data.Question;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.look.data.OneRecord;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data.QuestionnaireStoreModel;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data.RecordStoreModel;

import java.util.List;

public class StoreLogic {

	public void saveToRecoreStore(Question mQuestion){
		RecordStoreModel model = exchangeQuestionnaire(mQuestion);
		//开始存入
		SqlFinder.getSqlFinder().openDatabase(Logic.sharedManager().mContext);
		SqlFinder.getSqlFinder().insertData(model);
		
		SqlFinder.getSqlFinder().closeSQLite();
		
		
	}
	
	public RecordStoreModel exchangeQuestionnaire(Question mQuestion){
		RecordStoreModel recordStore = new RecordStoreModel();
		// The answers become one JSON text; for a follow-up this already includes the follow-up
		// answers CreatLogic merged in.
		recordStore.answer_json = JSON.toJSONString(mQuestion.answerMap);
		recordStore.palpation_question_name = mQuestion.palpation_question_name;
		recordStore.http_state = mQuestion.http_state;
		recordStore.first_visit = mQuestion.first_vistit;
		recordStore.palpation_question_id = mQuestion.questionID;
		recordStore.doctor_info_id = MedicalDoctorApplication.getLoginUserId(Logic.sharedManager().mContext);
		recordStore.doctor_info_name = MedicalDoctorApplication.getLoginUserName(Logic.sharedManager().mContext);
		// For a first visit, last_json holds this visit's own answers; a follow-up stores the
		// lastJosn given to CreatLogic.start unchanged.
		if(mQuestion.first_vistit.equals("1")){//新
			recordStore.last_json = JSON.toJSONString(mQuestion.answerMap);
		}else{//复了
			recordStore.last_json = mQuestion.lastJosn;
		}
		// The phone comes from the shared TEL, not from QuestionData.tel set in CreatLogic.start.
		recordStore.mobile = Logic.sharedManager().TEL;
		// create_time is taken again here, so it can differ from the Question's creat_time set in
		// setQuestion.
		recordStore.create_time = MedicalDoctorApplication.getNewDate();
		
		
		return recordStore;
	}
	
	/*
	 * 从本地问卷表里获取问卷信息
	 */
	public Question getFromQuestionnaireStore(String palpation_question_id){
		SqlFinder.getSqlFinder().openDatabase(Logic.sharedManager().mContext);
		QuestionnaireStoreModel questionnaireModel = SqlFinder.getSqlFinder().getPalpationSurvey(palpation_question_id);
		// getPalpationSurvey returns a model even when no row matches, so a Question is built
		// whenever the query runs, with a null name for an unknown id.
		Question question = null;
		if(questionnaireModel != null){
			question = new Question();
			question.questionID = palpation_question_id;
			question.palpation_question_name = questionnaireModel.title;
		}
		return question;
	}
	
	
	/*
	 * 从本地记录表里获取最后一次
	 */
	public RecordStoreModel getLastRecordFromRecordStore(String tel){
		SqlFinder.getSqlFinder().openDatabase(Logic.sharedManager().mContext);
		// Null when the phone has no saved record.
		RecordStoreModel quest = SqlFinder.getSqlFinder().getRecordStore(tel);
		SqlFinder.getSqlFinder().closeSQLite();
		return quest;
		
	}
	
	//得到总本地问诊数
	public long getCount(){
		SqlFinder.getSqlFinder().openDatabase(Logic.sharedManager().mContext);
		long count = SqlFinder.getSqlFinder().getCount();
		SqlFinder.getSqlFinder().closeSQLite();
		
		return count;
	}
	
	public List<OneRecord> getListOneRecord(){
		SqlFinder.getSqlFinder().openDatabase(Logic.sharedManager().mContext);
	     // Records for the shared TEL number, newest first by create_time text.
	     List<OneRecord> OneRecordList = SqlFinder.getSqlFinder().getList(Logic.sharedManager().TEL);
	     SqlFinder.getSqlFinder().closeSQLite();
	     return OneRecordList;
	}
	
	//查询医生的患者的个数byid
	public int getPatientNum(String doctorid) {
		SqlFinder.getSqlFinder().openDatabase(Logic.sharedManager().mContext);
		List<RecordStoreModel> list = SqlFinder.getSqlFinder().getPatientNum(doctorid);
		// The list holds one grouped row per distinct phone, so its size is the patient count.
		return list.size();
	}
	
	//获得未上传
	public List<RecordStoreModel> getHttpList(){
		SqlFinder.getSqlFinder().openDatabase(Logic.sharedManager().mContext);
		List<RecordStoreModel> list = SqlFinder.getSqlFinder().getHttpList();
		SqlFinder.getSqlFinder().closeSQLite();
		return list;
	}
	
	//更新http状态
	public void upData(String id, String httpState,String updataTime) {
		// id is matched against the row id column, the value getHttpList puts in
		// answerQuestionnaireId.
		SqlFinder.getSqlFinder().openDatabase(Logic.sharedManager().mContext);
		SqlFinder.getSqlFinder().updata(id,httpState,updataTime);
		SqlFinder.getSqlFinder().closeSQLite();
	}
	
	//获取最新的更新时间
	public String getUpdataTime() {
		SqlFinder.getSqlFinder().openDatabase(Logic.sharedManager().mContext);
		String time = SqlFinder.getSqlFinder().getUpdataTime();
		SqlFinder.getSqlFinder().closeSQLite();
		return time;
	}

	
}
