/*
 * One medication entry holding a name and a type as plain strings; Patient keeps a list of these.
 */
package com.weldanex.medicaldoctorapp.dal.patient;

public class PatientMedications {
    /** 病人用药信息*/
    /**  用药名称*/
    public String MedicationsName;
    /**  用药名称*/
    public String getMedicationsName() {
        return MedicationsName;
    }
    /**  用药名称*/
    public void setMedicationsName(String medicationsName) {
        // The parameter name differs from the capitalised field only by case, so plain assignment
        // reaches the field.
        MedicationsName = medicationsName;
    }
    /**  用药类型*/
    public String MedicationType;
    /**  用药类型*/
    public String getMedicationType() {
        return MedicationType;
    }
    /**  用药类型*/
    public void setMedicationType(String medicationType) {
        MedicationType = medicationType;
    }
}
