/*
 * Loads pages of first-assessment patients who passed review and builds a detailed Patient from
 * each row of the server's content array: blood-fat and blood-glucose readings, blood pressure,
 * name, sex, age, three diagnosis types, hemoglobin and user id. The request is posted
 * asynchronously. The response handler keeps rows in the shared mPatientList, restarting it when
 * begin is "0", and reports the more, data and stop states through mRelationshipAb. Absent
 * measurement logs are filled with "无", so those fields hold text even without readings.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.RelationshipFirstPassAb;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;
import com.weldanex.medicaldoctorapp.dal.patient.PatientQuestMsg;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.ArrayList;

public class RelationshipFirstPasslmpl extends RelationshipFirstPassAb {

    /**
     * Same endpoint and parameter names as the all-audit loader; only the parsing of each row
     * differs.
     */
    String m20101Url = Constant.Url_RelationshipFirst_Code;

    public RelationshipFirstPasslmpl() {
        // Created once and reused, so every callback passes the same list object onward.
        mPatientList = new ArrayList<Patient>();
    }

    /**
     * 按类型查找审核数据
     *
     * @param doctorid
     */

    @Override
    public void FindRelationshipFirstPassData(String begin, String pagesize, String doctorid, String type) {

        // Only delegates; results arrive later through the response callbacks.
        httpRequestData(begin, pagesize, doctorid, type);
    }

    /**
     * 待审核和已审核网路加载数据
     */
    private void httpRequestData(final String begin, final String pagesize, final String doctorid, final String type) {

        RequestParams params = new RequestParams();
        params.put("begin", begin);
        params.put("pageSize", pagesize);
        params.put("doctorInfoId", doctorid);
        params.put("type", type);
        HttpUtils.post(m20101Url, params, new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, String JsonData) {
                try {
                    // begin "0" restarts the list, and any other value appends to the rows already
                    // held.
                    if (begin.equals("0")) {
                        mPatientList.clear();

                    }

                    JSONObject jsonObject = JSON.parseObject(JsonData);
                    if (jsonObject.get("content") != null) {
                        JSONArray jsonArray = jsonObject.getJSONArray("content");
                        //true 加载更多 false 停止加载
                        if (jsonArray.size() >= 10) {
                            mRelationshipAb.getDataMoreState(true, type);
                        } else {
                            mRelationshipAb.getDataMoreState(false, type);
                        }
                        for (int i = 0; i < jsonArray.size(); i++) {

                            Patient mPatient = new Patient();

                            // Each log entry overwrites the same four fields, so with entries A
                            // then B the patient ends up with B's HDL, LDL, total cholesterol and
                            // triglyceride values.
                            JSONArray bloodFatLogList = jsonArray.getJSONObject(i).getJSONArray("bloodFatLogList");//血脂
                            if (bloodFatLogList.size()>0){
                                for (int x = 0;x<bloodFatLogList.size();x++){
                                    String HDL =  bloodFatLogList.getJSONObject(x).getString("bloodFatHdl");
                                    String LDL = bloodFatLogList.getJSONObject(x).getString("bloodFatLdl");
                                    String Cholesterol = bloodFatLogList.getJSONObject(x).getString("bloodFatTc");
                                    String Triglycerides =  bloodFatLogList.getJSONObject(x).getString("bloodFatTg");
                                    mPatient.setPatientGlycerineFat(Triglycerides);
                                    mPatient.setPatientCholesterol( Cholesterol );
                                    mPatient.setPatientLDL( LDL);
                                    mPatient.setPatientHDL(HDL);
                                }
                            }else {
                                // An empty blood-fat log sets all four fields to "无" instead of
                                // leaving them unset.
                                mPatient.setPatientGlycerineFat("无");
                                mPatient.setPatientCholesterol( "无" );
                                mPatient.setPatientLDL( "无" );
                                mPatient.setPatientHDL("无");
                            }



                            JSONArray bloodGlucoseLogList = jsonArray.getJSONObject(i).getJSONArray("bloodGlucoseLogList");//血糖
                            if (bloodGlucoseLogList.size()>0){
                                for (int y =0;y<bloodGlucoseLogList.size();y++){
                                    // Only these two record types are read, and when several
                                    // entries share a type the last one wins. If the list is
                                    // non-empty but holds neither type, both glucose fields stay
                                    // unset.
                                    if ("早餐后两小时血糖".equals(bloodGlucoseLogList.getJSONObject(y).getString("recordType"))){
                                       String breakfastBlood =  bloodGlucoseLogList.getJSONObject(y).getString("recordValue");
                                        mPatient.setPatientBreakfastBloodglucose(breakfastBlood);

                                    }
                                    if ("空腹血糖".equals(bloodGlucoseLogList.getJSONObject(y).getString("recordType"))){
                                        String fastingblood =  bloodGlucoseLogList.getJSONObject(y).getString("recordValue");
                                        mPatient.setPatientFastingBloodglucose(fastingblood);

                                    }
                                }
                            }else {
                                // An empty glucose log sets both glucose fields to "无".
                                mPatient.setPatientFastingBloodglucose( "无" );
                                mPatient.setPatientBreakfastBloodglucose( "无" );



                            }

                            // Blood pressure is a single object rather than a list; when it is
                            // absent, both pressure fields become "无".
                            if (jsonArray.getJSONObject(i).get("bloodPressureLog")!=null){
                                JSONObject bloodpressureLog = jsonArray.getJSONObject(i).getJSONObject("bloodPressureLog");//血压
                                String Stretch = bloodpressureLog.getString("systolicPressure");
                                String Diastolic = bloodpressureLog.getString("diastolicPressure");

                                mPatient.setPatientStretchPressure( Stretch );
                                mPatient.setPatientDiastolicPressure( Diastolic );
                            }else {
                                mPatient.setPatientStretchPressure( "无" );
                                mPatient.setPatientDiastolicPressure( "无" );
                            }




                            String patientName = jsonArray.getJSONObject(i).getString("userName");
                            mPatient.setPatientName(patientName);
                            String patientSex = jsonArray.getJSONObject(i).getString("userSex");
                            mPatient.setPatientSex(patientSex);



                            // Age is set only when present, with no "无" default, so the field
                            // keeps whatever a new Patient starts with.
                            if (jsonArray.getJSONObject(i).get("userAge")!=null){
                                String patientAge = jsonArray.getJSONObject( i ).getString( "userAge" );
                                mPatient.setPatientAge( patientAge );
                            }


                           // A fresh PatientQuestMsg for each patient holds the three diagnosis
                           // types set below.
                           mPatient.patientQuestMsg  = new PatientQuestMsg();
                          String bloodfattype = jsonArray.getJSONObject(i).getString("userBloodfattype");
                            // The server sends "无" for no diagnosis, which is turned into a
                            // readable label; a missing value is treated the same way.
                            if (bloodfattype == null || bloodfattype.equals("无")) {
                               mPatient.patientQuestMsg.setPatientTypeBloodFat("无血脂诊断类型");
                            } else {
                                mPatient.patientQuestMsg.setPatientTypeBloodFat( bloodfattype );
                            }
                            // The glucose and pressure diagnosis types follow the same null-or-"无"
                            // rule as blood fat, each with its own label.
                            String bloodglucosetype = jsonArray.getJSONObject(i).getString("userBloodglucosetype");
                            if (bloodglucosetype == null || bloodglucosetype.equals("无")) {
                                mPatient.patientQuestMsg.setPatientTypeBloodglucose("无血糖诊断类型");
                            } else {
                                mPatient.patientQuestMsg.setPatientTypeBloodglucose( bloodglucosetype );
                            }

                             String bloodpressuretype = jsonArray.getJSONObject(i).getString("userBloodpressuretype");
                            if (bloodpressuretype == null || bloodpressuretype.equals("无")) {
                                mPatient.patientQuestMsg.setPatientTypeBloodPressure("无血压诊断类型");
                            } else {
                                mPatient.patientQuestMsg.setPatientTypeBloodPressure( bloodpressuretype );
                            }
                            String patientGSP = jsonArray.getJSONObject(i).getString("userHemoglobin");
                            // A percent sign is appended to the hemoglobin text as received; for
                            // example, 6.5 becomes 6.5%.
                            mPatient.setPatientGSP(patientGSP + "%");


                            String patientUserId = jsonArray.getJSONObject(i).getString("userUserId");
                            // The user id is stored as the patient id, which this loader sets and
                            // the all-audit loader does not.
                            mPatient.setPatientId(patientUserId);
                            mPatientList.add(mPatient);
                        }
                        // The full accumulated list is reported with success true before the stop
                        // state is signalled.
                        mRelationshipAb.getRelationshipFirstPassData(mPatientList, type, true);
                        mRelationshipAb.getDataStopState(true, type);

                    } else {
                        // Without a content key the held list is reported as a success, and there
                        // is no more-state update.
                        mRelationshipAb.getDataStopState(true, type);
                        mRelationshipAb.getRelationshipFirstPassData(mPatientList, type, true);

                    }
                } catch (JSONException e) {
                    // Parse errors are only logged, and no mRelationshipAb callback follows for
                    // this response.
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, JsonData);

            }

            @Override
            public void onFailure(Throwable throwable, String responseString) {
                super.onFailure( throwable, responseString );
                // A failed first-page request empties the list, so the caller receives an empty
                // list with success false; a failed later page keeps the earlier rows.
                if (begin.equals("0")) {
                    mPatientList.clear();

                }
                mRelationshipAb.getDataStopState( true, type );
                mRelationshipAb.getRelationshipFirstPassData( mPatientList, type, false );
            }
        }, null);
    }


}
