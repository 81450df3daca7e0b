/*
 * Callback for loading and posting talk replies; TalkHttp calls getTalkContentListStop after every
 * list response, and getTalkContentListMore only after successful ones.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.talk.inface;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.entity.InteractionQuestionsConferenceReply;

import java.util.List;

public interface TalkContentInface extends HttpUiState{

	public void getTalkContentList(List<InteractionQuestionsConferenceReply> mInteractionQuestionsConferenceList,int type );
	public void getTalkContentListMore(boolean isMore);
	public void getTalkContentListStop();
	public void getAddTalkContentState(int type , String msg);
}
