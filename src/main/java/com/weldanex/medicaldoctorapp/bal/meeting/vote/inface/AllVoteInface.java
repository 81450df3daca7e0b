/*
 * Callback for the vote list request: receives the parsed VotePush list, with failures coming
 * through HttpUiState.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.vote.inface;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.entity.VotePush;

import java.util.List;

public interface AllVoteInface extends HttpUiState{
	public void getVotoPushList(List<VotePush> votePushList);
}
