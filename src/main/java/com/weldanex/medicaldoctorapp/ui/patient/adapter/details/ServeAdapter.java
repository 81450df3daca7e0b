/*
 * Feeds DetailRowAdapter each service's name as the row name and where it came from as the detail.
 */
package com.weldanex.medicaldoctorapp.ui.patient.adapter.details;

import android.content.Context;

import com.weldanex.medicaldoctorapp.dal.patient.PatientServe;

import java.util.List;

/**
 * 患者详情里参与的服务列表：每行显示服务名称和来源。
 */
public class ServeAdapter extends DetailRowAdapter<PatientServe> {

	public ServeAdapter(Context context, List<PatientServe> list) {
		super(context, list);
	}

	/**
	 * Only receives non-null items, because DetailRowAdapter checks before calling.
	 */
	@Override
	protected String getName(PatientServe serve) {
		return serve.getPatientServeName();
	}

	@Override
	protected String getDetail(PatientServe serve) {
		return serve.getPatientServeFrom();
	}
}
