/*
 * Holds the talk state for a meeting screen and forwards its three requests to one lazily created
 * TalkHttp. The HTTP layer writes list results into the TalkControl passed as an argument, not
 * into this object, and then calls the UI callback, so results land here only when this instance
 * is the one passed.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.talk;

import com.weldanex.medicaldoctorapp.bal.meeting.talk.inface.AllTalkInface;
import com.weldanex.medicaldoctorapp.bal.meeting.talk.inface.TalkContentInface;
import com.weldanex.medicaldoctorapp.bal.meeting.talk.talkhttp.TalkHttp;
import com.weldanex.medicaldoctorapp.entity.InteractionQuestionsConferenceReply;
import com.weldanex.medicaldoctorapp.entity.InteractionQuestionsPush;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

import java.util.ArrayList;
import java.util.List;

public class TalkControl {
	public InteractionQuestionsConferenceReply  mInteractionQuestionsConferenceReply;
	public InteractionQuestionsPush  mInteractionQuestionsPush;
	/**
	 * Created up front because getHttpTalkContentList calls clear() on it for a first page and
	 * passes it to getHttpAddList, whose result replaces it.
	 */
	public List<InteractionQuestionsConferenceReply> mInteractionQuestionsConferenceList=new ArrayList<InteractionQuestionsConferenceReply>();
	/**
	 * Replaced wholesale by each successful all-talk list response.
	 */
	public List<InteractionQuestionsPush> mInteractionQuestionsPushList=new ArrayList<InteractionQuestionsPush>();
	/**
	 * Created on first use by any of the three request methods and then reused.
	 */
	public TalkHttp mTalkHttp;
	public InteractionQuestionsConferenceReply getmInteractionQuestionsConferenceReply() {
		return mInteractionQuestionsConferenceReply;
	}
	public void setmInteractionQuestionsConferenceReply(
			InteractionQuestionsConferenceReply mInteractionQuestionsConferenceReply) {
		this.mInteractionQuestionsConferenceReply = mInteractionQuestionsConferenceReply;
	}
	public InteractionQuestionsPush getmInteractionQuestionsPush() {
		return mInteractionQuestionsPush;
	}
	public void setmInteractionQuestionsPush(
			InteractionQuestionsPush mInteractionQuestionsPush) {
		this.mInteractionQuestionsPush = mInteractionQuestionsPush;
	}
	
	public void getAllTalkList(PageOracle pageOracle,AllTalkInface allTalkInface,TalkControl talkControl){
		if (mTalkHttp==null)
			mTalkHttp=new TalkHttp();
		mTalkHttp.getHttpAllTalkList(pageOracle, allTalkInface, talkControl);
	}
	
	/**
	 * type is not sent to the server; it is carried through and handed back with the list to
	 * getTalkContentList.
	 */
	public void getTalkContentList(PageOracle pageOracle,TalkContentInface talkContentInface,TalkControl talkControl,int type){
		if (mTalkHttp==null)
			mTalkHttp=new TalkHttp();
		mTalkHttp.getHttpTalkContentList(pageOracle, talkContentInface,talkControl, type);
	}
	
	public void getAddTalkState(PageOracle pageOracle,TalkContentInface talkContentInface ){
		if (mTalkHttp==null)
			mTalkHttp=new TalkHttp();
		mTalkHttp.AddHttpTalkContent(pageOracle, talkContentInface);
	}
}
