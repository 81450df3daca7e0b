/*
 * Issues the answer-related POST requests with bodies built from a PageOracle and handles the
 * replies asynchronously. The list request stores the parsed DoctorSurveyPush list on the
 * caller-supplied AnswerControl and then hands that same list to the callback. The content request
 * passes the raw reply text straight to the UI. Both report a transport failure as UiState(-1,
 * Constant.httpError).
 */
package com.weldanex.medicaldoctorapp.bal.meeting.answer.answerhttp;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.bal.meeting.answer.AnswerControl;
import com.weldanex.medicaldoctorapp.bal.meeting.answer.inface.AllAnswerinface;
import com.weldanex.medicaldoctorapp.entity.DoctorSurveyPush;
import com.weldanex.medicaldoctorapp.system.util.entityUtil;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.List;

/**
 * @ClassName: AnswerHttp
 * @Description: 用于处理答题HTTP请求
 */
public class AnswerHttp {
	
	/**
	 * pAnswerControl must be non-null, because onSuccess writes the parsed list into it before the
	 * callback runs.
	 */
	public void getHttpAllAnswerList(PageOracle mPageOracle,
			final AllAnswerinface mAllAnswerinface,
			final AnswerControl pAnswerControl) {
		HttpUtils.post(Constant.Url_AnswerList_Code,
				entityUtil.getHttpClientRequestParams(mPageOracle),
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode,
							String JsonData) {
						
						pAnswerControl.mDoctorSurveyPushList = (List<DoctorSurveyPush>) entityUtil.getHttpList(
								JsonData,
								DoctorSurveyPush.class,
								mAllAnswerinface); 
						mAllAnswerinface.getDoctorSurveyPushList(pAnswerControl.mDoctorSurveyPushList);
						super.onSuccess(statusCode, JsonData);
					}
					@Override
					public void onFailure(Throwable error,String content) {
						mAllAnswerinface.UiState(-1, Constant.httpError);
						super.onFailure(error, content);
					}
				}, null);
	}

	/**
	 * Nothing is parsed here: success calls UiState with 0 and the JSON text itself, so the
	 * receiver must tell 0 from -1 to know whether the text is content or an error message.
	 */
	public void getWebUrl(PageOracle mPageOracle,final HttpUiState httpUiState){
		HttpUtils.post(Constant.Url_AnswerContent_Code,entityUtil.getHttpClientRequestParams(mPageOracle), 
				 new AsyncHttpResponseHandler() {
	            @Override
	            public void onSuccess(int statusCode, String JsonData) {
	            	System.out.println("---------JsonData="+JsonData);
	                httpUiState.UiState(0,JsonData);
	                super.onSuccess(statusCode, JsonData);
	            }
	            
	            @Override
	            public void onFailure(Throwable error, String content) {
	                httpUiState.UiState(-1,Constant.httpError);
	                super.onFailure(error, content);
	            }
				}, null);
			}
	

}
