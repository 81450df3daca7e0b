/*
 * Draft holder that inherits every field from ModelOneBean and adds only its serial version.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

/**
 * 创建服务时暂存已填写的内容（去创建调查表再回来时填回）：名称、描述、周期和价格
 */
public class TempServiceDataBean extends ModelOneBean {

	private static final long serialVersionUID = 1L;
}
