package com.weldanex.medicaldoctorapp.system.util.page;

import java.io.Serializable;

/**
 * Paging fields shared by query entities. begin is the offset of the first row wanted; page and
 * pageSize both hold a row count, since different server calls read different names. Fields left
 * null have null getters, so entityUtil.getHttpClientRequestParams does not send them.
 */
public class PageOracle implements Serializable {
	/**
	 * Changing this value breaks reading objects that subclasses serialized with the current
	 * value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * With 10 rows a page, the third page starts at begin 20.
	 */
	private Integer begin;
	private Integer page;
	private Integer pageSize;

	public Integer getBegin() {
		return begin;
	}

	public void setBegin(Integer begin) {
		this.begin = begin;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
