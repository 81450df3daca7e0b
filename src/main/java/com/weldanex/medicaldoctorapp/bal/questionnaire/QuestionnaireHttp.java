/*
 * Builds and posts three questionnaire requests and turns each reply into QuestionnaireInface
 * callbacks. List results are written into QuestionnaireControl's singleton lists. Patient
 * questionnaires are paged by begin and pageSize, each page appending to the shared list. Doctor
 * questionnaires replace their list on every reply. Sending a questionnaire only reports whether
 * the reply's "type" equals "1". The constructor fixes the three URLs from Constant.
 */
package com.weldanex.medicaldoctorapp.bal.questionnaire;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.bal.questionnaire.inface.QuestionnaireInface;
import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

/**
 * Http处理器样例
 */

public class QuestionnaireHttp {
	
    
	public String m20120Url;  //问卷列表
	public String m20113Url;  //问卷类型
	public String m20114Url;  //发送问卷
	
    public QuestionnaireHttp(){
    	m20120Url = Constant.Url_Patient_Quest_Code;
    	m20113Url = Constant.Url_Doctor_Quest_Code;
    	m20114Url = Constant.Url_Send_Quest_Code;
    }
    
    //---------------------------从网络获取问卷--------------------------------
	public void httpGetPatientQuestionnaire(final String begin, String pageSize,
			String patientid, String doctorid, final QuestionnaireInface inface) {
		// The patient id travels as "userId" and the doctor id as "doctorInfoId".
		RequestParams params = new RequestParams();
		params.put("begin", begin);
		params.put("pageSize", pageSize);
		params.put("userId", patientid);
		params.put("doctorInfoId", doctorid);

		HttpUtils.post(m20120Url, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String JsonData) {
						try {
							//第一次或者下拉刷新
							if(begin.equals("0")){
								// Clearing waits for the reply, so the old entries stay in place
								// during a refresh, and a failed refresh keeps them.
								QuestionnaireControl.getQuestionnaireControl().mPatientQuestionnaireList.clear();
								}
							JSONObject jsonObject = JSON.parseObject(JsonData);
			                if(jsonObject.get("content")!=null){
			                	// The more flag compares the returned count with a fixed 10, not
			                	// with the pageSize argument: 10 or more items give true, and 9
			                	// give false.
			                	JSONArray jsonArray = jsonObject.getJSONArray("content");
			                	//加载更多
			                	if(jsonArray.size() >= 10){
			                		inface.getQuestionnaireListMore(true);
			                	}else{ //没有更多
			                		inface.getQuestionnaireListMore(false);
			                	}
			                	for(int i = 0;i < jsonArray.size();i++){
			                		ServeQusetionnaire SeverServeQusetionnaire = new ServeQusetionnaire();
		                			String id = jsonArray.getJSONObject(i).getString("id");
									String questionnairename = jsonArray.getJSONObject(i).getString("name");
									String time = jsonArray.getJSONObject(i).getString("createTime");
									SeverServeQusetionnaire.createTime = time;
									SeverServeQusetionnaire.qusetionnaireId = id;
									SeverServeQusetionnaire.qusetionnaireName = questionnairename;
									SeverServeQusetionnaire.setQusetionnaireUrl(id,"");
		                			QuestionnaireControl.getQuestionnaireControl().mPatientQuestionnaireList.add(SeverServeQusetionnaire);
		                			
		                		}
			                	// In both branches the stop callback runs before the list
			                	// callback, with true meaning the reply was received.
			                	inface.getQuestionnaireStop(true);
			                	inface.getPatientQuestionnaireList(
										QuestionnaireControl.getQuestionnaireControl().mPatientQuestionnaireList,
										true);
			                	}else {
			                		inface.getQuestionnaireStop(true);
			                		inface.getPatientQuestionnaireList(
			                				QuestionnaireControl.getQuestionnaireControl().mPatientQuestionnaireList,
											true);	                		
				                	}
						} catch (JSONException e) {
							e.printStackTrace();
							// A parse error still ends loading with true but makes no list
							// callback; entries appended before the error stay in the list.
							inface.getQuestionnaireStop(true);
						}
						super.onSuccess(statusCode, JsonData);
					}
					@Override
					public void onFailure(Throwable error, String content) {
						// On failure the stop and list callbacks both get false, and the list
						// keeps all earlier pages.
						super.onFailure(error, content);
						inface.getQuestionnaireStop(false);
						inface.getPatientQuestionnaireList(
								QuestionnaireControl.getQuestionnaireControl().mPatientQuestionnaireList,
								false);
						
					}
				}, null);
	}
	public void httpGetDoctorQuestionnaire( String doctorid,final QuestionnaireInface inface) {
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", doctorid);
		// Both filters are sent as fixed "1" values on every request.
		params.put("type", "1");
		params.put("questionnaireType", "1");
		HttpUtils.post(m20113Url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, String JsonData) {
				try {
					// The clear sits inside the try before parsing, so a parse error leaves the
					// doctor list empty and makes no callback.
					QuestionnaireControl.getQuestionnaireControl().mDoctorQuestionnaireList.clear();
					JSONObject jsonObject = JSON.parseObject(JsonData);
					if(jsonObject.get("content")!=null){
						JSONArray jsonArray = jsonObject.getJSONArray("content");
			             for(int i = 0;i < jsonArray.size();i++){
			            	    ServeQusetionnaire SeverServeQusetionnaire = new ServeQusetionnaire();
		            			String id = jsonArray.getJSONObject(i).getString("id");
								String questionnairename = jsonArray.getJSONObject(i).getString("name");
								SeverServeQusetionnaire.qusetionnaireId = id;
								SeverServeQusetionnaire.qusetionnaireName = questionnairename;
			                	QuestionnaireControl.getQuestionnaireControl().mDoctorQuestionnaireList.add(SeverServeQusetionnaire);
			                	}
			             inface.getDoctorQuestionnaireList(QuestionnaireControl.getQuestionnaireControl().mDoctorQuestionnaireList, true);
			             }else{
			            	 
			            	 // A missing "content" key still reports success, with the list just
			            	 // emptied.
			            	 inface.getDoctorQuestionnaireList(QuestionnaireControl.getQuestionnaireControl().mDoctorQuestionnaireList, true);
			            	 
			             }
			                
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				 // A network failure reports false, and the list keeps what the last successful
				 // reply stored.
				 inface.getDoctorQuestionnaireList(QuestionnaireControl.getQuestionnaireControl().mDoctorQuestionnaireList, false);
			}
		},null);
	}
	
	//发送问卷
	public void httpGetSendQuestionnaire(String userId,String doctorid, String questionnaireid,String questionnairename,final QuestionnaireInface inface) {
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", doctorid);
		params.put("userId", userId);
		params.put("questionnaireId", questionnaireid);
		params.put("questionnaireName", questionnairename);

		HttpUtils.post(m20114Url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, String JsonData) {
				try {
					JSONObject jsonObject = JSON.parseObject(JsonData);
					String type =jsonObject.getString("type");
					// Only the exact string "1" counts as sent; any other value reports false, and
					// a parse error reports nothing.
					if(type.equals("1")){
						inface.getSendQuestionnaireType(true);
			             }else{
			            	 inface.getSendQuestionnaireType(false);
			            	 }
			                
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// A network failure reports false only after the superclass handler has run.
				inface.getSendQuestionnaireType(false);
			}
		},null);
	}
}
