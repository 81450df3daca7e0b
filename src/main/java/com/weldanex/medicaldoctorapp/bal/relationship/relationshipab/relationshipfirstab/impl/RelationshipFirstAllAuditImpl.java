/*
 * Loads pages of all-audited first-assessment patients from the server.
 * FindRelationshipFirstAllAuditData posts the paging, doctor and type values, and the asynchronous
 * response handler turns each row of the content array into a Patient with a name, an audit type
 * and a questionnaire URL. Rows accumulate in mPatientList across pages, and a request with begin
 * equal to "0" starts the list over. Every outcome is reported through mRelationshipAb, which has
 * to be assigned before a response arrives because nothing here sets it.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.RelationshipFirstAllAuditAb;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;
import com.weldanex.medicaldoctorapp.dal.questionnaire.QusetionnaireBase;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.ArrayList;

/**
 * 一次评估--全部审核的Ab实现
 */
public class RelationshipFirstAllAuditImpl extends RelationshipFirstAllAuditAb {

    /**
     * Shared with RelationshipFirstPasslmpl, which posts the same four parameter names to this
     * endpoint.
     */
    String m20101Url = Constant.Url_RelationshipFirst_Code;

    public RelationshipFirstAllAuditImpl() {
        // The list is created once and reused for every page, so each callback hands the same
        // growing list object to mRelationshipAb.
        mPatientList = new ArrayList<Patient>();
    }

    /**
     * 按类型查找审核数据
     *
     * @param doctorid
     */

    @Override
    public void FindRelationshipFirstAllAuditData(String begin, String pagesize, String doctorid, String type) {

        // Only delegates; nothing is returned, and the result arrives later through the response
        // callbacks.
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
                    // A first-page request (begin "0") discards earlier rows, while any other
                    // begin value appends; for example, "0" followed by "10" leaves both pages in
                    // one list.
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
                            //已审核
                            String patientName = jsonArray.getJSONObject(i).getString("userName");
                            mPatient.setPatientName(patientName);
                            String patientAuditResult = jsonArray.getJSONObject(i).getString("type");
                            mPatient.auditcodetype = patientAuditResult;
                            String patientid = jsonArray.getJSONObject(i).getString("userUserId");
                            // The questionnaire id and user id go into a fresh QusetionnaireBase,
                            // and its resulting URL is kept on the patient; no patient id is set
                            // on the Patient in this loader.
                            String questionnaireId = jsonArray.getJSONObject(i).getString("projectQuestionnaireId");
                            QusetionnaireBase qusetionnaireBase = new QusetionnaireBase();
                            qusetionnaireBase.setQusetionnaireUrl(questionnaireId, patientid);
                            mPatient.patientQuestbaseUrl = qusetionnaireBase.getQusetionnaireUrl();

                            mPatientList.add(mPatient);
                        }
                        // The whole accumulated list, not just this page, is handed on with
                        // success true, and then the stop state is signalled.
                        mRelationshipAb.getRelationshipFirstPassData(mPatientList, type, true);
                        mRelationshipAb.getDataStopState(true, type);

                    } else {
                        // Without a content key the held list is reported unchanged as a success,
                        // and getDataMoreState is not called for this response.
                        mRelationshipAb.getDataStopState(true, type);
                        mRelationshipAb.getRelationshipFirstPassData(mPatientList, type, true);

                    }
                } catch (JSONException e) {
                    // A parse failure is only logged, so no mRelationshipAb callback fires for
                    // this response.
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, JsonData);

            }

            @Override
            public void onFailure(Throwable throwable, String responseString) {
                super.onFailure(throwable, responseString);
                // On a failed request the list is not cleared, even for begin "0", so the rows
                // already held are reported with success false.
                mRelationshipAb.getDataStopState(true, type);
                mRelationshipAb.getRelationshipFirstPassData(mPatientList, type, false);

            }
        }, null);
    }


}
