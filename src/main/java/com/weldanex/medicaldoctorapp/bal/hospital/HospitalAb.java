/*
 * Base type for the hospital business layer: it holds the province list cache shared with its
 * HospitalGetDataAb helper and declares loading of provinces, cities and hospitals plus an entry
 * point taking RequestParams.
 */
package com.weldanex.medicaldoctorapp.bal.hospital;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.CityData;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.ProvinceData;

import java.util.List;

public abstract class HospitalAb{

    public List<ProvinceData> mHospitalData;
    public HospitalGetDataAb mHospitalGetDataAb;

    public abstract void init();

    public abstract List<ProvinceData> getProvincePrm(Context context, int code);

    public abstract boolean isHospitalDao(RequestParams prm, Context context);

    public abstract void packageCityPrm(Context context, ProvinceData pData);

    public abstract void packageHospitalPrm(Context context, CityData cData);
}
