/*
 * Sends the meeting-related POST requests and routes each asynchronous reply either to a UI
 * callback or into the shared MeetingDoctorControl instance. Every method builds its request body
 * from a PageOracle through entityUtil.getHttpClientRequestParams and attaches an anonymous
 * AsyncHttpResponseHandler, so each method returns at once and the result arrives later in
 * onSuccess or onFailure. List replies are parsed and stored on MeetingDoctorControl first, and
 * that stored list is then handed to the callback, so the UI and later readers of the control see
 * the same list.
 */
package com.weldanex.medicaldoctorapp.bal.meetdoctor.http;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.MeetingDoctorControl;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.infaceui.MeetingDataInface;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.infaceui.MeetingTakeDataInface;
import com.weldanex.medicaldoctorapp.entity.ConferenceDoctor;
import com.weldanex.medicaldoctorapp.entity.InformPush;
import com.weldanex.medicaldoctorapp.system.util.entityUtil;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.List;
import java.util.Map;

public class MeetingHttp {
	/**
	 * Requests the meeting list; the parsed InformPush list replaces mInformPushList on the shared
	 * control before the callback receives it.
	 */
	public void httpGetMeetingData(PageOracle mPageOracle,
			final MeetingDataInface meetingDataInface) {

		HttpUtils.post(Constant.Url_Meeting_Data_Code,
				entityUtil.getHttpClientRequestParams(mPageOracle),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String JsonData) {

						// Assigned before the callback below, which reads the list back from the
						// control; the callback is also handed to getHttpList.
						MeetingDoctorControl.getMeetingDoctorControl().mInformPushList = (List<InformPush>) entityUtil
								.getHttpList(JsonData, InformPush.class,
										meetingDataInface);

						meetingDataInface
								.getInformPushList(MeetingDoctorControl
										.getMeetingDoctorControl().mInformPushList); // 返回会议数据

						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable error, String content) {
						// -1 with Constant.httpError is the failure signal every handler in this
						// class sends.
						meetingDataInface.UiState(-1, Constant.httpError);
						super.onFailure(error, content);
					}

				}, null);

	}
	
	/**
	 * Same flow as httpGetMeetingData, but for ConferenceDoctor entries kept in
	 * mConferenceDoctorList.
	 */
	public void httpGetMeetingTakeData(PageOracle mPageOracle,final MeetingTakeDataInface meetingTakeDataInface){
		
		HttpUtils.post(Constant.Url_MeetingTake_Data_Code,
				entityUtil.getHttpClientRequestParams(mPageOracle),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String JsonData) {

						MeetingDoctorControl.getMeetingDoctorControl().mConferenceDoctorList = (List<ConferenceDoctor>) entityUtil
								.getHttpList(JsonData, ConferenceDoctor.class,
										meetingTakeDataInface);

						meetingTakeDataInface
								.getConferenceDoctorList(MeetingDoctorControl
										.getMeetingDoctorControl().mConferenceDoctorList); // 返回会议数据

						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable error, String content) {
						meetingTakeDataInface.UiState(-1, Constant.httpError);
						super.onFailure(error, content);
					}

				}, null);

		
	}
	
	/**
	 * Only reports an outcome: entityUtil.getHttpResult reads the reply and informs httpUiState,
	 * and nothing is stored.
	 */
	public void httpTakeMeeting(PageOracle mPageOracle,final HttpUiState httpUiState){
		HttpUtils.post(Constant.Url_MeetingTake_Code,
				entityUtil.getHttpClientRequestParams(mPageOracle),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String JsonData) {
						
						entityUtil.getHttpResult(JsonData,httpUiState);
						
						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable error, String content) {
						httpUiState.UiState(-1, Constant.httpError);
						super.onFailure(error, content);
					}

				}, null);
		
	}
	
	public void httpSign(PageOracle mPageOracle,final HttpUiState httpUiState){
		HttpUtils.post(Constant.Url_MeetingSign_Code,
				entityUtil.getHttpClientRequestParams(mPageOracle),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String JsonData) {
						
						// The parsed ConferenceDoctor goes to the control's setter; no callback
						// method is called here, and httpUiState only reaches getHttpClass.
						MeetingDoctorControl.getMeetingDoctorControl().
						setConferenceDoctor((ConferenceDoctor) entityUtil.
								getHttpClass(JsonData, ConferenceDoctor.class, 
										httpUiState));
						
						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable error, String content) {
						httpUiState.UiState(-1, Constant.httpError);
						super.onFailure(error, content);
					}

				}, null);
	}
	
	/**
	 * Reports through getDeteleState rather than UiState, for both success and failure.
	 */
	public void httpDelete(PageOracle mPageOracle,final MeetingTakeDataInface meetingTakeDataInface){
		
		System.out.println("-------------------------11111");
		
		HttpUtils.post(Constant.Url_MeetingDelete_Code,
				entityUtil.getHttpClientRequestParams(mPageOracle),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String JsonData) {
						// The reply is read as a map whose "type" and "msg" entries are cast to
						// Integer and String for the callback.
						Map<String, Object> map=entityUtil.getHttpResult(JsonData);
						
						meetingTakeDataInface.getDeteleState((Integer) map.get("type"), (String) map.get("msg"));
						
						super.onSuccess(statusCode, JsonData);
					}

					@Override
					public void onFailure(Throwable error, String content) {
						meetingTakeDataInface.getDeteleState(-1, Constant.httpError);
						super.onFailure(error, content);
					}

				}, null);
	}
}
