package com.weldanex.medicaldoctorapp.audit;

import android.app.Activity;
import android.app.TabActivity;

import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.ui.patient.auditrelation.PatientAuditRelationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AuditTest extends AppTestCase {

	@Test
	public void probe() {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		TabActivity hub = Robolectric.buildActivity(PatientAuditRelationActivity.class).setup().get();
		System.out.println("PROBE current=" + hub.getCurrentActivity());
		try {
			android.view.Window w = hub.getLocalActivityManager().startActivity("x", new android.content.Intent(hub, com.weldanex.medicaldoctorapp.ui.patient.auditrelation.PatientAuditAlreadyActivity.class));
			System.out.println("PROBE window=" + w + " act=" + hub.getLocalActivityManager().getActivity("x"));
		} catch (Throwable t) { t.printStackTrace(System.out); }
		System.out.println("PROBE current=" + hub.getCurrentActivity());
	}
}
