/*
 * Callback for the answer list request that adds delivery of the parsed DoctorSurveyPush list to
 * HttpUiState's status reporting.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.answer.inface;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.entity.DoctorSurveyPush;

import java.util.List;

public interface AllAnswerinface extends HttpUiState {
	
	abstract void getDoctorSurveyPushList(List<DoctorSurveyPush> mDoctorSurveyPushList);
}
