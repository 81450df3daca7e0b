/*
 * Holds one shared MeetingControl and, through it, one lazily created instance each of the talk,
 * answer, vote and material controls. Each getter creates its control on the first call and
 * returns the same object afterwards, so state kept on a control, such as AnswerControl's list,
 * lasts between callers. The fields are public, so reading one directly before its getter has run
 * yields null.
 */
package com.weldanex.medicaldoctorapp.bal.meeting;

import com.weldanex.medicaldoctorapp.bal.meeting.answer.AnswerControl;
import com.weldanex.medicaldoctorapp.bal.meeting.material.MaterialControl;
import com.weldanex.medicaldoctorapp.bal.meeting.talk.TalkControl;
import com.weldanex.medicaldoctorapp.bal.meeting.vote.VoteControl;

public class MeetingControl {
	private static MeetingControl mMeetingControl;
	
	public static MeetingControl getMeetingControl(){
		if(mMeetingControl==null){
			mMeetingControl=new MeetingControl();
		}
		return mMeetingControl;
	}
	
	/**
	 * 会议CONTROL
	 */
	public TalkControl mTalkControl;
	public AnswerControl mAnswerControl;
	public VoteControl mVoteControl;
	public MaterialControl mMaterialControl;
	
	public TalkControl getTalkControl(){
		if(mTalkControl==null){
			mTalkControl=new TalkControl();
		}
		return mTalkControl;
	}
	
	public AnswerControl getAnswerControl(){
		if(mAnswerControl==null){
			mAnswerControl=new AnswerControl();
		}
		return mAnswerControl;
	}
	public VoteControl getVoteControl(){
		if(mVoteControl==null){
			mVoteControl=new VoteControl();
		}
		return mVoteControl;
	}
	public MaterialControl getMaterialControl(){
		if(mMaterialControl==null){
			mMaterialControl=new MaterialControl();
		}
		return mMaterialControl;
	}
	
	
}
