/*
 * Lazily creates one shared HospitalImpl and runs init once, so the province cache is kept in a
 * static field and reused by every caller.
 */
package com.weldanex.medicaldoctorapp.bal.hospital;

import com.weldanex.medicaldoctorapp.bal.hospital.impl.HospitalImpl;

public class HospitalFactory {

    private static HospitalAb mHospitalAb;

    public static HospitalAb getHospitalAb(){
        if(mHospitalAb == null){
            mHospitalAb = new HospitalImpl();
            mHospitalAb.init();
        }
        return mHospitalAb;
    }
}
