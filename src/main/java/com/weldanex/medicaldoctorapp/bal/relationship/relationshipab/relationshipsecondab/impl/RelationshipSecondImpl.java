/*
 * Loads two paged lists of service applications for a doctor and patient, one still under review
 * from m20107url and one already passed from m20121url. It also forwards questionnaire lookups and
 * audit results between RelatinshipDataAll and mRelationshipAb. Each Find method only posts a
 * request. The asynchronous handler parses the "content" array into ServeBase objects, caches each
 * one in the ServeAll singleton under doctor, patient and service id, appends it to the matching
 * list and reports that whole list. A begin of "0" clears the list first, so later pages
 * accumulate. The under-review handler also stores the application id, questionnaire and time in
 * RelatinshipDataAll, and FindRelationshipSecondServeQuest later reads them back without a network
 * call.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.RelationshipSecondAb;
import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;
import com.weldanex.medicaldoctorapp.dal.relationship.RelatinshipDataAll;
import com.weldanex.medicaldoctorapp.dal.serve.ServeAll;
import com.weldanex.medicaldoctorapp.dal.serve.ServeBase;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.ArrayList;

/**
 * 
 * 医生端用于查询首页下属界面-第二类申请-第一种获取的界面业务逻辑
 * */
public class RelationshipSecondImpl extends RelationshipSecondAb
{
	
	String m20107url=Constant.Url_RelationshipSecond_Serve;
	String m20121url=Constant.Url_Server_Pass_Code;//获取审核通过的服务数据的接口
	
	public RelationshipSecondImpl()
	{
		// Both lists last as long as this object, and each handler clears only its own list.
		mServeBases=new ArrayList<ServeBase>();
		mServePassBases=new ArrayList<ServeBase>();
	}
	@Override
	public void FindRelationshipSecondPassData(String begin, String pagesize,String doctorid,final String patientid,String type)
	{
		
		httpRequestPassData(begin, pagesize, doctorid, patientid, type);
	}
	@Override
	public void FidnRelationshipSecondStayData(String begin, String pagesize,String doctorid,String patientid,String type) 
	{
		
		httpRequestStayData(begin, pagesize, doctorid, patientid, type);
	}
	
	@Override
	public void FindRelationshipSecondServeQuest(String doctorid,
			String patientid, String serveid) 
	{
		// This reads the entry cached by httpRequestStayData, so only services from an
		// under-review page already loaded can be found. The callback always reports true,
		// whatever the lookup returned.
		ServeQusetionnaire serveQusetionnaire=RelatinshipDataAll.getRelatinshipDataAll().getQusetionnaireServe(doctorid, patientid, serveid);
		//回调界面操作
		mRelationshipAb.serveQusetUrl(serveQusetionnaire, true);
	}
	@Override
	public void setRelationshipSecondResult(String type, String patientid,
			String doctorid, String serveid)
	{
		// This delegates entirely to RelatinshipDataAll, passing this object along with the type
		// and ids.
		RelatinshipDataAll.getRelatinshipDataAll().setRelationshipSecondResult(type, patientid, doctorid, serveid, this);
	}
	@Override
	public void backAuditrusltToUi(String type, int rusult, boolean resultType) 
	{
		// This is a plain relay, so mRelationshipAb must be set before any audit result arrives.
		mRelationshipAb.relationshipSecondAuditResult(type, rusult, resultType);
	}
	
	/**
	 * 发送请求到后台来处理第二种关系的第一次申请的审核中的数据
	 * 
	 * @param begin
	 *            上拉数据加载次数
	 * @param pagesize
	 *            每页显示的数据量
	 * @param type
	 *            后台需要的参数
	 * */
	private void httpRequestStayData(final String begin, String pagesize,
			final String doctorid, String patientid, final String type)
	{
		RequestParams params = new RequestParams();
		params.put("begin", begin);
		params.put("pageSize", pagesize);
		params.put("doctorInfoId", doctorid);
		// userId limits the request to one patient's services.
		params.put("userId", patientid);
		params.put("type", type);
		HttpUtils.post(m20107url, params, new AsyncHttpResponseHandler() 
		{
			@Override
			public void onSuccess(int statusCode, String JsonData)
			{
				try
				{
					// A begin of "0" starts over with the first page; any other value appends to
					// the rows already loaded.
					if (begin.equals("0"))
					{
						mServeBases.clear();
					}
					JSONObject jsonObject = JSON.parseObject(JsonData);
					if (jsonObject.get("content") != null)
					{
						JSONArray jsonArray = jsonObject.getJSONArray("content");
						// The same fixed ten-row rule decides whether more pages are offered,
						// independent of pagesize.
						if (jsonArray.size() >= 10)
						{
							mRelationshipAb.getStayDataMoreState(true);
						} else
						{
							mRelationshipAb.getStayDataMoreState(false);
						}
						
						for (int i = 0; i < jsonArray.size(); i++)
						{
							ServeBase serveBase = new ServeBase();
							// Fields are read without null checks, so a missing key gives a null
							// string. This patientid shadows the parameter, so each row is cached
							// under the patient id it carries.
							String patientid = jsonArray.getJSONObject(i)
									.getString("userId");
							String projectServiceName = jsonArray
									.getJSONObject(i).getString(
											"projectServiceName");
							String createTime = jsonArray.getJSONObject(i)
									.getString("createTime");
							String id = jsonArray.getJSONObject(i).getString(
									"id");
							String serveid = jsonArray.getJSONObject(i)
									.getString("projectServiceId");// 服务编号
							String projectServiceMsg = jsonArray.getJSONObject(
									i).getString("projectServiceMsg");
							String projectQuestionnaireId = jsonArray
									.getJSONObject(i).getString(
											"projectQuestionnaireId");// 问卷
							String money = jsonArray.getJSONObject(i)
									.getString("money");
							String serviceNum = jsonArray.getJSONObject(i)
									.getString("serviceNum");
							String serviceType = jsonArray.getJSONObject(i)
									.getString("serviceType");
							//将获取到的数据存储
							
							serveBase.ServeId = serveid;
							serveBase.ServeMsg = projectServiceMsg;
							serveBase.ServeMoney = money;
							serveBase.serviceType = serviceType;
							serveBase.ServeNum = serviceNum;
							serveBase.ServeName = projectServiceName;
							serveBase.ServeApplyTime=MedicalDoctorApplication.getTimeData(createTime);
							ServeAll.getServeAll().setServeMap(doctorid, patientid, serveid, serveBase);
							// 存储问卷地址数据
							ServeQusetionnaire serveQusetionnaire = new ServeQusetionnaire();
							// The questionnaire URL is built from the row's questionnaire id and
							// patient id.
							serveQusetionnaire.setQusetionnaireUrl(projectQuestionnaireId,patientid);
							
							// This is the entry that FindRelationshipSecondServeQuest looks up,
							// keyed by doctor, patient and service id.
							RelatinshipDataAll.getRelatinshipDataAll().addRelationshipSecondApplyCode(doctorid, patientid, id, serveQusetionnaire, MedicalDoctorApplication.getTimeData(createTime),serveid);
							mServeBases.add(serveBase);
						}
						// Here the list is reported before the stop state; the passed-data handler
						// uses the opposite order.
						mRelationshipAb.getRelationshipSecondStayData(mServeBases, true);
						mRelationshipAb.getStayDataStopState(true);
					} 
					else
					{
						// Without a content key the existing rows are reported again as a success,
						// and the more-state is left unchanged.
						mRelationshipAb.getRelationshipSecondStayData(mServeBases, true);
						mRelationshipAb.getStayDataStopState(true);
					}
				} catch (JSONException e)
				{
					// A parse error is only printed, and no callback follows for this reply.
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}

			@Override
			public void onFailure(Throwable error, String content)
			{
				super.onFailure(error, content);
				// On failure, paging stops with false and the current list is passed with false;
				// the more-state is not touched.
				mRelationshipAb.getStayDataStopState(false);
				mRelationshipAb.getRelationshipSecondStayData(mServeBases, false);
			}
		}, null);
	}
	
	/**
	 * 将通过数据请求后台
	 * */
	private void httpRequestPassData(final String begin,String pagesize,final String doctorid,String patientid,String type)
	{
		RequestParams params=new RequestParams();
		params.put("begin", begin);
		params.put("pageSize", pagesize);
		params.put("doctorInfoId", doctorid);
		// Only begin, page size, doctor id and patient id are posted; the type argument is not
		// sent here.
		params.put("userId", patientid);
		HttpUtils.post(m20121url, params, new AsyncHttpResponseHandler()
		{

			@Override
			public void onSuccess(int statusCode, String JsonData)
			{
				try 
				{
					if(begin.equals("0"))
					{
						mServePassBases.clear();
					}
					JSONObject jsonObject=JSON.parseObject(JsonData);
					if(jsonObject.get("content")!=null)
					{
						JSONArray jsonArray=jsonObject.getJSONArray("content");
						// This prints the row count of each reply to standard output.
						System.out.println("--------------//======????="+jsonArray.size());
						if(jsonArray.size()>=10)
						{
							mRelationshipAb.getPassDataMoreState(true);
						}
						else
						{
							mRelationshipAb.getPassDataMoreState(false);
						}
						
						for (int i = 0; i < jsonArray.size(); i++)
						{							
							ServeBase serveBase = new ServeBase();
							String patientid = jsonArray.getJSONObject(i).getString("userId");
							String projectServiceName = jsonArray.getJSONObject(i).getString("projectServiceName");
							String createTime = jsonArray.getJSONObject(i).getString("createTime");
							String id = jsonArray.getJSONObject(i).getString("id");
							String serveid = jsonArray.getJSONObject(i).getString("projectServiceId");// 服务编号
							String projectServiceMsg = jsonArray.getJSONObject(i).getString("projectServiceMsg");
							String projectQuestionnaireId = jsonArray.getJSONObject(i).getString("projectQuestionnaireId");// 问卷
							String money = jsonArray.getJSONObject(i).getString("money");
							String serviceNum = jsonArray.getJSONObject(i).getString("serviceNum");
							String serviceType = jsonArray.getJSONObject(i).getString("serviceType");
							// This local type is the row's own audit type, stored in AuidtType; it
							// is separate from the method argument.
							String type=jsonArray.getJSONObject(i).getString("type");
							String isQuestionnaire=jsonArray.getJSONObject(i).getString("isQuestionnaire");
							
							//将获取到的数据存储
							serveBase.AuidtType=type;
							serveBase.ServeId = serveid;
							serveBase.ServeMsg = projectServiceMsg;
							serveBase.ServeMoney = money;
							serveBase.serviceType = serviceType;
							serveBase.ServeNum = serviceNum;
							serveBase.ServeName = projectServiceName;
							serveBase.ServeApplyTime=MedicalDoctorApplication.getTimeData(createTime);
							// Passed rows go only into ServeAll and the list, with no application
							// id or questionnaire recorded in RelatinshipDataAll.
							ServeAll.getServeAll().setServeMap(doctorid, patientid, serveid, serveBase);
							mServePassBases.add(serveBase);
						}
						
						// For passed data the stop state is reported before the list.
						mRelationshipAb.getPassDataStopState(true);
						mRelationshipAb.getRelationshipSecondPassData(mServePassBases, true);
					}
					else
					{
						mRelationshipAb.getPassDataStopState(true);
						mRelationshipAb.getRelationshipSecondPassData(mServePassBases, true);
					}
					
				} catch (JSONException e)
				{
					
					// As in the under-review handler, a parse error only prints and skips every
					// callback.
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}
			@Override
			public void onFailure(Throwable error, String content)
			{
				super.onFailure(error, content);
				// On failure the stop state and the list are both reported with false, and the
				// more-state is left as it was.
				mRelationshipAb.getPassDataStopState(false);
				mRelationshipAb.getRelationshipSecondPassData(mServePassBases, false);
			}
		},null);
	}

}
