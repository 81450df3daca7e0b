package com.weldanex.medicaldoctorapp.dal.remarks.inface;

/**
 * 评论消息网络抽象回调监听
 * 
 * 
 */
public interface RemarksAddInface {

    /**
     * 评论添加结果
     * 
     * @param isOk
     */
    void RemarksAddState(boolean isOk);

}
