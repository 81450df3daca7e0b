package com.weldanex.medicaldoctorapp.tools.loadimage;

import android.util.Log;

import com.weldanex.medicaldoctorapp.BuildConfig;

/**
 * Debug logging that is silent in release builds.
 */
public class Logger {

	public static void d(String tag, String msg) {
		// DEBUG is false in release builds, so nothing is logged there.
		if (BuildConfig.DEBUG) {
			// A null message is logged as the text null.
			Log.d(tag, msg == null ? "null" : msg);
		}
	}
}
