/*
 * Plain data holder that links a patient id and a doctor id with a time string, a questionnaire
 * and an int type tag. Subclasses set the tag in their constructors, so the tag shows which
 * subclass an instance is.
 */
package com.weldanex.medicaldoctorapp.dal.apply;

import com.weldanex.medicaldoctorapp.dal.questionnaire.QusetionnaireBase;

public class ApplyBase {
    /**
     * Type tags: ApplyCode sets 1 and ApplyServe sets 2. Applytype keeps the value set by the
     * constructor unless setApplytype changes it.
     */
    public static final int Applytype_ApplyCode=1;
    public static final int Applytype_ApplyServe=2;
    public int Applytype;
    public String patientId;
    public String doctorId;
    public String applyTime;
    public QusetionnaireBase mQusetionnaireBase;

    public int getApplytype() {
        return Applytype;
    }

    public void setApplytype(int applytype) {
        Applytype = applytype;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public QusetionnaireBase getmQusetionnaireBase() {
        return mQusetionnaireBase;
    }

    public void setmQusetionnaireBase(QusetionnaireBase mQusetionnaireBase) {
        this.mQusetionnaireBase = mQusetionnaireBase;
    }
}
