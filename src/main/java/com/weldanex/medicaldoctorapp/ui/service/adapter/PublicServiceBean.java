/*
 * Serializable holder for one public service. It is kept as plain fields with getters and setters,
 * so it can be handed to the service detail page in an Intent.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

import java.io.Serializable;

/**
 * 公益服务（列表的一项，传给服务详情）
 */
public class PublicServiceBean implements Serializable {

	/**
	 * A fixed serial version, so passed instances keep matching the class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An int code rather than a boolean, so values other than 0 and 1 are kept as given.
	 */
	int from;// 1医生自建,0合约公益服务
	/**
	 * Counts days, like date in CreatServiceBean.
	 */
	int serviceNum;// 周期(天)
	/**
	 * Kept as the given string; nothing here parses it.
	 */
	String endDate;// 截止日期
	String questionnaireName;// 调查表名称
	String serviceId;// 服务id
	int state;// 0暂停,1进行中,-1已停止
	String serviceCode;// 服务码
	String title;// 服务名称
	String content;// 描述

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public int getServiceNum() {
		return serviceNum;
	}

	public void setServiceNum(int serviceNum) {
		this.serviceNum = serviceNum;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getQuestionnaireName() {
		return questionnaireName;
	}

	public void setQuestionnaireName(String questionnaireName) {
		this.questionnaireName = questionnaireName;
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

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
