package com.weldanex.medicaldoctorapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app from SplashActivity against the stand-in server (see README): logs in when
 * -Dstart.tel and -Dstart.password are given, prints the screen reached with its texts, and writes
 * a PNG of it to -Dstart.png (default app-start.png in the build directory). Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends AppTestCase {

	@Test
	public void start() throws Exception {
		String tel = System.getProperty("start.tel");
		Activity screen = tel == null ? startApp()
				: startLoggedIn(tel, System.getProperty("start.password", ""));
		// This runs the work the reached screen has posted, so that the printed texts and the
		// picture show its settled state.
		idle();
		System.out.println("Screen reached: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView());
		View root = screen.getWindow().getDecorView();
		// The decor view is measured and laid out by hand to exactly the bitmap's 720x1280 pixels,
		// so that draw() fills the whole bitmap. Measuring must come before layout, and layout
		// before draw.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// A relative name resolves against the working directory of the run.
		File png = new File(System.getProperty("start.png", "app-start.png"));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + png.getAbsolutePath());
	}

	private void print(View view) {
		// A view that is INVISIBLE or GONE is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			// A field with empty text shows its hint in parentheses instead. A field with neither
			// text nor a hint is not printed.
			if (text.length() > 0 || hint != null) {
				System.out.println("  [" + view.getClass().getSimpleName() + "] "
						+ (text.length() > 0 ? text : "(" + hint + ")"));
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
