/*
 * Concrete HospitalAb made by HospitalFactory; init creates the empty province list and a
 * HospitalGetDataImpl pointed back at this object, and every public method forwards to that
 * helper.
 */
package com.weldanex.medicaldoctorapp.bal.hospital.impl;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.bal.hospital.HospitalAb;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.CityData;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.ProvinceData;

import java.util.ArrayList;
import java.util.List;

public class HospitalImpl extends HospitalAb {

    @Override
    public void init() {
        // Starts empty so the first getProvincePrm loads provinces from the database.
        mHospitalData = new ArrayList<ProvinceData>();
        mHospitalGetDataAb = new HospitalGetDataImpl();
        // The helper reads and replaces mHospitalData through this link, so it must be set before
        // any other call.
        mHospitalGetDataAb.mHospitalAb = this;
    }

    @Override
    public List<ProvinceData> getProvincePrm(Context context, int code) {
        return mHospitalGetDataAb.getProvincePrm(context, code);
    }

    @Override
    public boolean isHospitalDao(RequestParams prm, Context context) {
        return mHospitalGetDataAb.isHospitalDao(prm, context);
    }

    @Override
    public void packageCityPrm(Context context, ProvinceData pData) {
        mHospitalGetDataAb.packageCityPrm(context, pData);

    }

    @Override
    public void packageHospitalPrm(Context context, CityData cData) {
        mHospitalGetDataAb.packageHospitalPrm(context, cData);
    }
}
