/*
 * Holds one record as mutable fields with pass-through getters and setters and no logic. Its own
 * values are id, createTime, type and serviceType, four Integer ids and five spare strings. Beside
 * them sits a larger group of projectService-prefixed values plus a questionnaire name. That group
 * is stored next to projectServiceId, but nothing here loads, refreshes or checks it against that
 * id, so a caller that changes the id must also refill or clear the group. Extending PageOracle
 * adds that superclass's state to each instance.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

import java.util.Date;

public class DoctorService extends PageOracle{
    /**
     * Every field starts null, including the Integer and Double ones, so unboxing an unset numeric
     * getter into a primitive throws NullPointerException.
     */
    private Integer id;
    private Date createTime;
    private Integer projectServiceId;
    private Integer doctorInfoId;
    private Integer adminId;
    private Integer projectInfoId;
    /**
     * type and serviceType belong to this record, while projectServiceType and
     * projectServiceServiceType further down are separate Integer fields; setting one pair never
     * updates the other.
     */
    private Integer type;
    private Integer serviceType;
    /**
     * o1 to o5 are free strings that this class only stores and returns.
     */
    private String o1;
    private String o2;
    private String o3;
    private String o4;
    private String o5;
    private String projectServiceName;
    /**
     * The three projectService Date fields are independent, and nothing here requires the start
     * time to come before the over time.
     */
    private Date projectServiceStartTime;
    private Date projectServiceOverTime;
    private Date projectServiceCreateTime;
    private String projectServiceServiceCode;
    private Integer projectServicePharmaceuticalFactoryId;
    private Integer projectServiceType;
    private Integer projectServiceServiceType;
    /**
     * projectServiceQuestionnaireId, projectServiceQuestionnaireUrl, projectServiceIsQuestionnaire
     * and questionnaireName are four unlinked fields, and filling one leaves the others as they
     * were.
     */
    private Integer projectServiceQuestionnaireId;
    private String projectServiceQuestionnaireUrl;
    private Integer projectServiceIsQuestionnaire;
    /**
     * projectServiceIsPay, projectServiceAutoVerify and projectServiceIsQuestionnaire are Integer,
     * not boolean, so they accept any integer or null, and the class gives no value a fixed
     * meaning.
     */
    private Integer projectServiceIsPay;
    /**
     * projectServiceMoney is a boxed Double: it can be null, and any arithmetic a caller does on
     * it follows binary floating-point rounding.
     */
    private Double projectServiceMoney;
    private Integer projectServiceAutoVerify;
    /**
     * projectServiceVerify is a String while projectServiceAutoVerify is an Integer, and the two
     * are set separately.
     */
    private String projectServiceVerify;
    /**
     * projectServiceServiceNum has no bound check, so zero or negative counts are stored as given.
     */
    private Integer projectServiceServiceNum;
    private String projectServiceMsg;
    private String questionnaireName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * createTime is this record's own time and is distinct from projectServiceCreateTime, which is
     * another field set separately.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getProjectServiceId() {
        return projectServiceId;
    }

    public void setProjectServiceId(Integer projectServiceId) {
        this.projectServiceId = projectServiceId;
    }

    public Integer getDoctorInfoId() {
        return doctorInfoId;
    }

    public void setDoctorInfoId(Integer doctorInfoId) {
        this.doctorInfoId = doctorInfoId;
    }

    public Integer getAdminId() {
        return adminId;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public Integer getProjectInfoId() {
        return projectInfoId;
    }

    public void setProjectInfoId(Integer projectInfoId) {
        this.projectInfoId = projectInfoId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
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

    public String getProjectServiceName() {
        return projectServiceName;
    }

    public void setProjectServiceName(String projectServiceName) {
        this.projectServiceName = projectServiceName;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that mutates it changes this
     * object; the same holds for every Date getter here.
     */
    public Date getProjectServiceStartTime() {
        return projectServiceStartTime;
    }

    public void setProjectServiceStartTime(Date projectServiceStartTime) {
        this.projectServiceStartTime = projectServiceStartTime;
    }

    public Date getProjectServiceOverTime() {
        return projectServiceOverTime;
    }

    public void setProjectServiceOverTime(Date projectServiceOverTime) {
        this.projectServiceOverTime = projectServiceOverTime;
    }

    public Date getProjectServiceCreateTime() {
        return projectServiceCreateTime;
    }

    public void setProjectServiceCreateTime(Date projectServiceCreateTime) {
        this.projectServiceCreateTime = projectServiceCreateTime;
    }

    /**
     * The code is stored as given, with no trimming or format check.
     */
    public String getProjectServiceServiceCode() {
        return projectServiceServiceCode;
    }

    public void setProjectServiceServiceCode(String projectServiceServiceCode) {
        this.projectServiceServiceCode = projectServiceServiceCode;
    }

    public Integer getProjectServicePharmaceuticalFactoryId() {
        return projectServicePharmaceuticalFactoryId;
    }

    public void setProjectServicePharmaceuticalFactoryId(Integer projectServicePharmaceuticalFactoryId) {
        this.projectServicePharmaceuticalFactoryId = projectServicePharmaceuticalFactoryId;
    }

    public Integer getProjectServiceType() {
        return projectServiceType;
    }

    public void setProjectServiceType(Integer projectServiceType) {
        this.projectServiceType = projectServiceType;
    }

    public Integer getProjectServiceServiceType() {
        return projectServiceServiceType;
    }

    public void setProjectServiceServiceType(Integer projectServiceServiceType) {
        this.projectServiceServiceType = projectServiceServiceType;
    }

    public Integer getProjectServiceQuestionnaireId() {
        return projectServiceQuestionnaireId;
    }

    public void setProjectServiceQuestionnaireId(Integer projectServiceQuestionnaireId) {
        this.projectServiceQuestionnaireId = projectServiceQuestionnaireId;
    }

    public String getProjectServiceQuestionnaireUrl() {
        return projectServiceQuestionnaireUrl;
    }

    public void setProjectServiceQuestionnaireUrl(String projectServiceQuestionnaireUrl) {
        this.projectServiceQuestionnaireUrl = projectServiceQuestionnaireUrl;
    }

    public Integer getProjectServiceIsQuestionnaire() {
        return projectServiceIsQuestionnaire;
    }

    public void setProjectServiceIsQuestionnaire(Integer projectServiceIsQuestionnaire) {
        this.projectServiceIsQuestionnaire = projectServiceIsQuestionnaire;
    }

    public Integer getProjectServiceIsPay() {
        return projectServiceIsPay;
    }

    public void setProjectServiceIsPay(Integer projectServiceIsPay) {
        this.projectServiceIsPay = projectServiceIsPay;
    }

    /**
     * Returns the boxed value as stored, so a caller writing double money =
     * getProjectServiceMoney() gets a NullPointerException when it was never set.
     */
    public Double getProjectServiceMoney() {
        return projectServiceMoney;
    }

    public void setProjectServiceMoney(Double projectServiceMoney) {
        this.projectServiceMoney = projectServiceMoney;
    }

    public Integer getProjectServiceAutoVerify() {
        return projectServiceAutoVerify;
    }

    public void setProjectServiceAutoVerify(Integer projectServiceAutoVerify) {
        this.projectServiceAutoVerify = projectServiceAutoVerify;
    }

    public String getProjectServiceVerify() {
        return projectServiceVerify;
    }

    public void setProjectServiceVerify(String projectServiceVerify) {
        this.projectServiceVerify = projectServiceVerify;
    }

    public Integer getProjectServiceServiceNum() {
        return projectServiceServiceNum;
    }

    public void setProjectServiceServiceNum(Integer projectServiceServiceNum) {
        this.projectServiceServiceNum = projectServiceServiceNum;
    }

    public String getProjectServiceMsg() {
        return projectServiceMsg;
    }

    public void setProjectServiceMsg(String projectServiceMsg) {
        this.projectServiceMsg = projectServiceMsg;
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }

    public void setQuestionnaireName(String questionnaireName) {
        this.questionnaireName = questionnaireName;
    }
}
