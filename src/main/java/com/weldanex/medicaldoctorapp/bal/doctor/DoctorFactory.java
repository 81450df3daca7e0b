/*
 * Lazily creates one shared DoctorImpl and runs init on it once, so later callers get the same
 * instance and its cached DoctorData.
 */
package com.weldanex.medicaldoctorapp.bal.doctor;

import com.weldanex.medicaldoctorapp.bal.doctor.impl.DoctorImpl;

public class DoctorFactory {

    private static DoctorAb mDoctorAb;

    public static DoctorAb getmDoctorAb() {
        if (mDoctorAb == null) {
            mDoctorAb = new DoctorImpl();
            mDoctorAb.init();
        }
        return mDoctorAb;
    }
}
