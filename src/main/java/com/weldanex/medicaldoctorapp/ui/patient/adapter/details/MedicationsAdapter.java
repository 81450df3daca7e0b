/*
 * Feeds DetailRowAdapter each medication's name as the row name and its medication type as the
 * detail.
 */
package com.weldanex.medicaldoctorapp.ui.patient.adapter.details;

import android.content.Context;

import com.weldanex.medicaldoctorapp.dal.patient.PatientMedications;

import java.util.List;

/**
 * 患者详情里的用药提醒列表：每行显示药名和用法。
 */
public class MedicationsAdapter extends DetailRowAdapter<PatientMedications> {

	public MedicationsAdapter(Context context, List<PatientMedications> list) {
		super(context, list);
	}

	/**
	 * Called only for non-null items, since the base adapter skips null entries.
	 */
	@Override
	protected String getName(PatientMedications medications) {
		return medications.getMedicationsName();
	}

	@Override
	protected String getDetail(PatientMedications medications) {
		return medications.getMedicationType();
	}
}
