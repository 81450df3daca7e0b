/*
 * Fetches one page of first-time applications still awaiting review for a doctor, turns each
 * returned record into a Patient, and reports the list through mRelationshipAb.
 * FindRelationshipFirstStayData only forwards to httpRequestData, which posts the paging, doctor
 * and type parameters and handles the reply asynchronously. mPatientList is kept across calls: a
 * begin of "0" clears it and any other begin appends to it, so pages accumulate. Each record's
 * application id, questionnaire and create time are also stored in the RelatinshipDataAll
 * singleton under the doctor and patient id.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.RelationshipFirstStayAb;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;
import com.weldanex.medicaldoctorapp.dal.patient.PatientQuestMsg;
import com.weldanex.medicaldoctorapp.dal.questionnaire.QusetionnaireBase;
import com.weldanex.medicaldoctorapp.dal.relationship.RelatinshipDataAll;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.ArrayList;

/**
 * 用于得到首次申请审核中的待审核界面数据
 * */
public class RelationshipFirstStaylmpl extends RelationshipFirstStayAb
{
	
	String m20101Url=Constant.Url_RelationshipFirst_Code;//获取审核中的病患接口
	
	public RelationshipFirstStaylmpl()
	{
		// The list is created once and reused for every request; only a reply to a begin of "0"
		// clears it.
		mPatientList=new ArrayList<Patient>();
	}
	@Override
	public void FindRelationshipFirstStayData(String begin, String pagesize,String doctorid,String type) 
	{
		
		httpRequestData(begin, pagesize,doctorid,type);
	}
	/**
	 * 得到审核中的数据
	 * */
	private void httpRequestData(final String begin,String pagesize,final String doctorid,final String type)
	{
		RequestParams params=new RequestParams();
		// The callback compares begin with the exact string "0", so the first page must be
		// requested with "0".
		params.put("begin", begin);
		params.put("pageSize", pagesize);
		params.put("doctorInfoId", doctorid);
		params.put("type", type);
		HttpUtils.post(m20101Url, params, new AsyncHttpResponseHandler()
		{

			@Override
			public void onSuccess(int statusCode, String JsonData)
			{
				try 
				{
					// The list is cleared before parsing, so if the first page's reply is
					// malformed the list ends up empty.
					if(begin.equals("0"))
					{
						mPatientList.clear();
					}
					JSONObject jsonObject=JSON.parseObject(JsonData);
					if(jsonObject.get("content")!=null)
					{
						JSONArray jsonArray=jsonObject.getJSONArray("content");
						
						// Ten or more rows is taken to mean more may follow, and fewer means the
						// end was reached; this threshold stays at 10 whatever pagesize was sent.
						if(jsonArray.size()>=10)
						{
							mRelationshipAb.getDataMoreState(true, type);
						}
						else
						{
							mRelationshipAb.getDataMoreState(false, type);
						}
						for (int i = 0; i < jsonArray.size(); i++)
						{
							//创建一个病患信息
							Patient patient = new Patient();
							patient.patientQuestMsg = new PatientQuestMsg();
							// Each field is set only when its key is present, so absent keys leave
							// the Patient's defaults untouched.
							if(jsonArray.getJSONObject(i).get("userName")!=null)
							{
								String patientName=jsonArray.getJSONObject(i).getString("userName");
								patient.setPatientName(patientName);
							}
							if(jsonArray.getJSONObject(i).get("userId")!=null)
							{
								String patientId=jsonArray.getJSONObject(i).getString("userId");
								patient.setPatientId(patientId);
							}
							//根据后台发送来的问卷数据来判断病患的饮食等问题
							if(jsonArray.getJSONObject(i).get("userBloodfattype")!=null)
							{
								String patientBloodfattype=jsonArray.getJSONObject(i).getString("userBloodfattype");
								patient.patientQuestMsg.setPatientTypeBloodFat(patientBloodfattype);
							}
							if (jsonArray.getJSONObject(i).get("userBloodglucosetype") != null)
							{
								String patientBloodglucosetype = jsonArray
										.getJSONObject(i).getString(
												"userBloodglucosetype");
								patient.patientQuestMsg
										.setPatientTypeBloodglucose(patientBloodglucosetype);
							}
							if (jsonArray.getJSONObject(i).get("userBloodpressuretype") != null)
							{
								String patientBloodpressuretype = jsonArray
										.getJSONObject(i).getString(
												"userBloodpressuretype");
								patient.patientQuestMsg
										.setPatientTypeBloodPressure(patientBloodpressuretype);
							}
							String applyRelationshipId=null;
							QusetionnaireBase qusetionnaireBase=null;
							String createTime=null;
							if(jsonArray.getJSONObject(i).get("id")!=null)
							{
								applyRelationshipId=jsonArray.getJSONObject(i).getString("id");
							}
							// qusetionnaireBase stays null without a questionnaire id; its URL
							// uses the patient id, which must already be set from userId above.
							if(jsonArray.getJSONObject(i).get("projectQuestionnaireId")!=null)
							{
								qusetionnaireBase=new QusetionnaireBase();
								String questBaseId=jsonArray.getJSONObject(i).getString("projectQuestionnaireId");
								qusetionnaireBase.setQusetionnaireId(questBaseId);
								qusetionnaireBase.setQusetionnaireUrl(questBaseId, patient.getPatientId());
								
							}
							if(jsonArray.getJSONObject(i).get("createTime")!=null)
							{
								createTime=jsonArray.getJSONObject(i).getString("createTime");
							}
							
							
							//首页用户申请审核中数据申请编号存储
							RelatinshipDataAll.getRelatinshipDataAll().addRelationshipFirstApplyCode(doctorid, patient.getPatientId(), applyRelationshipId, qusetionnaireBase, MedicalDoctorApplication.getTimeData(createTime));
							
							// By this point the patient has been registered in RelatinshipDataAll,
							// so later lookups by doctor and patient id find its application id.
							mPatientList.add(patient);
						}
						
						// The whole accumulated list is passed, not just this page; true marks a
						// successful request.
						mRelationshipAb.getRelationshipFirstPassData(mPatientList, type, true);
						mRelationshipAb.getDataStopState(true, type);
					}
					else
					{
						// Without a content key the call still counts as success and the existing
						// list is shown again, but the more-state is not updated.
						mRelationshipAb.getDataStopState(true, type);
						mRelationshipAb.getRelationshipFirstPassData(mPatientList, type, true);
					}
				
				} 
				catch (JSONException e) 
				{
					
					// A parse error is only printed, and this reply makes no callback to
					// mRelationshipAb.
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			
			}

			@Override
			public void onFailure(Throwable error, String content)
			{
				super.onFailure(error, content);
				// On failure, paging stops, no further pages are offered, and the current list is
				// passed with false.
				mRelationshipAb.getDataStopState(true, type);
				mRelationshipAb.getDataMoreState(false, type);
				mRelationshipAb.getRelationshipFirstPassData(mPatientList, type, false);
			}	
		},null);	
	}
}
