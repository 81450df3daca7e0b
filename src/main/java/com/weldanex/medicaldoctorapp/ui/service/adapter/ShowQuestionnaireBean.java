package com.weldanex.medicaldoctorapp.ui.service.adapter;

public class ShowQuestionnaireBean extends CreatQuestionnaireBean {

	String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
