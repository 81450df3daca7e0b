/*
 * Callback MeetingHttp uses for the ConferenceDoctor list and for delete results, on top of
 * HttpUiState status reporting.
 */
package com.weldanex.medicaldoctorapp.bal.meetdoctor.infaceui;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.entity.ConferenceDoctor;

import java.util.List;

public interface MeetingTakeDataInface extends HttpUiState {
	
	
	abstract void getConferenceDoctorList(List<ConferenceDoctor> mConferenceDoctorList);
	
	abstract void getDeteleState(int type,String msg);
}
