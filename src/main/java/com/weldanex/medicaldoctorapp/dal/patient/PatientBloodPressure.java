/*
 * Holds one blood-pressure reading as public fields with matching accessors: two strings for when
 * and in which slot it was taken, and two doubles for the pressures. Nothing here checks the
 * values, so systolic may be set below diastolic and the strings have no fixed format.
 */
package com.weldanex.medicaldoctorapp.dal.patient;

/**
 * 血压信息：一次测量的收缩压、舒张压、记录时间和记录类型（早晨、中午、晚上）。
 */
public class PatientBloodPressure {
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
    /**  收缩压*/
    public double systolicPressure;
    /**  收缩压*/
    public double getSystolicPressure() {
        return systolicPressure;
    }
    /**  收缩压*/
    public void setSystolicPressure(double systolicPressure) {
        this.systolicPressure = systolicPressure;
    }
    /**  舒张压*/
    public double diastolicPressure;
    /**  舒张压*/
    public double getDiastolicPressure() {
        return diastolicPressure;
    }
    /**  舒张压*/
    public void setDiastolicPressure(double diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }
}
