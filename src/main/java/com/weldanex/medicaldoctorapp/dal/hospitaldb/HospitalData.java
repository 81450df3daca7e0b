/*
 * Holds one hospital's name, set by the constructor, plus an id that defaults to 0 and a
 * department list that stays null until set.
 */
package com.weldanex.medicaldoctorapp.dal.hospitaldb;

import java.util.List;

/**
 * 医院表
 *
 */
public class HospitalData {
	public String mHospitalName;
	public int mHospitalId;
	public List<DepartmentData> mdepartmentList;

	public HospitalData(String hospitalName) {
		super();
		this.mHospitalName = hospitalName;
	}

	public String getmHospitalName() {
		return mHospitalName;
	}

	public void setmHospitalName(String mHospitalName) {
		this.mHospitalName = mHospitalName;
	}

	public int getmHospitalId() {
		return mHospitalId;
	}

	public void setmHospitalId(int mHospitalId) {
		this.mHospitalId = mHospitalId;
	}
	
	
}
