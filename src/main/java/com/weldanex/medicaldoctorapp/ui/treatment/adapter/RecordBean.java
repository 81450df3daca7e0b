/*
 * Holds one record time string with a plain getter and setter.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.adapter;

public class RecordBean {

    String recordTime;

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
