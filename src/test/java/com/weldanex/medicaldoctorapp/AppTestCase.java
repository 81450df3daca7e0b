package com.weldanex.medicaldoctorapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.ui.main.SplashActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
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
		ClassLoader loader = getClass().getClassLoader();
		Class<?> flags = ReflectionHelpers.loadClass(loader, "com.android.sdksandbox.flags.FeatureFlags");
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
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		return next(splash);
	}

	/** Starts the app with the doctor logged in, as after an earlier log-in; returns the home screen. */
	protected Activity startLoggedIn(String tel, String password) {
		MedicalDoctorApplication.setFrist(context());
		Activity login = startApp();
		type(login, R.id.login_edit_tel, tel);
		type(login, R.id.login_edit_pass, password);
		click(login, R.id.login_btn);
		return next(login);
	}

	/** Waits for the activity that the given one starts next, then creates, starts and resumes it. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T next(Activity from) {
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("no view " + id, view);
		view.performClick();
		idle();
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main looper run answers from the stand-in server until the condition holds. */
	protected void waitUntil(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (System.currentTimeMillis() < end) {
				idle();
				if (condition.call()) {
					return;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		fail("condition not met in time");
	}

	protected String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits for a toast with this text. */
	protected void waitForToast(String text) {
		waitUntil(() -> text.equals(lastToast()));
	}
}
