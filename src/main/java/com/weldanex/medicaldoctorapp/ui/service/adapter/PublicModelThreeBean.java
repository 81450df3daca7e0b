package com.weldanex.medicaldoctorapp.ui.service.adapter;

/**
 * 公益服务模板（不用价格），与ModelOneBean相同
 */
public class PublicModelThreeBean extends ModelOneBean {

}
