package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the iFlytek speech SDK's dictation engine (no registry serves the SDK). There is no
 * microphone or recognition service: the text "spoken" into the next session is given beforehand
 * through {@link #speak(String)} (tests do this), and a session hands it to the listener on the
 * main thread as the SDK's JSON result. A session with nothing spoken ends in a no-speech error.
 */
public class SpeechRecognizer {

	private static String spokenText;

	private SpeechRecognizer() {
	}

	/** The text the next listening session hears (used once). */
	public static synchronized void speak(String text) {
		spokenText = text;
	}

	/** Takes the text spoken for this session, or null when nothing was said. */
	private static synchronized String takeSpokenText() {
		String text = spokenText;
		spokenText = null;
		return text;
	}

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		SpeechRecognizer recognizer = new SpeechRecognizer();
		if (listener != null) {
			listener.onInit(0);
		}
		return recognizer;
	}

	/** The stand-in engine has no settings: every parameter is accepted and has no effect. */
	public boolean setParameter(String key, String value) {
		return true;
	}

	/** Starts a session; its callbacks come later on the main thread. Returns 0 when started. */
	public int startListening(final RecognizerListener listener) {
		final String text = takeSpokenText();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onBeginOfSpeech();
				listener.onEndOfSpeech();
				if (text == null || text.isEmpty()) {
					listener.onError(noSpeech());
				} else {
					// One onResult with isLast true and no onVolumeChanged; the SDK sends results
					// in pieces and reports volume while recording.
					listener.onResult(result(text), true);
				}
			}
		});
		return 0;
	}

	private static SpeechError noSpeech() {
		return new SpeechError(SpeechError.ERROR_NO_SPEECH, "您好像没有说话哦");
	}

	/** The text as the SDK's dictation result: each word a "ws" entry with its candidate "cw". */
	private static RecognizerResult result(String text) {
		JSONArray ws = new JSONArray();
		for (String word : text.split("(?<= )")) {
			JSONObject candidate = new JSONObject();
			candidate.put("w", word);
			JSONArray cw = new JSONArray();
			cw.add(candidate);
			JSONObject entry = new JSONObject();
			entry.put("cw", cw);
			ws.add(entry);
		}
		JSONObject json = new JSONObject();
		json.put("ws", ws);
		return new RecognizerResult(json.toJSONString());
	}
}
