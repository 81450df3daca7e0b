/*
 * Covers the account screens from a fresh install: the guide, registration with its checks on the
 * device, log-in with a right and a wrong password, and password retrieval. Each test checks the
 * screens and, where a request reaches the server, the stub server's account records.
 * loginScreen() marks the first start as done, so startApp() lands on the log-in screen instead of
 * the guide. The test that changes MedicalDoctorApplication.versions puts the shipped value back
 * in finally.
 */
package com.weldanex.medicaldoctorapp.login;

import android.app.Activity;

import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.login.LoginActivity;
import com.weldanex.medicaldoctorapp.ui.login.RegisteActivity;
import com.weldanex.medicaldoctorapp.ui.login.RetrievePasswordActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainCastrateActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainMeetingActivity;
import com.weldanex.medicaldoctorapp.ui.main.ViewPagerDefault;

import org.junit.Test;

import stubserver.AccountApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First start, registration, log-in and password retrieval. */
public class AccountTest extends AppTestCase {

	private Activity loginScreen() {
		// Records the first start as done, so the splash leads to the log-in screen.
		MedicalDoctorApplication.setFrist(context());
		return startApp();
	}

	@Test
	public void firstStartShowsTheGuideThenLogInAndLaterStartsGoStraightToLogIn() {
		// On a fresh install the splash leads to the guide; its start button opens log-in and
		// records the first start, so the next start goes straight to log-in.
		Activity guide = startApp();
		assertTrue(guide instanceof ViewPagerDefault);
		click(guide, R.id.guide_start);
		assertTrue(next(guide) instanceof LoginActivity);
		assertTrue(MedicalDoctorApplication.getFrist(context()));
		assertTrue(startApp() instanceof LoginActivity);
	}

	@Test
	public void registeringStoresTheDoctorOnTheServer() {
		Activity login = loginScreen();
		click(login, R.id.login_join_btn);
		Activity registe = next(login);
		assertTrue(registe instanceof RegisteActivity);
		type(registe, R.id.registe_edit_name, "李华");
		type(registe, R.id.registe_edit_tel, "13900000002");
		type(registe, R.id.registe_edit_email, "lihua@example.com");
		type(registe, R.id.registe_edit_password, "pass1234");
		type(registe, R.id.registe_edit_password_confirm, "pass1234");
		// A valid form reaches the server: the success toast shows, the screen finishes and the
		// new doctor is stored under the given phone number.
		click(registe, R.id.regist_done);
		waitForToast("成功注册");
		assertTrue(registe.isFinishing());
		assertNotNull(StubServer.find(AccountApi.doctors, "mobile", "13900000002"));
	}

	@Test
	public void registeringWithAnEmptyOrMalformedPhoneNumberIsRefused() {
		Activity login = loginScreen();
		click(login, R.id.login_join_btn);
		Activity registe = next(login);
		type(registe, R.id.registe_edit_name, "李华");
		type(registe, R.id.registe_edit_email, "lihua@example.com");
		type(registe, R.id.registe_edit_password, "pass1234");
		type(registe, R.id.registe_edit_password_confirm, "pass1234");
		// An empty phone number is refused on the device with the empty-field toast; a five-digit
		// number then gets the wrong-number toast.
		click(registe, R.id.regist_done);
		assertEquals(registe.getString(R.string.toast_munge), lastToast());
		type(registe, R.id.registe_edit_tel, "12345");
		click(registe, R.id.regist_done);
		assertEquals(registe.getString(R.string.toast_wrong_tel), lastToast());
		assertFalse(registe.isFinishing());
		// The doctors list still holds one record, so neither attempt registered anyone.
		assertEquals(1, AccountApi.doctors.size());
	}

	@Test
	public void logInWithTheRightPasswordOpensTheHomeScreenAndAWrongOneStays() {
		Activity login = loginScreen();
		type(login, R.id.login_edit_tel, DOCTOR_TEL);
		type(login, R.id.login_edit_pass, "wrong1");
		// A wrong password is refused by the server's answer: the log-in screen stays and no
		// log-in state is stored.
		click(login, R.id.login_btn);
		waitForToast("密码错误");
		assertFalse(login.isFinishing());
		assertFalse(MedicalDoctorApplication.getLoginState(context()));

		type(login, R.id.login_edit_pass, DOCTOR_PASSWORD);
		click(login, R.id.login_btn);
		// The right password makes the log-in screen start the meeting home screen and finish
		// itself; the stored user id is the seed doctor's.
		waitUntil(() -> login.isFinishing());
		assertEquals(MainMeetingActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertTrue(MedicalDoctorApplication.getLoginState(context()));
		assertEquals("1001", MedicalDoctorApplication.getLoginUserId(context()));
	}

	@Test
	public void aDoctorWaitingForAuditLogsInToTheHomeScreenOfTheCastrateVersion() {
		int shipped = MedicalDoctorApplication.versions;
		// A doctor still waiting for audit (auditType 0) with versions 2 is sent to the castrate
		// home screen.
		AccountApi.doctor("1001").put("auditType", 0);
		MedicalDoctorApplication.versions = 2;
		try {
			Activity login = loginScreen();
			type(login, R.id.login_edit_tel, DOCTOR_TEL);
			type(login, R.id.login_edit_pass, DOCTOR_PASSWORD);
			click(login, R.id.login_btn);
			waitUntil(() -> login.isFinishing());
			assertEquals(MainCastrateActivity.class.getName(),
					shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		} finally {
			MedicalDoctorApplication.versions = shipped;
		}
	}

	@Test
	public void retrievingAPasswordWorksForARegisteredNumberOnly() {
		Activity login = loginScreen();
		click(login, R.id.forget_pass);
		Activity retrieve = next(login);
		assertTrue(retrieve instanceof RetrievePasswordActivity);
		type(retrieve, R.id.registe_edit_tel, "13700000009");
		type(retrieve, R.id.registe_edit_email, "nobody@example.com");
		click(retrieve, R.id.regist_done);
		// An unregistered number is refused by the server, and the submit button stays disabled
		// afterwards.
		waitForToast("该手机号未注册");
		assertFalse(retrieve.findViewById(R.id.regist_done).isEnabled());
		click(retrieve, R.id.ib_header_back);
		// The header's back button starts a new log-in screen, from which retrieval is opened
		// again.
		Activity loginAgain = next(retrieve);
		click(loginAgain, R.id.forget_pass);
		Activity again = next(loginAgain);
		type(again, R.id.registe_edit_tel, DOCTOR_TEL);
		type(again, R.id.registe_edit_email, "wangming@example.com");
		click(again, R.id.regist_done);
		// For the seed doctor's number and stored email, the toast reports the email the password
		// was sent to.
		waitForToast("密码已发送到wangming@example.com");
	}
}
