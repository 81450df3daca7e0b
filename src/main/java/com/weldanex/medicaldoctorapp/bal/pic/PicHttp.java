/*
 * Posts a userId to the picture-list URL and rebuilds PicControl's shared mPicDatas from the
 * reply's "content" array. Each array entry's url, name, hospital and createTime become one
 * PicData. The PicInface callback receives that shared list with true when the reply parses and
 * false on a network failure.
 */
package com.weldanex.medicaldoctorapp.bal.pic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.bal.pic.inface.PicInface;
import com.weldanex.medicaldoctorapp.dal.pic.PicData;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

/**
 * Http处理器样例
 */

public class PicHttp {
	
	public String m20104Url;
	
    public PicHttp(){
    	m20104Url = Constant.Url_Pic_List_Code;
    }
	
    
	public void httpGetPicData(String userId, final PicInface inface) {
		// The clear runs synchronously, before the asynchronous post, so mPicDatas stays empty
		// from this call until a response arrives.
		PicControl.getPicControl().mPicDatas.clear();
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		System.out.println("--------p===" +userId);
		HttpUtils.post(m20104Url, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				try{
					
				JSONObject jsonObject = JSON.parseObject(JsonData);
                // A missing "content" key or an empty array still reports success, with the list
                // already emptied above.
                if(jsonObject.get("content")!=null){
                	JSONArray jsonArray = jsonObject.getJSONArray("content");
                	if(jsonArray.size()>0){
                		for(int i = 0;i < jsonArray.size();i++){
                  			
                			PicData picData = new PicData();
                			String url = jsonArray.getJSONObject(i).getString("url");
                			String name = jsonArray.getJSONObject(i).getString("name");
                			String hospital = jsonArray.getJSONObject(i).getString("hospital");
                			String time = jsonArray.getJSONObject(i).getString("createTime");
                			picData.setUrl(url);
                			picData.Name = name;
                			picData.hospital = hospital;
                			picData.time = time;
                			PicControl.getPicControl().mPicDatas.add(picData);
                			// The callback fires once per appended entry: a three-entry array
                			// causes three calls, with the list holding 1, then 2, then 3 items.
                			inface.getListPic(PicControl.getPicControl().mPicDatas,true);
                		}
                		
                	}else{
            			inface.getListPic(PicControl.getPicControl().mPicDatas,true);
                		}
                   }else{
                	   inface.getListPic(PicControl.getPicControl().mPicDatas,true);
        		}
				
				}catch(JSONException e){
					// On a parse error the exception is only printed, and no callback is made.
					e.printStackTrace();
				}
				
				super.onSuccess(statusCode, JsonData);
			}
			@Override
			public void onFailure(Throwable error, String content) {
				inface.getListPic(PicControl.getPicControl().mPicDatas,false);
				super.onFailure(error, content);
			}
		},null);
	}

	
}
