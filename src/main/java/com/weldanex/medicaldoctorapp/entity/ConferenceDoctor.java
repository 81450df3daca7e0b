/*
 * Combines a doctor's sign-up record with details of the conference signed up for: ids for the
 * record, doctor and conference, the source and status codes, then the name, start and end times,
 * address, description and phone. Lists of ConferencePicture and SpecialistConference hold the
 * conference's images and speakers. The same object serves both as a query, filled with ids and
 * paging values, and as a returned row.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import java.util.Date;
import java.util.List;

/**
 * 会议报名记录：医生报名的一场会议，带有会议本身的信息。
 * 分页字段来自 PageOracle；不为空的 getter 都会作为请求参数发送。
 */
public class ConferenceDoctor extends PageOracle {
	/**
	 * Id of the sign-up record itself, distinct from conferenceId and doctorInfoId.
	 */
	private Integer id;// 报名记录id
	private Integer doctorInfoId;// 医生id
	private Integer conferenceId;// 会议id
	private Integer source;// 报名来源，即推送类型
	/**
	 * Integer status code of the conference; this class does not define its values and does not
	 * check them.
	 */
	private Integer conferenceType;// 会议状态
	private String conferenceName;
	/**
	 * Start and end times are java.util.Date, which is mutable, and the getters return the stored
	 * instances themselves.
	 */
	private Date conferenceStartTime;
	private Date conferenceOverTime;
	private String conferenceAddress;
	private String conferenceContent;
	private String conferencePhone;
	/**
	 * Null until set; the getter returns the stored list, so changes made through it show up here.
	 */
	private List<ConferencePicture> conferencePictureList;
	/**
	 * Same as the picture list: null until set, and stored and returned without a copy.
	 */
	private List<SpecialistConference> specialistConferenceList;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getDoctorInfoId() {
		return doctorInfoId;
	}
	public void setDoctorInfoId(Integer doctorInfoId) {
		this.doctorInfoId = doctorInfoId;
	}
	public Integer getConferenceId() {
		return conferenceId;
	}
	public void setConferenceId(Integer conferenceId) {
		this.conferenceId = conferenceId;
	}
	public Integer getSource() {
		return source;
	}
	public void setSource(Integer source) {
		this.source = source;
	}
	public Integer getConferenceType() {
		return conferenceType;
	}
	public void setConferenceType(Integer conferenceType) {
		this.conferenceType = conferenceType;
	}
	public String getConferenceName() {
		return conferenceName;
	}
	public void setConferenceName(String conferenceName) {
		this.conferenceName = conferenceName;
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
	public String getConferenceContent() {
		return conferenceContent;
	}
	public void setConferenceContent(String conferenceContent) {
		this.conferenceContent = conferenceContent;
	}
	public String getConferencePhone() {
		return conferencePhone;
	}
	public void setConferencePhone(String conferencePhone) {
		this.conferencePhone = conferencePhone;
	}
	public List<ConferencePicture> getConferencePictureList() {
		return conferencePictureList;
	}
	public void setConferencePictureList(List<ConferencePicture> conferencePictureList) {
		this.conferencePictureList = conferencePictureList;
	}
	public List<SpecialistConference> getSpecialistConferenceList() {
		return specialistConferenceList;
	}
	public void setSpecialistConferenceList(List<SpecialistConference> specialistConferenceList) {
		this.specialistConferenceList = specialistConferenceList;
	}
}
