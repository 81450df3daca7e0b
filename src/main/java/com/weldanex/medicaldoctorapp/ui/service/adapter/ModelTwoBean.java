package com.weldanex.medicaldoctorapp.ui.service.adapter;

/**
 * 有偿服务模板，与ModelOneBean相同
 */
public class ModelTwoBean extends ModelOneBean {

}
