/*
 * Serializable holder for one paid service, so it can travel in Intent extras to the service
 * detail page; it holds only fields with getters and setters.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

import java.io.Serializable;

/**
 * 有偿服务（我的服务列表的一项，传给服务详情）
 */
public class CreatServiceBean implements Serializable {

	/**
	 * A fixed serial version, so serialized beans still match this class.
	 */
	private static final long serialVersionUID = 1L;

	String title;// 服务名称
	String price;// 价格
	/**
	 * Whole days as an int, while ModelOneBean keeps its period as a string.
	 */
	int date;// 周期(天)
	int isQuestionnaire;// 是否有调查表
	String content;// 描述
	String serviceId;// 服务id
	int state;// 0暂停,1进行中,-1已停止
	String questionnaireTitle;// 调查表名称
	String serviceCode;// 服务码
	int isView;// 0隐藏,1显示

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getDate() {
		return date;
	}

	public void setDate(int date) {
		this.date = date;
	}

	public int getIsQuestionnaire() {
		return isQuestionnaire;
	}

	public void setIsQuestionnaire(int isQuestionnaire) {
		this.isQuestionnaire = isQuestionnaire;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getQuestionnaireTitle() {
		return questionnaireTitle;
	}

	public void setQuestionnaireTitle(String questionnaireTitle) {
		this.questionnaireTitle = questionnaireTitle;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public int getIsView() {
		return isView;
	}

	public void setIsView(int isView) {
		this.isView = isView;
	}

}
