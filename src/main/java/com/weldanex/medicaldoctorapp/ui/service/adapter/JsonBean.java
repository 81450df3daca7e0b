/*
 * One questionnaire question, holding its text in name, which only getName reads.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

/**
 * 调查表中的一个问题，转成JSON为 {"name":问题}
 */
public class JsonBean {

	String name;

	public JsonBean(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
