/*
 * Holds one city's id, name and hospital list in public fields. It has getters for all three, but
 * only the hospital list can be replaced through a setter.
 */
package com.weldanex.medicaldoctorapp.dal.hospitaldb;

import java.util.List;

/**
 * 市表：市的id、名称及其医院列表
 */
public class CityData {
	public int mCityID;
	public String mCityName;
	public List<HospitalData> mHospitalList;

	/**
	 * The hospital list is stored by reference, not copied.
	 */
	public CityData(int mCityID, String mCityName, List<HospitalData> mHospitalList) {
		super();
		this.mCityID = mCityID;
		this.mCityName = mCityName;
		this.mHospitalList = mHospitalList;
	}

	public int getmCityID() {
		return mCityID;
	}

	public String getmCityName() {
		return mCityName;
	}

	/**
	 * Returns the stored list object itself, so changes made through it change this city's data.
	 */
	public List<HospitalData> getmHospitalList() {
		return mHospitalList;
	}

	public void setmHospitalList(List<HospitalData> mHospitalList) {
		this.mHospitalList = mHospitalList;
	}
}
