/*
 * Serializable service template with its title, description, period and price, all kept as
 * strings. The paid, public and draft beans extend it without adding fields.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

import java.io.Serializable;

/**
 * 服务模板：名称、描述，以及服务器给出的周期和价格（均为JSON对象字符串，由DataFactory拆成wheel的选项）
 */
public class ModelOneBean implements Serializable {

	private static final long serialVersionUID = 1L;

	String title;
	String content;
	/**
	 * Period and price stay raw strings here; splitting them into wheel options happens elsewhere.
	 */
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
