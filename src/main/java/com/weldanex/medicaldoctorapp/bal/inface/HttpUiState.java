/*
 * Callback that reports a finished network request as a key and a message.
 */
package com.weldanex.medicaldoctorapp.bal.inface;

public abstract interface HttpUiState {

    /*
    *
    * 网络请求完成返回状态
    * */

    void UiState(int key,String message);
}
