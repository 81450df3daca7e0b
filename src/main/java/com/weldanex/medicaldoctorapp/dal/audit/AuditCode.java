/*
 * Holds one relationship audit and sends its decision to the server. setResultToServer posts
 * applyRelationshipId and the given type. On a reply whose type is "1" it reports success to the
 * RelationshipFirstAuditAb passed in. A submitted type of "-1" also removes the doctor and patient
 * pair from the shared RelatinshipDataAll first. applyRelationshipId, doctorId and patientId must
 * be set before the call.
 */
package com.weldanex.medicaldoctorapp.dal.audit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.RelationshipFirstAuditAb;
import com.weldanex.medicaldoctorapp.dal.relationship.RelatinshipDataAll;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

public class AuditCode extends AuditBase{

    public String patientId;
    public String doctorId;
    public int rustle_l;
    public String applyRelationshipId;
    public String auditResultTime;//审核结果
    public long  auditTime;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Example: type "-1" with the reply {"type":"1"} removes the pair for getDoctorId() and
     * getPatientId(), then calls backAuditrusltToUi("-1", 1, true). A reply type other than "1",
     * or none at all, produces no callback.
     */
    public void setResultToServer(final String type, final RelationshipFirstAuditAb relationshipFirstAuditImpl) {

        RequestParams params = new RequestParams();
        params.put("id",applyRelationshipId);
        params.put("type",type);
        HttpUtils.post(Constant.url_RelationshipFirst_Result, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String JsonData) {
                try {
                    JSONObject jsonObject=JSON.parseObject(JsonData);
                    String msg=null ;
                    // When the key is absent msg stays null, and the "1".equals test treats that
                    // as not successful.
                    if(jsonObject.get("type")!=null){
                        msg=jsonObject.getString("type");
                    }
                    if("1".equals(msg)){
                        if("-1".equals(type)){
                        	RelatinshipDataAll.getRelatinshipDataAll().seRemoveRelationshipData(getDoctorId(), getPatientId());
                        }

                        relationshipFirstAuditImpl.backAuditrusltToUi(type, 1, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, JsonData);
            }

            // A failed request reports result -1 and false; here the superclass handler runs
            // before the UI callback.
            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                relationshipFirstAuditImpl.backAuditrusltToUi(type, -1, false);

            }

        }, null);

    }



}
