/*
 * Describes a data-bank column by id, name, picture address and column type. With PageOracle's
 * fields, the same object asks for one page of columns of a given type.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

/**
 * 资料栏目：资讯列表中的一行（标题和图片），也作为按栏目类型分页查询的参数
 */
public class DataBankColumn extends PageOracle {
	/**
	 * Serialization version id, needed because PageOracle implements Serializable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String pictureUrl;
	/** 栏目类型，资讯的三个标签页分别为 4、5、6 */
	private Integer columnType;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public Integer getColumnType() {
		return columnType;
	}

	public void setColumnType(Integer columnType) {
		this.columnType = columnType;
	}
}
