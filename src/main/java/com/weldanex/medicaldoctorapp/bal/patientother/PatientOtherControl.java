/*
 * Holds the shared state for the other-patients screen and forwards list and delete requests to
 * PatientOtherHttp, which reports back through an OtherPatientInface. The singleton's
 * mOtherPatientList is the cache that PatientOtherHttp clears and appends to across paged
 * requests, so every loaded page lands in the same list.
 */
package com.weldanex.medicaldoctorapp.bal.patientother;

import com.weldanex.medicaldoctorapp.bal.patientother.inface.OtherPatientInface;
import com.weldanex.medicaldoctorapp.dal.patient.OtherPatient;

import java.util.ArrayList;
import java.util.List;

/*
 * 其他病患
 */

public class PatientOtherControl {
	
	public PatientOtherHttp mPatientOtherHttp;
	/**
	 * Rows accumulated across pages; init creates it, so any instance reached through
	 * getPatientOtherControl has a non-null list.
	 */
	public List<OtherPatient> mOtherPatientList;
	private static PatientOtherControl mPatientOtherControl=null;
	
	/*
	 * 单例创建与初始化
	 */
	public static PatientOtherControl getPatientOtherControl(){
		if (mPatientOtherControl == null) {
			mPatientOtherControl = new PatientOtherControl();
			// init must run before the instance is returned, because the HTTP callbacks clear and
			// append to mOtherPatientList through this getter.
			mPatientOtherControl.init();
		}
		return mPatientOtherControl;
	}
	
	public void init(){
		mOtherPatientList = new ArrayList<OtherPatient>();
	}

	/*
	 * 获取其他病患列表  请求网络接口
	 */
	public void getOtherPatientList(String begin, String pagesize, String doctorid, String type, final OtherPatientInface otherPatientInface){
		// The HTTP helper is built on the first request and reused for every later list or delete
		// call.
		if (mPatientOtherHttp == null) {
			mPatientOtherHttp = new PatientOtherHttp();
		}
		mPatientOtherHttp.httpRequestData(begin,pagesize,doctorid,type,otherPatientInface);
	}

	/*
	 * 删除其他病患 -----网络请求接口
	 */
	public void deleteOtherPatient(String id, final OtherPatientInface otherPatientInface){
		if (mPatientOtherHttp == null) {
			mPatientOtherHttp = new PatientOtherHttp();
		}
		mPatientOtherHttp.httpDelete(id,otherPatientInface);

	}


	
}
