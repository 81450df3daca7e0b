package com.weldanex.medicaldoctorapp.dal.remarks;

/**
 * 评论消息
 *
 */
public class Remarks {

    /**
     * 评论标题
     */
    public String remarkstitle;
    /**
     * 评论Id
     */
    public String remarksid;
    /**
     * 评论时间
     */
    public String remarktime;
    /*
     * 评论内容
     */
    public String remarksmsg;

}
