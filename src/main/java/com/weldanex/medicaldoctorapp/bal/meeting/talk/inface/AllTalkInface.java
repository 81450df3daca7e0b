/*
 * Callback for the all-talk request: receives the parsed InteractionQuestionsPush list, with
 * failures arriving through the inherited HttpUiState.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.talk.inface;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.entity.InteractionQuestionsPush;

import java.util.List;

public interface AllTalkInface extends HttpUiState{

	public void getInteractionQuestionsPushList(List<InteractionQuestionsPush> mInteractionQuestionsPushList);
}
