package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's error: a code and its description.
 */
public class SpeechError extends Exception {

	private static final long serialVersionUID = 1L;

	/** Nothing was said before the silence timeout. */
	static final int ERROR_NO_SPEECH = 10118;

	/**
	 * This stub has no getErrorCode, unlike the SDK's SpeechError.
	 */
	private final int errorCode;
	private final String description;

	public SpeechError(int errorCode, String description) {
		super(description);
		this.errorCode = errorCode;
		this.description = description;
	}

	/** The description, with the error code after it when asked for. */
	public String getPlainDescription(boolean withCode) {
		return withCode ? description + "(错误码:" + errorCode + ")" : description;
	}
}
