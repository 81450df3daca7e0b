/*
 * Carries a single name string, read and written through its getter and setter.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

/** Grid实体类 */
public class MaterialBean {

	// Grid标题
	String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
