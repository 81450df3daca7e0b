/*
 * Draft holder for public services; only its own serial version sets it apart from
 * TempServiceDataBean.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

/**
 * 创建公益服务时暂存已填写的内容，与TempServiceDataBean相同（不用价格）
 */
public class TempPublicServiceDataBean extends TempServiceDataBean {

	private static final long serialVersionUID = 1L;

}
