/*
 * Concrete DoctorAb made by DoctorFactory: init gives it an empty DoctorData, and reads and writes
 * go through a fresh DoctorMsgImpl that points back at this object.
 */
package com.weldanex.medicaldoctorapp.bal.doctor.impl;

import android.content.Context;

import com.weldanex.medicaldoctorapp.bal.doctor.DoctorAb;
import com.weldanex.medicaldoctorapp.bal.doctor.DoctorMsgAb;
import com.weldanex.medicaldoctorapp.dal.doctor.DoctorData;

public class DoctorImpl extends DoctorAb {

    public DoctorMsgAb mDoctorMsgAb;

    @Override
    public void init() {
        mDoctorData = new DoctorData();
    }

    @Override
    public DoctorData getDoctorData(String userid, Context context) {
        // A new helper per call, linked back here so the loaded record replaces mDoctorData.
        mDoctorMsgAb = new DoctorMsgImpl();
        mDoctorMsgAb.mDoctorAb = this;
        return mDoctorMsgAb.getDoctorData(userid, context);
    }

    @Override
    public boolean setDoctorData(DoctorData mDoctorData, Context context) {
        mDoctorMsgAb = new DoctorMsgImpl();
        mDoctorMsgAb.mDoctorAb = this;
        return mDoctorMsgAb.setDoctorData(mDoctorData, context);
    }

    @Override
    public String getDoctorId() {
        // Reads the cached record, so it reflects the last getDoctorData load or the empty one
        // from init; saving does not refresh it.
        return mDoctorData.getDoctorId();
    }
}
