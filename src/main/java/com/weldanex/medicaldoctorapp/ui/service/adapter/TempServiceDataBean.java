package com.weldanex.medicaldoctorapp.ui.service.adapter;

import java.io.Serializable;

/**
 * 创建服务时暂存已填写的内容（去创建调查表再回来时填回）
 */
public class TempServiceDataBean implements Serializable {

	private static final long serialVersionUID = 1L;

	String title;
	String content;
	String date;
	String price;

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

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
