/*
 * Callback through which registration code reports a text message and an integer state.
 */
package com.weldanex.medicaldoctorapp.bal.register.inface;

/**
 * 注册接口
 */
public interface RegisterInface {
    public void getState(String msg, int state);
}
