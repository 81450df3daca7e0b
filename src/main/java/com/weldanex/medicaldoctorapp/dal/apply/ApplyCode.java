/*
 * Application record whose constructor sets the type Applytype_ApplyCode, with an extra
 * applyDoctorCode string.
 */
package com.weldanex.medicaldoctorapp.dal.apply;

public class ApplyCode extends ApplyBase{
    public String applyDoctorCode;

    public ApplyCode(){
       setApplytype(Applytype_ApplyCode);
    }

    public String getApplyDoctorCode() {
        return applyDoctorCode;
    }

    public void setApplyDoctorCode(String applyDoctorCode) {
        this.applyDoctorCode = applyDoctorCode;
    }
}
