/*
 * Forwards the vote list and vote result requests to one lazily created VoteHttp; the list request
 * stores its result on the VoteControl passed in.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.vote;

import com.weldanex.medicaldoctorapp.bal.meeting.vote.inface.AllVoteInface;
import com.weldanex.medicaldoctorapp.bal.meeting.vote.inface.StateVoteInface;
import com.weldanex.medicaldoctorapp.bal.meeting.vote.votehttp.VoteHttp;
import com.weldanex.medicaldoctorapp.entity.VotePush;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

import java.util.List;

public class VoteControl {
	public VoteHttp mVoteHttp;
	/**
	 * Null until a list request succeeds on this control; each success replaces it.
	 */
	public List<VotePush> mVotePushList;

	public void getVotePushList(PageOracle pageOracle,AllVoteInface allVoteInface,VoteControl voteControl){
		if (mVoteHttp==null)
			mVoteHttp=new VoteHttp();
		mVoteHttp.getHttpVotePushList(pageOracle, allVoteInface, voteControl);
	}
	
	/**
	 * The result goes only to the callback; nothing is stored here.
	 */
	public void getgetVoteResult(PageOracle pageOracle,StateVoteInface stateVoteInface){
		if (mVoteHttp==null)
			mVoteHttp=new VoteHttp();
		mVoteHttp.getHttpVotoResult(pageOracle, stateVoteInface);
	}
}
