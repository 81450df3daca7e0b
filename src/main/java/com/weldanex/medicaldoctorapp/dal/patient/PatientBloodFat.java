/*
 * Holds one blood-fat record: a time string recordTiem, a type string, and four readings; Patient
 * keeps a list of these.
 */
package com.weldanex.medicaldoctorapp.dal.patient;

/**
 * All values are Strings, so readings are kept exactly as supplied, with no parsing, units or
 * range checks, and each one stays null until its setter runs.
 */
public class PatientBloodFat {
    /** 血脂信息*/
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
    /**  甘油三酯*/
    public String bloodFatTg;
    /**  甘油三酯*/
    public String getBloodFatTg() {
        // The fields and accessors are both public, so callers may bypass the setters; no setter
        // here validates or transforms its value.
        return bloodFatTg;
    }
    /**  甘油三酯*/
    public void setBloodFatTg(String bloodFatTg) {
        this.bloodFatTg = bloodFatTg;
    }
    /**  胆固醇*/
    public String bloodFatTc;
    /**  胆固醇*/
    public String getBloodFatTc() {
        return bloodFatTc;
    }
    /**  胆固醇*/
    public void setBloodFatTc(String bloodFatTc) {
        this.bloodFatTc = bloodFatTc;
    }

    /**  低密度脂蛋白*/
    public String bloodFatLdl;
    /**  低密度脂蛋白*/
    public String getBloodFatLdl() {
        return bloodFatLdl;
    }
    /**  低密度脂蛋白*/
    public void setBloodFatLdl(String bloodFatLdl) {
        this.bloodFatLdl = bloodFatLdl;
    }
    /**  高密度脂蛋白*/
    public String bloodFatHdl;
    /**  高密度脂蛋白*/
    public String getBloodFatHdl() {
        return bloodFatHdl;
    }
    /**  高密度脂蛋白*/
    public void setBloodFatHdl(String bloodFatHdl) {
        this.bloodFatHdl = bloodFatHdl;
    }
}
