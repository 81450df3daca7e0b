/*
 * Base type for the worker that fills the hospital cache; it reads and writes the province list
 * through its mHospitalAb back-reference, which must be set before use, and keeps the last
 * HospitalDao it opened.
 */
package com.weldanex.medicaldoctorapp.bal.hospital;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.CityData;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.HospitalDao;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.ProvinceData;

import java.util.List;

public abstract class HospitalGetDataAb {

    public HospitalAb mHospitalAb;
    public HospitalDao mHospitalDao;

    public abstract List<ProvinceData> getProvincePrm(Context context, int code);

    public abstract boolean isHospitalDao(RequestParams prm, Context context);

    public abstract void packageCityPrm(Context context, ProvinceData pData);

    public abstract void packageHospitalPrm(Context context, CityData cData);
}
