/*
 * Holds data for one serve audit and posts its decision. setResultToServer sends serveid as
 * projectServiceId, Secondid as id, and the type. A reply type of "1" reports success to the
 * RelationshipSecondAb given. When the submitted type is "-1", the serve is first removed from the
 * RelationshipSecond passed in. Secondid must be set beforehand.
 */
package com.weldanex.medicaldoctorapp.dal.audit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.RelationshipSecondAb;
import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;
import com.weldanex.medicaldoctorapp.dal.relationship.RelationshipSecond;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

public class AuditServe extends AuditBase{
    public String doctorId;
    public String patientId;
    public String Secondid;
    public ServeQusetionnaire serveQusetionnaire;
    public long auditTime;
    public int result;

   /**
    * Example: type "-1", serveid "s9" and the reply {"type":"1"} make relationshipSecond drop
    * serve "s9", then call backAuditrusltToUi("-1", 1, true). Other reply types give no callback,
    * and a failed request reports the sent type with -1 and false.
    */
   public void setResultToServer(final String type,final String serveid,
                                 final RelationshipSecondAb RelationshipSecondImpl,final RelationshipSecond relationshipSecond){


       RequestParams params = new RequestParams();
       params.put("projectServiceId",serveid);
       params.put("id",Secondid);
       params.put("type",type);
       HttpUtils.post(Constant.Url_RelationshipSecond_Audit_Serve, params, new AsyncHttpResponseHandler() {
           @Override
           public void onSuccess(int statusCode, String JsonData) {

               try {
                   JSONObject jsonObject=JSON.parseObject(JsonData);
                   String msg=null ;
                   if(jsonObject.get("type")!=null){
                       msg=jsonObject.getString("type");
                   }
                   if("1".equals(msg)){
                       if("-1".equals(type)){
                           relationshipSecond.setRemoveRelationshipSecond_serve(serveid);
                       }

                       RelationshipSecondImpl.backAuditrusltToUi(type, 1, true);
                   }
               } catch (JSONException e) {
                   e.printStackTrace();
               }
               super.onSuccess(statusCode, JsonData);
           }

           @Override
           public void onFailure(Throwable error, String content) {
               super.onFailure(error, content);

               RelationshipSecondImpl.backAuditrusltToUi(type ,-1, false);
           }

       }, null);

    }

}
