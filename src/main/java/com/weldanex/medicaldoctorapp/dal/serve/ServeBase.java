/*
 * Holds one service's data as public string fields (name, price, several times, id, billing unit,
 * count, description) plus an attached ServeQusetionnaire; it has no behaviour, so callers fill
 * and read the fields directly.
 */
package com.weldanex.medicaldoctorapp.dal.serve;

import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;

/**
 * 服务的基本属性
 * 
 */
public class ServeBase {

    /**
     * 服务名称
     */
    public String ServeName;

    /**
     * 服务金额
     */
    public String ServeMoney;

    /**
     * 服务申请时间
     */
    public String ServeApplyTime;

    /**
     * 服务付费时间
     */
    public String ServePay;

    /**
     * 服务审核时间
     */
    public String ServeAuditTime;

    /**
     * 服务Id
     */
    public String ServeId;

    /**
     * 1单位（次收费） or 2单位(按月收费)
     */
    public String AuidtType;

    /**
     * 医生对此服务的数量
     */
    public String ServeNum;

    public String serviceType;

    /**
     * 当前医生添加病患的时间
     */
    public String ServeCreateTime;

    /**
     * 服务描述
     */
    public String ServeMsg;

    public ServeQusetionnaire serveQusetionnaire;
}
