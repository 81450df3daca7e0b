/*
 * Posts a paged request for conference materials and routes the reply. On success the parsed list
 * is stored on the given MaterialControl and then handed to the callback; on failure the
 * callback's UiState gets -1 with Constant.httpError.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.material.materialhttp;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.weldanex.medicaldoctorapp.bal.meeting.material.MaterialControl;
import com.weldanex.medicaldoctorapp.bal.meeting.material.inface.AllMaterialInface;
import com.weldanex.medicaldoctorapp.entity.ConferenceAccessory;
import com.weldanex.medicaldoctorapp.system.util.entityUtil;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;

import java.util.List;

public class MaterialHttp {

	public MaterialHttp() {
		super();
	}

	public void getConferenceAccessoryList(final PageOracle pageOracle, final AllMaterialInface allMaterialInface,final MaterialControl materialControl){

		HttpUtils.post(Constant.Url_MaterialList_Code, entityUtil.getHttpClientRequestParams(pageOracle), new
	             AsyncHttpResponseHandler(){

	                @Override
	                public void onSuccess(int statusCode, String JsonData) {
	                	// The list is stored on the control before the callback runs, so the
	                	// callback can read either its argument or the control's field; the
	                	// callback is also passed into getHttpList.
	                	materialControl.mConferenceAccessoryList=(List<ConferenceAccessory>) entityUtil.getHttpList(JsonData, ConferenceAccessory.class, allMaterialInface);
	        	        allMaterialInface.getConferenceAccessory(materialControl.mConferenceAccessoryList);
	                    super.onSuccess(statusCode, JsonData);
	                }
	                    
	                @Override
	                public void onFailure(Throwable error, String content) {
	                	// A failed request leaves the control's existing list untouched.
	                	allMaterialInface.UiState(-1,Constant.httpError);
	                    super.onFailure(error, content);
	                }

	            }, null);
	}
	
}
