/*
 * Fetches the answer list through AnswerHttp and builds the URL for a single answer page.
 * getDoctorSurveyPushList creates the AnswerHttp on first use and passes pAnswerControl along, so
 * the reply is written into that control rather than necessarily this one.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.answer;

import com.weldanex.medicaldoctorapp.bal.meeting.answer.answerhttp.AnswerHttp;
import com.weldanex.medicaldoctorapp.bal.meeting.answer.inface.AllAnswerinface;
import com.weldanex.medicaldoctorapp.entity.DoctorSurveyPush;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import com.weldanex.medicaldoctorapp.tools.Constant;

import java.util.List;

public class AnswerControl {
	public List<DoctorSurveyPush> mDoctorSurveyPushList;
	
	
	public AnswerHttp mAnswerHttp;

	public void getDoctorSurveyPushList(PageOracle mPageOracle,
			AllAnswerinface mAllAnswerinface,
			AnswerControl pAnswerControl) {
		if(mAnswerHttp==null){
			mAnswerHttp=new AnswerHttp();
		}
		//网络获取所有试题
		mAnswerHttp.getHttpAllAnswerList(mPageOracle, mAllAnswerinface,pAnswerControl);
	}
	

	/*
	 * 关于获取单个答题的URL
	 */
	public String getWebUrl(String id, String clientType) {
		return AddUrl(id, clientType);
	}

	/**
	 * Appends the fixed path and both values as given to Url_TITLE; for example, id "7" and
	 * clientType "1" give Url_TITLE + "22065.action?id=7&clientType=1".
	 */
	public static String AddUrl(String id, String clientType) { 
		StringBuffer url = new StringBuffer(Constant.Url_TITLE);
		url.append("22065.action?");
		url.append("id=");
		url.append(id);
		url.append("&clientType=");
		url.append(clientType);
		return url.toString();
	}
}
