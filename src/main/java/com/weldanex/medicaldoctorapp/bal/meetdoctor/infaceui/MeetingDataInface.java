/*
 * Callback for the meeting list request that adds delivery of the parsed InformPush list to
 * HttpUiState's status reporting.
 */
package com.weldanex.medicaldoctorapp.bal.meetdoctor.infaceui;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.entity.InformPush;

import java.util.List;

public interface MeetingDataInface extends HttpUiState {

	void getInformPushList(List<InformPush> mInformPushList);
	
	
}
