package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the iFlytek speech SDK's entry point (no registry serves the SDK): it only keeps
 * the application context and the "appid=..." parameters that the app starts it with.
 */
public class SpeechUtility {

	private static SpeechUtility utility;

	private final Context context;
	private final String params;

	private SpeechUtility(Context context, String params) {
		this.context = context;
		this.params = params;
	}

	public static synchronized SpeechUtility createUtility(Context context, String params) {
		utility = new SpeechUtility(context.getApplicationContext(), params);
		return utility;
	}

	public static SpeechUtility getUtility() {
		return utility;
	}

	public String getParameter(String key) {
		for (String pair : params.split(",")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2 && kv[0].trim().equals(key)) {
				return kv[1].trim();
			}
		}
		return null;
	}

	public Context getContext() {
		return context;
	}
}
