/*
 * Service review screen for one patient: it hands its layout, its title and the pending and
 * reviewed tab ids and list pages to AuditActivity.
 */
package com.weldanex.medicaldoctorapp.ui.patient.auditserve;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.patient.AuditActivity;

/**
 * 服务审核：该患者的待审核（ServeAuditStayActivity）、已审核（ServeAuditAlreadyActivity）服务列表，
 * 列表从 extras 取 doctorid、patientid
 */
public class ServeAuditActivity extends AuditActivity {

	public ServeAuditActivity() {
		super(R.layout.activity_auditserve, "服务审核", R.id.auditserve_stay,
				ServeAuditStayActivity.class, R.id.auditserve_already,
				ServeAuditAlreadyActivity.class);
	}
}
