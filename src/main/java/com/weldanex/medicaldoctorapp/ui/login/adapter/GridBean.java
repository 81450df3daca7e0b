/*
 * Adds a url field for a local photo's file to the meeting GridBean.
 */
package com.weldanex.medicaldoctorapp.ui.login.adapter;

/**
 * 本地照片实体类：名称取自 Grid 实体类，另加照片文件路径
 */
public class GridBean extends com.weldanex.medicaldoctorapp.ui.meeting.adapter.GridBean {

	// 照片文件的绝对路径
	String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
