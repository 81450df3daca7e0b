/*
 * Database side of doctor data: each call opens a new DoctorDao on the given context; loading also
 * overwrites the owner's cached record, and saving returns the DAO's insert-or-update result.
 */
package com.weldanex.medicaldoctorapp.bal.doctor.impl;

import android.content.Context;

import com.weldanex.medicaldoctorapp.bal.doctor.DoctorMsgAb;
import com.weldanex.medicaldoctorapp.dal.doctor.DoctorData;
import com.weldanex.medicaldoctorapp.dal.sql.doctorsql.DoctorDao;

public class DoctorMsgImpl extends DoctorMsgAb {

    /**
     * Stays false when the DAO throws, since DoctorImpl makes a new instance for each call.
     */
    boolean updateSucceeded = false;

    @Override
    public DoctorData getDoctorData(String userid, Context context) {
        mDoctorDao = new DoctorDao(context);
        mDoctorAb.mDoctorData = mDoctorDao.getDoctorData(userid);
        return mDoctorAb.mDoctorData;
    }

    @Override
    public boolean setDoctorData(DoctorData mDoctorData, Context context) {
        try {
            mDoctorDao = new DoctorDao(context);
            updateSucceeded = mDoctorDao.inertforupdata(mDoctorData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateSucceeded;
    }
}
