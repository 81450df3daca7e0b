/*
 * Drives the treatment screens end to end under Robolectric: each test logs in as the doctor,
 * opens the treatment home, and from there reaches consent, the questionnaires, record detail,
 * upload and statistics, checking toasts, dialogs, stored records and what the stub server
 * received. Records are seeded either through the UI or straight through the shared Logic manager,
 * so each test depends on that manager's state. The database file is deleted around every test so
 * stored records never carry over. The helpers chain: treatmentHome gives the main screen, treat
 * starts a visit for a number, and fillCommon and chooseDrug fill questionnaire parts.
 */
package com.weldanex.medicaldoctorapp.treatment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.ui.treatment.CloudStatisticsActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.ConsentActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.TreatmentMainActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.look.data.OneRecord;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data.RecordStoreModel;
import com.weldanex.medicaldoctorapp.ui.treatment.question.ThreatmentDetailActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.question.first.FirstTreatQuestionnaireActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.question.second.SecondTreatQuestionnaireActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.statistics.AllCountActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.statistics.MyCountActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.statistics.NoDataStatisticsActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.statistics.NoHttpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.TreatmentApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Treatment questionnaires, records, upload and statistics. */
public class TreatmentTest extends AppTestCase {

	/** The local database that SqlFinder and PalpationDao copy from R.raw.palpation (a path relative to the working directory). */
	private static final File DB = new File("data/data/com.weldanex.medicaldoctorapp/databases/com.weldanex.medicaldoctorapp.palpation.db");
	/**
	 * An eleven-digit number that passes the number check, unlike the seven-digit one refused in
	 * the first test; it is also the key under which tests look up stored and uploaded records.
	 */
	private static final String PATIENT = "13912345678";

	@Before
	@After
	public void freshDatabase() {
		DB.delete();
	}

	/**
	 * Logs in with the doctor's credentials and taps the treatment entry; the result is the
	 * activity the home screen started next.
	 */
	private TreatmentMainActivity treatmentHome() {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		click(home, R.id.main_treatment);
		return next(home);
	}

	/**
	 * The generic return lets the caller bind the next screen as ConsentActivity for an unknown
	 * number or SecondTreatQuestionnaireActivity for one with records; a wrong guess fails with a
	 * ClassCastException at the assignment.
	 */
	private <T extends Activity> T treat(TreatmentMainActivity main, String tel) {
		type(main, R.id.patienter_tel, tel);
		click(main, R.id.btn_treatment_now);
		return next(main);
	}

	/** A first visit stored the way the first questionnaire stores it. */
	private void storeFirstVisit(String tel) {
		// TEL has to be set before start() and the insert, because tests later find this visit by
		// the same number through getLastRecordFromRecordStore and the treatment screen.
		Logic.sharedManager().TEL = tel;
		Logic.sharedManager().start();
		Map<String, Object> answers = new HashMap<String, Object>();
		answers.put("性别", "男");
		answers.put("年龄", "56");
		answers.put("HbA1c", "7.8");
		// These keys are what the detail page shows later: "男" in show_one_one and "7.8" in
		// show_two_three.
		Logic.sharedManager().getCreatLogic().insertUserInfoToQuestionnaire(answers);
	}

	/** Opens a drug sub-page, ticks the first drug class and its first drug, and brings the result back. */
	private void chooseDrug(Activity questionnaire, int openId, int resultCode) {
		click(questionnaire, openId);
		// The request intent is peeked before the sub-page is taken, so that same intent can be
		// handed back through receiveResult at the end.
		Intent request = shadowOf(questionnaire).peekNextStartedActivityForResult().intent;
		Activity sub = next(questionnaire);
		click(sub, R.id.subject_two);
		click(sub, R.id.subject_two_option_one);
		click(sub, R.id.btn_treatment_finish);
		assertEquals("填写成功", lastToast());
		assertTrue(sub.isFinishing());
		// The code tells the questionnaire which sub-page answered: 1000 and 1001 for the two drug
		// pages of the first questionnaire, 1002 for the jump page of the follow-up.
		assertEquals(resultCode, shadowOf(sub).getResultCode());
		// Robolectric does not deliver results by itself; this runs the questionnaire's result
		// handling, which is what ticks part_four_option_two for 1000 and part_five_option_one for
		// 1001 and 1002.
		shadowOf(questionnaire).receiveResult(request, resultCode, null);
	}

	/**
	 * Fields common to both questionnaires; the 7.8 typed into part_two_ques_two_edit is the HbA1c
	 * value later found in the stored answer JSON.
	 */
	private void fillCommon(Activity q) {
		type(q, R.id.part_two_ques_one_edit, "9.6");
		type(q, R.id.part_two_ques_one_edit_new, "7.2");
		type(q, R.id.part_two_ques_two_edit, "7.8");
		click(q, R.id.part_four_ques_three_option_not_forget);
		click(q, R.id.part_six_option_one);
	}

	/** Waits for a BasicDialog on screen and checks its message. */
	private void waitForDialog(String message) {
		// Both checks are needed, as the latest dialog may still be an earlier one or may not be
		// showing yet.
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BasicDialog && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(message, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
	}

	@Test
	public void newPatientConsentsAndFillsTheFirstQuestionnaire() {
		TreatmentMainActivity main = treatmentHome();
		// Seven digits fail the number check, so only a toast appears and no activity is started.
		type(main, R.id.patienter_tel, "1234567");
		click(main, R.id.btn_treatment_now);
		assertEquals("手机号格式不正确", lastToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		ConsentActivity consent = treat(main, PATIENT);
		// Declining finishes the consent screen, so treat must be called again to get a fresh one
		// to accept.
		click(consent, R.id.btn_no);
		assertTrue(consent.isFinishing());
		consent = treat(main, PATIENT);
		click(consent, R.id.btn_yes);
		FirstTreatQuestionnaireActivity q = next(consent);

		click(q, R.id.part_one_ques_one_option_man);
		type(q, R.id.part_one_ques_two_edit, "56");
		type(q, R.id.part_one_ques_five_edit, "5");
		type(q, R.id.part_one_ques_seven_edit, "3");
		type(q, R.id.part_one_ques_eight_edit, "1");
		click(q, R.id.part_three_option_two);
		click(q, R.id.part_seven_option_one);
		fillCommon(q);
		click(q, R.id.btn_treatment_finish);
		// The drug pages are still unanswered here, so saving is refused.
		assertEquals("请将问卷填写完整", lastToast());

		// "无" chosen on the earlier drugs' page is still chosen when the page opens again
		Activity earlier = open(q, R.id.part_four_layout);
		click(earlier, R.id.subject_one);
		click(earlier, R.id.btn_treatment_finish);
		earlier = open(q, R.id.part_four_layout);
		assertTrue(((CheckBox) earlier.findViewById(R.id.subject_one)).isChecked());
		click(earlier, R.id.btn_treatment_finish);
		assertEquals("填写成功", lastToast());

		// 1000 ticks the earlier-drugs box part_four_option_two; 1001 ticks part_five_option_one.
		chooseDrug(q, R.id.part_four_layout, 1000);
		assertTrue(((CheckBox) q.findViewById(R.id.part_four_option_two)).isChecked());
		chooseDrug(q, R.id.part_five_layout, 1001);
		assertTrue(((CheckBox) q.findViewById(R.id.part_five_option_one)).isChecked());

		click(q, R.id.btn_treatment_finish);
		assertEquals("保存成功", lastToast());
		assertTrue(shadowOf(q).getNextStartedActivity().getComponent().getClassName().endsWith("TreatmentMainActivity"));
		RecordStoreModel record = Logic.sharedManager().getStoreLogic().getLastRecordFromRecordStore(PATIENT);
		// first_visit "1" marks a record saved from the first questionnaire; the follow-up test
		// expects "0".
		assertEquals("1", record.first_visit);
		assertTrue(record.answer_json.contains("\"HbA1c\":\"7.8\""));
	}

	@Test
	public void knownPatientSeesTheRecordsAndFillsTheFollowUp() {
		TreatmentMainActivity main = treatmentHome();
		// Seeded after reaching the main screen but before treat, so the number already has a
		// record and the follow-up questionnaire opens instead of consent.
		storeFirstVisit(PATIENT);
		SecondTreatQuestionnaireActivity q = treat(main, PATIENT);

		click(q, R.id.btn_histroy);
		// The history list lives in a popup window, reached through the application's latest
		// popup.
		ListView records = (ListView) shadowOf((Application) context()).getLatestPopupWindow().getContentView().findViewById(R.id.lvGroup);
		assertEquals(1, records.getCount());
		// The row view comes from the adapter itself so the list's item-click handling runs for
		// row 0.
		records.performItemClick(records.getAdapter().getView(0, null, records), 0, 0);
		ThreatmentDetailActivity detail = next(q);
		OneRecord shown = detail.mOneRecord;
		// The detail title is "就诊于" plus the first ten characters of the stored record time.
		assertEquals("就诊于" + shown.time.substring(0, 10), text(detail, R.id.tv_header_title));
		assertEquals("男", text(detail, R.id.show_one_one));
		assertEquals("7.8", text(detail, R.id.show_two_three));

		fillCommon(q);
		click(q, R.id.part_seven_option_three);
		// The follow-up's jump page answers with 1002, which ticks part_five_option_one.
		chooseDrug(q, R.id.jump_layout, 1002);
		assertTrue(((CheckBox) q.findViewById(R.id.part_five_option_one)).isChecked());

		// Decimal pressures: a diastolic above the systolic is refused, the right way round saves.
		type(q, R.id.part_two_ques_three_edit, "85");
		type(q, R.id.part_two_ques_three_edit_high, "135.5");
		click(q, R.id.btn_treatment_finish);
		// The plain field is read as systolic and the _high field as diastolic, so 85 against
		// 135.5 is refused; swapping them saves, which also shows decimals are accepted.
		assertEquals("收缩压不能低于舒张压", lastToast());
		type(q, R.id.part_two_ques_three_edit, "135.5");
		type(q, R.id.part_two_ques_three_edit_high, "85");
		click(q, R.id.btn_treatment_finish);
		assertEquals("保存成功", lastToast());
		List<OneRecord> list = Logic.sharedManager().getLookLogic().getListOneRecord();
		// Two records: the seeded first visit and this follow-up.
		assertEquals(2, list.size());
		assertEquals("0", Logic.sharedManager().getStoreLogic().getLastRecordFromRecordStore(PATIENT).first_visit);
	}

	@Test
	public void storedRecordsAreUploadedAndMarked() {
		TreatmentMainActivity main = treatmentHome();
		storeFirstVisit(PATIENT);
		storeFirstVisit("13912345679");
		// Uploads append to TreatmentApi.records, so the earlier size is both the baseline and the
		// index of the first new record.
		int before = TreatmentApi.records.size();

		click(main, R.id.btn_statistics);
		MyCountActivity count = next(main);
		// Both seeded visits, under two numbers, count toward the month.
		assertEquals("您本月一共就诊了2位患者,请继续保持", text(count, R.id.tv_sign));
		waitForDialog("您当前有2条数据未上传请上传数据后查看最新统计图");
		// The dialog's back button starts the upload, which the wait below depends on.
		pressDialogButton(R.id.btn_dialog_back);
		// The server must have both records and the local pending list must be empty, which is how
		// records are marked as sent.
		waitUntil(() -> TreatmentApi.records.size() == before + 2
				&& Logic.sharedManager().getStoreLogic().getHttpList().isEmpty());
		assertEquals(PATIENT, TreatmentApi.records.getJSONObject(before).getString("mobile"));
		// 1001 is the logged-in doctor's id, the same one the chart URL carries.
		assertEquals("1001", TreatmentApi.records.getJSONObject(before).getString("doctorInfoId"));

		WebView web = (WebView) count.findViewById(R.id.show_count_web);
		waitUntil(() -> {
			// Idles the main looper in half-second steps so delayed posts that load the chart page
			// can run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return web.getUrl() != null;
		});
		assertEquals(server.url() + "22604.action?doctorInfoId=1001&clientType=1", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void statisticsPagesAndChartComeFromTheServer() {
		TreatmentMainActivity main = treatmentHome();
		click(main, R.id.btn_statistics);
		NoDataStatisticsActivity noData = next(main);
		waitForDialog("你目前还没有上传就诊信息上传后可查看统计图");
		pressDialogButton(R.id.btn_dialog_back);
		// After the dialog is dismissed the image is hidden and the page stays titled as a sample
		// chart.
		assertEquals(View.GONE, noData.findViewById(R.id.nocountimage).getVisibility());
		assertEquals("统计样图", text(noData, R.id.tv_header_title));

		click(main, R.id.btn_upload_data);
		AllCountActivity all = next(main);
		// The all-statistics page loads with only the client type and no doctor id.
		assertEquals(server.url() + "22604?clientType=1",
				shadowOf((WebView) all.findViewById(R.id.show_all_count_web)).getLastLoadedUrl());

		// Built on its own, not through the main screen.
		CloudStatisticsActivity cloud = Robolectric.buildActivity(CloudStatisticsActivity.class).setup().get();
		WebView web = (WebView) cloud.findViewById(R.id.cloud_statistics_web);
		// the chart page gets the server's answer (not null) through its getJson script
		waitUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:getJson('") && !shadowOf(web).getLastLoadedUrl().contains("null"));
	}

	/** Uploads the one stored record from 我的统计, where the upload fails; it is still pending and the screen moves on. */
	private void failedUploadEnds(TreatmentMainActivity main) {
		click(main, R.id.btn_statistics);
		MyCountActivity count = next(main);
		waitForDialog("您当前有1条数据未上传请上传数据后查看最新统计图");
		pressDialogButton(R.id.btn_dialog_back);
		// "上传" shows the upload animation and has started the upload on its thread "线程1"; wait for its end
		assertEquals(View.VISIBLE, count.findViewById(R.id.gifLayout).getVisibility());
		// Polls every live thread until none is named "线程1", meaning the upload attempt has ended.
		waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "线程1".equals(t.getName())));
		// The record is still pending because the upload failed.
		assertEquals(1, Logic.sharedManager().getStoreLogic().getHttpList().size());
		// the failed upload still ends: the animation gives way to the statistics page
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(View.GONE, count.findViewById(R.id.gifLayout).getVisibility());
	}

	@Test
	public void withTheServerDownNothingIsMarkedAndWithoutNetworkNoHttpShows() {
		TreatmentMainActivity main = treatmentHome();
		storeFirstVisit(PATIENT);
		// With the server stopped the upload cannot connect.
		server.stop();
		failedUploadEnds(main);

		// an error page instead of the server's answer ends it the same way
		server.restart();
		// The server now answers with an HTML page instead of the expected reply; the record is
		// still the one pending, so the dialog again shows one record.
		server.on("22601.action", request -> "<html>500</html>");
		failedUploadEnds(main);

		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network sends both statistics buttons to NoHttpActivity, told apart only
		// by the header title.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(main, R.id.btn_statistics);
		NoHttpActivity noHttp = next(main);
		assertEquals("我的统计", text(noHttp, R.id.tv_header_title));
		click(main, R.id.btn_upload_data);
		noHttp = next(main);
		assertEquals("全部统计", text(noHttp, R.id.tv_header_title));
	}
}
