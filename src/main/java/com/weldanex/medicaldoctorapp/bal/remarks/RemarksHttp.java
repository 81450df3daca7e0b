/*
 * Sends the remark list, add and edit requests as POSTs through HttpUtils and reports the outcomes
 * to the listener each caller passes in. The list request parses the JSON reply into Remarks
 * objects. It writes them into the RemarksControl singleton's list and map, then hands that shared
 * list to the listener. Add and edit only read the reply's type field, where "1" means success.
 * Every reply is handled in an asynchronous handler callback rather than returned from these
 * methods.
 */
package com.weldanex.medicaldoctorapp.bal.remarks;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.dal.remarks.Remarks;
import com.weldanex.medicaldoctorapp.dal.remarks.inface.RemarksAddInface;
import com.weldanex.medicaldoctorapp.dal.remarks.inface.RemarksListInface;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

public class RemarksHttp {
    /**
     * The endpoint addresses are copied from Constant when the object is built.
     */
    public String listUrl= Constant.Url_Remarks_List_Code;
    public String addUrl=Constant.Url_Remarks_Add_Code;
    public String editUrl=Constant.Url_Remarks_Eidt_Code;

    public void httpRequestData(final String begin,final String pagesize,final String doctorid,final String patientid,final RemarksListInface remarksListInface) {
        RequestParams params = new RequestParams();
        params.put("begin",begin);
        params.put("pageSize",pagesize);
        params.put("doctorInfoId",doctorid);
        params.put("userId",patientid);
        HttpUtils.post(listUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String JsonData) {
                try {
                      // A first page (begin "0") empties the shared list before parsing, so it
                      // replaces earlier pages, while any other offset appends to them. The clear
                      // happens only on success, so a failed reload keeps the old list.
                      if(begin.equals("0")){
                          RemarksControl.getRemarksControls().mRemarksList.clear();
                      }



                    JSONObject jsonObject=JSON.parseObject(JsonData);
                    if(jsonObject.get("content")!=null){
                        JSONArray jsonArray=jsonObject.getJSONArray("content");
                        // The more flag uses a fixed threshold of 10 rather than pagesize: a page
                        // of 10 or more items gives true, and a page of 7 gives false.
                        if(jsonArray.size()>=10){
                            remarksListInface.getRemarksListMore(true);
                        }else {
                            remarksListInface.getRemarksListMore(false);
                        }
                        // Each item goes into the shared list and is also cached in the map under
                        // doctorid, patientid and its own id, so getRemarks can find it later.
                        for(int i=0;i<jsonArray.size();i++){
                            Remarks remarks=new Remarks();

                            String  id=jsonArray.getJSONObject(i).getString("id");
                            String remark=jsonArray.getJSONObject(i).getString("remark");
                            String title =jsonArray.getJSONObject(i).getString("title");
                            String time=jsonArray.getJSONObject(i).getString("createTime");
                            remarks.remarksid=id;
                            remarks.remarksmsg=remark;
                            remarks.remarkstitle=title;
                            // The createTime text is stored only after conversion by
                            // MedicalDoctorApplication.getTimeData.
                            remarks.remarktime=MedicalDoctorApplication.getTimeData(time);
                            RemarksControl.getRemarksControls().mRemarksList.add(remarks);
                            RemarksControl.getRemarksControls().setRemarks(doctorid,patientid,id,remarks);


                        }
                        // The listener receives the whole accumulated list, not just this page,
                        // followed by the stop signal.
                        remarksListInface.getRemarksList(RemarksControl.getRemarksControls().mRemarksList,true);
                        remarksListInface.getRemarksListStop(true);
                    }else {
                        remarksListInface.getRemarksList(RemarksControl.getRemarksControls().mRemarksList,true);
                        remarksListInface.getRemarksListStop(true);
                    }




                } catch (JSONException e) {
                    // A malformed body is only logged, so the listener receives none of its
                    // callbacks.
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, JsonData);
            }

            // On a failed request the stop signal comes first, then the unchanged list with false.
            @Override
            public void onFailure(Throwable error, String content) {

                remarksListInface.getRemarksListStop(false);
                remarksListInface.getRemarksList(RemarksControl.getRemarksControls().mRemarksList,false);
                super.onFailure(error, content);
            }

        }, null);


    }

    /**
     * Success is reported only when the response type is "1"; the msg value is read but never
     * checked.
     */
    public void httpAddNewRemarks(final String doctorid ,final String patientid, final String remarkstitle ,final String remarks ,final RemarksAddInface remarksAddInface){
        // Sends title, remark, doctorInfoId and userId; a failed request reports false.
        RequestParams params = new RequestParams();
        params.put("title",remarkstitle);
        params.put("remark",remarks);
        params.put("doctorInfoId",doctorid);
        params.put("userId",patientid);
        HttpUtils.post(addUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String JsonData) {
                try {
                    JSONObject jsonObject=JSON.parseObject(JsonData);
                    jsonObject.getString("msg");
                    remarksAddInface.RemarksAddState("1".equals(jsonObject.getString("type")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, JsonData);
            }

            @Override
            public void onFailure(Throwable error, String content) {
                remarksAddInface.RemarksAddState(false);
                super.onFailure(error, content);
            }

        }, null);



    }
    public void httpEditRemarks(String remarksid ,String remarkstitle ,String remarks ,final RemarksAddInface remarksAddInface){
        // Identifies the remark only by its id, together with the new title and text.
        RequestParams params = new RequestParams();
        params.put("title",remarkstitle);
        params.put("remark",remarks);
        params.put("id",remarksid);
        HttpUtils.post(editUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String JsonData) {
                try {
                    JSONObject jsonObject=JSON.parseObject(JsonData);
                    String msg=jsonObject.getString("type");
                   // Only type "1" triggers a callback, which is true. Any other value leaves the
                   // listener without an answer, while a failed request reports false.
                   if(msg.equals("1")){
                       remarksAddInface.RemarksAddState(true);
                   }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, JsonData);
            }

            @Override
            public void onFailure(Throwable error, String content) {
                remarksAddInface.RemarksAddState(false);
                super.onFailure(error, content);
            }

        }, null);
    }
}
