package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's init callback: told the engine's start code (0 = ready).
 */
public interface InitListener {
	void onInit(int code);
}
