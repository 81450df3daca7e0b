/*
 * Keeps one shared instance that holds the accumulated chat messages, and forwards fetch and send
 * requests to a lazily created ChatHttp. init, run inside getChatControl, creates the list.
 * ChatHttp's response handler then clears and refills that list through the shared instance.
 * Callers therefore read results from the ChatInface callback rather than from a return value.
 */
package com.weldanex.medicaldoctorapp.bal.chat;

import com.weldanex.medicaldoctorapp.bal.chat.inface.ChatInface;
import com.weldanex.medicaldoctorapp.dal.chat.ChatData;

import java.util.ArrayList;
import java.util.List;

public class ChatControl {
	public ChatHttp mChatHttp;
	
	/**
	 * Grows across pages and is cleared only when a fetch with begin "0" succeeds.
	 */
	public List<ChatData> mChatDatas;
	private static ChatControl mChatControl;
	public static ChatControl getChatControl() {
		if (mChatControl == null) {
			mChatControl = new ChatControl();
			mChatControl.init();
		}
		return mChatControl;
	}
	public void init(){
		mChatDatas = new ArrayList<ChatData>();
	}
	/**
	 *  请求聊天数据
	 */
	public void getChatData(String begin,String pagesize,String doctorid,String patientid,ChatInface chatInface,int type){
		if (mChatHttp == null) {
			mChatHttp = new ChatHttp();
		}
		mChatHttp.httpRequestData(begin,pagesize,doctorid,patientid, chatInface,type);
	}
	/**
	 * 请求添加聊天
	 * @param doctorid
	 * @param patientid
	 * @param userName
	 * @param chatInface
	 */
	public void httpAddChat(String doctorid,String doctorInfoName,String content,String patientid,String userName,ChatInface chatInface){
		if (mChatHttp == null) {
			mChatHttp = new ChatHttp();
		}
		mChatHttp.httpAddChat(doctorid,doctorInfoName,content, patientid, userName, chatInface);
	}
	
	
}
