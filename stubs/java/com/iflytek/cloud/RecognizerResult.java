package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's dictation result: one piece of recognized text as JSON,
 * {"ws":[{"cw":[{"w":"word"}]}, ...]}.
 */
public class RecognizerResult {

	private final String resultString;

	public RecognizerResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}
