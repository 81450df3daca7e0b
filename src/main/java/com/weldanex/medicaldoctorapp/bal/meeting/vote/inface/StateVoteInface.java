/*
 * Receives the vote result's type and msg; a failed request gives -1.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.vote.inface;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;

public interface StateVoteInface extends HttpUiState{

	public void getVotoResult(int type, String msg);
}
