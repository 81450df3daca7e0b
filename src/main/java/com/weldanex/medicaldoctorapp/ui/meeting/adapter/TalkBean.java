/*
 * Carries one discussion title string through its getter and setter.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

/** 讨论Grid实体类 */
public class TalkBean {

	// 讨论标题
	String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
