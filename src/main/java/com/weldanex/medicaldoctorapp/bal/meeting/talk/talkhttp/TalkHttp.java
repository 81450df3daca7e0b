/*
 * Sends the three talk requests, each posting the paged parameters built from the given
 * PageOracle. List replies are parsed by entityUtil and stored on the TalkControl before the
 * callback sees them, while the add reply is read as a map holding type and msg. Failures report
 * -1 with Constant.httpError.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.talk.talkhttp;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.weldanex.medicaldoctorapp.bal.meeting.talk.TalkControl;
import com.weldanex.medicaldoctorapp.bal.meeting.talk.inface.AllTalkInface;
import com.weldanex.medicaldoctorapp.bal.meeting.talk.inface.TalkContentInface;
import com.weldanex.medicaldoctorapp.entity.InteractionQuestionsConferenceReply;
import com.weldanex.medicaldoctorapp.entity.InteractionQuestionsPush;
import com.weldanex.medicaldoctorapp.system.util.entityUtil;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.List;
import java.util.Map;

public class TalkHttp {

	public TalkHttp() {
		super();
	}

	public void getHttpAllTalkList(PageOracle pageOracle, final AllTalkInface allTalkInface,final TalkControl talkControl) {
		
		HttpUtils.post(Constant.Url_TalkList_Code, entityUtil.getHttpClientRequestParams(pageOracle), new
	             AsyncHttpResponseHandler(){

	                @Override
	                public void onSuccess(int statusCode, String JsonData) {
	                	// The new list replaces the old one, then the same reference goes to the
	                	// callback.
	                	talkControl.mInteractionQuestionsPushList=(List<InteractionQuestionsPush>) entityUtil.getHttpList(JsonData, InteractionQuestionsPush.class, allTalkInface);
	                	allTalkInface.getInteractionQuestionsPushList(talkControl.mInteractionQuestionsPushList);
	                    super.onSuccess(statusCode, JsonData);
	                }
	                    
	                @Override
	                public void onFailure(Throwable error, String content) {
	                	allTalkInface.UiState(-1,Constant.httpError);
	                    super.onFailure(error, content);
	                }
	            
	            }, null);
	}

	public void getHttpTalkContentList(final PageOracle pageOracle, final TalkContentInface talkContentInface,final TalkControl talkControl,final int type) {
			
		HttpUtils.post(Constant.Url_TalkContentList_Code, entityUtil.getHttpClientRequestParams(pageOracle), new
             AsyncHttpResponseHandler(){

                @Override
                public void onSuccess(int statusCode, String JsonData) {
                	// A begin of 0 marks a first page, so earlier replies are dropped in place
                	// before the new page is added; for later pages the existing list is kept and
                	// passed on to getHttpAddList.
                	if (pageOracle.getBegin()==0)
                		talkControl.mInteractionQuestionsConferenceList.clear();
                	// getHttpAddList receives the current list plus the callback, and its return
                	// value becomes the control's list.
                	talkControl.mInteractionQuestionsConferenceList=entityUtil.getHttpAddList(JsonData, InteractionQuestionsConferenceReply.class, talkContentInface, talkControl.mInteractionQuestionsConferenceList);
                	talkContentInface.getTalkContentList(talkControl.mInteractionQuestionsConferenceList,type);
    				// The stop signal comes after the list is delivered and before the more flag.
    				// The count below is of the whole list after adding, so on a first page 7
    				// replies give false and 10 give true.
    				talkContentInface.getTalkContentListStop();
    				// at least a full page of 10 means more may follow
    				if (talkControl.mInteractionQuestionsConferenceList.size()>=10)
    					talkContentInface.getTalkContentListMore(true);
    				else
                    	talkContentInface.getTalkContentListMore(false);
                    super.onSuccess(statusCode, JsonData);
                }
                    
                @Override
                public void onFailure(Throwable error, String content) {
                	talkContentInface.UiState(-1,Constant.httpError);
					// Stop is signalled on failure too, so the callback hears it on both paths;
					// the list is not changed.
					talkContentInface.getTalkContentListStop();
					super.onFailure(error, content);
                }
            
            }, null);	
	}
	
	public void AddHttpTalkContent(PageOracle pageOracle, final TalkContentInface talkContentInface){
		HttpUtils.post(Constant.Url_TalkAdd_Code, entityUtil.getHttpClientRequestParams(pageOracle), new
	             AsyncHttpResponseHandler(){

	                @Override
	                public void onSuccess(int statusCode, String JsonData) {
	                	Map map=entityUtil.getHttpResult(JsonData);
	                	// Both values are cast from the map: "type" must hold an Integer, since a
	                	// missing key unboxes null into the int parameter and throws
	                	// NullPointerException.
	                	talkContentInface.getAddTalkContentState((Integer) map.get("type"), (String)map.get("msg"));
	                    super.onSuccess(statusCode, JsonData);
	                }
	                    
	                @Override
	                public void onFailure(Throwable error, String content) {
	                	// Failure reuses getAddTalkContentState with -1 instead of UiState, so one
	                	// method sees both outcomes.
	                	talkContentInface.getAddTalkContentState(-1,Constant.httpError);
	                    super.onFailure(error, content);
	                }

	            }, null);	
	}
}
