package com.weldanex.medicaldoctorapp.ui.service.adapter;

/**
 * 服务模板中可选的调查表，与CreatServiceQuesBean相同
 */
public class ModelThreeQuesBean extends CreatServiceQuesBean {

}
