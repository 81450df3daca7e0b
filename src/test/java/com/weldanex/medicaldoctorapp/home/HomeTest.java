/*
 * Checks which home screen the app shows for each value of MedicalDoctorApplication.versions and
 * the screen each menu entry starts, then how the doctor's auditType on the stub server sends
 * entries to the profile-completion screens. It also covers the re-login check against a password
 * changed on the server and the dialog shown before leaving on back. Entry checks only read the
 * intent each click starts, while flows that go on with the new screen build it with next(). The
 * test that changes the static versions field puts the shipped value back in finally, so later
 * tests start from it.
 */
package com.weldanex.medicaldoctorapp.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.ui.completeinfo.ImprovePatientInfoActivity;
import com.weldanex.medicaldoctorapp.ui.completeinfo.ImproveServiceInfoActivity;
import com.weldanex.medicaldoctorapp.ui.completeinfo.PresentationActivity;
import com.weldanex.medicaldoctorapp.ui.customerservice.CustomerServiceActivity;
import com.weldanex.medicaldoctorapp.ui.login.LoginActivity;
import com.weldanex.medicaldoctorapp.ui.login.PersonalDataActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainCastrateActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainMeetingActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.MeetingCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.more.MoreActivity;
import com.weldanex.medicaldoctorapp.ui.news.NewsCategoryListActivity;
import com.weldanex.medicaldoctorapp.ui.patient.PatientMainActivity;
import com.weldanex.medicaldoctorapp.ui.service.MyServiceCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.showself.ShowSelfActivity;
import com.weldanex.medicaldoctorapp.ui.survey.SurveyListActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.TreatmentMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The three home screens, their menu entries, the profile check, re-login and exit. */
public class HomeTest extends AppTestCase {

	/** Clicks each entry (id, screen class) and checks the screen it starts. */
	private void checkEntries(Activity home, Object... entries) {
		// Runs what the home screen has queued on the main looper before the first click.
		idle();
		// Entries alternate view id and screen class, so the loop steps by two; an odd number of
		// entries would fail at entries[i + 1].
		for (int i = 0; i < entries.length; i += 2) {
			click(home, (Integer) entries[i]);
			// nextIntent() takes the started intent off the queue, so each click's intent is
			// checked once and the next round sees only the next click's.
			assertEquals(((Class<?>) entries[i + 1]).getName(), nextIntent(home).getComponent().getClassName());
		}
	}

	/** The BasicDialog on screen, or null. */
	private static Dialog basicDialog() {
		// The shown-dialogs list can still hold dialogs dismissed since; isShowing() keeps only
		// the one on screen.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof BasicDialog && dialog.isShowing()) {
				return dialog;
			}
		}
		return null;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * A full back press, down then up; idle() lets any dialog it opens appear.
	 */
	private void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void eachHomeScreenStartsItsMenuEntries() {
		int shipped = MedicalDoctorApplication.versions;
		try {
			// With the shipped versions value, the logged-in doctor lands on the meeting home
			// screen.
			Activity meeting = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
			assertTrue(meeting instanceof MainMeetingActivity);
			checkEntries(meeting, R.id.main_meeting, MeetingCategoryActivity.class, R.id.main_news,
					NewsCategoryListActivity.class, R.id.main_survey, SurveyListActivity.class,
					R.id.main_treatment, TreatmentMainActivity.class, R.id.main_connectionus,
					CustomerServiceActivity.class, R.id.main_more, MoreActivity.class,
					R.id.main_patient, PatientMainActivity.class, R.id.main_service,
					MyServiceCategoryActivity.class, R.id.main_showself, ShowSelfActivity.class);
			// After the checks, the seed doctor's profile is recorded as complete.
			assertTrue(MedicalDoctorApplication.getCompletionInfo(context()));

			MedicalDoctorApplication.versions = 0;
			// Log-in state from startLoggedIn is kept, so startApp() alone now leads to the home
			// screen picked by the new versions value.
			Activity main = startApp();
			assertTrue(main instanceof MainActivity);
			checkEntries(main, R.id.main_treatment, TreatmentMainActivity.class, R.id.main_connectionus,
					CustomerServiceActivity.class, R.id.main_more, MoreActivity.class, R.id.main_patient,
					PatientMainActivity.class, R.id.main_service, MyServiceCategoryActivity.class,
					R.id.main_showself, ShowSelfActivity.class);

			MedicalDoctorApplication.versions = 2;
			Activity castrate = startApp();
			assertTrue(castrate instanceof MainCastrateActivity);
			// This home screen has no treatment entry, so its list of entries is shorter.
			assertNull(castrate.findViewById(R.id.main_treatment));
			checkEntries(castrate, R.id.main_connectionus, CustomerServiceActivity.class, R.id.main_more,
					MoreActivity.class, R.id.main_patient, PatientMainActivity.class, R.id.main_service,
					MyServiceCategoryActivity.class, R.id.main_showself, ShowSelfActivity.class);
		} finally {
			MedicalDoctorApplication.versions = shipped;
		}
	}

	@Test
	public void entriesNeedingACompleteProfileOpenTheCompleteInfoScreens() {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		// Changing the server record is enough: clicking an entry now opens a completion screen
		// instead of the entry's own screen.
		AccountApi.doctor("1001").put("auditType", -2);
		idle();
		click(home, R.id.main_patient);
		Activity improve = next(home);
		assertTrue(improve instanceof ImprovePatientInfoActivity);
		click(improve, R.id.improve_info_btn);
		Intent personal = nextIntent(improve);
		assertEquals(PersonalDataActivity.class.getName(), personal.getComponent().getClassName());
		// The completion screen passes "4" to the personal-data screen and finishes itself.
		assertEquals("4", personal.getStringExtra("improvePatient"));
		assertTrue(improve.isFinishing());

		// The home screen is still usable; the service and self-presentation entries each lead to
		// their own completion screen.
		click(home, R.id.main_service);
		assertTrue(next(home) instanceof ImproveServiceInfoActivity);
		click(home, R.id.main_showself);
		Activity presentation = next(home);
		assertTrue(presentation instanceof PresentationActivity);
		// The presentation screen shows the doctor's name as stored on the server.
		assertEquals("王明", ((TextView) presentation.findViewById(R.id.self_name)).getText().toString());

		// With auditType 0 the completion screen still opens, but its button cannot be clicked and
		// the profile no longer counts as complete.
		AccountApi.doctor("1001").put("auditType", 0);
		click(home, R.id.main_patient);
		Activity auditing = next(home);
		assertFalse(auditing.findViewById(R.id.improve_info_btn).isClickable());
		assertFalse(MedicalDoctorApplication.getCompletionInfo(context()));
	}

	@Test
	public void reLoginCheckKeepsTheDoctorUntilThePasswordChangesOnTheServer() {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		// the home screen's re-login check is the 20504 after the log-in; once loopj's threads are
		// done with it, its answer is on the main looper, and idle() runs it
		java.util.concurrent.ThreadPoolExecutor loopj = org.robolectric.util.ReflectionHelpers.getField(
				org.robolectric.util.ReflectionHelpers.getStaticField(
						com.weldanex.medicaldoctorapp.tools.network.HttpUtils.class, "client"), "threadPool");
		// Two 20504 requests means the home check has been sent as well as the log-in's; with no
		// loopj thread active its answer is already queued.
		waitUntil(() -> server.count("20504") == 2 && loopj.getActiveCount() == 0);
		idle();
		// With the password unchanged the check passes: no dialog, and the home screen stays open.
		assertNull(basicDialog());
		assertFalse(home.isFinishing());

		// After the stored password changes, the next start's check fails and the app asks the
		// doctor to log in again.
		AccountApi.doctor("1001").put("password", "changed1");
		Activity again = startApp();
		waitUntil(() -> basicDialog() != null);
		Dialog dialog = basicDialog();
		assertEquals("您的密码已被修改请重新登陆", text(dialog, R.id.tv_dialog_message));
		// Confirming the dialog starts the log-in screen and finishes the home screen.
		dialog.findViewById(R.id.btn_dialog_confirm).performClick();
		idle();
		assertTrue(next(again) instanceof LoginActivity);
		assertTrue(again.isFinishing());
	}

	@Test
	public void backAsksBeforeLeavingTheHomeScreen() {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		// The first back press only shows the exit dialog; its back button dismisses it and the
		// home screen stays.
		back(home);
		assertEquals("确认退出？", text(basicDialog(), R.id.tv_dialog_message));
		pressDialogButton(R.id.btn_dialog_back);
		assertFalse(home.isFinishing());
		back(home);
		// A second back press, this time confirmed, finishes the home screen.
		pressDialogButton(R.id.btn_dialog_confirm);
		assertTrue(home.isFinishing());
	}
}
