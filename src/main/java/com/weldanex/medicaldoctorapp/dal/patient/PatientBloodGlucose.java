/*
 * One blood-glucose record with a time string, a type string and a numeric value; Patient keeps a
 * list of these.
 */
package com.weldanex.medicaldoctorapp.dal.patient;

public class PatientBloodGlucose {
    /**血糖信息*/
    /**  记录时间*/
    public String recordTiem;
    /**  记录时间*/
    public String getRecordTiem() {
        return recordTiem;
    }
    /**  记录时间*/
    public void setRecordTiem(String recordTiem) {
        this.recordTiem = recordTiem;
    }
    /**  记录值*/
    public double recordValue;
    /**  记录值*/
    public double getRecordValue() {
        // recordValue is a primitive double that defaults to 0.0, so an unset record reads the
        // same as a genuine zero.
        return recordValue;
    }
    /**  记录值*/
    public void setRecordValue(double recordValue) {
        this.recordValue = recordValue;
    }
    /**  记录类型*/
    public String recordType;
    /**  记录类型*/
    public String getRecordType() {
        return recordType;
    }
    /**  记录类型*/
    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}
