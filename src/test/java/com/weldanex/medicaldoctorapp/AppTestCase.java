package com.weldanex.medicaldoctorapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.tools.wheel.WheelView;
import com.weldanex.medicaldoctorapp.ui.main.SplashActivity;
import com.weldanex.medicaldoctorapp.ui.patient.PatientMainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from SplashActivity against the stand-in server: each test starts with the seed
 * records and a fresh install (or a logged-in doctor), and follows the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/** The seed doctor with a complete, approved profile. */
	public static final String DOCTOR_TEL = "13800000001", DOCTOR_PASSWORD = "abc123";

	protected StubServer server;

	@Before
	public void resetServer() {
		// The seed records come back before every test. The server is restarted afterwards, so a
		// server that an earlier test stopped is running again.
		server = StubServer.get();
		server.reset();
		server.restart();
	}

	/**
	 * The hubs show their lists as embedded activities (LocalActivityManager), whose launch on SDK 35
	 * asks for SDK-sandbox support that Robolectric lacks: the sandbox feature flags are turned off.
	 */
	@Before
	public void sdkSandboxOff() {
		// The test class's own loader is used, so the flags class that gets patched is the same
		// one the framework code loads.
		ClassLoader loader = getClass().getClassLoader();
		Class<?> flags = ReflectionHelpers.loadClass(loader, "com.android.sdksandbox.flags.FeatureFlags");
		// Every boolean flag answers false and every other method answers null. A flag that
		// returned another primitive type would throw a NullPointerException when it is unboxed.
		Object off = Proxy.newProxyInstance(loader, new Class<?>[] { flags },
				(proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(loader, "com.android.sdksandbox.flags.Flags"),
				"FEATURE_FLAGS", off);
	}

	protected Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the app and returns the screen the splash leads to. */
	protected Activity startApp() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// This advances the main looper's clock by 1600 ms so that the splash's delayed start
		// comes due. next() then only has to pick up the intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		return next(splash);
	}

	/** Starts the app with the doctor logged in, as after an earlier log-in; returns the home screen. */
	protected Activity startLoggedIn(String tel, String password) {
		// Marking the first start as done makes the splash lead to the log-in screen instead of
		// the guide.
		MedicalDoctorApplication.setFrist(context());
		Activity login = startApp();
		type(login, R.id.login_edit_tel, tel);
		type(login, R.id.login_edit_pass, password);
		click(login, R.id.login_btn);
		return next(login);
	}

	/** Waits for the intent of the activity that the given one starts next. */
	protected Intent nextIntent(Activity from) {
		// Peeking does not use up the intent. getNextStartedActivity() does, so each started
		// activity is handed out only once.
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	/** Waits for the activity that the given one starts next, then creates, starts and resumes it. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T next(Activity from) {
		Intent intent = nextIntent(from);
		try {
			// The class is read from the intent's component. An intent with no component would
			// throw here.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the button and returns the activity that it starts. */
	protected <T extends Activity> T open(Activity from, int button) {
		click(from, button);
		return next(from);
	}

	/** The seed doctor's patient list, opened from the home screen, with the doctor's own patients loaded. */
	protected PatientMainActivity patientList() {
		Activity home = startLoggedIn(DOCTOR_TEL, DOCTOR_PASSWORD);
		// the home screen opens the list at once, or after its own check of the doctor's profile
		PatientMainActivity list = open(home, R.id.main_patient);
		// The list fills from a server answer, so an empty adapter means it has not loaded yet.
		waitUntil(() -> list.mPatientMainAdapter.getCount() > 0);
		return list;
	}

	protected void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("no view " + id, view);
		view.performClick();
		idle();
	}

	/** A finger's tap on the view: down, then up 50 ms later. */
	protected void tap(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("no view " + id, view);
		// Both events share the same down time. The up event is stamped 50 ms later, and both fall
		// at (1,1) inside the view.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}

	/** Opens a wheel with the button and confirms the entry it shows (R.id.btn_wheel_state_ok). */
	protected void pick(Activity activity, int button) {
		click(activity, button);
		click(activity, R.id.btn_wheel_state_ok);
	}

	/** Opens a wheel with the button, turns it to the item and confirms. */
	protected void pick(Activity activity, int button, int wheel, int item) {
		click(activity, button);
		((WheelView) activity.findViewById(wheel)).setCurrentItem(item);
		click(activity, R.id.btn_wheel_state_ok);
	}

	/** Presses a button (e.g. R.id.btn_dialog_confirm) of the dialog shown last. */
	protected void pressDialogButton(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("no dialog", dialog);
		View button = dialog.findViewById(id);
		assertNotNull("no dialog button " + id, button);
		button.performClick();
		idle();
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Lets the main looper run answers from the stand-in server until the condition holds. A condition
	 * that throws is not met yet; the last exception it threw is the cause of the failure on timeout.
	 */
	protected void waitUntil(Callable<Boolean> condition) {
		// The deadline is 10 s of real time, and the condition is polled every 20 ms. The
		// condition is checked before the deadline, so one that holds on the last round still
		// passes.
		long end = System.currentTimeMillis() + 10000;
		Exception last = null;
		while (true) {
			idle();
			try {
				if (condition.call()) {
					return;
				}
			} catch (Exception e) {
				// Only the latest exception is kept. It stays the cause even if the condition
				// later returns false without throwing.
				last = e;
			}
			if (System.currentTimeMillis() >= end) {
				throw new AssertionError("condition not met in time", last);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits for a toast with this text. */
	protected void waitForToast(String text) {
		// Writing text.equals(...) this way round keeps a missing toast (null) from throwing.
		waitUntil(() -> text.equals(lastToast()));
	}

	/**
	 * Posts a form to the stand-in server, as a page's own form or script in a WebView would
	 * (Robolectric runs no JavaScript).
	 */
	protected void postForm(String url, String form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// With output enabled, HttpURLConnection sends a POST.
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		// Opening the input stream makes the request actually complete. An error status throws an
		// IOException here.
		connection.getInputStream().close();
	}
}
