/*
 * Base type for the helper that moves DoctorData between the database and a DoctorAb; callers set
 * mDoctorAb first, because loading writes the record back into it.
 */
package com.weldanex.medicaldoctorapp.bal.doctor;

import android.content.Context;

import com.weldanex.medicaldoctorapp.dal.doctor.DoctorData;
import com.weldanex.medicaldoctorapp.dal.sql.doctorsql.DoctorDao;

public abstract class DoctorMsgAb {

    public DoctorAb mDoctorAb;
    public DoctorDao mDoctorDao;

    public abstract boolean setDoctorData(DoctorData mDoctorData, Context context);

    public abstract  DoctorData getDoctorData(String userid, Context context);

}
