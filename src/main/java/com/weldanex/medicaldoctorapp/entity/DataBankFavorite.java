/*
 * Holds one record as mutable fields with pass-through getters and setters and no logic. Its own
 * values are id, doctorInfoId, createTime and type, plus five spare strings. Beside them sit a
 * group of dataBankMsg-prefixed values and a column name. Nothing here loads that group from
 * dataBankMsgId or keeps its parts consistent, so whoever fills the object decides what they hold.
 * Extending PageOracle adds that superclass's state to each instance.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

import java.util.Date;

public class DataBankFavorite extends PageOracle{
    /**
     * All numeric fields are boxed Integer and start null, so unboxing an unset one into an int
     * throws NullPointerException.
     */
    private Integer id;
    private Integer doctorInfoId;
    private Date createTime;
    private Integer type;
    /**
     * The five strings o1 to o5 are only stored and returned here.
     */
    private String o1;
    private String o2;
    private String o3;
    private String o4;
    private String o5;
    /**
     * These values sit beside dataBankMsgId with no link to it, so a caller that changes the id
     * must refill or clear them itself, or they keep their old contents.
     */
    private Integer dataBankMsgId;
    private String dataBankMsgContent;
    private String dataBankMsgKeyword;
    private Date dataBankMsgCreateTime;
    private Integer dataBankMsgAdminId;
    private Integer dataBankMsgType;
    private String dataBankMsgUrl;
    /**
     * dataBankMsgDataBankColumnId and dataBankMsgBelong are two separate Integer fields, and
     * nothing here copies one into the other.
     */
    private Integer dataBankMsgDataBankColumnId;
    private String dataBankColumnName;
    //所属栏目id
    private Integer dataBankMsgBelong;


    public String getDataBankColumnName() {
        return dataBankColumnName;
    }

    public void setDataBankColumnName(String dataBankColumnName) {
        this.dataBankColumnName = dataBankColumnName;
    }


    public Integer getDataBankMsgDataBankColumnId() {
        return dataBankMsgDataBankColumnId;
    }

    public void setDataBankMsgDataBankColumnId(Integer dataBankMsgDataBankColumnId) {
        this.dataBankMsgDataBankColumnId = dataBankMsgDataBankColumnId;
    }

    public String getDataBankMsgContent() {
        return dataBankMsgContent;
    }

    public void setDataBankMsgContent(String dataBankMsgContent) {
        this.dataBankMsgContent = dataBankMsgContent;
    }

    public String getDataBankMsgKeyword() {
        return dataBankMsgKeyword;
    }

    public void setDataBankMsgKeyword(String dataBankMsgKeyword) {
        this.dataBankMsgKeyword = dataBankMsgKeyword;
    }

    /**
     * Returns the same Date object the setter received, so mutating it with setTime changes this
     * record as well; the same holds for createTime.
     */
    public Date getDataBankMsgCreateTime() {
        return dataBankMsgCreateTime;
    }

    public void setDataBankMsgCreateTime(Date dataBankMsgCreateTime) {
        this.dataBankMsgCreateTime = dataBankMsgCreateTime;
    }

    public Integer getDataBankMsgAdminId() {
        return dataBankMsgAdminId;
    }

    public void setDataBankMsgAdminId(Integer dataBankMsgAdminId) {
        this.dataBankMsgAdminId = dataBankMsgAdminId;
    }

    public Integer getDataBankMsgType() {
        return dataBankMsgType;
    }

    public void setDataBankMsgType(Integer dataBankMsgType) {
        this.dataBankMsgType = dataBankMsgType;
    }

    public String getDataBankMsgUrl() {
        return dataBankMsgUrl;
    }

    public void setDataBankMsgUrl(String dataBankMsgUrl) {
        this.dataBankMsgUrl = dataBankMsgUrl;
    }

    public Integer getDataBankMsgBelong() {
        return dataBankMsgBelong;
    }

    public void setDataBankMsgBelong(Integer dataBankMsgBelong) {
        this.dataBankMsgBelong = dataBankMsgBelong;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDataBankMsgId() {
        return dataBankMsgId;
    }

    public void setDataBankMsgId(Integer dataBankMsgId) {
        this.dataBankMsgId = dataBankMsgId;
    }

    public Integer getDoctorInfoId() {
        return doctorInfoId;
    }

    public void setDoctorInfoId(Integer doctorInfoId) {
        this.doctorInfoId = doctorInfoId;
    }

    /**
     * type is kept apart from dataBankMsgType, and any value fits because nothing here checks the
     * range.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * createTime is separate from dataBankMsgCreateTime, and each must be set on its own.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getO1() {
        return o1;
    }

    public void setO1(String o1) {
        this.o1 = o1;
    }

    public String getO2() {
        return o2;
    }

    public void setO2(String o2) {
        this.o2 = o2;
    }

    public String getO3() {
        return o3;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public String getO4() {
        return o4;
    }

    public void setO4(String o4) {
        this.o4 = o4;
    }

    public String getO5() {
        return o5;
    }

    public void setO5(String o5) {
        this.o5 = o5;
    }
}
