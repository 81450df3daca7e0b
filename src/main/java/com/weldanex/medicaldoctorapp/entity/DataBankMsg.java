/*
 * Holds the body of one entry under a column, keyed by its own id and by dataBankColumnId. The
 * inherited PageOracle paging fields let a query ask for the entries of one column page by page.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

/**
 * 资料详情：某一栏目下的正文（HTML），按所属栏目 id 查询
 */
public class DataBankMsg extends PageOracle {
	/**
	 * Serialization version id, needed because PageOracle implements Serializable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String content;
	/** 所属栏目 id */
	private Integer dataBankColumnId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getDataBankColumnId() {
		return dataBankColumnId;
	}

	public void setDataBankColumnId(Integer dataBankColumnId) {
		this.dataBankColumnId = dataBankColumnId;
	}
}
