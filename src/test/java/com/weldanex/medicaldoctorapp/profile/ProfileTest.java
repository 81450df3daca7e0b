/*
 * Robolectric tests that drive the doctor's profile screens against the stub server and then check
 * what the server stored. A doctor record with auditType -2 is added to AccountApi.doctors and
 * logs in; the tests fill personal data and work information, then photograph four slots on the
 * confirmation screen. personalData, photograph and takePhoto chain the screens: each returns the
 * activity that the previous one started, as given by next(). Shared state is static:
 * DoctorFactory's in-memory data is cleared before each test, and AccountApi.doctors and
 * ProfileApi.pictures are read directly to check what the app sent. The bytes each photo should
 * upload are read from the camera's files in the app's files directory.
 */
package com.weldanex.medicaldoctorapp.profile;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.doctor.DoctorFactory;
import com.weldanex.medicaldoctorapp.dal.doctor.DoctorData;
import com.weldanex.medicaldoctorapp.tools.camera.CameraView;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.login.DetailCameraActivity;
import com.weldanex.medicaldoctorapp.ui.login.DetailPhotoViewActivity;
import com.weldanex.medicaldoctorapp.ui.login.PersonalDataActivity;
import com.weldanex.medicaldoctorapp.ui.login.WorkInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;

import stubserver.AccountApi;
import stubserver.ProfileApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The doctor's profile (personal data, work information, photos, confirmation). */
public class ProfileTest extends AppTestCase {

	/**
	 * Credentials of doctor 1002, the record personalData adds; the login screen is given exactly
	 * these.
	 */
	private static final String TEL = "13800000002", PASSWORD = "abc123";

	/** A fresh process: the doctor data held in memory is empty; the phone has a back camera. */
	@Before
	public void freshProcessWithACamera() {
		// Static data lives as long as the JVM, so it is reset here; without this, a doctor loaded
		// by an earlier test would still be in memory.
		DoctorFactory.getmDoctorAb().init();
		// Robolectric reports no cameras until one is added; id 0 becomes a back-facing camera
		// with a sensor orientation of 90 degrees.
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		back.orientation = 90;
		ShadowCamera.addCameraInfo(0, back);
	}

	/** A registered doctor whose profile is not filled in logs in and chooses to complete it. */
	private Activity personalData() {
		// fastjson's JSONObject(true) keeps keys in insertion order; the fields are the same ones
		// AccountApi.registerDoctor writes for a new doctor.
		JSONObject doctor = new JSONObject(true);
		doctor.put("id", "1002");
		doctor.put("name", "李华");
		doctor.put("mobile", TEL);
		doctor.put("email", "lihua@example.com");
		doctor.put("password", PASSWORD);
		// -2 marks a profile not yet filled in, which is the case where login offers to complete
		// it.
		doctor.put("auditType", -2);
		doctor.put("isBlock", 0);
		doctor.put("projectInfoId", "1");
		doctor.put("doctorCode", "D1002");
		// The record is added straight to the stub server's list, so its id stays 1002; later
		// assertions build picture keys from that id.
		AccountApi.doctors.add(doctor);
		MedicalDoctorApplication.setFrist(context());
		Activity login = startApp();
		type(login, R.id.login_edit_tel, TEL);
		type(login, R.id.login_edit_pass, PASSWORD);
		click(login, R.id.login_btn);
		// Login answers asynchronously, so the test waits until the BasicDialog is the latest
		// dialog before pressing its back button.
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BasicDialog);
		pressDialogButton(R.id.btn_dialog_back);
		// The assertion in the first test shows this is the PersonalDataActivity.
		return next(login);
	}

	/** On the camera screen the preview surface appears and the shutter is pressed; returns the edit screen. */
	private Activity takePhoto(Activity from) {
		Activity camera = next(from);
		assertTrue(camera instanceof DetailCameraActivity);
		// Robolectric's SurfaceView never creates a surface by itself, so the test gets the fake
		// holder from the CameraView's shadow and calls surfaceCreated on every callback
		// registered with it before pressing the shutter.
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow
				.extract((CameraView) camera.findViewById(R.id.surfaceview))).getFakeSurfaceHolder();
		// Loops over a copy of the list, so a callback that changes the holder's list while it
		// runs does not disturb the loop.
		for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
		}
		click(camera, R.id.bt_camera);
		return next(camera);
	}

	/** Takes the slot's photo and keeps it; returns the confirmation screen showing it. */
	private Activity photograph(Activity confirm, int slot, boolean warned) {
		click(confirm, slot);
		// In the first test the license and permit slots pass true: there a BasicDialog appears
		// before the camera and must be confirmed.
		if (warned) {
			pressDialogButton(R.id.btn_dialog_confirm);
		}
		Activity edit = takePhoto(confirm);
		// Saving on the edit screen returns to the confirmation screen, which is the activity this
		// method returns.
		click(edit, R.id.camera_save);
		return next(edit);
	}

	@Test
	public void aCompletedProfileIsStoredAndTheLogInInterfaceReturnsIt() {
		Activity personal = personalData();
		assertTrue(personal instanceof PersonalDataActivity);
		tap(personal, R.id.info_woman_doctor);
		// The expected text below ties year index 60 to the current year minus 40, month index 2
		// to 03 and day index 11 to 12, with indices counting from 0.
		click(personal, R.id.info_birthday);
		((WheelView) personal.findViewById(R.id.year)).setCurrentItem(60);
		((WheelView) personal.findViewById(R.id.month)).setCurrentItem(2);
		((WheelView) personal.findViewById(R.id.day)).setCurrentItem(11);
		click(personal, R.id.btn_wheel_state_ok);
		// Derived from the clock, so the expected date follows whatever year the test runs in.
		String birth = (Calendar.getInstance().get(Calendar.YEAR) - 40) + "-03-12";
		assertEquals(birth, text(personal, R.id.info_birthday));
		type(personal, R.id.info_edit_qq, "12345678");
		click(personal, R.id.base_info_move_next);

		Activity work = next(personal);
		click(work, R.id.info_name);
		// mPopupWindow is a static field, read here to reach the city chooser.
		View popup = WorkInfoActivity.mPopupWindow.getContentView();
		ListView provinces = (ListView) popup.findViewById(R.id.choose_citylistview);
		// Province row 2 is the one that later has to be 广东省; it goes through the list's
		// item-click listener with both position and id set to 2.
		provinces.performItemClick(provinces.getAdapter().getView(2, null, provinces), 2, 2);
		ListView cities = (ListView) popup.findViewById(R.id.choose_districtlistview);
		// City and hospital rows are clicked as views, so only a listener set on the row view
		// reacts; row 0 of each gives 广州市 and 广州市第一人民医院.
		cities.getAdapter().getView(0, null, cities).performClick();
		ListView hospitals = (ListView) popup.findViewById(R.id.choose_hospitallistview);
		hospitals.getAdapter().getView(0, null, hospitals).performClick();
		// Runs pending main-looper work so the hospital name is on screen before it is read.
		idle();
		assertEquals("广州市第一人民医院", text(work, R.id.hospital_name));
		// Department index 3 must become 心内科, the value the server is checked for below.
		pick(work, R.id.info_room, R.id.wheel_state_room, 3);
		// a turn of the wheel that is then cancelled keeps the department confirmed before
		click(work, R.id.info_room);
		((WheelView) work.findViewById(R.id.wheel_state_room)).setCurrentItem(5);
		// The department is still 心内科 afterwards, so cancelling must not keep wheel position 5.
		click(work, R.id.btn_wheel_state_cancel);
		// Index 2 of the title wheel must become 主治医师 and, on the next line, index 4 of the duty
		// wheel 医生.
		pick(work, R.id.info_duty_title, R.id.wheel_state_job_title, 2);
		pick(work, R.id.info_duty, R.id.wheel_state_duty, 4);
		type(work, R.id.info_introduce, "从事心血管内科临床工作十年。");
		click(work, R.id.work_info_move_next);

		Activity confirm = next(work);
		confirm = photograph(confirm, R.id.doc_pic_layout, false);
		confirm = photograph(confirm, R.id.work_pic_layout, false);
		confirm = photograph(confirm, R.id.license_pic_layout, true);
		confirm = photograph(confirm, R.id.permit_pic_layout, true);
		// Read after all four photos are taken and before submitting; each slot writes its own
		// IMG_ file, and these bytes are compared with the uploads.
		byte[][] photos = { photo("IMG_doc_pic"), photo("IMG_work_pic"), photo("IMG_license_pic"), photo("IMG_permit_pic") };
		click(confirm, R.id.confirm_info_done);
		waitForToast("提交成功,请等待审核");
		JSONObject doctor = AccountApi.doctor("1002");
		// 0 means waiting for audit; submitting moves the record from -2.
		assertEquals(0, doctor.getIntValue("auditType"));
		assertEquals("女", doctor.getString("sex"));
		assertEquals(birth, doctor.getString("birthDate"));
		assertEquals("12345678", doctor.getString("qq"));
		assertEquals("广东省", doctor.getString("province"));
		assertEquals("广州市", doctor.getString("city"));
		assertEquals("广州市第一人民医院", doctor.getString("hospital"));
		assertEquals("心内科", doctor.getString("department"));
		assertEquals("主治医师", doctor.getString("jobName"));
		assertEquals("医生", doctor.getString("duty"));
		// All four photos arrive whole.
		assertArrayEquals(photos[0], ProfileApi.pictures.get("profile/picture/1002/pictureUrl"));
		assertArrayEquals(photos[1], ProfileApi.pictures.get("profile/picture/1002/workEnvirPicture"));
		assertArrayEquals(photos[2], ProfileApi.pictures.get("profile/picture/1002/licensedPicture"));
		assertArrayEquals(photos[3], ProfileApi.pictures.get("profile/picture/1002/workPicture"));

		// The home screen opened after confirming logs in again and keeps what the server returns.
		next(confirm);
		// The new login is done once the permit picture stored by MedicalDoctorApplication equals
		// the workPicture the server holds for doctor 1002.
		waitUntil(() -> doctor.getString("workPicture").equals(MedicalDoctorApplication.getLoginPermitPic(context())));
		// DoctorFactory was emptied before the test, so this data can only come from the logins
		// made while the test ran.
		DoctorData stored = DoctorFactory.getmDoctorAb().getDoctorData("1002", context());
		assertEquals("广州市第一人民医院", stored.getDoctorHospital());
		assertEquals(birth, stored.getDoctorBirth());
		assertEquals("从事心血管内科临床工作十年。", stored.getDoctorDetails());
	}

	@Test
	public void personalDataWithoutSexAndBirthDateIsRefused() {
		Activity personal = personalData();
		type(personal, R.id.info_edit_qq, "12345678");
		// No sex was tapped and no birthday chosen; only the QQ field is filled.
		click(personal, R.id.base_info_move_next);
		assertEquals(personal.getString(R.string.toast_completion_personaldata), lastToast());
		// The refused screen stays open rather than moving on to work information.
		assertFalse(personal.isFinishing());
	}

	@Test
	public void aHeadPhotoIsTakenViewedFullSizeAndUploaded() {
		// The seeded doctor logs in; the assertions below show its id is 1001.
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		click(home, R.id.main_showself);
		Activity showSelf = next(home);
		click(showSelf, R.id.detail);
		Activity confirm = photograph(next(showSelf), R.id.doc_pic_layout, false);

		// The slot now holds a photo, and clicking it opens the full-size viewer rather than the
		// camera.
		click(confirm, R.id.doc_pic_layout);
		Activity viewer = next(confirm);
		assertTrue(viewer instanceof DetailPhotoViewActivity);
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.camera_button).getVisibility());
		// A single tap on the PhotoView closes the viewer.
		tap(viewer, R.id.detail_photo_view);
		assertTrue(viewer.isFinishing());

		click(confirm, R.id.confirm_info_done);
		waitForToast("照片已更新");
		// The server stores its own address plus the upload key as the doctor's pictureUrl.
		assertEquals(server.url() + "profile/picture/1001/pictureUrl", AccountApi.doctor("1001").getString("pictureUrl"));
		assertArrayEquals(photo("IMG_doc_pic"), ProfileApi.pictures.get("profile/picture/1001/pictureUrl"));
	}

	/** The camera's file of that name. */
	private byte[] photo(String name) {
		try {
			return Files.readAllBytes(new File(context().getFilesDir(), "MedLink_Doctor/camera/" + name + ".jpg").toPath());
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}
}
