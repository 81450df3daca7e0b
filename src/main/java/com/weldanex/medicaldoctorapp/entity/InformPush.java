/*
 * Holds one pushed notice together with the fields of the conference it refers to, as a mutable
 * bean with one getter and setter per field and no other logic. Because it extends PageOracle,
 * entityUtil.getHttpClientRequestParams can turn it into request parameters by calling its public
 * get methods. entityUtil.getHttpClass can fill it from the content object of a server reply
 * through fastjson, which matches JSON keys to setters. Accessor names therefore double as wire
 * names on both paths, so renaming one changes what is sent and read.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

import java.util.Date;
import java.util.List;

/**
 * Every field starts null and nothing here validates or defaults a value, so any getter may return
 * null.
 */
public class InformPush extends PageOracle {
	/**
	 * Fields are boxed, so an unset value stays null and getHttpClientRequestParams leaves it out
	 * of the request; a primitive int would always be sent, as 0 when unset.
	 */
	private Integer id;
    private Integer source;
    private Integer type;
    /**
     * Spelled uesrId, so the request key is uesrId and fastjson fills it only from a uesrId key;
     * renaming the getter to getUserId would change the wire name.
     */
    private Integer uesrId;
    private Integer createId;
    private Integer doctorId;
    private Integer conferenceId;
    /**
     * When sent through getHttpClientRequestParams, a Date goes out as its toString() text, not as
     * a number.
     */
    private Date createTime;
    private String o1;
    private String o2;
    private String o3;
    private String o4;
    private String o5;
    private String conferenceName;
    /**
     * The conference-prefixed fields sit beside conferenceId, and nothing here checks that they
     * describe the conference conferenceId names.
     */
    private Date conferenceCreateTime;
    private Date conferenceStartTime;
    private Date conferenceOverTime;
    private String conferenceAddress;
    private Integer conferenceType;
    private String conferenceCode;
    private String conferenceSchedule;
    /**
     * A plain string and its Json counterpart are separate fields; setting one never updates the
     * other.
     */
    private String conferenceScheduleJson;
    private String conferenceContent;
    private String conferenceContentJson;
    private String conferencePhone;
    private Integer conferenceDoctorIsApply;
    /**
     * List setters store the reference they are given, so later changes to that list show through
     * the getter; in request params a list is sent as its toString() text.
     */
    private List<ConferencePicture> conferencePictureList;
    private List<SpecialistConference> specialistConferenceList;
    private List<CompereConference> compereConferenceList;
    
    public List<ConferencePicture> getConferencePictureList() {
		return conferencePictureList;
	}
	public void setConferencePictureList(List<ConferencePicture> conferencePictureList) {
		this.conferencePictureList = conferencePictureList;
	}
	public List<SpecialistConference> getSpecialistConferenceList() {
		return specialistConferenceList;
	}
	public void setSpecialistConferenceList(
			List<SpecialistConference> specialistConferenceList) {
		this.specialistConferenceList = specialistConferenceList;
	}
	public List<CompereConference> getCompereConferenceList() {
		return compereConferenceList;
	}
	public void setCompereConferenceList(
			List<CompereConference> compereConferenceList) {
		this.compereConferenceList = compereConferenceList;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getCreateId() {
		return createId;
	}
	public void setCreateId(Integer createId) {
		this.createId = createId;
	}
	public Integer getDoctorId() {
		return doctorId;
	}
	public void setDoctorId(Integer doctorId) {
		this.doctorId = doctorId;
	}
	public Integer getConferenceId() {
		return conferenceId;
	}
	public void setConferenceId(Integer conferenceId) {
		this.conferenceId = conferenceId;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Integer getUesrId() {
		return uesrId;
	}
	public void setUesrId(Integer uesrId) {
		this.uesrId = uesrId;
	}
	public Integer getSource() {
		return source;
	}
	public void setSource(Integer source) {
		this.source = source;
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
	public String getConferenceName() {
		return conferenceName;
	}
	public void setConferenceName(String conferenceName) {
		this.conferenceName = conferenceName;
	}
	public Date getConferenceCreateTime() {
		return conferenceCreateTime;
	}
	public void setConferenceCreateTime(Date conferenceCreateTime) {
		this.conferenceCreateTime = conferenceCreateTime;
	}
	public Date getConferenceStartTime() {
		return conferenceStartTime;
	}
	public void setConferenceStartTime(Date conferenceStartTime) {
		this.conferenceStartTime = conferenceStartTime;
	}
	public Date getConferenceOverTime() {
		return conferenceOverTime;
	}
	public void setConferenceOverTime(Date conferenceOverTime) {
		this.conferenceOverTime = conferenceOverTime;
	}
	public String getConferenceAddress() {
		return conferenceAddress;
	}
	public void setConferenceAddress(String conferenceAddress) {
		this.conferenceAddress = conferenceAddress;
	}
	public Integer getConferenceType() {
		return conferenceType;
	}
	public void setConferenceType(Integer conferenceType) {
		this.conferenceType = conferenceType;
	}
	public String getConferenceCode() {
		return conferenceCode;
	}
	public void setConferenceCode(String conferenceCode) {
		this.conferenceCode = conferenceCode;
	}
	public String getConferenceSchedule() {
		return conferenceSchedule;
	}
	public void setConferenceSchedule(String conferenceSchedule) {
		this.conferenceSchedule = conferenceSchedule;
	}
	public String getConferenceScheduleJson() {
		return conferenceScheduleJson;
	}
	public void setConferenceScheduleJson(String conferenceScheduleJson) {
		this.conferenceScheduleJson = conferenceScheduleJson;
	}
	public String getConferenceContent() {
		return conferenceContent;
	}
	public void setConferenceContent(String conferenceContent) {
		this.conferenceContent = conferenceContent;
	}
	public String getConferenceContentJson() {
		return conferenceContentJson;
	}
	public void setConferenceContentJson(String conferenceContentJson) {
		this.conferenceContentJson = conferenceContentJson;
	}
	public String getConferencePhone() {
		return conferencePhone;
	}
	public void setConferencePhone(String conferencePhone) {
		this.conferencePhone = conferencePhone;
	}
	/**
	 * Boxed like the other fields, so null stays distinct from any number the server sends.
	 */
	public Integer getConferenceDoctorIsApply() {
		return conferenceDoctorIsApply;
	}
	public void setConferenceDoctorIsApply(Integer conferenceDoctorIsApply) {
		this.conferenceDoctorIsApply = conferenceDoctorIsApply;
	}
}
