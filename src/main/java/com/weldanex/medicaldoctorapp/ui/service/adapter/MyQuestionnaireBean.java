/*
 * Serializable questionnaire list item. MyServiceCategoryActivity fills it from the id, name,
 * questionnaireType and content of each server entry and passes it whole to the detail page under
 * the mData extra.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

import java.io.Serializable;

/**
 * 我的调查表（列表的一项，传给调查表详情）
 */
public class MyQuestionnaireBean implements Serializable {

	private static final long serialVersionUID = 1L;

	String questionnaireId;// 调查表id
	String title;// 名称
	/**
	 * Holds the server's questionnaireType value unchanged.
	 */
	int isView;// 1显示,-1隐藏
	String content;// 问题列表(JSON)

	public String getQuestionnaireId() {
		return questionnaireId;
	}

	public void setQuestionnaireId(String questionnaireId) {
		this.questionnaireId = questionnaireId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIsView() {
		return isView;
	}

	public void setIsView(int isView) {
		this.isView = isView;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
