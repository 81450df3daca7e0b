/*
 * Holds shared patient blood-pressure and blood-glucose lists and routes patient data requests to
 * a single lazily created PatientHttp. The singleton comes from getPatientControl, which also runs
 * init once. Each request method creates the PatientHttp on first use and passes the caller's
 * PatientInface through to receive the result.
 */
package com.weldanex.medicaldoctorapp.bal.patient;

import com.weldanex.medicaldoctorapp.bal.patient.inface.PatientInface;
import com.weldanex.medicaldoctorapp.dal.patient.PatientBloodGlucose;
import com.weldanex.medicaldoctorapp.dal.patient.PatientBloodPressure;

import java.util.ArrayList;
import java.util.List;

public class PatientControl {
	private static PatientControl mPatientControl;
	private PatientHttp mPatientHttp;
	public List<PatientBloodPressure> mBloodPressuresList;
	public List<PatientBloodGlucose> mBloodGlucosesList;

	public static PatientControl getPatientControl() {
		if (mPatientControl == null) {
			mPatientControl = new PatientControl();
			mPatientControl.init();
		}
		return mPatientControl;
	}

	/**
	 * Calling init again replaces both lists with new empty ones, dropping anything they held.
	 */
	public void init() {
		mBloodPressuresList = new ArrayList<PatientBloodPressure>();
		mBloodGlucosesList = new ArrayList<PatientBloodGlucose>();
	}

	public void getPatient(String doctorid, String patientid, PatientInface inface) {
		// The same PatientHttp instance then serves all three request kinds.
		if (mPatientHttp == null)
			mPatientHttp = new PatientHttp();
		mPatientHttp.getPatient(doctorid, patientid, inface);
	}

	public void getTraceOneMon(String orderNo, String dimensionType, String MeasureBegintime, PatientInface inface) {
		if (mPatientHttp == null)
			mPatientHttp = new PatientHttp();
		mPatientHttp.getTraceOneMon(orderNo, dimensionType, MeasureBegintime, inface);
	}

	public void getPressOneMon(String orderNo, String dimensionType, String MeasureBegintime, PatientInface inface) {
		if (mPatientHttp == null)
			mPatientHttp = new PatientHttp();
		mPatientHttp.getPressOneMon(orderNo, dimensionType, MeasureBegintime, inface);
	}
	
}
