/*
 * Base type for the doctor business layer; it holds the current DoctorData in a public field and
 * declares init, load, save and id lookup.
 */
package com.weldanex.medicaldoctorapp.bal.doctor;

import android.content.Context;

import com.weldanex.medicaldoctorapp.dal.doctor.DoctorData;

public abstract class DoctorAb{

    public DoctorData mDoctorData;

    public abstract void init();

    public abstract boolean setDoctorData(DoctorData mDoctorData, Context context);

    public abstract DoctorData getDoctorData(String userid, Context context);

    public abstract String getDoctorId();


}
