/*
 * Posts the other-patient list and delete requests and turns the async responses into
 * OtherPatientInface callbacks. A list reply is parsed with fastjson, and each element of its
 * content array becomes an OtherPatient appended to PatientOtherControl's shared
 * mOtherPatientList. The whole accumulated list is then handed back, so a caller pages by raising
 * begin and always receives every row loaded so far. A delete reply carries a type field that
 * decides whether the success callback fires.
 */
package com.weldanex.medicaldoctorapp.bal.patientother;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.bal.patientother.inface.OtherPatientInface;
import com.weldanex.medicaldoctorapp.dal.patient.OtherPatient;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

/*
 * 其他病患 Http
 */

public class PatientOtherHttp {
	String m20101Url = Constant.Url_RelationshipFirst_Code;
	String m20122Url = Constant.Url_Delete_Other_Code;
	
	/*
	 * 请求其他病患列表等数据接口
	 */
	public void httpRequestData(final String begin, String pagesize, String doctorid, String type, final OtherPatientInface otherPatientInface) {
		RequestParams params = new RequestParams();
		params.put("begin", begin);
		params.put("pageSize",pagesize);
		params.put("doctorInfoId", doctorid);
		params.put("type", type);
		
		HttpUtils.post(m20101Url, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String jsonData) {
				try {
					//刷新数据清空mOtherPatientList缓存
					if(begin.equals("0")){
						// A begin of "0" means a fresh first page, so cached rows are dropped
						// before appending; any other offset keeps them and appends.
						PatientOtherControl.getPatientOtherControl().mOtherPatientList.clear();
					}
					JSONObject jsonObject  = JSON.parseObject(jsonData);
					if(jsonObject.get("content") != null){
						JSONArray jsonArray = jsonObject.getJSONArray("content");
						// A page of 10 or more rows reports that more may follow; for example, 10
						// rows gives true and 7 gives false.
						if(jsonArray.size() >= 10){
							otherPatientInface.getOtherMoreState(true);
						}else{
							otherPatientInface.getOtherMoreState(false);
						}
						for(int i = 0; i < jsonArray.size(); i++){
							OtherPatient mPatient = new OtherPatient();
							String patientName = jsonArray.getJSONObject(i).getString("userName");
							mPatient.patientName = patientName;
							String patientSex = jsonArray.getJSONObject(i).getString("userSex");
							mPatient.patientSex = patientSex;
							// userAge may be absent, in which case PatientAge keeps whatever value
							// a new OtherPatient starts with.
							if(jsonArray.getJSONObject(i).get("userAge") != null){
								String patientAge = jsonArray.getJSONObject(i).getString("userAge");
								mPatient.PatientAge = patientAge;
							}
							String patientUserId = jsonArray.getJSONObject(i).getString("userUserId");
							mPatient.PatientId =patientUserId;
							// fastjson's getDoubleValue yields 0 when userBmi is missing, so
							// setBMI always receives a number.
							double BMI = jsonArray.getJSONObject(i).getDoubleValue("userBmi");
							mPatient.setBMI(BMI);
							String id = jsonArray.getJSONObject(i).getString("id");
							mPatient.id = id;
							PatientOtherControl.getPatientOtherControl().mOtherPatientList.add(mPatient);
						}
						otherPatientInface.getOtherStopState(true);
						otherPatientInface.getOtherPatientList(PatientOtherControl.getPatientOtherControl().mOtherPatientList, true);
						
					}else{
						// Without a content field the cache is still returned as it stands, which
						// after a begin "0" request is an empty list.
						otherPatientInface.getOtherStopState(true);
						otherPatientInface.getOtherPatientList(PatientOtherControl.getPatientOtherControl().mOtherPatientList, true);
					}
				} catch (JSONException e) {
					// A body that fails to parse is only logged, and no callback fires for this
					// request.
					e.printStackTrace();
				}
				super.onSuccess(statusCode, jsonData);
			}
			
			@Override
			public void onFailure(Throwable throwable, String content) {
				super.onFailure(throwable, content);
				//刷新数据清空mOtherPatientList缓存
				if(begin.equals("0")){
					// A failed first-page request also empties the cache, so the false callback
					// carries an empty list; on later pages it carries the rows loaded so far.
					PatientOtherControl.getPatientOtherControl().mOtherPatientList.clear();
				}
				otherPatientInface.getOtherStopState(false);
				otherPatientInface.getOtherPatientList(PatientOtherControl.getPatientOtherControl().mOtherPatientList, false);
			}
			
		}, null);
	}

	/*
	 * 删除其他病患网络请求
	 */
	public void httpDelete(String id, final OtherPatientInface otherPatientInface){
		RequestParams params = new RequestParams();
		params.put("id", id);
		HttpUtils.post(m20122Url, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String jsonData) {
				try {
					JSONObject jsonObject  = JSON.parseObject(jsonData);
					// Only a type of "1" reports success; any other type results in no callback.
					if(jsonObject.getString("type").equals("1")){
						otherPatientInface.getDeleteState(true,true);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, jsonData);
			}
			
			@Override
			public void onFailure(Throwable throwable, String content) {
				// Transport failure reports false for both flags.
				otherPatientInface.getDeleteState(false,false);
				super.onFailure(throwable, content);
			}
		}, null);
	}

}
