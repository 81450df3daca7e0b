/*
 * Sends the vote list and vote result requests built from a PageOracle. The list reply is parsed
 * into VotePush objects, stored on the VoteControl and then passed to the callback. The result
 * reply is read as a map and its type and msg are forwarded. Failures give -1 with
 * Constant.httpError.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.vote.votehttp;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.weldanex.medicaldoctorapp.bal.meeting.vote.VoteControl;
import com.weldanex.medicaldoctorapp.bal.meeting.vote.inface.AllVoteInface;
import com.weldanex.medicaldoctorapp.bal.meeting.vote.inface.StateVoteInface;
import com.weldanex.medicaldoctorapp.entity.VotePush;
import com.weldanex.medicaldoctorapp.system.util.entityUtil;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.List;
import java.util.Map;

public class VoteHttp {

	public VoteHttp() {
		super();
	}

	public void getHttpVotePushList(PageOracle pageOracle,
			final AllVoteInface allVoteInface, final VoteControl voteControl) {

		HttpUtils.post(Constant.Url_VotoPustList_Code, entityUtil.getHttpClientRequestParams(pageOracle), new
	             AsyncHttpResponseHandler(){

	                @Override
	                public void onSuccess(int statusCode, String JsonData) {
	                	// Storing before the callback lets the callback read
	                	// voteControl.mVotePushList as well as its argument.
	                	voteControl.mVotePushList=(List<VotePush>) entityUtil.getHttpList(JsonData, VotePush.class, allVoteInface);
	                	allVoteInface.getVotoPushList(voteControl.mVotePushList);
	                    super.onSuccess(statusCode, JsonData);
	                }
	                    
	                @Override
	                public void onFailure(Throwable error, String content) {
	                	// List failures go through UiState and leave mVotePushList unchanged.
	                	allVoteInface.UiState(-1,Constant.httpError);
	                    super.onFailure(error, content);
	                }
	            
	            }, null);
	}
	
	public void getHttpVotoResult(PageOracle pageOracle, final StateVoteInface stateVoteInface) {
			
		HttpUtils.post(Constant.Url_VotoResult_Code, entityUtil.getHttpClientRequestParams(pageOracle), new
	             AsyncHttpResponseHandler(){

	                @Override
	                public void onSuccess(int statusCode, String JsonData) {
	                	Map map=entityUtil.getHttpResult(JsonData);
	                	// "type" must map to an Integer; a missing key unboxes null into the int
	                	// parameter and throws NullPointerException.
	                	stateVoteInface.getVotoResult((Integer)map.get("type"), (String)map.get("msg"));
	                    super.onSuccess(statusCode, JsonData);
	                }
	                    
	                @Override
	                public void onFailure(Throwable error, String content) {
	                	// Failure uses getVotoResult rather than UiState, so one method handles
	                	// both outcomes.
	                	stateVoteInface.getVotoResult(-1, Constant.httpError);
	                    super.onFailure(error, content);
	                }
	            
	            }, null);
	}
}
