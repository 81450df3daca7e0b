/*
 * Callback contract for patient data: one patient, a blood glucose list or a blood pressure list,
 * each delivered together with a boolean state flag.
 */
package com.weldanex.medicaldoctorapp.bal.patient.inface;

import com.weldanex.medicaldoctorapp.dal.patient.Patient;
import com.weldanex.medicaldoctorapp.dal.patient.PatientBloodGlucose;
import com.weldanex.medicaldoctorapp.dal.patient.PatientBloodPressure;

import java.util.List;

/*
 * 我的病患数据接口
 */

public interface PatientInface {
    //网络请求是否成功
    public void getPatient(Patient patient, boolean state);

    public void getListPatientBloodGlucose(List<PatientBloodGlucose> patientBloodGlucoseList, boolean state);

    public void getListPatientBloodPressure(List<PatientBloodPressure> patientBloodPressureList, boolean state);


}
