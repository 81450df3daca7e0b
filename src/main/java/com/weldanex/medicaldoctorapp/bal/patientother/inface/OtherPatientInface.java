package com.weldanex.medicaldoctorapp.bal.patientother.inface;

import com.weldanex.medicaldoctorapp.dal.patient.OtherPatient;

import java.util.List;

/*
 * 其他病患接口
 */

public interface OtherPatientInface {
	
	/**
	 * 获取其他病患数据列表
	 * @param resultList    病患列表数据
	 * @param b				网络请求是否成功
	 */
	public void getOtherPatientList(List<OtherPatient> resultList, boolean b);
	
	/**
	 * 返回删除是否成功
	 */
	public void getDeleteState(boolean isSucced, boolean b);
	
	
	/**
	 * 是否加载更多
	 * @param b				是否还有更多数据可加载
	 */
	void getOtherMoreState(boolean b);
	
	/**
	 * 下拉加载更多执行
	 */
	
	public void getOtherStopState(boolean b);
	
	
}
