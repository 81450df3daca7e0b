/*
 * Fetches conference attachments through a lazily created MaterialHttp and builds the URL for one
 * attachment. pMaterialControl is passed on to MaterialHttp together with the callback.
 */
package com.weldanex.medicaldoctorapp.bal.meeting.material;

import com.weldanex.medicaldoctorapp.bal.meeting.material.inface.AllMaterialInface;
import com.weldanex.medicaldoctorapp.bal.meeting.material.materialhttp.MaterialHttp;
import com.weldanex.medicaldoctorapp.entity.ConferenceAccessory;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import com.weldanex.medicaldoctorapp.tools.Constant;

import java.util.List;

public class MaterialControl {
	public List<ConferenceAccessory> mConferenceAccessoryList;
	
	public MaterialHttp mMaterialHttp;
	
	
	public void getConferenceAccessoryList(PageOracle mPageOracle, AllMaterialInface mAllMaterialInface,
			MaterialControl pMaterialControl){
		if(mMaterialHttp==null){
			mMaterialHttp=new MaterialHttp();
		}
		mMaterialHttp.getConferenceAccessoryList(mPageOracle, mAllMaterialInface, pMaterialControl);
		
	}

	/**
	 * clientType is fixed to 1; for example, id "5" gives Url_TITLE + "22085?id=5&clientType=1",
	 * which is also printed to standard output.
	 */
	public String AddUrl(String id) {
		StringBuffer url = new StringBuffer(Constant.Url_TITLE);
		url.append("22085?id=");
		url.append(id);
		url.append("&clientType=1");
		System.out.println("------------+==" + url.toString());
		return url.toString();
	}
}
