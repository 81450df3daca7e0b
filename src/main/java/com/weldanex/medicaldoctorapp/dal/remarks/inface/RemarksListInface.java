package com.weldanex.medicaldoctorapp.dal.remarks.inface;

import com.weldanex.medicaldoctorapp.dal.remarks.Remarks;

import java.util.List;

/**
 * 评论消息网络抽象回调监听
 * 
 * 
 */
public interface RemarksListInface {

    /**
     * 下拉刷新 (获取数据)
     * 
     * @param msg
     *            List<Remarks>
     * @param isOk
     */
    void getRemarksList(List<Remarks> msg, boolean isOk);

    /**
     * 真正的上拉加载更多
     * 
     * @param isOk
     */
    void getRemarksListMore(boolean isOk);

    /**
     * 假上拉加载更多
     * 
     * @param isOk
     */
    void getRemarksListStop(boolean isOk);

}
