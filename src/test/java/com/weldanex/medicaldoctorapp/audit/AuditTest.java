/*
 * Drives the doctor's two audit flows through the screens: relation requests, reached from the
 * patient list's header, and service requests, reached from a patient's details. Each test checks
 * both what the screens show and what the stub server has stored. A decision on a details screen
 * starts the audit hub again, and the hub at once starts its waiting list, so the tests follow
 * that chain with two next() calls and then wait for the reloaded, shorter list. The last test
 * stops the server before deciding, to check that a failed request leaves the stored request
 * unchanged.
 */
package com.weldanex.medicaldoctorapp.audit;

import android.widget.TextView;

import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.ui.patient.PatientDetailsActivity;
import com.weldanex.medicaldoctorapp.ui.patient.PatientMainActivity;
import com.weldanex.medicaldoctorapp.ui.patient.auditrelation.PatientAuditAlreadyActivity;
import com.weldanex.medicaldoctorapp.ui.patient.auditrelation.PatientAuditAlreadyDetailsActivity;
import com.weldanex.medicaldoctorapp.ui.patient.auditrelation.PatientAuditRelationActivity;
import com.weldanex.medicaldoctorapp.ui.patient.auditrelation.PatientAuditStayActivity;
import com.weldanex.medicaldoctorapp.ui.patient.auditrelation.PatientAuditStayDetailsActivity;
import com.weldanex.medicaldoctorapp.ui.patient.auditserve.ServeAuditActivity;
import com.weldanex.medicaldoctorapp.ui.patient.auditserve.ServeAuditAlreadyActivity;
import com.weldanex.medicaldoctorapp.ui.patient.auditserve.ServeAuditAlreadyDetailsActivity;
import com.weldanex.medicaldoctorapp.ui.patient.auditserve.ServeAuditStayActivity;
import com.weldanex.medicaldoctorapp.ui.patient.auditserve.ServeAuditStayDetailsActivity;

import org.junit.Test;

import stubserver.AuditApi;
import stubserver.PatientApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The doctor audits patients' relation requests and service requests. */
public class AuditTest extends AppTestCase {

	/** 张伟's waiting service requests, opened from his details through the service audit screen. */
	private ServeAuditStayActivity waitingServices() {
		// patientList() logs in as the seed doctor and waits until the list has rows, so the item
		// click below has data to hit.
		PatientMainActivity list = patientList();
		// List positions here are one past the adapter index; the relation test shows this by
		// opening adapter entry 0 with row 1.
		list.mPatientMainListView.performItemClick(null, 1, 1);
		PatientDetailsActivity details = next(list);
		// The details are filled in from a server answer, so the screen is only used once the
		// expected patient's name is shown.
		waitUntil(() -> "张伟".equals(text(details, R.id.msg_patientName)));
		click(details, R.id.msgbottontwo);
		ServeAuditActivity hub = next(details);
		click(hub, R.id.auditserve_stay);
		ServeAuditStayActivity stay = next(hub);
		// The seeded patient has exactly two waiting service requests; waiting for both makes sure
		// the list has loaded before any row is clicked.
		waitUntil(() -> stay.mServeAuditStayAdapter.getCount() == 2);
		return stay;
	}

	/**
	 * Row is a list position, one past the adapter index; idle() lets the new details screen run
	 * its queued work, such as loading its WebView, before callers read it.
	 */
	private PatientAuditStayDetailsActivity openRelation(PatientAuditStayActivity stay, int row) {
		stay.mAuditStayListview.performItemClick(null, row, row);
		PatientAuditStayDetailsActivity details = next(stay);
		idle();
		return details;
	}

	@Test
	public void relationRequestsAreAcceptedIntoThePatientListOrRefused() {
		PatientMainActivity list = patientList();
		// The seed doctor starts with two patients of his own; the accepted request later makes
		// three.
		assertEquals(2, list.mPatientMainAdapter.getCount());
		click(list, R.id.ib_header_right);
		// The header's right button opens the relation-audit hub, which is kept and used again at
		// the end.
		PatientAuditRelationActivity hub = next(list);
		click(hub, R.id.auditrelation_stay);
		PatientAuditStayActivity stay = next(hub);
		waitUntil(() -> stay.mAuditStayAdapter.getCount() == 2);
		assertEquals("孙丽", stay.mAuditStayAdapter.getPatient(0).getPatientName());

		// 孙丽's base questionnaire, then accepted
		PatientAuditStayDetailsActivity details = openRelation(stay, 1);
		// Kept so the end of the test can compare it with the URL the audited-details screen loads
		// for the same request.
		String url = shadowOf(details.mWebView).getLastLoadedUrl();
		// Robolectric runs no page content, so only the URL is checked: the requesting user's id,
		// questionnaire type 0 and client type 1.
		assertEquals(Constant.Url_RelationshipFirst_Quest + "?userId=2101&questionnaireType=0&clientType=1", url);
		click(details, R.id.patientauditstay_yes);
		waitForToast("已通过审核");
		// The details screen starts the hub again after the accepting toast; that hub in turn
		// starts the waiting list, now one entry shorter.
		PatientAuditRelationActivity back = next(details);
		PatientAuditStayActivity waiting = next(back);
		waitUntil(() -> waiting.mAuditStayAdapter.getCount() == 1);

		// 周杰 refused
		PatientAuditStayDetailsActivity second = openRelation(waiting, 1);
		assertEquals("周杰", text(second, R.id.tv_header_title));
		click(second, R.id.patientauditstay_no);
		waitForToast("已拒绝审核");

		// The first patient list is still alive; a pull refresh reloads it, and the accepted
		// patient comes first.
		list.mPatientMainListView.startRefresh();
		waitUntil(() -> list.mPatientMainAdapter.getCount() == 3);
		assertEquals("孙丽", list.mPatientMainAdapter.getPatient(0).getPatientName());
		// The accepted relation is stored with type "1", while the refused one leaves no relation
		// record at all.
		assertEquals("1", StubServer.find(PatientApi.relations, "userId", "2101").getString("type"));
		assertEquals(null, StubServer.find(PatientApi.relations, "userId", "2102"));

		click(hub, R.id.auditrelation_already);
		PatientAuditAlreadyActivity audited = next(hub);
		// The audited list holds three entries, newest first: the refused one shows the refused
		// state label, the accepted one follows with audit code "1".
		waitUntil(() -> audited.mAuditAlreadyAdapter.getCount() == 3);
		assertEquals("审核拒绝", ((TextView) audited.mAuditAlreadyAdapter.getView(0, null, null)
				.findViewById(R.id.patientaudit_already_state)).getText().toString());
		assertEquals("孙丽", audited.mAuditAlreadyAdapter.getPatient(1).getPatientName());
		assertEquals("1", audited.mAuditAlreadyAdapter.getPatient(1).auditcodetype);
		// Row 2 is adapter entry 1, the accepted patient, so its answers load the same
		// questionnaire URL as before.
		audited.mAuditAlreadyListView.performItemClick(null, 2, 2);
		PatientAuditAlreadyDetailsActivity answers = next(audited);
		assertEquals(url, shadowOf(answers.mWebView).getLastLoadedUrl());
	}

	@Test
	public void serviceRequestsArePassedOrRefused() {
		ServeAuditStayActivity stay = waitingServices();
		assertEquals("健康咨询", stay.mServeAuditStayAdapter.getServeBase(0).ServeName);

		// Row 1 opens the first waiting request; its questionnaire URL carries the request id and
		// client type 1.
		stay.mServeAuditStayListView.performItemClick(null, 1, 1);
		ServeAuditStayDetailsActivity details = next(stay);
		idle();
		assertEquals(Constant.Url_RelationshipSecond_Quest + "?id=q801&clientType=1",
				shadowOf(details.mWebView).getLastLoadedUrl());
		// Passing shows the toast and starts the hub again, which starts a fresh waiting list with
		// one request left.
		click(details, R.id.auditserve_stay_yes);
		waitForToast("您已通过该用户的服务申请");
		ServeAuditActivity back = next(details);
		ServeAuditStayActivity waiting = next(back);
		waitUntil(() -> waiting.mServeAuditStayAdapter.getCount() == 1);

		waiting.mServeAuditStayListView.performItemClick(null, 1, 1);
		ServeAuditStayDetailsActivity second = next(waiting);
		click(second, R.id.auditserve_stay_no);
		waitForToast("您已拒绝该用户的服务申请");

		// back is the hub started after the pass; its audited button opens the list of decided
		// requests.
		click(back, R.id.auditserve_already);
		ServeAuditAlreadyActivity audited = next(back);
		waitUntil(() -> audited.mServeAuditAlreadAdapter.getCount() == 3);
		assertEquals("社区慢病管理", audited.mServeAuditAlreadAdapter.getServeBase(0).ServeName);
		// Newest first: entry 0 is the request just refused (type "-1"), entry 1 the one passed
		// (type "1").
		assertEquals("-1", audited.mServeAuditAlreadAdapter.getServeBase(0).AuidtType);
		assertEquals("1", audited.mServeAuditAlreadAdapter.getServeBase(1).AuidtType);
		audited.mServeAuditListView.performItemClick(null, 2, 2);
		ServeAuditAlreadyDetailsActivity service = next(audited);
		assertEquals("在线解答患者的健康问题。", service.mAuditservecontext.getText().toString());
		// Passing a request adds its service to the patient's record, here as the second service.
		assertEquals("健康咨询", PatientApi.patient("2001").getJSONArray("services").getJSONObject(1).getString("projectServiceName"));
	}

	@Test
	public void aDecisionWithTheServerDownStaysWaiting() {
		ServeAuditStayActivity stay = waitingServices();
		stay.mServeAuditStayListView.performItemClick(null, 1, 1);
		ServeAuditStayDetailsActivity details = next(stay);
		// The server stops after the details have loaded but before the decision, so only the
		// decision request fails.
		server.stop();
		click(details, R.id.auditserve_stay_yes);
		waitForToast("网络未连接,请检查网络.");
		// The request's stored type stays "0" (waiting) because the decision never reached the
		// server.
		assertEquals("0", StubServer.find(AuditApi.serviceRequests, "id", "801").getString("type"));
	}
}
