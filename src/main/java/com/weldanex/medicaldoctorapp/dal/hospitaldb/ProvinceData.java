/*
 * One province row with its id, its name and a list of its cities; the DAO builds it with an empty
 * list for the city query to fill.
 */
package com.weldanex.medicaldoctorapp.dal.hospitaldb;

import java.util.List;

public class ProvinceData {
	public int mProvinceId;
	public String mProvinceName;

	public int getmProvinceId() {
		return mProvinceId;
	}

	public void setmProvinceId(int mProvinceId) {
		this.mProvinceId = mProvinceId;
	}

	public String getmProvinceName() {
		return mProvinceName;
	}

	public void setmProvinceName(String mProvinceName) {
		this.mProvinceName = mProvinceName;
	}

	/**
	 * Keeps the given list reference itself, so later additions through the caller's reference
	 * show up here.
	 */
	public ProvinceData(int mProvinceId, String mProvinceName,
			List<CityData> mCityList) {
		super();
		this.mProvinceId = mProvinceId;
		this.mProvinceName = mProvinceName;
		this.mCityList = mCityList;
	}

	public List<CityData> getmCityList() {
		return mCityList;
	}

	public void setmCityList(List<CityData> mCityList) {
		this.mCityList = mCityList;
	}

	public List<CityData> mCityList;

	/**
	 * Leaves the id at 0 and the name and city list null.
	 */
	public ProvinceData() {
	}

}
