/*
 * Relationship review screen: it hands its layout, its title and the two tab button ids, with the
 * pending and reviewed list pages, to AuditActivity.
 */
package com.weldanex.medicaldoctorapp.ui.patient.auditrelation;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.patient.AuditActivity;

/**
 * 关系审核：待审核（PatientAuditStayActivity）、已审核（PatientAuditAlreadyActivity）列表
 */
public class PatientAuditRelationActivity extends AuditActivity {

	public PatientAuditRelationActivity() {
		super(R.layout.activity_auditrelation, "关系审核", R.id.auditrelation_stay,
				PatientAuditStayActivity.class, R.id.auditrelation_already,
				PatientAuditAlreadyActivity.class);
	}
}
