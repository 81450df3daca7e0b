/*
 * One selectable questionnaire with its name and id; isView stays an int. The Model and
 * PublicModel ques beans extend it without changes.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

/**
 * 可选的调查表：名称、id，isView为1时在wheel中显示
 */
public class CreatServiceQuesBean {

	String name;
	String quesId;
	int isView;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getQuesId() {
		return quesId;
	}

	public void setQuesId(String quesId) {
		this.quesId = quesId;
	}

	public int getIsView() {
		return isView;
	}

	public void setIsView(int isView) {
		this.isView = isView;
	}

}
