/*
 * Posts chat requests with RequestParams through HttpUtils and parses replies with fastjson. A
 * list fetch asks for messages sorted by createTime ascending and clears the shared message list
 * on the first page. It then turns each element of the reply's "content" array into a ChatData
 * appended to ChatControl's list, and reports the whole list to ChatInface. Sending a message only
 * checks that the reply parses as JSON before reporting success.
 */
package com.weldanex.medicaldoctorapp.bal.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.bal.chat.inface.ChatInface;
import com.weldanex.medicaldoctorapp.dal.chat.ChatData;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

public class ChatHttp {
	 public String chatListUrl=Constant.Url_Chat_List_Code;
	 public String addChatUrl=Constant.url_Chat_Add_Code;	
	 /**
	  * 请求聊天列表数据
	  */
	 public void httpRequestData(final String begin,final String pagesize,String doctorid,String patientid,final ChatInface chatInface,final int type){
		 RequestParams params = new RequestParams();
		 params.put("begin", begin);
		 params.put("pageSize", pagesize);
		 params.put("sortname", "createTime");
		 params.put("sortorder", "asc");
		 params.put("doctorInfoId", doctorid);
		 params.put("userId", patientid);
		 HttpUtils.post(chatListUrl, params, new AsyncHttpResponseHandler(){
			 @Override
			public void onSuccess(int statusCode, String JsonData) {
				 try {
					 
					 // Only the exact string "0" counts as the first page and empties the shared
					 // list before new rows are added.
					 if (begin.equals("0")) {
						 ChatControl.getChatControl().mChatDatas.clear();
					 }
					 JSONObject jsonObject = JSON.parseObject(JsonData);
					 if(jsonObject != null && jsonObject.get("content") != null){
						 JSONArray jsonArray = jsonObject.getJSONArray("content");
						 // Ten or more rows signal that more may follow. For example, 10 rows
						 // gives getChatListMore(true) and 9 rows gives false.
						 if (jsonArray.size() >= 10) {
							 chatInface.getChatListMore(true);
						}else{
							chatInface.getChatListMore(false);
						}
							 for (int i = 0; i < jsonArray.size(); i++) {
								 ChatData chatData = new ChatData();
								 String createTime = jsonArray.getJSONObject(i).getString("createTime");
								 chatData.chatTime = createTime;
								 // This loop-local type is each message's sender kind, stored in
								 // chatFrom. After the loop, type again means the caller's
								 // argument, which is passed back in getChatList.
								 int type = jsonArray.getJSONObject(i).getIntValue("type");
								 chatData.chatFrom = type;
								 String content = jsonArray.getJSONObject(i).getString("content");
								 chatData.chatMsg = content;
								 if(jsonArray.getJSONObject(i).get("userName") != null){
									 String userName = jsonArray.getJSONObject(i).getString("userName");
									 chatData.doctorName = userName;
								 }
								 // When both names are present, doctorInfoName is read second and
								 // overwrites the userName value in doctorName.
								 if(jsonArray.getJSONObject(i).get("doctorInfoName") != null){
									 String doctorInfoName = jsonArray.getJSONObject(i).getString("doctorInfoName");
									 chatData.doctorName = doctorInfoName;
								 }
								 ChatControl.getChatControl().mChatDatas.add(chatData);
							}
							chatInface.getChatList(ChatControl.getChatControl().mChatDatas,true,type);
							chatInface.getChatListStop(true);
						
					 }else{
						 // With no "content" array, the existing list is still reported as a
						 // success along with the stop signal.
						 chatInface.getChatList(ChatControl.getChatControl().mChatDatas,true,type);
						 chatInface.getChatListStop(true);
					 }
				} catch (JSONException e) {
					// A JSONException only prints the trace, so no chatInface callback runs and
					// the UI receives neither the list nor the stop signal.
					e.printStackTrace();
				}
				 super.onSuccess(statusCode, JsonData);
			}
			@Override
			public void onFailure(Throwable error, String content) {
				// On transport failure the list is left unchanged and is reported with false,
				// followed by a false stop signal.
				chatInface.getChatList(ChatControl.getChatControl().mChatDatas,false,type);
				chatInface.getChatListStop(false);
				super.onFailure(error, content);
			 }
		 },null);
	 }
	 
	 public void httpAddChat(String doctorid,String doctorInfoName,String content,String patientid,String userName,final ChatInface chatInface) {
		 RequestParams params = new RequestParams();
		 params.put("doctorInfoName", doctorInfoName);
		 params.put("content", content);
		 params.put("doctorInfoId", doctorid);
		 params.put("userId", patientid);
		 params.put("userName", userName);
		 HttpUtils.post(addChatUrl, params, new AsyncHttpResponseHandler(){
		 @Override
		public void onSuccess(int statusCode, String JsonData) {
			 try {
					// The parsed result is discarded, so any reply that is valid JSON counts as a
					// successful send. Invalid JSON prints the trace and makes no callback.
					JSON.parseObject(JsonData);
					chatInface.getAddChatState(true);
			 } catch (JSONException e) {
					e.printStackTrace();
			 }
			 super.onSuccess(statusCode, JsonData);
		}
		 @Override
		public void onFailure(Throwable error, String content) {
			 chatInface.getAddChatState(false);
			super.onFailure(error, content);
		}
		 }, null);
		 
	}
}
