/*
 * Callback for the material list request: receives the parsed ConferenceAccessory list, and
 * failure codes through the inherited HttpUiState.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.material.inface;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.entity.ConferenceAccessory;

import java.util.List;

public interface AllMaterialInface extends HttpUiState{

	public void getConferenceAccessory(List<ConferenceAccessory> mConferenceAccessoryList);
}
