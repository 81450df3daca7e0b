/*
 * Exercises the feedback screen and the version check, both opened from the home screen after
 * logging in, against the stub server's HomeApi records. Spoken feedback is fed through
 * SpeechRecognizer.speak(), then sent like typed feedback; empty feedback is refused on the
 * device. The update path follows the version dialog into UpdateService, which the test builds
 * itself because Robolectric only records started services, then checks the downloaded file, the
 * install intent and the completion notification. The last test covers an up-to-date answer and a
 * stopped server.
 */
package com.weldanex.medicaldoctorapp.more;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.cloud.SpeechRecognizer;
import com.weldanex.medicaldoctorapp.AppTestCase;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.update.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.HomeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback (typed and by speech) and the version check with the update download. */
public class MoreTest extends AppTestCase {

	/** Logs in and opens a home screen entry. */
	private Activity openFromHome(int entry) {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		// Runs what the home screen has queued before the entry is clicked.
		idle();
		click(home, entry);
		return next(home);
	}

	@Test
	public void spokenFeedbackIsSentAndStored() {
		Activity feedback = openFromHome(R.id.main_connectionus);
		// The speech button is pressed with touch events (down, then up 50 ms later); afterwards
		// the speech submit button is visible.
		tap(feedback, R.id.btn_speech);
		assertEquals(View.VISIBLE, feedback.findViewById(R.id.btn_feedback_submit_for_speech).getVisibility());
		// Supplies the recognized text; the speech submit button copies it into the content field,
		// and the text submit button then sends it.
		SpeechRecognizer.speak("希望增加复诊提醒");
		click(feedback, R.id.btn_feedback_submit_for_speech);
		TextView content = (TextView) feedback.findViewById(R.id.et_feedback_content);
		assertEquals("希望增加复诊提醒", content.getText().toString());
		click(feedback, R.id.btn_feedback_submit_for_text);
		waitForToast("感谢您的宝贵意见");
		assertTrue(feedback.isFinishing());
		// The stored feedback carries the logged-in doctor's id and the spoken text.
		JSONObject stored = HomeApi.feedback.getJSONObject(0);
		assertEquals("1001", stored.getString("doctorInfoId"));
		assertEquals("希望增加复诊提醒", stored.getString("content"));
	}

	@Test
	public void emptyFeedbackIsRefused() {
		Activity feedback = openFromHome(R.id.main_connectionus);
		// Nothing typed: the empty-feedback toast shows and nothing is stored.
		click(feedback, R.id.btn_feedback_submit_for_text);
		assertEquals(feedback.getString(R.string.toast_feedback_emputy), lastToast());
		assertEquals(0, HomeApi.feedback.size());
	}

	@Test
	public void aNewerVersionIsOfferedAndDownloadedForTheInstaller() throws Exception {
		Activity more = openFromHome(R.id.main_more);
		click(more, R.id.btn_more_update);
		// The version answer arrives asynchronously, so the test waits until the latest dialog is
		// the BasicDialog offering the server's version.
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BasicDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("有新版本2.0", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
		pressDialogButton(R.id.btn_dialog_confirm);
		// Confirming starts UpdateService with a download URL built from the server's base URL.
		Intent start = shadowOf(more).getNextStartedService();
		assertEquals(server.url() + "download/MedicalDoctorApp_2.0.apk", start.getStringExtra("updateUrl"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Robolectric does not run the started service, so it is built from the recorded intent
		// with flags 0 and start id 1.
		UpdateService service = Robolectric.buildService(UpdateService.class, start).create()
				.startCommand(0, 1).get();
		// The download finishes off the main thread; the install screen is started only
		// afterwards.
		waitUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
		Intent install = shadowOf(service).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installed file holds exactly the content the server sent.
		assertEquals(HomeApi.version.getString("fileContent"), new String(
				Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8));
		NotificationManager notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification id 0 shows the download-complete text.
		Notification done = shadowOf(notifications).getNotification(0);
		assertEquals("下载完成,点击安装。", String.valueOf(done.extras.getCharSequence(Notification.EXTRA_TEXT)));
	}

	@Test
	public void aCurrentAppIsToldSoAndTheServerDownGivesTheNoNetworkMessage() {
		// The server now reports version "1.0", which the app answers with the up-to-date toast.
		HomeApi.version.put("versions", "1.0");
		Activity more = openFromHome(R.id.main_more);
		click(more, R.id.btn_more_update);
		waitForToast("已经是最新版本");
		// With the server stopped, the same check gives the no-network toast.
		server.stop();
		click(more, R.id.btn_more_update);
		waitForToast(more.getString(R.string.toast_no_network));
	}
}
