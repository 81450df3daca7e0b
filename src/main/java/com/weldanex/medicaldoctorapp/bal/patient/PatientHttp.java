/*
 * Fetches a doctor's view of one patient, and that patient's monthly glucose or pressure readings,
 * from the server, turning each fastjson response into app model objects. Each public method
 * builds request parameters, posts them through HttpUtils to one of three endpoint URLs held in
 * fields, and reports back asynchronously through the caller's PatientInface. getPatient builds a
 * fresh Patient, stores it in mPatient and hands it over. The two monthly methods instead clear
 * and refill lists owned by the PatientControl singleton and pass those same list objects to the
 * callback. Results arrive only through the callbacks, never as return values.
 */
package com.weldanex.medicaldoctorapp.bal.patient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.bal.patient.inface.PatientInface;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;
import com.weldanex.medicaldoctorapp.dal.patient.PatientBloodGlucose;
import com.weldanex.medicaldoctorapp.dal.patient.PatientBloodPressure;
import com.weldanex.medicaldoctorapp.dal.patient.PatientMedications;
import com.weldanex.medicaldoctorapp.dal.patient.PatientQuestMsg;
import com.weldanex.medicaldoctorapp.dal.patient.PatientServe;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.ArrayList;

public class PatientHttp 
{
	/**
	 * The endpoints are copied from Constant when the instance is built, so a caller can redirect
	 * one PatientHttp by reassigning these public fields before a request.
	 */
	public String patientMsgUrl = Constant.Url_Patient_Msg_Code;
	public String pressureMonthUrl = Constant.Url_Press_Mon_Code;
	public String traceMonthUrl = Constant.Url_Trace_Mon_Code;
	/**
	 * Holds the Patient from the latest successful getPatient parse. It stays null until then, and
	 * onFailure reports it too, so a request that fails after a success hands back the earlier
	 * patient.
	 */
	public Patient mPatient = null;
	/**
	 * 获取患者的个人信息
	 * */
	public void getPatient(String doctorid,String patientid,final PatientInface pInface)
	{
		// Sends the patient id as "id" and the doctor id as "doctorInfoId". The method returns at
		// once, and pInface.getPatient is called later from the response handler with the parsed
		// Patient and a success flag.
		RequestParams params = new RequestParams();
		params.put("id", patientid);
		params.put("doctorInfoId", doctorid);
		HttpUtils.post(patientMsgUrl , params, new AsyncHttpResponseHandler() 
		{
			
			@Override
			public void onSuccess(int arg0, String JsonData) 
			{
				JSONObject jsonObject;
				try 
				{
					jsonObject = JSON.parseObject(JsonData);
					// Every patient field below is read from this "content" wrapper, not from the
					// top-level response object.
					JSONObject patientobject = jsonObject.getJSONObject("content");
					// A new Patient is created for each response, so a section missing from the
					// reply leaves that field at the Patient default instead of carrying a value
					// over from an earlier patient.
					mPatient = new Patient();
					/**获取患者的血脂相关信息*/   
					JSONArray  bloodFatLogList = patientobject.getJSONArray("bloodFatLogList"); 
					if(bloodFatLogList.size() > 0)
					{
						// Each pass overwrites the same four fat fields, so with several log
						// entries only the last entry's values remain. An empty list instead fills
						// all four with the placeholder 无.
						for(int fat=0;fat<bloodFatLogList.size();fat++)
						{
							String bloodFatHdl = bloodFatLogList.getJSONObject(fat).getString("bloodFatHdl");
							String bloodFatLdl = bloodFatLogList.getJSONObject(fat).getString("bloodFatLdl");
							String bloodFatTc = bloodFatLogList.getJSONObject(fat).getString("bloodFatTc");
							String bloodFatTg = bloodFatLogList.getJSONObject(fat).getString("bloodFatTg");
							
							mPatient.setPatientGlycerineFat(bloodFatTg);
							mPatient.setPatientCholesterol(bloodFatTc);
							mPatient.setPatientLDL(bloodFatLdl);
							mPatient.setPatientHDL(bloodFatHdl);
						}
					}else 
					{
						mPatient.setPatientGlycerineFat("无");
						mPatient.setPatientCholesterol("无");
						mPatient.setPatientLDL("无");
						mPatient.setPatientHDL("无");
					}
					/**获取患者的血糖相关信息*/
					JSONArray  bloodGlucoseLogList = patientobject.getJSONArray("bloodGlucoseLogList");
					if(bloodGlucoseLogList.size() > 0)
					{
						for(int glucose=0;glucose<bloodGlucoseLogList.size();glucose++)
						{
							// Only the two recordType strings tested here are used. Other types
							// are skipped, and a later entry of the same type overwrites an
							// earlier one. If the list is non-empty but holds no matching entry,
							// that field is left unset rather than given the placeholder.
							if("早餐后两小时血糖".equals(bloodGlucoseLogList.getJSONObject(glucose).getString("recordType")))
							{
								String bloodGlucoseBreakfast = bloodGlucoseLogList.getJSONObject(glucose).getString("recordValue");
								mPatient.setPatientBreakfastBloodglucose(bloodGlucoseBreakfast);
							}
							if("空腹血糖".equals(bloodGlucoseLogList.getJSONObject(glucose).getString("recordType")))
							{
								String bloodGlucoseFasting = bloodGlucoseLogList.getJSONObject(glucose).getString("recordValue");
								mPatient.setPatientFastingBloodglucose(bloodGlucoseFasting);
							}
						}
					}else 
					{
						mPatient.setPatientFastingBloodglucose("无");
						mPatient.setPatientBreakfastBloodglucose("无");
					}
					/**获取患者的血压相关信息*/
					if(patientobject.get("bloodPressureLog") != null)
					{
						// Blood pressure arrives as a single latest-reading object, not a list, so
						// no loop is needed, and both values are kept as the strings received.
						JSONObject bloodpressureLog = patientobject.getJSONObject("bloodPressureLog");
						String Stretch = bloodpressureLog.getString("systolicPressure");
						String Diastolic = bloodpressureLog.getString("diastolicPressure");
						mPatient.setPatientStretchPressure(Stretch);
						mPatient.setPatientDiastolicPressure(Diastolic);
					}else
					{
						mPatient.setPatientStretchPressure("无");
						mPatient.setPatientDiastolicPressure("无");
					}
					/**获取患者的姓名相关信息*/
					String patientName = patientobject.getString("name");
					mPatient.setPatientName(patientName);
					/**获取患者的性别相关信息*/
					String patientSex = patientobject.getString("sex");
					mPatient.setPatientSex(patientSex);
					/**获取患者的年龄相关信息*/
					if(patientobject.get("age") != null)
					{
						// Age is set only when the key exists, so a reply without it keeps the
						// Patient default.
						String patientAge = patientobject.getString("age");
						mPatient.setPatientAge(patientAge);
					}
					/**获取患者的预约测量信息相关信息*/
					mPatient.patientQuestMsg = new PatientQuestMsg();
					String patientBloodfattype = patientobject.getString("bloodfattype");
					mPatient.patientQuestMsg.setPatientTypeBloodFat(patientBloodfattype);
					String patientBloodglucosetype = patientobject.getString("bloodglucosetype");
					mPatient.patientQuestMsg.setPatientTypeBloodglucose(patientBloodglucosetype);
					String patientBloodpressuretype = patientobject.getString("bloodpressuretype");
					mPatient.patientQuestMsg.setPatientTypeBloodPressure(patientBloodpressuretype);
					/**获取患者的服务信息相关信息*/
					if(patientobject.get("doctorPatientServiceServiceList") != null)
					{
						// Like the monthly lists below, the service list is only allocated when
						// its key is present. When the key is absent, the field keeps its Patient
						// default.
						mPatient.patientServeList = new ArrayList<PatientServe>();
						JSONArray servejsonarry = patientobject.getJSONArray("doctorPatientServiceServiceList");
						for(int serve=0;serve<servejsonarry.size();serve++)
						{
							PatientServe patientServe = new PatientServe();
							String serviceType = servejsonarry.getJSONObject(serve).getString("serviceType");
							String projectServiceName = servejsonarry.getJSONObject(serve).getString("projectServiceName");
							patientServe.patientServeFrom = serviceType;
							patientServe.patientServeName = projectServiceName;
							mPatient.patientServeList.add(patientServe);
						}
					}
					/**获取患者的月度血糖曲线相关信息*/
					if(patientobject.get("monthBloodGlucoseLogList") != null)
					{
						// Monthly glucose points are read as doubles, unlike the latest-reading
						// strings above, so each entry carries a numeric value for plotting. One
						// object is added per array element, in server order.
						mPatient.patientBloodGlucosesList = new ArrayList<PatientBloodGlucose>();
						JSONArray BgArray = patientobject.getJSONArray("monthBloodGlucoseLogList");
						for(int bg=0;bg<BgArray.size();bg++)
						{
							PatientBloodGlucose patientBloodGlucose = new PatientBloodGlucose();
							String recordTiem = BgArray.getJSONObject(bg).getString("recordTiem");
							String recordType = BgArray.getJSONObject(bg).getString("recordType");
							double recordValue = BgArray.getJSONObject(bg).getDouble("recordValue");
							// Timestamps pass through MedicalDoctorApplication.getTimeData before
							// storage, the same conversion getTraceOneMon applies, so points from
							// both requests are stored alike.
							patientBloodGlucose.setRecordTiem(MedicalDoctorApplication.getTimeData(recordTiem));
							patientBloodGlucose.setRecordType(recordType);
							patientBloodGlucose.setRecordValue(recordValue);
							mPatient.patientBloodGlucosesList.add(patientBloodGlucose);
						}
						
					}

					if(patientobject.get("monthBloodPressureLogList") != null)
					{
						mPatient.patientBloodPressuresList = new ArrayList<PatientBloodPressure>();
						// This mirrors the glucose loop above, storing numeric systolic and
						// diastolic values plus the converted time for each element.
						JSONArray BpArray = patientobject.getJSONArray("monthBloodPressureLogList");
						for(int bp=0;bp<BpArray.size();bp++)
						{
							PatientBloodPressure patientBloodPressure = new PatientBloodPressure();
							String recordType = BpArray.getJSONObject(bp).getString("recordType");
							double systolicPressure = BpArray.getJSONObject(bp).getDouble("systolicPressure");
							double diastolicPressure = BpArray.getJSONObject(bp).getDouble("diastolicPressure");
							String recordTiem = BpArray.getJSONObject(bp).getString("recordTiem");
							patientBloodPressure.setDiastolicPressure(diastolicPressure);
							patientBloodPressure.setRecordTiem(MedicalDoctorApplication.getTimeData(recordTiem));
							patientBloodPressure.setRecordType(recordType);
							patientBloodPressure.setSystolicPressure(systolicPressure);
							mPatient.patientBloodPressuresList.add(patientBloodPressure);
						}
					}
					
					JSONObject questobjct = patientobject.getJSONObject("projectQuestionnaire");
					// The questionnaire's "content" is re-parsed from its string form as a JSON
					// object. When the questionnaire or its content is absent, an empty JSONObject
					// is used instead. Every lookup below then yields null, or 0 for
					// getFloatValue, instead of each one needing its own check.
					JSONObject contentjson = (questobjct != null && questobjct.get("content") != null) ? JSON.parseObject(questobjct.get("content").toString()) : new JSONObject();
					/**获取患者的其他一项信息*/
					if(contentjson.get("disease") != null)
					{
						String otherone = contentjson.getString("disease");
						mPatient.PatientOhterOne = otherone;
					}
					/**获取患者的其他一项信息*/
					if(contentjson.get("complication") != null)
					{
						String other = contentjson.getString("complication");
						mPatient.PatientOther = other;
					}
					/**获取患者的是否抽烟*/
					String isSmoke = contentjson.getString("isSmoke");
					/**获取患者的是否饮酒*/
					String idDrink = contentjson.getString("idDrink");
					// Smoking and drinking are stored even when null, because unlike disease and
					// complication they have no presence check. Weight and height come from
					// getFloatValue below, which gives 0 for a missing key, so with an empty
					// questionnaire setBMI receives 0 and 0.
					mPatient.PatientSmoke = isSmoke;
					mPatient.PatientRum = idDrink;
					/**获取患者的体重*/
					float kg = contentjson.getFloatValue("weight");
					/**获取患者的身高*/
					float height = contentjson.getFloatValue("height");
					/**根据患者的身高和体重计算BMI*/
					mPatient.setBMI(kg, height);
					/**获取患者的血红蛋白*/
					String patientGSP = contentjson.getString("hemoglobin");
					// The hemoglobin text gets a percent sign appended, so a value of 6.5 is
					// stored as 6.5%.
					mPatient.setPatientGSP(patientGSP+"%");
					
					// Each of the three measurement times falls back to 无 when absent, so after a
					// full parse the quest message always has all three times set.
					if(contentjson.get("bloodPressure_time") != null)
					{
						String time = contentjson.getString("bloodPressure_time");
						mPatient.patientQuestMsg.setPatientTimeBloodPressure(time);
					}else 
					{
						mPatient.patientQuestMsg.setPatientTimeBloodPressure("无");
					}
					
					if(contentjson.get("bloodFatness_time") != null)
					{
						String time = contentjson.getString("bloodFatness_time");
						mPatient.patientQuestMsg.setPatientTimeBloodFat(time);
					}else 
					{
						mPatient.patientQuestMsg.setPatientTimeBloodFat("无");
					}
					
					if(contentjson.get("bloodSugar_time") != null)
					{
						String time = contentjson.getString("bloodSugar_time");
						mPatient.patientQuestMsg.setPatientTimeBloodglucose(time);
					}else 
					{
						mPatient.patientQuestMsg.setPatientTimeBloodglucose("无");
					}
					/**获取患者的用药提醒列表*/
					if(patientobject.get("reminkList") != null)
					{
						// Each reminder entry becomes one PatientMedications, with usageType
						// stored as the medication type and medicineName as the name, in server
						// order.
						mPatient.patientMedicationsList = new ArrayList<PatientMedications>();
						JSONArray reminkArray = patientobject.getJSONArray("reminkList");
						for(int remink=0;remink<reminkArray.size();remink++)
						{
							PatientMedications patientMedications = new PatientMedications();
							String usageType = reminkArray.getJSONObject(remink).getString("usageType");
							String medicineName = reminkArray.getJSONObject(remink).getString("medicineName");
							patientMedications.setMedicationsName(medicineName);
							patientMedications.setMedicationType(usageType);
							mPatient.patientMedicationsList.add(patientMedications);
						}
					}
					// The callback fires only after every section above has parsed. A
					// JSONException anywhere earlier jumps to the catch, which only prints the
					// trace, so the caller gets no call at all for that response.
					pInface.getPatient(mPatient, true);
				} catch (JSONException e) 
				{
					e.printStackTrace();
				}

				super.onSuccess(arg0, JsonData);
			}

			@Override
			public void onFailure(Throwable arg0, String arg1) 
			{
				// A transport failure reports false along with mPatient, which is null before any
				// success and the previously parsed patient afterwards.
				pInface.getPatient(mPatient, false);
				super.onFailure(arg0, arg1);
			}
			
		}, null);
	}
	/**获取患者的某一个月的血糖数据*/
	public void getTraceOneMon(String patientid,String recordType,String recordTiem,final PatientInface pInface)
	{
		// Posts userId, recordType and recordTiem to traceMonthUrl. The type and month strings are
		// sent exactly as given, with no formatting here.
		RequestParams params = new RequestParams();
		params.put("userId", patientid);
		params.put("recordType", recordType);
		params.put("recordTiem", recordTiem);
		HttpUtils.post(traceMonthUrl , params, new AsyncHttpResponseHandler() 
		{

			@Override
			public void onSuccess(int arg0, String JsonData) 
			{
				try 
				{
					// The shared singleton list is cleared before parsing, so when the callback
					// runs it holds only this response's points. If parsing throws partway, it may
					// hold a partial set when reported with false.
					PatientControl.getPatientControl().mBloodGlucosesList.clear();
					JSONObject jsonObject = JSON.parseObject(JsonData);
					// A missing content is treated as a successful empty month, so the callback
					// still gets true with the just-cleared list.
					if(jsonObject.get("content") != null)
					{
						JSONArray traceObject = jsonObject.getJSONArray("content");
						for(int i=0;i<traceObject.size();i++)
						{
							PatientBloodGlucose patientBloodGlucose = new PatientBloodGlucose();
							String recordTiem = traceObject.getJSONObject(i).getString("recordTiem");
							String recordType = traceObject.getJSONObject(i).getString("recordType");
							double recordValue = traceObject.getJSONObject(i).getDouble("recordValue");
							patientBloodGlucose.setRecordTiem(MedicalDoctorApplication.getTimeData(recordTiem));
							patientBloodGlucose.setRecordType(recordType);
							patientBloodGlucose.setRecordValue(recordValue);
							PatientControl.getPatientControl().mBloodGlucosesList.add(patientBloodGlucose);
						}
						// The callback receives the singleton's list object itself. A later call
						// to this method therefore clears the same object the caller may still be
						// holding.
						pInface.getListPatientBloodGlucose(PatientControl.getPatientControl().mBloodGlucosesList, true);
					}else
					{
						pInface.getListPatientBloodGlucose(PatientControl.getPatientControl().mBloodGlucosesList, true);
					}
				} catch (JSONException e) 
				{
					pInface.getListPatientBloodGlucose(PatientControl.getPatientControl().mBloodGlucosesList, false);
					e.printStackTrace();
				}
				super.onSuccess(arg0, JsonData);
			}

			@Override
			public void onFailure(Throwable arg0, String arg1) 
			{
				// A network failure does not clear the list, so the caller gets false together
				// with whatever readings the previous successful call left there.
				pInface.getListPatientBloodGlucose(PatientControl.getPatientControl().mBloodGlucosesList, false);
				super.onFailure(arg0, arg1);
			}
		}, null);
	}
	/**获取患者的某一个月的血压数据*/
	public void getPressOneMon(String patientid,String recordType,String recordTiem,final PatientInface pInface)
	{
		// This is the blood-pressure counterpart of getTraceOneMon. It sends the same three
		// parameters to pressureMonthUrl and writes its results into mBloodPressuresList instead.
		RequestParams params = new RequestParams();
		params.put("userId", patientid);
		params.put("recordType", recordType);
		params.put("recordTiem", recordTiem);
		HttpUtils.post(pressureMonthUrl , params, new AsyncHttpResponseHandler() 
		{

			@Override
			public void onSuccess(int arg0, String JsonData) 
			{
				try 
				{
					// Clearing comes before parsing, as in the glucose request, so each response
					// replaces the previous month rather than adding to it.
					PatientControl.getPatientControl().mBloodPressuresList.clear();
					JSONObject jsonObject = JSON.parseObject(JsonData);
					if(jsonObject.get("content") != null)
					{
						JSONArray traceObject = jsonObject.getJSONArray("content");
						for(int i=0;i<traceObject.size();i++)
						{
							PatientBloodPressure patientBloodPressure = new PatientBloodPressure();
							String recordType = traceObject.getJSONObject(i).getString("recordType");
							double systolicPressure = traceObject.getJSONObject(i).getDouble("systolicPressure");
							double diastolicPressure = traceObject.getJSONObject(i).getDouble("diastolicPressure");
							String recordTiem = traceObject.getJSONObject(i).getString("recordTiem");
							patientBloodPressure.setDiastolicPressure(diastolicPressure);
							patientBloodPressure.setRecordTiem(MedicalDoctorApplication.getTimeData(recordTiem));
							patientBloodPressure.setRecordType(recordType);
							patientBloodPressure.setSystolicPressure(systolicPressure);
	
							PatientControl.getPatientControl().mBloodPressuresList.add(patientBloodPressure);
						}
						pInface.getListPatientBloodPressure(PatientControl.getPatientControl().mBloodPressuresList, true);
					}
					else 
					{
						// Here too a missing content is reported as success with an empty list.
						pInface.getListPatientBloodPressure(PatientControl.getPatientControl().mBloodPressuresList, true);
					}
				} catch (JSONException e) 
				{
					pInface.getListPatientBloodPressure(PatientControl.getPatientControl().mBloodPressuresList, false);
					e.printStackTrace();
				}
				super.onSuccess(arg0, JsonData);
			}

			@Override
			public void onFailure(Throwable arg0, String arg1) 
			{
				// As with glucose, a failure reports false with the list left as the last
				// successful call filled it.
				pInface.getListPatientBloodPressure(PatientControl.getPatientControl().mBloodPressuresList, false);
				super.onFailure(arg0, arg1);
			}
		}, null);
	}
	
}
