/*
 * Holds one record as mutable fields with pass-through getters and setters and no logic. Its own
 * values include createId, createTime, doctorId, compereId, a conference id, type, isWrite with
 * writeTime, isLook and source. They also include content as plain and JSON strings, integral,
 * survey ids and five spare strings. Beside them sit a Conference object, a
 * doctorSurveyConference-prefixed group, a doctorSurvey-prefixed group and client display values,
 * and nothing here loads these from the ids or keeps them in step. Extending PageOracle adds that
 * superclass's state to each instance.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

import java.util.Date;

public class DoctorSurveyPush extends PageOracle {
    /**
     * All numeric fields are boxed Integer and start null, so unboxing an unset one into an int
     * throws NullPointerException.
     */
    private Integer id;
    private Date createTime;
    private Integer createId;
    /**
     * conferenceId, the Conference object and doctorSurveyConferenceId are three separate fields,
     * and setting any one of them leaves the other two unchanged.
     */
    private Integer conferenceId;
    private Integer doctorId;
    private Integer type;
    /**
     * isWrite and writeTime are independent: setting isWrite does not stamp writeTime, so a caller
     * must set both.
     */
    private Integer isWrite;
    private Integer source;
    /**
     * content and contentJson are both plain strings, and nothing here parses or validates the
     * JSON one or keeps it in line with content.
     */
    private String content;
    private String contentJson;
    /**
     * integral belongs to this record and is separate from doctorSurveyIntegral further down, so
     * changing one does not change the other.
     */
    private Integer integral;
    //调查表或问卷id
    private Integer doctorSurveyId;
    //调查表或问卷的类型
    private Integer doctorSurveyAffiliationType;
    //主持人ID
    private Integer compereId;
    //答卷提交时间
    private Date writeTime;
    /**
     * o1 to o5 are free strings that this class only stores and returns.
     */
    private String  o1;
    private String  o2;
    private String  o3;
    private String  o4;
    private String  o5;

    //关联表start
    private Conference conference;
    //关联表end
    private Integer doctorSurveyConferenceType;
    /**
     * The doctorSurveyConference-prefixed fields form their own group with their own create id and
     * time, distinct from createId and createTime above.
     */
    private Integer doctorSurveyConferenceCreateId;
    private Date doctorSurveyConferenceCreateTime;
    private Integer doctorSurveyConferenceId;
    private Integer doctorSurveyConferencePushType;
    /**
     * doctorSurveyType is distinct from type and from doctorSurveyAffiliationType, and the three
     * are set one by one.
     */
    private Integer doctorSurveyType;
    /**
     * doctorSurveyAutoCheck is an Integer, not a boolean, so any integer or null is accepted, and
     * no value has a fixed meaning here.
     */
    private Integer doctorSurveyAutoCheck;
    private Integer doctorSurveyIntegral;
    private String doctorSurveyTitle;
    /**
     * doctorSurveyContent and doctorSurveyContentJson match content and contentJson in shape but
     * are separate fields.
     */
    private String doctorSurveyContent;
    private String doctorSurveyContentJson;
    private String doctorSurveyUrl;
    private Date doctorSurveyCreateTime;
    private Integer doctorSurveyCreateId;
    /**
     * isLook is held separately from isWrite, so one can be set without the other.
     */
    private Integer isLook;

    /**
     * clientType and the three display fields sit together, but nothing here requires them to be
     * filled together.
     */
    private Integer clientType;
    /**
     * Width, height and DPI are Strings, so numeric use needs parsing, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String displayWidth;
    /**
     * The JavaBeans property name taken from getDisplayHeigh and setDisplayHeigh is displayHeigh,
     * so anything matching by property name must use that spelling.
     */
    private String displayHeigh;
    private String displayDpi;

    public Integer getClientType() {
        return clientType;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public String getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(String displayWidth) {
        this.displayWidth = displayWidth;
    }

    public String getDisplayHeigh() {
        return displayHeigh;
    }

    public void setDisplayHeigh(String displayHeigh) {
        this.displayHeigh = displayHeigh;
    }

    public String getDisplayDpi() {
        return displayDpi;
    }

    public void setDisplayDpi(String displayDpi) {
        this.displayDpi = displayDpi;
    }

    /**
     * Returns the stored Conference reference, not a copy, so changes made through it are visible
     * from this object.
     */
    public Conference getConference() {
        return conference;
    }

    public void setConference(Conference conference) {
        this.conference = conference;
    }

    public Integer getDoctorSurveyIntegral() {
        return doctorSurveyIntegral;
    }

    public void setDoctorSurveyIntegral(Integer doctorSurveyIntegral) {
        this.doctorSurveyIntegral = doctorSurveyIntegral;
    }

    public String getDoctorSurveyTitle() {
        return doctorSurveyTitle;
    }

    public void setDoctorSurveyTitle(String doctorSurveyTitle) {
        this.doctorSurveyTitle = doctorSurveyTitle;
    }

    public String getDoctorSurveyContent() {
        return doctorSurveyContent;
    }

    public void setDoctorSurveyContent(String doctorSurveyContent) {
        this.doctorSurveyContent = doctorSurveyContent;
    }

    public String getDoctorSurveyContentJson() {
        return doctorSurveyContentJson;
    }

    public void setDoctorSurveyContentJson(String doctorSurveyContentJson) {
        this.doctorSurveyContentJson = doctorSurveyContentJson;
    }

    public String getDoctorSurveyUrl() {
        return doctorSurveyUrl;
    }

    public void setDoctorSurveyUrl(String doctorSurveyUrl) {
        this.doctorSurveyUrl = doctorSurveyUrl;
    }

    /**
     * Returns the same Date object the setter took, so mutating it changes this record; the same
     * applies to every Date getter here.
     */
    public Date getDoctorSurveyCreateTime() {
        return doctorSurveyCreateTime;
    }

    public void setDoctorSurveyCreateTime(Date doctorSurveyCreateTime) {
        this.doctorSurveyCreateTime = doctorSurveyCreateTime;
    }

    public Integer getDoctorSurveyCreateId() {
        return doctorSurveyCreateId;
    }

    public void setDoctorSurveyCreateId(Integer doctorSurveyCreateId) {
        this.doctorSurveyCreateId = doctorSurveyCreateId;
    }

    public Integer getDoctorSurveyType() {
        return doctorSurveyType;
    }

    public void setDoctorSurveyType(Integer doctorSurveyType) {
        this.doctorSurveyType = doctorSurveyType;
    }

    public Integer getDoctorSurveyAutoCheck() {
        return doctorSurveyAutoCheck;
    }

    public void setDoctorSurveyAutoCheck(Integer doctorSurveyAutoCheck) {
        this.doctorSurveyAutoCheck = doctorSurveyAutoCheck;
    }

    public Integer getDoctorSurveyConferenceId() {
        return doctorSurveyConferenceId;
    }

    public void setDoctorSurveyConferenceId(Integer doctorSurveyConferenceId) {
        this.doctorSurveyConferenceId = doctorSurveyConferenceId;
    }

    public Integer getDoctorSurveyConferenceType() {
        return doctorSurveyConferenceType;
    }

    public void setDoctorSurveyConferenceType(Integer doctorSurveyConferenceType) {
        this.doctorSurveyConferenceType = doctorSurveyConferenceType;
    }

    public Date getDoctorSurveyConferenceCreateTime() {
        return doctorSurveyConferenceCreateTime;
    }

    public void setDoctorSurveyConferenceCreateTime(Date doctorSurveyConferenceCreateTime) {
        this.doctorSurveyConferenceCreateTime = doctorSurveyConferenceCreateTime;
    }

    public Integer getDoctorSurveyConferenceCreateId() {
        return doctorSurveyConferenceCreateId;
    }

    public void setDoctorSurveyConferenceCreateId(Integer doctorSurveyConferenceCreateId) {
        this.doctorSurveyConferenceCreateId = doctorSurveyConferenceCreateId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIsLook() {
        return isLook;
    }

    public void setIsLook(Integer isLook) {
        this.isLook = isLook;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getCreateId() {
        return createId;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public Integer getConferenceId() {
        return conferenceId;
    }

    public void setConferenceId(Integer conferenceId) {
        this.conferenceId = conferenceId;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsWrite() {
        return isWrite;
    }

    public void setIsWrite(Integer isWrite) {
        this.isWrite = isWrite;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    /**
     * doctorSurveyId is stored alone, and setting it does not fill doctorSurveyTitle,
     * doctorSurveyUrl or the other doctorSurvey-prefixed fields.
     */
    public Integer getDoctorSurveyId() {
        return doctorSurveyId;
    }

    public void setDoctorSurveyId(Integer doctorSurveyId) {
        this.doctorSurveyId = doctorSurveyId;
    }

    public Integer getDoctorSurveyAffiliationType() {
        return doctorSurveyAffiliationType;
    }

    public void setDoctorSurveyAffiliationType(Integer doctorSurveyAffiliationType) {
        this.doctorSurveyAffiliationType = doctorSurveyAffiliationType;
    }

    public Integer getCompereId() {
        return compereId;
    }

    public void setCompereId(Integer compereId) {
        this.compereId = compereId;
    }

    public Date getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(Date writeTime) {
        this.writeTime = writeTime;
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

    /**
     * doctorSurveyConferencePushType is kept apart from type and from doctorSurveyConferenceType;
     * each has its own setter, and none is derived from another.
     */
    public Integer getDoctorSurveyConferencePushType() {
        return doctorSurveyConferencePushType;
    }

    public void setDoctorSurveyConferencePushType(Integer doctorSurveyConferencePushType) {
        this.doctorSurveyConferencePushType = doctorSurveyConferencePushType;
    }
}
