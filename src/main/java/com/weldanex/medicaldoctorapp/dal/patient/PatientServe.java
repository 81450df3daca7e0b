/*
 * One service-contact entry with a name and a source string, both null until set; Patient keeps a
 * list of these.
 */
package com.weldanex.medicaldoctorapp.dal.patient;

public class PatientServe {
    /**客服名称*/
    public String patientServeName;
    /**客服名称*/
    public String getPatientServeName() {
        // The fields are public, so this getter and direct field access always see the same value.
        return patientServeName;
    }
    /**客服名称*/
    public void setPatientServeName(String patientServeName) {
        this.patientServeName = patientServeName;
    }
    /**客服来源*/
    public String patientServeFrom;
    /**客服来源*/
    public String getPatientServeFrom() {
        return patientServeFrom;
    }
    /**客服来源*/
    public void setPatientServeFrom(String patientServeFrom) {
        this.patientServeFrom = patientServeFrom;
    }
}
