/*
 * Describes one speaker of a conference: name, sex, title, department, hospital, résumé and
 * picture address. All are strings with plain accessors and no checks. ConferenceDoctor keeps a
 * list of these for each conference.
 */
package com.weldanex.medicaldoctorapp.entity;

/**
 * 会议主讲专家
 */
public class SpecialistConference {
	private String specialistName;
	/**
	 * Sex is free text rather than an enum, so any string is accepted.
	 */
	private String specialistSex;
	private String specialistJobName;// 职称
	private String specialistDepartmentName;// 科室
	private String specialistHospitalName;// 医院
	/**
	 * Free-text biography, stored without trimming or length limit.
	 */
	private String specialistResume;// 简介
	/**
	 * Picture address kept as a string; this class neither loads nor checks it.
	 */
	private String specialistPicture;// 头像地址

	public String getSpecialistName() {
		return specialistName;
	}
	public void setSpecialistName(String specialistName) {
		this.specialistName = specialistName;
	}
	public String getSpecialistSex() {
		return specialistSex;
	}
	public void setSpecialistSex(String specialistSex) {
		this.specialistSex = specialistSex;
	}
	public String getSpecialistJobName() {
		return specialistJobName;
	}
	public void setSpecialistJobName(String specialistJobName) {
		this.specialistJobName = specialistJobName;
	}
	public String getSpecialistDepartmentName() {
		return specialistDepartmentName;
	}
	public void setSpecialistDepartmentName(String specialistDepartmentName) {
		this.specialistDepartmentName = specialistDepartmentName;
	}
	public String getSpecialistHospitalName() {
		return specialistHospitalName;
	}
	public void setSpecialistHospitalName(String specialistHospitalName) {
		this.specialistHospitalName = specialistHospitalName;
	}
	public String getSpecialistResume() {
		return specialistResume;
	}
	public void setSpecialistResume(String specialistResume) {
		this.specialistResume = specialistResume;
	}
	public String getSpecialistPicture() {
		return specialistPicture;
	}
	public void setSpecialistPicture(String specialistPicture) {
		this.specialistPicture = specialistPicture;
	}
}
