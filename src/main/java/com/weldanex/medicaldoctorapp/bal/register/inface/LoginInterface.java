/*
 * Callback through which login code reports a text message and an integer state.
 */
package com.weldanex.medicaldoctorapp.bal.register.inface;

/**
 * 登录接口
 */
public interface LoginInterface {
    public void getState(String msg, int state);
}
