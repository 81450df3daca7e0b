/*
 * Holds only a conference name, behind one getter and one setter.
 */
package com.weldanex.medicaldoctorapp.entity;

/**
 * 会议（调查问卷推送所属的会议）
 */
public class Conference {
	private String name;// 会议名称

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
